// Stand-in for the pay base library's base activity (outside code no registry serves; not the original): only the members its subclasses and fragments here use.
package com.meituan.android.paybase.common.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the pay pages: a shared progress dialog and the page name used in analytics.
 */
public class PayBaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Calls customTheme first, so a page's theme is set before the window is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        customTheme();
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook for a page to set its own theme; the base keeps the manifest's theme.
     */
    public void customTheme() {
    }

    public void showProgress() {
        showProgress(true);
    }

    /**
     * Shows the progress dialog; cancelable says whether Back may dismiss it.
     */
    public void showProgress(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The page name reported with this page's events: the activity's simple class name.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
