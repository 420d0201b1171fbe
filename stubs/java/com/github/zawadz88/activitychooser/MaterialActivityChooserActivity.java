package com.github.zawadz88.activitychooser;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the material activity chooser library, which no registry serves: lists under the
 * title the activities that take the intent; a tap calls onActivityClicked, which sends the
 * intent to that activity and closes the chooser.
 */
public class MaterialActivityChooserActivity extends Activity {

    static final String EXTRA_INTENT = "activitychooser.intent";
    static final String EXTRA_TITLE = "activitychooser.title";

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent().getParcelableExtra(EXTRA_INTENT);
        PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        List<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo activity : activities) {
            labels.add(activity.loadLabel(packageManager));
        }

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onActivityClicked(activities.get(position));
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(list);
        setContentView(layout);
    }

    public void onActivityClicked(ResolveInfo activity) {
        Intent target = new Intent(intent);
        target.setComponent(new ComponentName(activity.activityInfo.packageName, activity.activityInfo.name));
        startActivity(target);
        finish();
    }
}
