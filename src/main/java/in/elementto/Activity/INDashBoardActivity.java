package in.elementto.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.x;

import app.search.SearchProductFragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.CallbackFragment;
import app.ui.TabNavigator;

import e.a0_2;
import e.g_2;
import e.w_2;

import in.elementto.R;

import java.util.ArrayList;

public class INDashBoardActivity extends g_2 implements CallbackFragment.Listener, TabNavigator.TabListener, TabNavigator.RootListener{

    public final String tag = INDashBoardActivity.class.getSimpleName();
    public TabLayout tabLayout ;
    public final int[] tabIcons = {
            R.drawable.search_selector,
            R.drawable.home_selector, R.drawable.notification_selector,R.drawable.profile_selector
    };
    public String[] tabTitles;
    public INDashBoardActivity activity;
    public TabNavigator tabNavigator;
    public boolean initialized = false;
    public final SearchProductFragment placeholder = new SearchProductFragment();
    public w_2 backStack;
    public static final int DEFAULT_TAB =0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        // hide the action bar
        a0_2 bar = (a0_2) t();
        if (!bar.q) {
            bar.q = true;
            bar.g(false);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(this.getColor(R.color.app_primary_color));
        }

        tabLayout = findViewById(R.id.bottom_tab_layout);
        FrameLayout contentFrame = findViewById(R.id.content_frame);
        tabTitles = getApplicationContext().getResources().getStringArray(R.array.dashboard_tabs);

        activity = INDashBoardActivity.this;
        SearchProductFragment f = new SearchProductFragment();

        x fragmentManager = activity.p();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f(R.id.content_frame, f, tag, 2);
        // add the transaction to the back stack under the tag
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i = tag;
        transaction.d();
        fragmentManager.y(true);
        fragmentManager.F();

        if (tabLayout != null) {
            for (int i =0;i<tabTitles.length; i++) {

                TabLayout.f_2 searchTab  =   tabLayout.g();
                // append the new tab at the end of the tab list
                ArrayList<TabLayout.f_2> tabs = tabLayout.k;
                boolean firstTab = tabs.isEmpty();
                int insertPosition = tabs.size();
                if (searchTab.g != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                searchTab.d = insertPosition;
                tabs.add(insertPosition, searchTab);
                int tabCount = tabs.size();
                int selectedIndex = -1;
                for (int next = insertPosition + 1; next < tabCount; next++) {
                    if (tabs.get(next).d == tabLayout.j) {
                        selectedIndex = next;
                    }
                    tabs.get(next).d = next;
                }
                tabLayout.j = selectedIndex;
                TabLayout.h_2 searchTabView = searchTab.h;
                searchTabView.setSelected(false);
                searchTabView.setActivated(false);
                int tabPosition = searchTab.d;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                float weight;
                if (tabLayout.L == 1 && tabLayout.I == 0) {
                    params.width = 0;
                    weight = 1.0F;
                } else {
                    params.width = -2;
                    weight = 0.0F;
                }
                params.weight = weight;
                tabLayout.m.addView(searchTabView, tabPosition, params);
                if (firstTab) {
                    searchTab.a();
                }
                TabLayout.f_2 tab = tabLayout.f(i);
                if (tab != null) {
                    final View customTab = LayoutInflater.from(activity).inflate(R.layout.tab_item_bottom, null);
                    ImageView tab_icon = (ImageView) customTab.findViewById(R.id.tab_icon);
                    tab_icon.setImageResource(tabIcons[i]);
                    tab.e = customTab;
                    TabLayout.h_2 tabView = tab.h;
                    if (tabView != null) {
                        tabView.e();
                    }
                }

            }

        }

        backStack = new w_2((Object) null);
        TabNavigator.Config config = new TabNavigator.Config(savedInstanceState, p())
                .setRootListener(this);
        final int tabCount = tabTitles.length;
        tabNavigator = new TabNavigator(config.setTabListener(this).setTabCount(tabCount), savedInstanceState);
        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void a(TabLayout.f_2 tab) {
                tabNavigator.resetStack();
                selectTab(tab.d);
            }

            @Override
            public void c(TabLayout.f_2 tab) {
                int value = tab.d;
                ArrayList visitedTabs = (ArrayList) backStack.k;
                if(!visitedTabs.contains(value))
                    visitedTabs.add(Integer.valueOf(value));
                selectTab(tab.d);
            }

            @Override
            public void b() {

            }
        };
        ArrayList<TabLayout.c_2> listeners = tabLayout.U;
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(DEFAULT_TAB);
                tabLayout.f(DEFAULT_TAB).a();
            }
        },200);
    }

    public final void updateTabSelection(int currentTab) {
        for (int position = 0; position < tabTitles.length; position++) {
            TabLayout.f_2 tab = tabLayout.f(position);
            if(currentTab != position) {
                tab.e.setSelected(false);
            } else {
                tab.e.setSelected(true);
            }
        }
    }
    public final void selectTab(int position) {
        tabNavigator.showTab(position);
    }
    @Override
    public final void onBackPressed() {
        // if not on the root fragment, pop the top fragment
        if (!tabNavigator.isRoot()) {
            tabNavigator.popFragment();
        } else {
            if(((ArrayList) backStack.k).size() == 0 ) {
                super.onBackPressed();
            } else if (((ArrayList) backStack.k).size() > 1) {
                int newTab = -1;
                if(((ArrayList) backStack.k).size() != 0) {
                    ArrayList visitedTabs = (ArrayList) backStack.k;
                    newTab = (Integer) visitedTabs.get(visitedTabs.size() -2);
                    visitedTabs.remove(visitedTabs.size() -2);
                }
                selectTab(newTab);
                updateTabSelection(newTab);
            } else {
                selectTab(0);
                updateTabSelection(0);
                ((ArrayList) backStack.k).clear();
            }
        }

    }
}
