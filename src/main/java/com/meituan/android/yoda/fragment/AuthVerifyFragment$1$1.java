/*
 * Handles taps on the verify button. It logs and tracks the click, then asks the package manager
 * whether the external certification package is installed, and calls the fragment's not-installed
 * handler when it is not. When the package is found, it builds an explicit intent for
 * AuthActivity. The intent carries the fragment's orgId, appId, auth type and bizSeq, and is
 * started for a result with request code 208, so the outcome is delivered back to the fragment.
 */
package com.meituan.android.yoda.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.meituan.android.yoda.activity.AuthActivity;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class AuthVerifyFragment$1$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Enclosing data callback, used only to reach its fragment for logging, state and launching.
     */
    public final /* synthetic */ AuthVerifyFragment$1 this$1;

    public AuthVerifyFragment$1$1(AuthVerifyFragment$1 listener) {
        this.this$1 = listener;
    }

    @Override
    public final void onClick(View v) {
        YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$1.this$0), "initView onClick ", true);
        AuthVerifyFragment.trackClick(this.this$1.this$0);
        try {
            // The certification app has to be installed to perform the verification
            if (this.this$1.this$0.getContext().getPackageManager().getPackageInfo("cn.cyberIdentity.certification", 1) == null) {
                AuthVerifyFragment.handleAppNotInstalled(this.this$1.this$0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            YodaLogger.log(AuthVerifyFragment.getLogTag(this.this$1.this$0), "PackageManager.NameNotFoundException " + e.getMessage(), true);
            AuthVerifyFragment.handleAppNotInstalled(this.this$1.this$0);
            // Returning here stops the activity from being started when the package lookup throws.
            return;
        }
        Intent intent = new Intent();
        // The component is set explicitly in the host app's own package, so only AuthActivity
        // receives these extras.
        intent.setClassName(this.this$1.this$0.getActivity().getPackageName(), AuthActivity.class.getName());
        intent.putExtra("orgId", AuthVerifyFragment.getOrgId(this.this$1.this$0));
        intent.putExtra("appId", AuthVerifyFragment.getAppId(this.this$1.this$0));
        intent.putExtra("type", AuthVerifyFragment.getAuthType(this.this$1.this$0));
        intent.putExtra("bizSeq", this.this$1.this$0.bizSeq);
        this.this$1.this$0.startActivityForResult(intent, 208);
    }
}
