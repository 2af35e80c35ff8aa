/*
 * Binder callback base whose onSuccess, onFail and onComplete all return null, so a subclass
 * overrides only the callbacks it needs and can still be passed across processes.
 */
package com.sankuai.wm.webview.multipro.core;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class MultiProListener extends IMultiProListener.Stub {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ParamMap onSuccess(ParamMap paramMap) throws RemoteException {
        return null;
    }

    @Override
    public ParamMap onFail(ParamMap paramMap) throws RemoteException {
        return null;
    }

    @Override
    public ParamMap onComplete(ParamMap paramMap) throws RemoteException {
        return null;
    }
}
