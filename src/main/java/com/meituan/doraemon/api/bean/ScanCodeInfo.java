/*
 * Holds a result key together with one of two ways to start a scan: an Intent started for a result
 * from an Activity, or an IShare callback. Each constructor sets one of the two along with the
 * key. isParamsValid accepts the object only when the key is non-empty and at least one launcher
 * is present. share tries the Intent first and then falls back to IShare.
 */
package com.meituan.doraemon.api.bean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScanCodeInfo {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private IShare iShare;
    private Intent mIntent;
    private String mResultKey;

    /**
     * Callback-based launcher that is handed the activity and the request code that share
     * received.
     */
    public interface IShare {
        void share(Activity activity, int i);
    }

    static {
        Paladin.trace("8a865d911011ed63052dcf41c8ce4123");
    }

    /**
     * Intent-based form; iShare stays null, so share can launch only through the intent here.
     */
    public ScanCodeInfo(Intent intent, String resultKey) {
        Object[] args = {intent, resultKey};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96ba024788b65a43a2b560ea66d13ba0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "96ba024788b65a43a2b560ea66d13ba0");
            return;
        }
        this.mIntent = intent;
        this.mResultKey = resultKey;
    }

    /**
     * Callback-based form; mIntent stays null, so share always goes to iShare.share.
     */
    public ScanCodeInfo(IShare iShare, String resultKey) {
        Object[] args = {iShare, resultKey};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0cdd2423a1c79c69d307956842c376dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0cdd2423a1c79c69d307956842c376dd");
            return;
        }
        this.iShare = iShare;
        this.mResultKey = resultKey;
    }

    public boolean isParamsValid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "be1b40eedf3eee516109ee5ad668758d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "be1b40eedf3eee516109ee5ad668758d")).booleanValue();
        }
        // Valid only with a non-empty key and a launcher. For example, an intent with key "" gives
        // false, and an intent with key "code" gives true.
        return (TextUtils.isEmpty(this.mResultKey) || (this.mIntent == null && this.iShare == null)) ? false : true;
    }

    public String getResultKey() {
        return this.mResultKey;
    }

    /**
     * Returns true when a launch was handed off. The intent path needs a non-null activity. An
     * Intent-built object given a null activity has no iShare, so it returns false. The iShare
     * path receives the activity as-is, even when it is null.
     */
    public boolean share(Activity activity, int i) {
        Object[] args = {activity, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b2ff3934f3525df431496d171550a80", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "8b2ff3934f3525df431496d171550a80")).booleanValue();
        } else if (this.mIntent != null && activity != null) {
            // i serves as the request code, so the result comes back to this activity's
            // onActivityResult tagged with it.
            activity.startActivityForResult(this.mIntent, i);
            return true;
        } else if (this.iShare == null) {
            return false;
        } else {
            this.iShare.share(activity, i);
            return true;
        }
    }

    public IShare getiShare() {
        return this.iShare;
    }
}
