/*
 * Checks the invite and support rows of the drawer. Share targets are registered with the package
 * manager, and the invite row must start FacebookChooser. pick opens that chooser, taps one app
 * and collects every intent it started. The support row must start the system chooser around a
 * mailto intent.
 */
package com.zentetec.collection.earn.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.internal.NativeProtocol;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.utils.FacebookChooser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;
import java.util.Map;

public class ShareTest extends AppTest {

    /**
     * Package names for the two share targets registered below; pick matches list rows by these
     * prefixes.
     */
    private static final String FACEBOOK = "com.facebook.katana", MAIL = "com.example.mail";

    @Test
    public void inviteListsTheAppsAndFacebookGetsItsShareDialogWithTheReferralCode() throws Exception {
        // What Android does for the app: its manifest's permission and Facebook's init provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Runs the Facebook SDK's init provider so that its share dialog can start.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each package gets a Share activity for ACTION_SEND with text/plain, so the chooser lists
        // exactly these two apps.
        for (String app : new String[] {FACEBOOK, MAIL}) {
            ComponentName share = new ComponentName(app, app + ".Share");
            packages.addActivityIfNotPresent(share);
            packages.addIntentFilterForActivity(share, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        }
        MainActivity main = logIn();
        // Row 5 is the invite row.
        clickDrawerRow(main, 5);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookChooser.class.getName(), chooser.getComponent().getClassName());

        Map<String, Intent> started = pick(chooser, FACEBOOK);
        // Keyed by the app's own package, because FacebookActivity runs inside the app.
        Intent dialog = started.get(main.getPackageName());
        assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        // The text handed to the dialog sits in its web dialog parameters, under quote.
        String quote = dialog.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_ARGS)
                .getBundle(NativeProtocol.WEB_DIALOG_PARAMS).getString("quote");
        assertTrue(quote.contains("User my referral code 101 on signup"));
        // The Facebook package itself was started as well as the dialog.
        assertTrue(started.containsKey(FACEBOOK));

        // The mail app gets the same referral text as a plain EXTRA_TEXT.
        String text = pick(chooser, MAIL).get(MAIL).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("User my referral code 101 on signup"));
    }

    @Test
    public void supportOffersTheEmailAppsWithTheSupportAddress() throws Exception {
        MainActivity main = logIn();
        // Row 6 is the support row.
        clickDrawerRow(main, 6);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
    }

    /** Opens the chooser, taps the app, and returns what that started, by package. */
    private static Map<String, Intent> pick(Intent chooserIntent, String app) {
        FacebookChooser chooser = Robolectric.buildActivity(FacebookChooser.class, chooserIntent).setup().get();
        // The list is the second child of the content view's first child, so this follows
        // FacebookChooser's view tree.
        ListView apps = (ListView) ((ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(2, apps.getCount());
        // An item whose text starts with the package is that app; with two items, a miss at 0
        // means position 1.
        int position = apps.getItemAtPosition(0).toString().startsWith(app) ? 0 : 1;
        apps.performItemClick(null, position, position);
        settle();
        // Picking an app ends the chooser.
        assertTrue(chooser.isFinishing());
        Map<String, Intent> started = new HashMap<>();
        // Drains every started intent; a later intent from the same package replaces the earlier
        // one in the map.
        for (Intent intent; (intent = shadowOf(chooser).getNextStartedActivity()) != null; ) {
            started.put(intent.getComponent().getPackageName(), intent);
        }
        return started;
    }
}
