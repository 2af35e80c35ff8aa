/*
 * Binder stub that carries out activity starts requested from another process, using the Context
 * given at construction. It implements the IStartActivityListener call that MultiProcessContext
 * forwards.
 */
package com.sankuai.wm.webview.multipro.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class StartActivityListenerImpl extends IStartActivityListener.Stub {

    static {
        Paladin.record(-4308475910747889493L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context mContext;

    public StartActivityListenerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) throws RemoteException {
        // An Activity context keeps requestCode, so the result returns to that activity. Any other
        // context drops requestCode and uses startActivity, which from a non-Activity context
        // generally needs FLAG_ACTIVITY_NEW_TASK on the intent.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode, options);
        } else {
            mContext.startActivity(intent, options);
        }
    }
}
