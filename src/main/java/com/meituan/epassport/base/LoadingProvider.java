/*
 * Wraps one indeterminate, back-cancelable progress dialog, created at construction with a loading
 * message, behind a single show-or-hide switch.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoadingProvider {
    static {
        Paladin.record(-6999025888458888194L);
    }

    public ProgressDialog progress;

    public LoadingProvider(Context context) {
        initDialog(context);
    }

    private void initDialog(Context context) {
        progress = new ProgressDialog(context);
        progress.setIndeterminate(true);
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(context.getString(R.string.epassport_dialog_loading));
    }

    /**
     * Checks isShowing before acting, so repeated calls with the same value do nothing;
     * synchronized keeps two callers of this method from both passing the check.
     */
    public synchronized void showProgress(boolean isShow) {
        if (isShow && !progress.isShowing()) {
            progress.show();
        }
        if (!isShow && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
