/*
 * Receives the response of the fragment's initial info request. On success it hides the progress
 * indicator and parses the "prompt" entry of the result data into a Prompt. It copies that
 * Prompt's orgId, appId and customHint into the fragment, then attaches the click listener that
 * launches the certification flow to the verify button. Missing data or a parsing exception is
 * reported as launch status 703. Request errors go to the fragment's error processing and are
 * reported as 704 when the fragment classes them as network errors, otherwise 703. Every path ends
 * by reporting the page launch.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DataCallback;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;

public final class AuthVerifyFragment$1 implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ AuthVerifyFragment this$0;

    public AuthVerifyFragment$1(AuthVerifyFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onSuccess(String requestCode, @NonNull Object data) {
        // This is an unchecked cast: a non-YodaResult object throws ClassCastException here,
        // before progress is hidden or anything is reported.
        YodaResult result = (YodaResult) data;
        this.this$0.hideProgress();
        YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$0), "initView info YodaResult " + result.toString(), true);
        if (result.data != null) {
            try {
                // Any exception from parsing the raw "prompt" value or reading its fields is
                // caught below, so the button is still wired afterwards.
                Prompt prompt = this.this$0.parsePrompt(result.data.get("prompt"));
                AuthVerifyFragment.setOrgId(this.this$0, prompt.orgId);
                AuthVerifyFragment.setAppId(this.this$0, prompt.appId);
                if (prompt != null) {
                    AuthVerifyFragment.setCustomHint(this.this$0, prompt.customHint);
                }
            } catch (Exception e) {
                YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$0), "initView Exception " + e.getMessage(), true);
                this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 703);
                e.printStackTrace();
            }
            // This runs even after a caught exception, so a tap can still start the flow with
            // whatever ids were set before the failure.
            AuthVerifyFragment.getVerifyButton(this.this$0).setOnClickListener(new AuthVerifyFragment$1$1(this));
        } else {
            // With no data, status 703 is reported and no click listener is attached by this
            // callback.
            this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 703);
        }
        // The page launch is reported on both branches, always after any status report above.
        this.this$0.reportPageLaunch("yoda_auth_verify_page_launch_status", null);
    }

    /**
     * Performs the same steps as onSuccess, but on an already typed YodaResult, so no cast is
     * needed.
     */
    private void handleResult(String requestCode, @NonNull YodaResult result) {
        this.this$0.hideProgress();
        YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$0), "initView info YodaResult " + result.toString(), true);
        if (result.data != null) {
            try {
                Prompt prompt = this.this$0.parsePrompt(result.data.get("prompt"));
                AuthVerifyFragment.setOrgId(this.this$0, prompt.orgId);
                AuthVerifyFragment.setAppId(this.this$0, prompt.appId);
                if (prompt != null) {
                    AuthVerifyFragment.setCustomHint(this.this$0, prompt.customHint);
                }
            } catch (Exception e) {
                YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$0), "initView Exception " + e.getMessage(), true);
                this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 703);
                e.printStackTrace();
            }
            AuthVerifyFragment.getVerifyButton(this.this$0).setOnClickListener(new AuthVerifyFragment$1$1(this));
        } else {
            this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 703);
        }
        this.this$0.reportPageLaunch("yoda_auth_verify_page_launch_status", null);
    }

    @Override
    public final void onError(String requestCode, @NonNull Error error) {
        // The request code is logged with the message so the failing request can be identified in
        // the log.
        YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$0), "initView info onError: " + error.message + ", requestCode: " + requestCode, true);
        this.this$0.hideProgress();
        this.this$0.processError(requestCode, error, false);
        // The choice between 704 and 703 rests entirely on the fragment's isNetworkError check of
        // this error.
        if (this.this$0.isNetworkError(error)) {
            this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 704);
        } else {
            this.this$0.reportStatus("yoda_auth_verify_page_launch_status", null, true, 703);
        }
        this.this$0.reportPageLaunch("yoda_auth_verify_page_launch_status", null);
    }
}
