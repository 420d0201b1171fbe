/*
 * Runs the app once with the email and password taken from system properties, empty when unset,
 * and prints each screen's visible text. It waits until the log-in either finishes or shows a
 * toast. On a toast it prints the toast and stops. Otherwise it builds MainActivity from the
 * started intent, waits for the ad id and prints the main screen.
 */
package com.zentetec.collection.earn.cash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetec.collection.earn.cash.Activities.LoginActivity;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would (README: mvn test -Dtest=Start -Demail=... -Dpassword=...),
 * with the API server stand-in running, and prints what each screen shows.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        LoginActivity login = submitLogIn(System.getProperty("email", ""), System.getProperty("password", ""));
        print(login);
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        if (!login.isFinishing()) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Waits until the app has filled Constant.API_AdId after log-in.
        waitFor(() -> !Constant.API_AdId.isEmpty());
        print(main);
        System.out.println("Ad id: " + Constant.API_AdId);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, its children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            // Input fields print as [hint: text], so empty inputs still appear.
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first, in child order; a view that is not a ViewGroup never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
