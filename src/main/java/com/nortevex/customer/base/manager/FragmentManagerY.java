/*
 * Provides static helpers that place support-library fragments into a container view, either by
 * replacing its content or by hiding one fragment and showing another. The overloads that take a
 * class create the fragment by reflection and merge the given arguments before delegating. Every
 * fragment is tagged with its simple class name. switchFragment relies on that tag to find and
 * reuse a fragment it added earlier instead of creating a second one. Every transaction is
 * committed with commitAllowingStateLoss.
 */
package com.nortevex.customer.base.manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.LogUtil;

public class FragmentManagerY {

    /**
     * The private constructor prevents instantiation, because all members are static.
     */
    private FragmentManagerY() {}

    public static Fragment replaceFragment(FragmentManager fm, int containerViewId, Class<? extends Fragment> cl,
            Bundle args) {

        // Defaults to not adding the change to the back stack.
        return replaceFragment(fm, containerViewId, cl, args, false);
    }

    public static Fragment replaceFragment(FragmentManager fm, int containerViewId, Fragment toFragment) {

        return replaceFragment(fm, containerViewId, toFragment, false);
    }

    public static Fragment replaceFragment(FragmentManager fm, int containerViewId, Class<? extends Fragment> cl,
            Bundle args, boolean addToBackStack) {

        Fragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor. On failure the exception is
            // logged only in debug builds, fragment stays null, no transaction is made, and null
            // is returned.
            fragment = cl.newInstance();
        } catch (InstantiationException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        } catch (IllegalAccessException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }

        if (fragment != null) {
            // A null or empty bundle is ignored. Otherwise putAll merges into existing arguments,
            // so keys given here overwrite the same keys already set. A fragment with no arguments
            // takes this bundle itself.
            if (args != null && !args.isEmpty()) {
                Bundle arg = fragment.getArguments();
                if (arg != null) {
                    arg.putAll(args);
                } else {
                    fragment.setArguments(args);
                }
            }

            fragment = replaceFragment(fm, containerViewId, fragment, addToBackStack);
        }
        return fragment;
    }

    public static Fragment replaceFragment(FragmentManager fm, int containerViewId, Fragment toFragment,
            boolean addToBackStack) {

        FragmentTransaction ft = fm.beginTransaction();
        // Tagging with the simple class name lets switchFragment later find this fragment with
        // findFragmentByTag. Two fragment classes with the same simple name would share a tag.
        ft.replace(containerViewId, toFragment, toFragment.getClass().getSimpleName());
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        // Allowing state loss avoids an IllegalStateException when committing after the host has
        // saved its state. In that case the change can be lost if the host is later restored.
        ft.commitAllowingStateLoss();
        return toFragment;
    }

    public static Fragment switchFragment(FragmentManager fm, int containerViewId, Fragment fromFragment,
            Class<? extends Fragment> cl, Bundle args) {

        return switchFragment(fm, containerViewId, fromFragment, cl, args, false);
    }

    public static Fragment switchFragment(FragmentManager fm, int containerViewId, Fragment fromFragment,
            Class<? extends Fragment> cl, Bundle args, boolean addToBackStack) {

        // Passing a null transaction makes the full overload begin a new one.
        return switchFragment(fm, null, containerViewId, fromFragment, cl, args, addToBackStack);
    }

    public static Fragment switchFragment(FragmentManager fm, FragmentTransaction ft, int containerViewId,
            Fragment fromFragment, Class<? extends Fragment> cl, Bundle args,
            boolean addToBackStack) {

        // A transaction supplied by the caller is used and committed here instead of starting a
        // new one.
        if (ft == null) {
            ft = fm.beginTransaction();
        }
        String tag = cl.getSimpleName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            // When the found fragment is already the current one, no transaction is committed. In
            // that case a caller-supplied transaction is left uncommitted.
            if (fragment != fromFragment) {
                if (fromFragment != null) {
                    ft.hide(fromFragment);
                }
                // Hide and show keep both fragments attached, so the hidden one keeps its view and
                // state for the next switch.
                ft.show(fragment);
                if (addToBackStack) {
                    ft.addToBackStack(null);
                }
                ft.commitAllowingStateLoss();
            } else {
                Bundle arg = fragment.getArguments();
                // In this branch, arguments merge only into an existing bundle. A fragment without
                // arguments gets none, unlike the creation path.
                if (arg != null && args != null) {
                    arg.putAll(args);
                }
            }
        } else {
            try {
                fragment = cl.newInstance();
            } catch (InstantiationException e) {
                if (Globals.Debuggable) {
                    LogUtil.e(e);
                }
            } catch (IllegalAccessException e) {
                if (Globals.Debuggable) {
                    LogUtil.e(e);
                }
            }

            if (fragment != null) {
                if (args != null && !args.isEmpty()) {
                    Bundle arg = fragment.getArguments();
                    if (arg != null) {
                        arg.putAll(args);
                    } else {
                        fragment.setArguments(args);
                    }
                }
            }

            if (fromFragment != null) {
                // Hiding rather than replacing means fromFragment stays in the container and can
                // be shown again later.
                ft.hide(fromFragment);
            }

            // The class-name tag is what lets the next switch to this class take the reuse branch
            // above.
            ft.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
