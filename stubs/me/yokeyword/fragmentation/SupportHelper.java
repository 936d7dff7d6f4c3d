// Stand-in for Fragmentation's (me.yokeyword.fragmentation) SupportHelper: lookups among the
// ISupportFragments of a FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    public static ISupportFragment findFragment(FragmentManager manager, Class<?> fragmentClass) {
        if (manager == null) {
            return null;
        }
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getName());
        if (fragment instanceof ISupportFragment) {
            return (ISupportFragment) fragment;
        }
        for (Fragment f : manager.getFragments()) {
            if (fragmentClass.isInstance(f) && f instanceof ISupportFragment) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    public static ISupportFragment getTopFragment(FragmentManager manager) {
        if (manager == null) {
            return null;
        }
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The support fragment added to the same manager just before this one. */
    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) {
            return null;
        }
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.indexOf(fragment) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }
}
