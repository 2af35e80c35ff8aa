/*
 * Shows the confirm-or-cancel screen opened after a scanned code was accepted, and reads the
 * code's uniqueId and uuid from the launching intent. Both buttons send the same presenter request
 * with the SDK token; only the type differs. The presenter answers through confirmSuccess or
 * confirmFail on the main thread. The isCancelBtn flag links the cancel click to confirmFail, so a
 * failed cancel still closes the screen while a failed confirm leaves it open for another try.
 * Lifecycle calls go to the presenter, whose onDestroy drops any request still pending.
 */
package com.meituan.epassport.thirdparty.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 确认登录页面<br>
 */
public class EPassportScanConfirmLoginActivity extends FragmentActivity implements
        IEPassportScanConfirmLoginView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 确认登录
     */
    public static final int CONFIRM_TYPE = 1;
    /**
     * 取消登录
     */
    public static final int CANCEL_TYPE = 2;

    public IEPassportScanConfirmLoginPresenter loginPresenter;
    /**
     * 二维码中的uniqueId
     */
    public String uniqueId;
    /**
     * 二维码的UUID
     */
    public String uuid;

    public TextView cancelBtn;

    public TextView confirmBtn;

    public ProgressDialog progressDialog;

    public boolean isCancelBtn = false;

    static {
        Paladin.record(7993709995899402844L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built first, before the layout and listeners, so every click, onPause
        // and onDestroy finds it set. Its constructor throws if handed null.
        loginPresenter = new EPassportScanConfirmLoginPresenter(EPassportScanConfirmLoginActivity.this);
        setContentView(Paladin.trace(R.layout.epassport_scan_confirm_activity_layout));
        initView();
        initData();
        initDialog();
    }

    private void initView() {
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);
        // A resource id of 0 means the theme supplies no button drawable, so the layout's own
        // background stays.
        if (BizThemeManager.THEME.getBtnDrawableResId() != 0) {
            confirmBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        }
        cancelBtn.setOnClickListener(v -> {
            // When a patch is registered for this handler, PatchProxy runs it instead and the body
            // below is skipped; the other guarded methods follow the same pattern.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5cc8b1e7bd4687cfa290f83cfaf501fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5cc8b1e7bd4687cfa290f83cfaf501fe");
                return;
            }
            accountLogin(CANCEL_TYPE);
            // The flag is set after the request is sent but before any result can arrive. The
            // presenter delivers results on the main thread, which cannot run them until this
            // handler returns, so confirmFail already sees true.
            isCancelBtn = true;
        });
        confirmBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "82d9e720ce8846cc3a4f6481eebdfae9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "82d9e720ce8846cc3a4f6481eebdfae9");
                return;
            }
            accountLogin(CONFIRM_TYPE);
        });
    }

    private void initData() {
        Intent mIntent = getIntent();
        // With no intent both ids stay null, and they are still passed to the request as they are.
        if (mIntent == null) {
            return;
        }
        uniqueId = mIntent.getStringExtra("unique_id");
        uuid = mIntent.getStringExtra("uuid");
    }

    private void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    private void accountLogin(int loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, this, changeQuickRedirect, false, "90748e2291e9a2fbbe8861fab272a79f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, this, changeQuickRedirect, false, "90748e2291e9a2fbbe8861fab272a79f");
            return;
        }
        if (loginPresenter == null) {
            return;
        }
        // The token is read from the SDK manager at click time, so it is the session token current
        // when the button was pressed.
        loginPresenter.requestConfirmLogin(EPassportSdkManager.getToken(), loginType, uniqueId, uuid);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void confirmSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "293a18d3513ae52282e2b653e63c9a4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "293a18d3513ae52282e2b653e63c9a4e");
            return;
        }
        isCancelBtn = false;
        finish();
    }

    @Override
    public void confirmFail(Throwable ex) {
        if (PatchProxy.isSupport(new Object[]{ex}, this, changeQuickRedirect, false, "1e4762fc566fd6ce643f179bda5720ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ex}, this, changeQuickRedirect, false, "1e4762fc566fd6ce643f179bda5720ba");
            return;
        }
        // Only a ServerException has a message to show; other failures close nothing and show
        // nothing here.
        if (ex instanceof ServerException) {
            ToastUtil.show(this, ((ServerException) ex).message);
        }
        // Example: cancel pressed, request fails, so the toast shows and the screen closes.
        // Confirm pressed, request fails, so the flag is false and the screen stays for a retry.
        if (isCancelBtn) {
            isCancelBtn = false;
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check is needed, because onCreate assigns the presenter before anything else.
        loginPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginPresenter.onDestroy();
    }
}
