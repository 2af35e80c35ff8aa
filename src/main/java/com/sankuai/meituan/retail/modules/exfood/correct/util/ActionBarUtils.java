/*
 * Static helpers that change an AppCompatActivity's support action bar. One turns on the
 * home-as-up button with a given indicator drawable and makes the bar visible; the other sets the
 * bar's title. Both return without doing anything when the activity is null or has no support
 * action bar, so callers need no checks of their own.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.util;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4872277193490950053L);
    }

    public static void showHomeUpIndicator(AppCompatActivity activity, int resId) {
        Object[] objArr = {activity, new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect = ActionBarUtils.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the arguments go to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0c336032f31256b46391d32663afa28f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0c336032f31256b46391d32663afa28f");
            return;
        }
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(resId);
        // This call comes last, so the bar becomes visible even if it had been hidden, and the up
        // indicator is already set by then.
        actionBar.show();
    }

    public static void setActionBarTitle(AppCompatActivity activity, String title) {
        Object[] objArr = {activity, title};
        ChangeQuickRedirect changeQuickRedirect = ActionBarUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b0537937db19fcbf50dcbadd462ba1db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b0537937db19fcbf50dcbadd462ba1db");
            return;
        }
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // A null title becomes an empty string, so the bar shows no text and null is never passed
        // on.
        actionBar.setTitle(title == null ? "" : title);
    }

}
