/*
 * Runs the camera scanner, reads each decoded code as JSON holding a uniqueId and uuid, and asks
 * the presenter whether that code is still valid. A valid code opens the confirm screen with both
 * ids as extras and closes this one. A failed check, an empty decode or a JSON null restarts
 * scanning, while text that cannot be parsed into the bean closes the screen. The presenter drives
 * the progress dialog through showLoading and hideLoading during the check.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.thirdparty.model.APPScanCodeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 扫码页面<br>
 */
public class EPassportScanQRActivity extends QRScanActivity implements IEPassportScanLoginView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public IEPassportScanLoginPresenter loginPresenter;

    /**
     * 二维码中携带的uniqueId
     */
    public String uniqueId;

    /**
     * 二维码中携带的uuid
     */
    public String uuid;

    public ProgressDialog progressDialog;

    static {
        Paladin.record(5925986324475856250L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScanConfig.Builder builder = new ScanConfig.Builder();
        builder.appKey = "YOUR_SCAN_APP_ID";
        setConfig(builder.build());
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loginPresenter = new EPassportScanLoginPresenter(this);
        initDialog();
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    @Override
    public void handleDecode(ScanResult dotResult) {
        // Nothing readable was decoded, so scanning resumes instead of treating the result as an
        // invalid code.
        if (dotResult == null || TextUtils.isEmpty(dotResult.text)) {
            restart();
            return;
        }
        Gson gson = new Gson();
        APPScanCodeBean scanCodeBean;
        // Any text Gson cannot map onto the bean is reported as an invalid code, which shows a
        // toast and closes this screen rather than rescanning.
        try {
            scanCodeBean = gson.fromJson(dotResult.text, APPScanCodeBean.class);
        } catch (Exception ex) {
            onInvalidQrCode(dotResult.text);
            return;
        }
        // Gson returns null for JSON null input such as the text "null", and that case restarts
        // scanning like an empty decode.
        if (scanCodeBean == null || loginPresenter == null) {
            restart();
            return;
        }
        // The ids are kept in fields because onScanSuccess, which runs later on the main thread,
        // puts them into the confirm screen's intent. They may be null if the JSON lacked them.
        uniqueId = scanCodeBean.getUniqueId();
        uuid = scanCodeBean.getUuid();
        loginPresenter.requestCodeEffective(EPassportSdkManager.getToken(), uniqueId, uuid);
    }

    @Override
    public void showLoading() {
        // Checking isShowing first keeps repeated calls from showing the dialog twice or
        // dismissing one that is not up.
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!progressDialog.isShowing()) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onScanSuccess() {
        Intent intent = new Intent(this, EPassportScanConfirmLoginActivity.class);
        // These extra keys must match the ones the confirm activity's initData reads.
        intent.putExtra("unique_id", uniqueId);
        intent.putExtra("uuid", uuid);
        startActivity(intent);
        // Finishing here removes the scanner from the back stack, so leaving the confirm screen
        // does not return to scanning.
        finish();
    }

    @Override
    public void onScanFail(Throwable e) {
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            // Only this server code gets its message shown. Every failure, whether shown or not,
            // restarts scanning.
            if (ex.code == 12001) {
                ToastUtil.show(this, ex.message);
            }
        }
        restart();
    }

    @Override
    public void onInvalidQrCode(String qrCode) {
        if (PatchProxy.isSupport(new Object[]{qrCode}, this, changeQuickRedirect, false, "c754d602e00a6281d4c37edbdc6119a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{qrCode}, this, changeQuickRedirect, false, "c754d602e00a6281d4c37edbdc6119a7");
            return;
        }
        ToastUtil.showCenterToast(this, "无效二维码，请重新扫描");
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created only after super.onCreate returns, so lifecycle forwarding
        // checks for null first.
        if (loginPresenter != null) {
            loginPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
    }
}
