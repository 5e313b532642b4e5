/*
 * Keeps one list per tab as that tab's fragment stack in R.id.content_frame, with the last entry
 * as the top. Every change is a single transaction that is committed and executed at once, so the
 * lists and the fragment manager stay in step. The constructor clears the manager. showTab swaps
 * the shown tab's top for the target's, creating the target's root on first use, and popFragment
 * and resetStack trim the shown tab's stack. currentTab starts at -1, meaning no tab is shown, so
 * showTab must run before popFragment.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.elementto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one stack of fragments a tab in R.id.content_frame. The shown tab's top fragment is
 * attached and every other one detached, so a fragment shown again resumes.
 */
public final class TabNavigator {

    /** Supplies the fragment at the root of each tab. */
    public interface RootListener {
        /**
         * Called the first time a tab is shown while its stack is still empty.
         */
        Fragment getRootFragment(int index);
    }

    /** The host of the tabs. */
    public interface TabListener {
    }

    public static final class Config {
        public final Bundle savedInstanceState;
        public final FragmentManager fragmentManager;
        public RootListener rootListener;
        public TabListener tabListener;
        /**
         * Must be set before the navigator is built, since the constructor makes exactly this many
         * stacks; with 0, showTab(0) throws IndexOutOfBoundsException.
         */
        public int tabCount;

        public Config(Bundle savedInstanceState, FragmentManager fragmentManager) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
        }

        public Config setRootListener(RootListener rootListener) {
            this.rootListener = rootListener;
            return this;
        }

        public Config setTabListener(TabListener tabListener) {
            this.tabListener = tabListener;
            return this;
        }

        public Config setTabCount(int tabCount) {
            this.tabCount = tabCount;
            return this;
        }
    }

    public final Config config;
    /**
     * Indexed by tab; in each list the last element is the top fragment.
     */
    public final List<List<Fragment>> stacks = new ArrayList<>();
    /**
     * -1 until the first showTab; isRoot and detachCurrent treat it as no tab shown.
     */
    public int currentTab = -1;

    /**
     * Starts from an empty content frame: whatever the fragment manager holds is removed.
     */
    public TabNavigator(Config config, Bundle savedInstanceState) {
        this.config = config;
        for (int i = 0; i < config.tabCount; i++) {
            stacks.add(new ArrayList<>());
        }
        FragmentManager fragmentManager = config.fragmentManager;
        // Pops every back-stack entry, including the first, before the remaining fragments are
        // removed.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes every fragment the manager holds, such as ones restored after recreation, so
        // none sits beside the new stacks.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        commit(transaction);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = config.fragmentManager.beginTransaction();
        // Detaching runs before currentTab changes, so it acts on the old tab's top; showing the
        // same tab again detaches and reattaches its top within one transaction.
        detachCurrent(transaction);
        currentTab = index;
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = config.rootListener.getRootFragment(index);
            stack.add(root);
            // The root is added under a tag built from its index, for example "tab2".
            transaction.add(R.id.content_frame, root, "tab" + index);
        } else {
            transaction.attach(stack.get(stack.size() - 1));
        }
        commit(transaction);
    }

    /** Takes the shown tab back to its root fragment. */
    public void resetStack() {
        // True with no tab shown or a shown stack of at most one fragment, so there is nothing to
        // trim.
        if (isRoot()) {
            return;
        }
        List<Fragment> stack = stacks.get(currentTab);
        FragmentTransaction transaction = config.fragmentManager.beginTransaction();
        // Removes fragments from the top down until only the root is left; for [root, a, b], b
        // goes first, then a.
        while (stack.size() > 1) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        transaction.attach(stack.get(0));
        commit(transaction);
    }

    public boolean isRoot() {
        return currentTab < 0 || stacks.get(currentTab).size() <= 1;
    }

    /**
     * No guard: with currentTab at -1, or only the root on the stack, this throws, so callers
     * check isRoot first.
     */
    public void popFragment() {
        List<Fragment> stack = stacks.get(currentTab);
        FragmentTransaction transaction = config.fragmentManager.beginTransaction();
        transaction.remove(stack.remove(stack.size() - 1));
        transaction.attach(stack.get(stack.size() - 1));
        commit(transaction);
    }

    private void detachCurrent(FragmentTransaction transaction) {
        // An empty list stands in for the missing stack when no tab is shown.
        List<Fragment> stack = currentTab < 0 ? List.of() : stacks.get(currentTab);
        if (!stack.isEmpty()) {
            transaction.detach(stack.get(stack.size() - 1));
        }
    }

    private void commit(FragmentTransaction transaction) {
        // commitAllowingStateLoss also allows commits after state is saved, where commit() would
        // throw; executePendingTransactions applies the change now, so the next call sees the
        // fragments in place.
        transaction.commitAllowingStateLoss();
        config.fragmentManager.executePendingTransactions();
    }
}
