/*
 * Checks a scanned login QR code with the server and, if the code is accepted, moves on to the
 * confirm-login screen. onCreate builds the presenter, parses the "qrCode" extra as JSON into
 * uniqueId and uuid, and prepares a loading dialog. onStart then asks the presenter to verify the
 * code using the stored token. The presenter answers through the view callbacks: onScanSuccess
 * opens the confirm screen with both ids, onScanFail finishes, and showLoading/hideLoading toggle
 * the dialog. A missing intent, extras bundle or key, or a code that cannot be parsed, finishes
 * the activity without sending a request.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.thirdparty.loginbyscan.EPassportScanConfirmLoginActivity;
import com.meituan.epassport.thirdparty.loginbyscan.EPassportScanLoginPresenter;
import com.meituan.epassport.thirdparty.loginbyscan.IEPassportScanLoginPresenter;
import com.meituan.epassport.thirdparty.loginbyscan.IEPassportScanLoginView;
import com.meituan.epassport.thirdparty.model.APPScanCodeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public class CheckEPassportScanLoginActivity extends BaseTitleActivity implements IEPassportScanLoginView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = CheckEPassportScanLoginActivity.class.getSimpleName();
    public IEPassportScanLoginPresenter loginPresenter;
    public ProgressDialog progressDialog;
    /**
     * uniqueId and uuid are set only from a parsed qrCode extra. Both must be non-empty before
     * onStart sends a request.
     */
    public String uniqueId;
    public String uuid;

    /**
     * Left empty, so an invalid-code report from the presenter neither shows anything nor finishes
     * the activity.
     */
    @Override
    public void onInvalidQrCode(String str) {
    }

    static {
        Paladin.record(8745567115167971039L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is created before the extras are read, because processIntentExtra treats a
        // null presenter as a reason to finish.
        this.loginPresenter = new EPassportScanLoginPresenter(this);
        processIntentExtra();
        initDialog();
    }

    private void initDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    private void processIntentExtra() {
        APPScanCodeBean bean;
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("qrCode")) {
            String string = extras.getString("qrCode");
            AppLogger.logError(TAG, "qrCode:" + string, new Object[0]);
            Gson gson = new Gson();
            try {
                // If parsing throws, the activity finishes and execution continues with bean set
                // to null. finish() does not end this method, so the null check below is what
                // stops it.
                bean = gson.fromJson(string, APPScanCodeBean.class);
            } catch (Exception e) {
                finish();
                bean = null;
            }
            if (bean == null || this.loginPresenter == null) {
                finish();
                return;
            }
            this.uniqueId = bean.getUniqueId();
            this.uuid = bean.getUuid();
            return;
        }
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. Returning to the activity before it has finished therefore
        // sends the verification request again, and with empty ids it just calls finish() again.
        checkEPassportScanLogin();
    }

    private void checkEPassportScanLogin() {
        // When PatchProxy reports support for this method, the call goes to
        // PatchProxy.accessDispatch and the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51d32a36c5c14e5dba70d72fbb84f25e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51d32a36c5c14e5dba70d72fbb84f25e");
        } else if (!TextUtils.isEmpty(this.uniqueId) && !TextUtils.isEmpty(this.uuid)) {
            // The current account token from EPassportSdkManager is sent together with the two
            // scanned ids.
            this.loginPresenter.requestCodeEffective(EPassportSdkManager.getToken(), this.uniqueId, this.uuid);
        } else {
            finish();
        }
    }

    @Override
    public void onScanSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c86357aba8260d2a335b8fc3770c882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c86357aba8260d2a335b8fc3770c882");
            return;
        }
        // The confirm screen gets the ids under the keys "unique_id" and "uuid". This activity
        // then finishes, so Back does not return to it.
        Intent intent = new Intent(this, EPassportScanConfirmLoginActivity.class);
        intent.putExtra("unique_id", this.uniqueId);
        intent.putExtra("uuid", this.uuid);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanFail(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "158bdf6776731b0464d92248febdd9ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "158bdf6776731b0464d92248febdd9ac");
            return;
        }
        // Only a ServerException is logged and inspected. Every failure, whatever its type or
        // code, ends in finish() below.
        if (th instanceof ServerException) {
            final ServerException serverException = (ServerException) th;
            AppLogger.logError(TAG, "onScanFail: " + serverException.message, new Object[0]);
            // Only code 12001 shows the server message. It is posted to the main looper with a 500
            // ms delay, and the runnable keeps a reference to the exception, so it runs after
            // finish() has already been called.
            if (serverException.code == 12001) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        ToastUtils2.showToast(serverException.message);
                    }
                }, 500L);
            }
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.loginPresenter != null) {
            this.loginPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loginPresenter != null) {
            this.loginPresenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep repeated showLoading or hideLoading calls from re-showing a
        // visible dialog or dismissing one that is not shown. The dialog exists from onCreate
        // onward.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }
}
