package com.github.zawadz88.activitychooser;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the material activity chooser library, which no registry serves: starts the given
 * chooser activity (in a new task, as the context may be the application's) with the intent to
 * share and the title.
 */
public class MaterialActivityChooserBuilder {

    private final Context context;
    private Intent intent;
    private Class<? extends MaterialActivityChooserActivity> activity;
    private String title;

    public MaterialActivityChooserBuilder(Context context) {
        this.context = context;
    }

    public MaterialActivityChooserBuilder withIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public MaterialActivityChooserBuilder withActivity(Class<? extends MaterialActivityChooserActivity> activity) {
        this.activity = activity;
        return this;
    }

    public MaterialActivityChooserBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public void show() {
        Intent chooser = new Intent(context, activity);
        chooser.putExtra(MaterialActivityChooserActivity.EXTRA_INTENT, intent);
        chooser.putExtra(MaterialActivityChooserActivity.EXTRA_TITLE, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
