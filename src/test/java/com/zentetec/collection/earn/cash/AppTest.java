/*
 * Shared steps for the Robolectric tests: an ApiServer runs around every test, and helpers drive
 * the app the way a user would. The HTTP client delivers replies on the main looper, so tests poll
 * with waitFor, which runs settle and sleeps between checks. submitLogIn and logIn build the real
 * activities, and the drawer and fragment helpers read what MainActivity shows.
 */
package com.zentetec.collection.earn.cash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cash.world.app.earn.R;
import com.zentetec.collection.earn.cash.Activities.LoginActivity;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric with the API server stand-in; the host's part is done here. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test, with the test application as its context.
        server = ApiServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds, while the server answers. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time, polled every 10 ms. The sleep gives the server's thread
        // real time to answer, which idling the looper alone does not.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main thread for a second of the app's time: frames, animations, posted work. */
    public static void settle() {
        // idleFor moves the looper's clock forward one second and runs each task that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    public static LoginActivity submitLogIn(String email, String password) {
        // setup() runs create, start and resume; this method returns before the server replies.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as Ravi (stubs/api-data.tsv) and opens the MainActivity that the log-in starts. */
    public static MainActivity logIn() throws InterruptedException {
        LoginActivity login = submitLogIn("ravi@mail.example", "ravi123");
        // LoginActivity.openMain calls finish, so isFinishing marks a successful log-in.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The started intent is used as it is, the way Android would launch MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    public static void clickDrawerRow(MainActivity main, int position) {
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.recyclerview);
        // RecyclerView builds holders only for laid-out rows, so the row is scrolled into view and
        // laid out first; otherwise findViewHolderForAdapterPosition would return null.
        rows.scrollToPosition(position);
        settle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public static Fragment shown(MainActivity main, int containerId) {
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    public static void assertShown(Class<?> screen, MainActivity main, int containerId) {
        // Uses isInstance, so a subclass of the expected screen also passes.
        assertTrue(screen.isInstance(shown(main, containerId)));
    }
}
