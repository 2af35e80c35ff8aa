/*
 * Applies one fixed action bar setup to a BaseActivity: shows home and title, enables up
 * navigation and the home button, and makes the bar visible. If a Robust patch supports the
 * method, the call is passed to the patch instead.
 */
package com.meituan.android.paybase.common.utils;

import android.support.v7.app.ActionBar;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6222228941969626587L);
    }

    public static void setupActionBar(BaseActivity activity) {
        // Robust hotfix dispatch
        Object[] args = {activity};
        ChangeQuickRedirect changeQuickRedirect = ActionBarUtils.changeQuickRedirect;
        // When a patch claims this method, the call goes to the patch and the method returns, so
        // the setup below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c3adf4581299b0bc965d8cb96f5a15a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c3adf4581299b0bc965d8cb96f5a15a9");
            return;
        }

        final ActionBar actionBar = activity.getSupportActionBar();
        // An activity without a support action bar gets null, and then nothing is changed.
        if (actionBar != null) {
            // The mask equals the options, so only these three display bits are set and every
            // other display bit keeps its current value.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_SHOW_TITLE
                    | ActionBar.DISPLAY_HOME_AS_UP,
                    ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_SHOW_TITLE
                    | ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setHomeButtonEnabled(true);
            actionBar.show();
        }
    }
}
