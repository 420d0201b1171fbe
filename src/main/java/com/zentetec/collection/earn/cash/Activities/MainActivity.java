/*
 * Runs the main screen: a side drawer whose rows either swap a fragment into R.id.frame_layout or
 * start share, email and logout actions, plus a toolbar that hosted fragments can hide through
 * MyInterface. onCreate reads the stored user id and name, fills the drawer header, builds the
 * drawer list, shows HomeFragment and requests an ad id, whose reply comes back through
 * setResponce. The order of drawerdatalist and the position branches in DrawerAdapter's click
 * handler describe the same menu, so they must change together. onBackPressed picks its behaviour
 * from whichever fragment currently fills the frame.
 */
package com.zentetec.collection.earn.cash.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.cash.world.app.earn.R;
import com.github.zawadz88.activitychooser.MaterialActivityChooserBuilder;
import com.zentetec.collection.earn.cash.Fragments.AllTask2Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTask3Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTask4Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTask5Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTask6Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTask7Fragment;
import com.zentetec.collection.earn.cash.Fragments.AllTaskFragment;
import com.zentetec.collection.earn.cash.Fragments.HomeFragment;
import com.zentetec.collection.earn.cash.Fragments.LevelOneFragment;
import com.zentetec.collection.earn.cash.Fragments.NotitficationFragment;
import com.zentetec.collection.earn.cash.Fragments.PlanFragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask2Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask3Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask4Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask5Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask6Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTask7Fragment;
import com.zentetec.collection.earn.cash.Fragments.TimerTaskFragment;
import com.zentetec.collection.earn.cash.Fragments.WalletFragment;
import com.zentetec.collection.earn.cash.Pojo.NavPojo;
import com.zentetec.collection.earn.cash.helper.WebApiHelper;
import com.zentetec.collection.earn.cash.utils.Constant;
import com.zentetec.collection.earn.cash.utils.FacebookChooser;
import com.zentetec.collection.earn.cash.utils.MyInterface;
import com.zentetec.collection.earn.cash.utils.SecurePreferences;

import java.util.ArrayList;

/**
 * Implements MyInterface so fragments can hide or show the toolbar; showcompletetask has an empty
 * body, so calling it does nothing.
 */
public class MainActivity extends AppCompatActivity implements MyInterface {

