/*
 * Wraps one indeterminate ProgressDialog built from the context passed to the constructor. The
 * constructor builds and configures the dialog through initDialog. showProgress(true) shows it and
 * showProgress(false) dismisses it, and each checks isShowing() first, so repeating a call in the
 * same direction does nothing. Each method first defers to PatchProxy when it reports a redirect.
 */
package com.meituan.epassport.core.error;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoadingProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8deb272efcb312e9a3f83e3d301c0989");
    }

    /**
     * Created once during construction and reused for every show and dismiss cycle of this
     * instance.
     */
    private ProgressDialog progress;

    public LoadingProvider(Context context) {
        ChangeQuickRedirect changeQuickRedirect = LoadingProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{context},
                this,
                changeQuickRedirect,
                false,
                "246d08a7a1d372cb08139c922a4db630",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(
                    new Object[]{context},
                    this,
                    changeQuickRedirect,
                    false,
                    "246d08a7a1d372cb08139c922a4db630");
            return;
        }

        initDialog(context);
    }

    private void initDialog(Context context) {
        ChangeQuickRedirect changeQuickRedirect = LoadingProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{context},
                this,
                changeQuickRedirect,
                false,
                "b56751c442ed0c06e8ee02a2db52e6e3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{context},
                    this,
                    changeQuickRedirect,
                    false,
                    "b56751c442ed0c06e8ee02a2db52e6e3");
            return;
        }

        progress = new ProgressDialog(context);
        progress.setIndeterminate(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(context.getString(R.string.biz_dialog_loading));
    }

    /**
     * synchronized keeps the isShowing check and the following show or dismiss together when
     * several callers use one instance. For example, two showProgress(true) calls show the dialog
     * once, and a single showProgress(false) then closes it.
     */
    public synchronized void showProgress(boolean show){
        ChangeQuickRedirect changeQuickRedirect = LoadingProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                "e1090849ec2054738a146ea9bbc5fd62",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    "e1090849ec2054738a146ea9bbc5fd62");
            return;
        }

        if (show && !progress.isShowing()) {
            progress.show();
        }

        if (!show && progress.isShowing()) {
            progress.dismiss();
        }
    }

}
