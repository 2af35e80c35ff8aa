/*
 * Camera capture screen that turns a scanned QR code into a login request. Each decoded text is
 * parsed as JSON into APPScanCodeBean; its uniqueId and uuid are stored in fields and sent with
 * the SDK token to the presenter, which calls back through the IEPassportScanLoginView methods
 * here. Success opens EPassportScanConfirmLoginActivity with the same two ids and finishes this
 * screen. Failure, empty text or unparseable text restarts the preview so scanning continues. A
 * ProgressDialog built in onCreate covers the request, and pause and destroy are passed on to the
 * presenter.
 */
package com.meituan.epassport.libcore.modules.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.google.zxing.client.android.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.thirdparty.model.APPScanCodeBean;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportScanQRActivity extends BaseCaptureActivity implements IEPassportScanLoginView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate runs; handleDecodeResult, onPause and onDestroy each check it before
     * use.
     */
    private IEPassportScanLoginPresenter loginPresenter;
    /**
     * Built once by initDialog. showLoading and hideLoading use it without a null check, so they
     * rely on onCreate having run.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the latest decoded code in handleDecodeResult and read by appScanSuccess; a newer
     * scan overwrites them.
     */
    private String uniqueId;
    private String uuid;

    static {
        Paladin.record("117ca87ab541d01afb00b06cc039cf0f");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5f42b8afe8b2d4b135da3684c5aacc9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5f42b8afe8b2d4b135da3684c5aacc9c");
            return;
        }
        // Requested before super.onCreate because window features must be set before any content
        // is added to the window.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // The presenter is created after super.onCreate and the dialog right after it; decode
        // results that arrive later rely on both.
        this.loginPresenter = new EPassportScanLoginPresenter(this);
        initDialog();
    }

    private void initDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d187559ef3edad4ad2ab63114c338278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d187559ef3edad4ad2ab63114c338278");
            return;
        }
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(true);
        // Back can cancel the dialog but a touch outside cannot. Cancelling only hides the dialog;
        // the request keeps running and its callbacks still arrive.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    @Override
    public void handleDecodeResult(Result result) {
        Object[] objArr = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0bd367ee1d2450deb9f159ef346daaeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0bd367ee1d2450deb9f159ef346daaeb");
        } else if (result == null || TextUtils.isEmpty(result.getText())) {
            restartPreviewAfterDelay(100);
        } else {
            APPScanCodeBean bean;
            try {
                bean = new Gson().fromJson(result.getText(), APPScanCodeBean.class);
            } catch (JsonParseException e) {
                bean = null;
            }
            if (bean == null || this.loginPresenter == null) {
                restartPreviewAfterDelay(100);
                return;
            }
            // The ids are stored before the request so that appScanSuccess forwards the ones this
            // request used.
            this.uniqueId = bean.getUniqueId();
            this.uuid = bean.getUuid();
            // The preview is not restarted on this path; scanning resumes only through
            // appScanFail, or ends in appScanSuccess.
            this.loginPresenter.requestCodeEffective(EPassportSDK.getInstance().getToken(this), this.uniqueId, this.uuid);
        }
    }

    @Override
    public void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ee0dee236a616a8ca7fa4c935e1aa0fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ee0dee236a616a8ca7fa4c935e1aa0fc");
        } else if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2256cdd908f9a45ea3950f0f754b160b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2256cdd908f9a45ea3950f0f754b160b");
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void appScanSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "657ac86b7c3c55cadca023c0569fccd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "657ac86b7c3c55cadca023c0569fccd0");
            return;
        }
        // The stored ids go to the confirm screen under the keys unique_id and uuid. finish() then
        // removes this screen, so going back does not return to the camera.
        Intent intent = new Intent(this, EPassportScanConfirmLoginActivity.class);
        intent.putExtra("unique_id", this.uniqueId);
        intent.putExtra("uuid", this.uuid);
        startActivity(intent);
        finish();
    }

    @Override
    public void appScanFail(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1e5b31191783dbba5bfe0fe40d2c7fc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1e5b31191783dbba5bfe0fe40d2c7fc9");
            return;
        }
        // Only a ServerException with code 12001 shows its server message as a toast; any other
        // error gives no message. In every case the preview restarts after 500 ms, longer than the
        // 100 ms used for unreadable codes.
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            if (serverException.code == 12001) {
                ToastUtil.show(this, serverException.message);
            }
        }
        restartPreviewAfterDelay(500);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6324d10a1f80413ff28ecb5d88812c38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "6324d10a1f80413ff28ecb5d88812c38");
            return;
        }
        // The base pause runs first, then the presenter's onPause, which currently does nothing on
        // its own.
        super.onPause();
        if (this.loginPresenter != null) {
            this.loginPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c671e1fd31e3ca85d43a27837e59d306", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c671e1fd31e3ca85d43a27837e59d306");
            return;
        }
        // The base destroy runs first, then the presenter clears its subscriptions, so a late
        // result cannot call showLoading, hideLoading or the scan callbacks on this destroyed
        // activity.
        super.onDestroy();
        if (this.loginPresenter != null) {
            this.loginPresenter.onDestroy();
        }
    }
}
