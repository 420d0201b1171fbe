/*
 * Drives MainActivity's drawer and Home's task list after a real log-in. The first test opens the
 * drawer, clicks rows 4 down to 0, and checks the title text and the fragment in
 * R.id.frame_layout. The second opens tasks from Home and checks the toolbar before and after
 * back.
 */
package com.zentetec.collection.earn.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.cash.world.app.earn.R;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.Fragments.AllTaskFragment;
import com.zentetec.collection.earn.cash.Fragments.HomeFragment;
import com.zentetec.collection.earn.cash.Fragments.LevelOneFragment;
import com.zentetec.collection.earn.cash.Fragments.NotitficationFragment;
import com.zentetec.collection.earn.cash.Fragments.PlanFragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask5Fragment;
import com.zentetec.collection.earn.cash.Fragments.WalletFragment;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class DrawerTest extends AppTest {

    @Test
    public void drawerIconOpensTheDrawerAndRowsShowTheirScreens() throws Exception {
        MainActivity main = logIn();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.drawer_icon).performClick();
        // Robolectric draws no frames: the drawer's slide moves on in computeScroll, as on each frame.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Both arrays are indexed by drawer row, so titles[row] and screens[row] describe the same
        // row.
        String[] titles = {"Home", "Wallet", "Notification", "My Referral", "Plans"};
        Class<?>[] screens = {HomeFragment.class, WalletFragment.class, NotitficationFragment.class,
                LevelOneFragment.class, PlanFragment.class};
        // Ends at row 0, so the last click brings back Home.
        for (int row = 4; row >= 0; row--) {
            clickDrawerRow(main, row);
            assertEquals(titles[row], text(main, R.id.drawer_title));
            assertShown(screens[row], main, R.id.frame_layout);
        }
    }

    @Test
    public void taskScreenHidesTheToolbarAndBackReturnsHome() throws Exception {
        MainActivity main = logIn();
        View toolbar = main.findViewById(R.id.toolbar);
        // Position 0 of HomeFragment's TASKS is AllTaskFragment.
        openTask(main, 0);
        assertShown(AllTaskFragment.class, main, R.id.frame_layout);
        // TaskFragment.onViewCreated hid it through MyInterface.hideheader.
        assertEquals(View.GONE, toolbar.getVisibility());
        main.onBackPressed();
        // Visible at once, before settle, because MainActivity shows the toolbar as back is
        // pressed for this task.
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        settle();
        assertShown(HomeFragment.class, main, R.id.frame_layout);

        // TimerTask5Fragment's back leaves the toolbar to Home, which shows it once it is back.
        openTask(main, 11);
        assertShown(TimerTask5Fragment.class, main, R.id.frame_layout);
        main.onBackPressed();
        // Still hidden right after back; only Home's onCreateView, run during settle, shows it.
        assertEquals(View.GONE, toolbar.getVisibility());
        settle();
        assertShown(HomeFragment.class, main, R.id.frame_layout);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    private static void openTask(MainActivity main, int position) {
        // Home's view is the ListView that its onCreateView returned.
        ListView home = (ListView) shown(main, R.id.frame_layout).getView();
        // Calls the item listener directly, with a null view and the position as the id.
        home.performItemClick(null, position, position);
        settle();
    }
}
