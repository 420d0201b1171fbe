/*
 * Shows the user's wallet: it binds the views, reads the stored user id, posts it to the balance
 * endpoint, fills a two-tab pager and wires a card that opens the payment screen. The balance
 * request carries this fragment and Constant.ID_Balance. setResponce parses the reply for that id
 * and writes the balance or shows the server message. The views must be bound and user_id read
 * before the request goes out, because the request sends the id and the reply writes into
 * current_balance.
 */
package com.zentetec.collection.earn.cash.Fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cash.world.app.earn.R;
import com.loopj.android.http.RequestParams;
import com.zentetec.collection.earn.cash.Adapter.MyPagerAdapter;
import com.zentetec.collection.earn.cash.helper.WebApiHelper;
import com.zentetec.collection.earn.cash.utils.Constant;
import com.zentetec.collection.earn.cash.utils.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment {

    TextView current_balance;
    ViewPager pager;
    TabLayout tabs;
    CardView paytm_card;
    private String user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        initView(view);
        user_id = SecurePreferences.getStringPreference(getActivity(), "user_id");
        getCurrentBalance();

        // The child fragment manager makes the tab pages belong to this fragment; pages are added
        // in tab order, transactions first and received second.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TransactionFragment(), "TRANSACTION");
        adapter.addFragment(new RecivedFragment(), "RECEIVED");
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        paytm_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PaymentFragment paymentFragment = new PaymentFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The payment screen is added on top of this fragment in the activity's container
                // rather than replacing it, and the back stack entry lets Back remove it and
                // reveal the wallet again.
                ft.add(R.id.main_frame_container, paymentFragment, paymentFragment.getClass().getName());
                ft.addToBackStack(null);
                ft.commit();

            }
        });

        return view;
    }

    private void initView(View view) {
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.pager);
        current_balance = (TextView) view.findViewById(R.id.current_balance);
        paytm_card = (CardView) view.findViewById(R.id.paytm_card);
    }

    /**
     * Only replies tagged Constant.ID_Balance are handled. Status "1" shows the balance through
     * String.valueOf, so 10 appears as "10.0", and status "0" shows the msg field in a toast. Any
     * other status, or JSON that fails to parse, leaves the screen unchanged.
     */
    public void setResponce(int requestnumber, String response) {
        if (requestnumber == Constant.ID_Balance) {
            try {
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.getString("status");
                if (status.equals("1")) {
                    double balance = responseObject.getDouble("balance");
                    current_balance.setText(String.valueOf(balance));
                } else if (status.equals("0")) {
                    String msg = responseObject.getString("msg");
                    Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored user id as the only post parameter, tagged with Constant.ID_Balance so
     * setResponce can recognise the reply.
     */
    private void getCurrentBalance() {
        RequestParams getBalanceParams = new RequestParams();
        getBalanceParams.put("user_id", user_id);

        WebApiHelper getBalance = new WebApiHelper(Constant.ID_Balance, this, true);
        getBalance.callPostApi(getActivity(), Constant.URL_Balence, getBalanceParams);
    }
}
