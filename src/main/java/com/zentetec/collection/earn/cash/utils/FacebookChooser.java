/*
 * Handles a tap in a material app chooser. It builds a referral message containing the stored user
 * id and, when the chosen app is the Facebook app, opens a Facebook share dialog quoting that
 * message; then it passes the pick to the base chooser.
 */
package com.zentetec.collection.earn.cash.utils;

import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.zawadz88.activitychooser.MaterialActivityChooserActivity;

public class FacebookChooser extends MaterialActivityChooserActivity {

    String user_id;
    SecurePreferences securePreferences = new SecurePreferences();

    @Override
    public void onActivityClicked(ResolveInfo activity) {

        // The id is read again on every tap, so the referral code matches whichever user is stored
        // at that moment.
        user_id = SecurePreferences.getStringPreference(getApplicationContext(), "user_id");

        String share_text= "Tazarri\n" +
                "\n" +
                "I am earning Paytm cash using Tazarri app.\n" +
                "You can earn money for refer your friend and complete simple task.\n" +
                "\n" +
                "User my referral code "+user_id+" on signup.\n" +
                "\n" +
                " https://play.google.com/store/apps/details?id=com.cash.world.app.earn";
        // Only the Facebook app package gets the dialog; for any other app the text goes unused
        // here and super handles the pick alone.
        if (activity.activityInfo.packageName.equals("com.facebook.katana")) {

            ShareDialog shareDialog = new ShareDialog(this);

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://developers.facebook.com"))
                    .setQuote(share_text)
                    .build();
            shareDialog.show(content);

        }
        super.onActivityClicked(activity);
    }

}
