/*
 * Checks the log-in flow end to end against the server. A good log-in stores the user and opens
 * MainActivity, and a second launch then skips the form. A wrong password shows the server's
 * message, and drawer row 7 logs out.
 */
package com.zentetec.collection.earn.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.cash.world.app.earn.R;
import com.zentetec.collection.earn.cash.Activities.LoginActivity;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.Fragments.HomeFragment;
import com.zentetec.collection.earn.cash.utils.Constant;
import com.zentetec.collection.earn.cash.utils.SecurePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void logInOpensMainWithUserAndAdIdThenSkipsTheForm() throws Exception {
        // API_AdId is static and outlives a single test, so it is cleared first; otherwise the
        // wait below could pass on an older value.
        Constant.API_AdId = "";
        MainActivity main = logIn();
        // Waits until the ad id that the app requests after log-in has reached Constant.
        waitFor(() -> Constant.API_AdId.equals("test-ad-unit-0001"));
        assertEquals("Ravi", text(main, R.id.username_header));
        // The user's referral code, as the server sent it.
        assertEquals("101", text(main, R.id.user_ref_code));
        assertEquals("Home", text(main, R.id.drawer_title));
        assertShown(HomeFragment.class, main, R.id.frame_layout);
        Drawable avatar = ((ImageView) main.findViewById(R.id.img_user)).getDrawable();
        assertTrue(avatar instanceof TextDrawable);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // isLogedIn is now stored, so onCreate goes straight to MainActivity and finishes.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = submitLogIn("ravi@mail.example", "wrong");
        // The dialog comes from WebApiHelper's showProgress flag and stays up while the request is
        // pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Dismissed in onSuccess, before setResponce shows the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A status "0" reply: the toast shows the server's msg field.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutForgetsTheUserAndShowsTheForm() throws Exception {
        MainActivity main = logIn();
        // Row 7 is the drawer's log-out row.
        clickDrawerRow(main, 7);
        // Null is getStringPreference's default, so these keys were removed.
        assertNull(SecurePreferences.getStringPreference(main, "user_id"));
        assertNull(SecurePreferences.getStringPreference(main, "name"));
        assertFalse(SecurePreferences.getBooleanPreference(main, "isLogedIn"));
        assertTrue(main.isFinishing());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The flag is false again, so the form is shown and the activity stays open.
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.btn_login));
    }
}