    NavigationView nav_view;
    public DrawerLayout drawer;
    RecyclerView mRecyclerView;
    Toolbar toolbar;
    public DrawerAdapter drawerAdapter;
    /**
     * The index of each entry is the position that the adapter's click handler branches on, so
     * reordering this list changes what each row does.
     */
    ArrayList<NavPojo> drawerdatalist = new ArrayList<NavPojo>();
    ActionBarDrawerToggle toggle;
    ImageView drawer_icon;
    /**
     * Written only by the drawer toggle's open and closed callbacks and read by drawer_icon's
     * click listener to decide whether to open or close.
     */
    boolean isDrawerOpen = false;
    FragmentManager fm;
    String user_id, user_name;
    ImageView img_user;
    TextView username_header, user_ref_code, drawer_title;
    /**
     * Filled in only when the Invite & Earn row is clicked, just before the share intent is built.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fm = getSupportFragmentManager();

        // Both values come from SecurePreferences; user_id is shown as the referral code and is
        // also put into the invite message.
        user_id = SecurePreferences.getStringPreference(MainActivity.this,"user_id");
        user_name = SecurePreferences.getStringPreference(MainActivity.this,"name");

        username_header = (TextView) findViewById(R.id.username_header);
        user_ref_code = (TextView) findViewById(R.id.user_ref_code);

        username_header.setText(user_name);
        user_ref_code.setText(user_id);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        nav_view = (NavigationView) findViewById(R.id.nav_view);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer_icon = (ImageView)findViewById(R.id.drawer_icon);
        img_user = (ImageView)findViewById(R.id.img_user);
        drawer_title = (TextView)findViewById(R.id.drawer_title);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Builds a 60 by 60 red square showing the name's first character. The stored name must
        // have at least one character, because charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .width(60).height(60).endConfig()
                .buildRect(String.valueOf(user_name.charAt(0)), Color.RED);
        img_user.setImageDrawable(drawable);

        // The overrides only track open and closed state in isDrawerOpen; onDrawerSlide leaves out
        // the super call, so the toggle does no work while the drawer slides.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                isDrawerOpen = true;
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                isDrawerOpen = false;
            }
        };
        // Registers the toggle as the drawer listener; without this the open and closed callbacks
        // never run and isDrawerOpen never changes.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Turns off the toggle's own indicator, so the drawer is opened through the custom
        // drawer_icon instead.
        toggle.setDrawerIndicatorEnabled(false);



        NavPojo dataContainer0 = new NavPojo("Home", R.drawable.ic_task);
        NavPojo dataContainer1 = new NavPojo("Wallet", R.drawable.ic_wallet);
        NavPojo dataContainer2 = new NavPojo("Notification", R.drawable.ic_notification);
        NavPojo dataContainer3 = new NavPojo("My Referral", R.drawable.ic_network);
        NavPojo dataContainer4 = new NavPojo("Invite & Earn", R.drawable.ic_invite);
        NavPojo dataContainer5 = new NavPojo("Support", R.drawable.ic_support);
        NavPojo dataContainer6 = new NavPojo("Logout", R.drawable.ic_logout);
        NavPojo dataContainer7 = new NavPojo("Plan", R.drawable.ic_plans);
        drawerdatalist.add(dataContainer0);
        drawerdatalist.add(dataContainer1);
        drawerdatalist.add(dataContainer2);
        drawerdatalist.add(dataContainer3);
        // Plan is added fourth, so the final order is Home 0, Wallet 1, Notification 2, My
        // Referral 3, Plan 4, Invite & Earn 5, Support 6, Logout 7, which matches the click
        // handler's positions.
        drawerdatalist.add(dataContainer7);
        drawerdatalist.add(dataContainer4);
        drawerdatalist.add(dataContainer5);
        drawerdatalist.add(dataContainer6);

        // The adapter gets this same list object, not a copy, so later changes to drawerdatalist
        // would show in the drawer after the adapter is notified.
        drawerAdapter = new DrawerAdapter(drawerdatalist);
        mRecyclerView.setAdapter(drawerAdapter);
        drawer_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on isDrawerOpen being current; if the drawer is opened by swiping, the
                // toggle callbacks keep the flag correct.
                if (isDrawerOpen){
                    drawer.closeDrawer(Gravity.LEFT);
                }
                else {
                    drawer.openDrawer(Gravity.LEFT);
                }

            }
        });

        // Shows HomeFragment first and sets the title to match, as a click on the Home row does.
        loadFrag(new HomeFragment(),"home", fm,false);
        drawer_title.setText("Home");

        // The request number must match the case in setResponce, which stores the response.
        WebApiHelper getAdIdApi = new WebApiHelper(Constant.ID_Ad, MainActivity.this, true);
        getAdIdApi.callGetApi(MainActivity.this, Constant.URL_AdId);
    }


    @Override
    public void hideheader() {

        // The toolbar is hidden with GONE, so it also gives up its layout space until showheader
        // is called.
        toolbar.setVisibility(View.GONE);

    }

    @Override
    public void showheader() {
        toolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void showcompletetask() {

    }

    /**
     * Receives API results by request number. Only Constant.ID_Ad is handled, and any other number
     * is ignored.
     */
    public void setResponce(int requestnumber, String response) {

        // Cases are chosen by the request number passed when the WebApiHelper was built.
        switch (requestnumber){

            case Constant.ID_Ad:
                // Stores the raw response string in the static Constant.API_AdId, which outlives
                // this activity and can be read by any code that uses Constant.
                Constant.API_AdId = response;
                break;
        }
    }



