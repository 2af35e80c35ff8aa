/*
 * Activity object constructed directly with the application context as its base, so code that
 * expects an Activity can call startActivityForResult on it. That call is forwarded through the
 * attached IStartActivityListener binder instead of being started here.
 */
package com.sankuai.wm.webview.multipro.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

public class MultiProcessContext extends Activity {


    static {
        Paladin.record(4149228629074694440L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context mBase;

    public IStartActivityListener mListener;

    /**
     * Attaching the app context in the constructor makes Context methods usable right after new,
     * without any lifecycle callback.
     */
    public MultiProcessContext() {
        attachBaseContext(AppEnv.getAppContext());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            // With no attached listener the request is silently dropped. A RemoteException from
            // the peer is only printed.
            if (mListener != null) {
                mListener.startActivityForResult(intent, requestCode, options);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public void attachListener(IStartActivityListener listener) {
        mListener = listener;
    }
}
