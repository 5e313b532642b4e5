/*
 * Hosts a bottom tab bar; TabNavigator manages a fragment stack per tab and asks this activity for
 * each tab's root fragment. onCreate commits a SearchProductFragment, builds one icon tab per
 * title and configures the navigator, then selects tab 0 after 200 ms. backStack records the order
 * in which tabs were picked, and onBackPressed walks back through it.
 */
package in.elementto.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.ActivityHolder;
import app.search.NotificationFragment;
import app.search.ProductInfoFragment;
import app.search.ProfileFragment;
import app.search.SearchProductFragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.CallbackFragment;
import app.ui.TabNavigator;

import in.elementto.R;

import java.util.ArrayList;

public class INDashBoardActivity extends AppCompatActivity implements CallbackFragment.Listener, TabNavigator.TabListener, TabNavigator.RootListener{

    public final String tag = INDashBoardActivity.class.getSimpleName();
    public TabLayout tabLayout ;
    /**
     * Indexed by tab position. There must be at least as many icons as dashboard_tabs titles, or
     * tabIcons[i] below throws.
     */
    public final int[] tabIcons = {
            R.drawable.search_selector,
            R.drawable.home_selector, R.drawable.notification_selector,R.drawable.profile_selector
    };
    public String[] tabTitles;
    public INDashBoardActivity activity;
    public TabNavigator tabNavigator;
    public boolean hasStockResponse = false;
    /**
     * Returned as tab 0's root on every call, so that tab reuses one instance while the other tabs
     * get a new fragment per call.
     */
    public final SearchProductFragment stockFragment = new SearchProductFragment();
    /**
     * Tab positions in the order they were last picked, each listed at most once, with the most
     * recent at the end.
     */
    public ArrayList<Integer> backStack;
    public static final int DEFAULT_TAB =0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        // hide the action bar
        getSupportActionBar().hide();

        // Context.getColor(int) needs API 23, hence the guard; older devices keep the theme's
        // status bar color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(this.getColor(R.color.app_primary_color));
        }

        tabLayout = findViewById(R.id.bottom_tab_layout);
        FrameLayout contentFrame = findViewById(R.id.content_frame);
        tabTitles = getApplicationContext().getResources().getStringArray(R.array.dashboard_tabs);

        activity = INDashBoardActivity.this;
        SearchProductFragment f = new SearchProductFragment();

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, f, tag);
        // add the transaction to the back stack under the tag
        transaction.addToBackStack(tag);
        transaction.commit();
        // Runs the commit now rather than later, so the fragment is attached before the tabs are
        // built.
        fragmentManager.executePendingTransactions();

        if (tabLayout != null) {
            for (int i =0;i<tabTitles.length; i++) {

                TabLayout.Tab newTab  =   tabLayout.newTab();
                // append the new tab at the end of the tab list
                tabLayout.addTab(newTab);
                // Index i is the tab just added as long as the layout started with no tabs.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    final View customTab = LayoutInflater.from(activity).inflate(R.layout.tab_item_bottom, null);
                    ImageView tabIcon = customTab.findViewById(R.id.tab_icon);
                    tabIcon.setImageResource(tabIcons[i]);
                    tab.setCustomView(customTab);
                }

            }

        }

        backStack = new ArrayList<>();
        TabNavigator.Config config = new TabNavigator.Config(savedInstanceState, getSupportFragmentManager())
                .setRootListener(this);
        final int tabCount = tabTitles.length;
        tabNavigator = new TabNavigator(config.setTabListener(this).setTabCount(tabCount), savedInstanceState);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabNavigator.resetStack();
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int value = tab.getPosition();
                // This is remove(Object), not remove(int): it drops this tab's earlier entry and
                // the next line appends it. For example, [0, 2] becomes [2, 0] when tab 0 is
                // picked.
                backStack.remove(Integer.valueOf(value));
                backStack.add(Integer.valueOf(value));
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);

        // Runs after onCreate has returned; it shows tab 0 in the navigator and marks it selected
        // in the bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(DEFAULT_TAB);
                tabLayout.getTabAt(DEFAULT_TAB).select();
            }
        },200);
    }

    /**
     * Sets each tab's custom view to selected only at currentTab, because selectTab changes only
     * the navigator and not the bar.
     */
    public final void updateTabSelection(int currentTab) {
        for (int position = 0; position < tabTitles.length; position++) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if(currentTab != position) {
                tab.getCustomView().setSelected(false);
            } else {
                tab.getCustomView().setSelected(true);
            }
        }
    }
    public final void selectTab(int position) {
        tabNavigator.showTab(position);
    }

    /**
     * The fragment at the root of each tab: stock search, product details, notifications, profile.
     */
    @Override
    public Fragment getRootFragment(int index) {
        // Any index other than 0 to 2, including a negative one, falls through to a new
        // ProfileFragment.
        switch (index) {
            case 0:
                return stockFragment;
            case 1:
                return new ProductInfoFragment(new ActivityHolder(this));
            case 2:
                return new NotificationFragment();
            default:
                return new ProfileFragment();
        }
    }
    /**
     * Back first pops within the current tab. Tab history is used only when the tab is at its
     * root, and an empty history leaves the activity.
     */
    @Override
    public final void onBackPressed() {
        // if not on the root fragment, pop the top fragment
        if (!tabNavigator.isRoot()) {
            tabNavigator.popFragment();
        } else {
            if(backStack.size() == 0 ) {
                super.onBackPressed();
            } else if (backStack.size() > 1) {
                // Goes to the second-to-last entry and removes it, leaving the current tab last.
                // For example, [0, 2, 1] shows tab 2 and becomes [0, 1]; the next back press shows
                // tab 0 and leaves [1].
                int newTab = -1;
                if(backStack.size() != 0) {
                    newTab = backStack.get(backStack.size() -2);
                    backStack.remove(backStack.size() -2);
                }
                selectTab(newTab);
                updateTabSelection(newTab);
            } else {
                // With one entry left, return to tab 0 and clear the history, so the next back
                // press at a root leaves the activity.
                selectTab(0);
                updateTabSelection(0);
                backStack.clear();
            }
        }

    }
}