    @Override
    public void onBackPressed() {
        // Reads the same container that loadFrag replaces, so the check sees the fragment the user
        // is looking at.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // For HomeFragment the default handling runs, which finishes the activity once the back
        // stack is empty.
        if (fragment instanceof HomeFragment) {
            super.onBackPressed();
        } else if (fragment instanceof AllTaskFragment) {
            // The entry count is taken once, and one pop is requested per entry. For example, with
            // 2 entries two pops are queued and the stack empties. The toolbar is made visible
            // again because these screens may have hidden it. With 0 entries nothing runs, and the
            // press is consumed without leaving the activity.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask2Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask3Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask4Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask5Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask6Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof AllTask7Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }

        ///// timer task start here //////

        else if (fragment instanceof TimerTaskFragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof TimerTask2Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof TimerTask3Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof TimerTask4Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof TimerTask5Fragment) {
            // Unlike the other task screens, this branch pops only one entry and leaves the
            // toolbar's visibility unchanged.
            getSupportFragmentManager().popBackStack();
        }
        else if (fragment instanceof TimerTask6Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else if (fragment instanceof TimerTask7Fragment) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; ++i) {
                toolbar.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            }
        }
        else {
            // Any other fragment, such as Wallet or Plan, gets the default back handling.
            super.onBackPressed();
        }
    }


    //// load fragment ////

    private void loadFrag(Fragment fragment, String name, FragmentManager fm, boolean flag) {
        // Only the fragment argument is used. The manager is always getSupportFragmentManager(),
        // and the name, fm and flag arguments have no effect.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each call starts a fresh transaction on the support manager.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations cover entering, exiting, and popping back in and out, in that order.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.back_slide_in, R.anim.back_slide_out);
        // replace removes whatever is in the frame and tags the new fragment with its class name.
        // The transaction is not added to the back stack, so drawer navigation is not undone by
        // Back.
        fragmentTransaction.replace(R.id.frame_layout, fragment, fragment.getClass().getName());
        // commit runs later on the main thread; calling it after the activity's state has been
        // saved throws IllegalStateException.
        fragmentTransaction.commit();
    }



    /**
     * An inner class, so its click handler can reach the activity's drawer, title view, loadFrag
     * and startActivity directly.
     */
    private class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<NavPojo> drawerdatalist;

