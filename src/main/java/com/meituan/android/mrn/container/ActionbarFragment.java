/*
 * A fragment that reaches its host activity's support action bar: each private helper casts the
 * host to AppCompatActivity and forwards action mode, title, options-menu and progress-bar calls
 * to it. Most helpers return quietly when the host or the action bar is null.
 */
package com.meituan.android.mrn.container;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;

public class ActionbarFragment extends Fragment{
    private AppCompatActivity getHostActivity() {
        return ((AppCompatActivity) getActivity());
    }

    private ActionBar getActionBarCompat() {
        return getHostActivity().getSupportActionBar();
    }

    private void startActionMode(ActionMode.Callback callback) {
        if (getHostActivity() == null) {
            return;
        }

        getHostActivity().startSupportActionMode(callback);
    }

    private void setTitle3(String title) {
        // getSupportActionBar can return null, and then the title is simply not set.
        if (getActionBarCompat() == null) {
            return;
        }
        getActionBarCompat().setTitle(title);
    }

    /**
     * Same as setTitle3, but takes a string resource id instead of literal text.
     */
    private void setTitle2(int title) {
        if (getActionBarCompat() == null) {
            return;
        }
        getActionBarCompat().setTitle(title);
    }


    private void invalidateOptionsMenu() {
        if (getHostActivity() != null) {
            getHostActivity().supportInvalidateOptionsMenu();
        }
    }

    private void setProgressBarVisible(boolean visible) {
        if (getHostActivity() != null) {
            getHostActivity().setSupportProgressBarIndeterminateVisibility(visible);
        }
    }
}
