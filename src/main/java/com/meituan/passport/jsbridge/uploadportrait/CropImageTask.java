/*
 * Runs a listener's cropImage on AsyncTask's background thread. When it returns, the task calls
 * the listener's onCropFinished on the main thread. Parameters and the result are not used, and a
 * null listener makes both steps do nothing.
 */
package com.meituan.passport.jsbridge.uploadportrait;

import android.os.AsyncTask;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 执行裁剪操作
 *
 */
public final class CropImageTask extends AsyncTask<Object, Object, Object>{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-354147265219333448L);
    }
    public CropTaskListener listener;

    public CropImageTask(final CropTaskListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "49bdefa1d84daab7e541c97446a9653f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "49bdefa1d84daab7e541c97446a9653f");
            return;
        }
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(final Object... params) {
        if (listener != null) {
            listener.cropImage();
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object o) {
        Object[] args = {o};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a22e5a213f3e0fc43ad32e5b7eb28454",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a22e5a213f3e0fc43ad32e5b7eb28454");
            return;
        }
        super.onPostExecute(o);
        if (listener != null) {
            listener.onCropFinished();
        }
    }

    @Override
    public final void onCancelled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "85e164b65e54027c5120af152d604fd8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "85e164b65e54027c5120af152d604fd8");
            return;
        }
        super.onCancelled();
    }

    interface CropTaskListener {
        void cropImage();
        void onCropFinished();
    }

}