        public DrawerAdapter(ArrayList<NavPojo> drawerdatalist) {
            this.drawerdatalist = drawerdatalist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

           // Inflates with attachToRoot false because RecyclerView attaches the row itself.
           View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_list_item,parent,false);
            return new ViewHolder(v);
        }

        @Override
        public int getItemViewType(int position) {
            if (position ==0 || position !=drawerdatalist.size()-1){

            }



            // Returns the position itself as the view type, so each row has its own type and
            // holders are not shared between rows.
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder dataholder, final int position) {

            // position is captured as final in the listener below; this is correct because the
            // list is only filled in onCreate and its order never changes afterwards.
            NavPojo data = drawerdatalist.get(position);
            ((ViewHolder) dataholder).nav_image.setImageResource(data.getDrawable());
            ((ViewHolder) dataholder).nav_title.setText(data.getTitle());

            ((ViewHolder) dataholder).nav_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closes the drawer first so the chosen action happens with the drawer out of
                    // the way.
                    drawer.closeDrawers();

                    // Each position matches an index in drawerdatalist; for example, position 4
                    // loads PlanFragment because Plan was added fifth.
                    if (position == 0) {
                        loadFrag(new HomeFragment(),"home", fm,true);
                        drawer_title.setText("Home");
                    }

                    else if (position == 1) {
                        loadFrag(new WalletFragment(),"wallet", fm,false);
                        drawer_title.setText("Wallet");
                    }
                    else if (position == 2) {
                        loadFrag(new NotitficationFragment(),"notification", fm,false);
                        drawer_title.setText("Notification");

                    }
                    else if (position == 3) {
                        loadFrag(new LevelOneFragment(),"referralhistory", fm,false);
                        drawer_title.setText("My Referral");

                    }

                    else if (position == 4) {
                        loadFrag(new PlanFragment(),"plan", fm,false);
                        drawer_title.setText("Plans");

                    }

                    else if (position == 5) {
                        // The invite text includes user_id as the referral code, so the message
                        // depends on the stored id read in onCreate.
                        message = "Cash World"+"\n\n"+
                                "I am earning Paytm cash using Cash World app.\n" +
                                "You can earn money for refer your friend and complete simple task.\n\n"+
                                "User my referral code"+" "+user_id+" on signup.\n\n"
                                +" https://play.google.com/store/apps/details?id=com.cash.world.app.earn";
                        // A plain-text ACTION_SEND intent, so any app that accepts shared text can
                        // receive the message.
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(android.content.Intent.EXTRA_TEXT, message);
                        // The chooser is built from the application context and shows the share
                        // intent together with FacebookChooser as an extra entry.
                        new MaterialActivityChooserBuilder(getApplicationContext())
                                .withIntent(share)
                                .withActivity(FacebookChooser.class)
                                .withTitle("Share via...")
                                .show();
                    }

                    else if (position == 6) {
                        String mail="support@mail.example";

                        // ACTION_SENDTO with a mailto: URI limits the choices to apps that handle
                        // email addresses.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));

                        startActivity(Intent.createChooser(intent, "Send Email"));

                    }

                    else if (position == 7) {

                        // Logout clears the stored user fields and image keys img1 through img23
                        // one by one; a new key would need its own delete here to be cleared too.
                        SecurePreferences.deletePreferences(getApplicationContext(),"user_id");
                        SecurePreferences.deletePreferences(getApplicationContext(),"name");
                        SecurePreferences.deletePreferences(getApplicationContext(),"email");
                        SecurePreferences.deletePreferences(getApplicationContext(),"phone");
                        SecurePreferences.deletePreferences(MainActivity.this,"img1");
                        SecurePreferences.deletePreferences(MainActivity.this,"img2");
                        SecurePreferences.deletePreferences(MainActivity.this,"img3");
                        SecurePreferences.deletePreferences(MainActivity.this,"img4");
                        SecurePreferences.deletePreferences(MainActivity.this,"img5");
                        SecurePreferences.deletePreferences(MainActivity.this,"img6");
                        SecurePreferences.deletePreferences(MainActivity.this,"img7");
                        SecurePreferences.deletePreferences(MainActivity.this,"img8");
                        SecurePreferences.deletePreferences(MainActivity.this,"img9");
                        SecurePreferences.deletePreferences(MainActivity.this,"img10");
                        SecurePreferences.deletePreferences(MainActivity.this,"img11");
                        SecurePreferences.deletePreferences(MainActivity.this,"img12");
                        SecurePreferences.deletePreferences(MainActivity.this,"img13");
                        SecurePreferences.deletePreferences(MainActivity.this,"img14");
                        SecurePreferences.deletePreferences(MainActivity.this,"img15");
                        SecurePreferences.deletePreferences(MainActivity.this,"img16");
                        SecurePreferences.deletePreferences(MainActivity.this,"img17");
                        SecurePreferences.deletePreferences(MainActivity.this,"img18");
                        SecurePreferences.deletePreferences(MainActivity.this,"img19");
                        SecurePreferences.deletePreferences(MainActivity.this,"img20");
                        SecurePreferences.deletePreferences(MainActivity.this,"img21");
                        SecurePreferences.deletePreferences(MainActivity.this,"img22");
                        SecurePreferences.deletePreferences(MainActivity.this,"img23");
                        // Resets the login flag and the ad counter after the deletes, so the next
                        // start goes through login with a zero count.
                        SecurePreferences.savePreferences(getApplicationContext(),"isLogedIn",false);
                        SecurePreferences.savePreferences(MainActivity.this,"adCounter",0);

                        Intent intent = new Intent(MainActivity.this,LoginActivity.class);
                        startActivity(intent);
                        // finish removes this activity, so Back from LoginActivity does not return
                        // to the signed-in screen.
                        finish();

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the shared list, which is 8 after onCreate.
            return drawerdatalist.size();
        }


        /**
         * Holds the row's icon, title and clickable container, which onBindViewHolder reaches by
         * casting the generic holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView nav_image;
            TextView nav_title;
            LinearLayout nav_row;

            public ViewHolder(View itemView) {
                super(itemView);
                nav_image =(ImageView) itemView.findViewById(R.id.nav_image);
                nav_title =(TextView)itemView.findViewById(R.id.nav_title);
                nav_row =(LinearLayout) itemView.findViewById(R.id.nav_row);
            }
        }
    }
}
