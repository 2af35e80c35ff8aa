/*
 * Shows the page where a signed-in user confirms or refuses a login that was requested by scanning
 * a QR code. onCreate builds the presenter first, then wires the two buttons, reads uuid and
 * unique_id from the launching Intent and prepares a progress dialog. Either button sends the
 * current token and those ids to the presenter, with type 1 to confirm or 2 to cancel. The
 * presenter answers through confirmSuccess or confirmFail. Success always closes the page, and
 * after a cancel so does failure. Pause and destroy are forwarded to the presenter, and destroy
 * lets it drop a pending request.
 */
package com.meituan.epassport.libcore.modules.loginbyscan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 扫码确认登录页
 */
public class EPassportScanConfirmLoginActivity extends FragmentActivity implements IEPassportScanConfirmLoginView {

    /**
     * Set by the patching library. When PatchProxy.isSupport reports a replacement for a method,
     * that method passes its arguments to accessDispatch and returns without running its own body;
     * every guard below follows this pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to the presenter as its autoLogin argument: 1 confirms the scanned login and 2
     * (CANCEL_TYPE) refuses it.
     */
    private static final int CONFIRM_TYPE = 1;
    private static final int CANCEL_TYPE = 2;


    private TextView cancelBtn;
    private TextView confirmBtn;

    /**
     * Created in onCreate and reports back through this activity's IEPassportScanConfirmLoginView
     * methods.
     */
    private IEPassportScanConfirmLoginPresenter loginPresenter;
    private ProgressDialog progressDialog;

    /**
     * uuid 二维码的惟一标识符
     * uniqueId 与 uuid 均由 Intent 传入
     */
    private String uniqueId;
    private String uuid;

    /**
     * 标记是否是取消按钮
     * 当取消按钮点击后，无论网络请求成功还是失败，都需要finish掉当前页面
     */
    private boolean isCancelBtn = false;

    static {
        b.a("100fddbe144ec7f75c15e23f9a98ed9d");
    }

    public EPassportScanConfirmLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c7f773b323a24b17329525f6d248c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c7f773b323a24b17329525f6d248c3");
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5fe7b686d2f9afc40a5884685d86c040", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5fe7b686d2f9afc40a5884685d86c040");
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is created ahead of the views and listeners that call it.
        loginPresenter = new EPassportScanConfirmLoginPresenter(this);
        setContentView(b.a(R.layout.epassport_scan_confirm_activity_layout));

        initView();
        initData();
        initDialog();

    }

    /**
     * 初始化view
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26575d69db4698e42813f1f909fceff2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26575d69db4698e42813f1f909fceff2");
            return;
        }
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);

        // The theme value is a colour resource id. When it is -1 no colour is applied, and the
        // confirm button keeps the background from the layout.
        final int color = BizThemeManager.THEME.getBackgroundColor();
        if (color != -1) {
            confirmBtn.setBackgroundColor(ContextCompat.getColor(this, color));
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b0e4dc8b11cdfedf4d12058f5c2abd3e", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b0e4dc8b11cdfedf4d12058f5c2abd3e");
                    return;
                }
                // Results come back on the main thread only after this handler returns, so setting
                // the flag after starting the request still takes effect before confirmFail reads
                // it.
                accountLogin(CANCEL_TYPE);
                isCancelBtn = true;
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e876444819970883b0fa72ac53e35dcf", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e876444819970883b0fa72ac53e35dcf");
                    return;
                }
                accountLogin(CONFIRM_TYPE);
            }
        });

    }

    /**
     * 初始化传过来的参数
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b610c7626a01cabdf3558db9af55ad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b610c7626a01cabdf3558db9af55ad8");
            return;
        }
        Intent intent = getIntent();
        // Without an Intent, uniqueId and uuid stay null and are sent as null when a button is
        // clicked.
        if (intent == null) {
            return;
        }
        uniqueId = intent.getStringExtra("unique_id");
        uuid = intent.getStringExtra("uuid");
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4079dabb6e8dc77bf2caba86fdc7d334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4079dabb6e8dc77bf2caba86fdc7d334");
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // The back key may dismiss the dialog, but a tap outside it may not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    private void accountLogin(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "372bdc4faec30b3ea22bc59361ad41c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "372bdc4faec30b3ea22bc59361ad41c0");
            return;
        }
        // With no presenter the click does nothing, and no request or callback follows.
        if (loginPresenter == null) {
            return;
        }
        // The token is read from the SDK on each click rather than cached, so the request carries
        // the account that is current at that moment.
        String token = EPassportSDK.getInstance().getToken(this);
        loginPresenter.requestConfirmLogin(token, type, uniqueId, uuid);

    }


    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    /**
     * Both loading callbacks from the presenter are empty, so nothing is shown on screen while the
     * request runs.
     */
    @Override
    public void showLoading() {
        // 不显示 loading
    }

    @Override
    public void hideLoading() {
        // 不显示 loading
    }

    @Override
    public void confirmSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af3ab85e8a8db526d7417293e5575596", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af3ab85e8a8db526d7417293e5575596");
            return;
        }
        // Success closes the page whichever button started the request, and the flag is cleared
        // first.
        isCancelBtn = false;
        finish();
    }

    @Override
    public void confirmFail(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7ada816c417c616f2aca6a4e032c7df3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7ada816c417c616f2aca6a4e032c7df3");
            return;
        }
        // Only a ServerException supplies a message for the toast; other Throwable types show
        // nothing.
        if (throwable instanceof ServerException) {
            ToastUtil.show(this, ((ServerException) throwable).message);
        }
        // After a failed confirm the page stays open and both buttons remain usable.
        if (isCancelBtn) {
            // 当点击取消按钮后,无论网络请求成功还是失败都需要关闭当前页面
            isCancelBtn = false;
            finish();
        }
    }


    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "367d9c0ae5301daa36e52734c2e89317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "367d9c0ae5301daa36e52734c2e89317");
            return;
        }
        super.onPause();
        // Forwarded to the presenter after the framework's own pause.
        loginPresenter.onPause();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a904af55f125bd62c7319e637aede18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a904af55f125bd62c7319e637aede18");
            return;
        }
        super.onDestroy();
        // Lets the presenter unsubscribe its pending request, so no result reaches this destroyed
        // activity.
        loginPresenter.onDestroy();
    }
}
