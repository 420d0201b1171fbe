/*
 * Opens the wallet from drawer row 1 after log-in. The first test waits for the balance the server
 * returns, then stores an unknown user id and reopens the wallet to see the server's error toast.
 * The second checks the tab titles, and the payment card's screen together with back.
 */
package com.zentetec.collection.earn.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;

import com.cash.world.app.earn.R;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.Fragments.PaymentFragment;
import com.zentetec.collection.earn.cash.Fragments.WalletFragment;
import com.zentetec.collection.earn.cash.utils.SecurePreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    @Test
    public void balanceOfTheUserIsShownAndAnUnknownUserGetsTheServersMessage() throws Exception {
        MainActivity main = logIn();
        clickDrawerRow(main, 1);
        waitFor(() -> text(main, R.id.current_balance).equals("25.5"));

        // The wallet's request uses the stored user_id, so changing it changes which user the
        // server is asked about.
        SecurePreferences.savePreferences(main, "user_id", "999");
        clickDrawerRow(main, 1);
        waitFor(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsAndThePaytmCardWithBack() throws Exception {
        MainActivity main = logIn();
        clickDrawerRow(main, 1);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals("TRANSACTION", tabs.getTabAt(0).getText());
        assertEquals("RECEIVED", tabs.getTabAt(1).getText());

        main.findViewById(R.id.paytm_card).performClick();
        settle();
        // The payment screen goes into the inner container R.id.main_frame_container, not into
        // frame_layout.
        assertShown(PaymentFragment.class, main, R.id.main_frame_container);

        main.onBackPressed();
        settle();
        // Back removed it; it is looked up by its class-name tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getName()));
        assertShown(WalletFragment.class, main, R.id.frame_layout);
    }
}
