package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.BaseAdapter;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;

/**
 * BaseAdapter of the older list screens. A row action that sends a request (a reply, a cancel)
 * shows a progress dialog through the adapter while it runs; the dialog is shown on the activity
 * in the foreground, which is the one showing the list.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private ProgressDialog progressDialog;

    public void showProgress(String message) {
        hideProgress();
        Activity activity = ActivityStackTracker.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new SafeProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
