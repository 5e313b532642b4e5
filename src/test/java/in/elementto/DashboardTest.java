/*
 * Signs in and walks the dashboard's four tabs. It checks that each tab's custom view carries its
 * icon, that selecting a tab shows its own fragment, and that back presses retrace the recorded
 * tab history before the activity finishes. shown finds the single fragment that is resumed with
 * an attached view and fails if two qualify. choose selects a tab, then runs StartApp.follow
 * briefly before shown is read. The other test classes reuse both helpers.
 */
package in.elementto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import app.search.NotificationFragment;
import app.search.ProductInfoFragment;
import app.search.ProfileFragment;
import host.StartApp;
import in.elementto.Activity.INDashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The fragment that the content frame shows now. */
    static Fragment shown(INDashBoardActivity dashboard) {
        // Stays null when no fragment is resumed with an attached view, so callers get null rather
        // than a failure in that case.
        Fragment shown = null;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            // The parent check leaves out a fragment whose view still exists but has been taken
            // out of the hierarchy.
            if (fragment.isResumed() && fragment.getView() != null && fragment.getView().getParent() != null) {
                // Two qualifying fragments fail the test here, rather than letting the later one
                // win silently.
                assertTrue("two fragments shown at once", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    static void choose(INDashBoardActivity dashboard, int tab) {
        // getTabAt returns null for an index outside the tab count, so a tab outside 0..3 throws
        // here on select().
        dashboard.tabLayout.getTabAt(tab).select();
        // The short follow after selecting runs before the caller reads the shown fragment.
        StartApp.follow(dashboard, Duration.ofMillis(50));
    }

    @Test
    public void fourTabsEachShowTheirFragmentAndBackRetracesThem() throws Exception {
        INDashBoardActivity dashboard = AppFlows.signIn("dealer");
        String[] titles = dashboard.getResources().getStringArray(R.array.dashboard_tabs);
        // The tab titles array must hold exactly four entries, and the tab layout must have one
        // tab per title.
        assertEquals(4, titles.length);
        assertEquals(titles.length, dashboard.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            ImageView icon = dashboard.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
            // Icon i must come from the resource at tabIcons[i], so reordering either the tabs or
            // the icon array breaks this check.
            assertEquals(dashboard.tabIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(0, dashboard.tabLayout.getSelectedTabPosition());
        // The first tab is selected after sign-in, and it shows the very stockFragment instance
        // the activity keeps.
        assertSame(dashboard.stockFragment, shown(dashboard));

        choose(dashboard, 2);
        assertTrue(shown(dashboard) instanceof NotificationFragment);
        choose(dashboard, 3);
        assertTrue(shown(dashboard) instanceof ProfileFragment);
        choose(dashboard, 1);
        Fragment home = shown(dashboard);
        assertTrue(home instanceof ProductInfoFragment);
        // Choosing the already-shown tab 1 again keeps the same fragment instance and adds no
        // history entry. That leaves [2, 3, 1], with no entry for the starting tab 0.
        choose(dashboard, 1);
        assertSame(home, shown(dashboard));
        assertEquals(List.of(2, 3, 1), dashboard.backStack);

        // Each back press drops the latest entry and shows the tab before it: from 1 to 3, whose
        // custom view must be marked selected, then to 2, then to the stock fragment.
        dashboard.onBackPressed();
        StartApp.follow(dashboard, Duration.ofMillis(50));
        assertTrue(shown(dashboard) instanceof ProfileFragment);
        assertTrue(dashboard.tabLayout.getTabAt(3).getCustomView().isSelected());
        dashboard.onBackPressed();
        StartApp.follow(dashboard, Duration.ofMillis(50));
        assertTrue(shown(dashboard) instanceof NotificationFragment);
        dashboard.onBackPressed();
        StartApp.follow(dashboard, Duration.ofMillis(50));
        assertSame(dashboard.stockFragment, shown(dashboard));
        assertTrue(dashboard.backStack.isEmpty());
        // With the history empty the activity is still open; only the next back press finishes it.
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
