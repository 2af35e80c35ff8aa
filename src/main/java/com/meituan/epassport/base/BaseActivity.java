/*
 * Base activity for the account screens: it applies the configured theme, owns one loading dialog
 * and the latest captcha dialog fragment, and implements the BaseView callbacks that presenters
 * use for progress, toasts, connectivity checks and dialogs. onCreate sets the theme before the
 * superclass builds the window and then creates the progress dialog, so the view callbacks depend
 * on onCreate having run. onStart wires the toolbar back button and toolbar colors each time the
 * screen becomes visible. Back presses from the system key and from the toolbar both go to an
 * optional callback when one is set. onDestroy dismisses the dialog and clears the bind-phone data
 * and callbacks kept in AccountGlobal.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.AppUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;

public class BaseActivity extends BaseTabActivity implements BaseView {
    /**
     * Shared by every method's PatchProxy check; when PatchProxy reports a redirect for a method,
     * the call is handed to it and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When non-null this replaces the default back behavior for both the system back key and, once
     * onStart has run, the toolbar left button.
     */
    protected EPassportSDK.IBackPressedCallback mBackPressedCallback;
    /**
     * Created only in initDialog during onCreate; showProgress uses it without a null check, so it
     * must not be called before onCreate.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recently shown captcha fragment; each showCaptchaDialogFragment call
     * replaces it.
     */
    private CaptchaDialogFragment mCaptchaFragment;

    static {
        PaladinResolver.resolve("a4b02f6dbe4ff448523d148bda8bdb57");
    }

    /**
     * A null argument is ignored, so this setter cannot clear a callback once set. The system back
     * key picks up the new callback at once, but the toolbar listener is only installed in
     * onStart, so a callback set later reaches the toolbar at the next onStart.
     */
    public void setBackPressedCallback(EPassportSDK.IBackPressedCallback backPressedCallback) {
        if (backPressedCallback != null) {
            this.mBackPressedCallback = backPressedCallback;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ece1b9ac644ae2b2bb7d5933fbccf436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ece1b9ac644ae2b2bb7d5933fbccf436");
            return;
        }
        // -1 means no theme was configured. setTheme has to run before super.onCreate so the
        // window and inflated views use the theme.
        if (BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }
        super.onCreate(savedInstanceState);
        // Runs after the theme is applied and the superclass is created, so the dialog is built on
        // the themed activity context.
        initDialog();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a43492a368dcbdbbbf4d3faa22f0fd96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a43492a368dcbdbbbf4d3faa22f0fd96");
            return;
        }
        super.onStart();
        // Repeated on every onStart, so returning from the background re-reads the callback and
        // theme colors.
        initToolbarBackPressed();
        setToolbarComponents();
    }

    /**
     * Applies the toolbar background first, then the title color; the title color step is skipped
     * when the theme's value is 0.
     */
    public void setToolbarComponents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d615db63bf0e0b717ffe9428fa00f7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d615db63bf0e0b717ffe9428fa00f7f");
        } else {
            setToolbarBackgroundColor();
            setToolbarTitleColor();
        }
    }

    @Override
    public UIParams.Builder builder() {
        // Default UI parameters: title size 18 and a fixed toolbar text color resource.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2b47c3ef08b699ea35ca399c1f1c9ad", 4611686018427387904L) ? (UIParams.Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2b47c3ef08b699ea35ca399c1f1c9ad") : new UIParams.Builder().titleSize(18).toolbarTextColor(R.color.biz_login_tab_normal);
    }

    @Override
    public synchronized void showProgress(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8e3c1b8ecac0a0be213d47f75c6a092", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8e3c1b8ecac0a0be213d47f75c6a092");
        } else if (isFinishing()) {
        } else {
            if (b && !this.mProgressDialog.isShowing()) {
                this.mProgressDialog.show();
            } else if (!b && this.mProgressDialog.isShowing()) {
                this.mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public Observable<String> getCaptchaObservable() {
        // With no captcha fragment yet, Observable.empty() completes without emitting, so
        // subscribers get no code instead of a null observable.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27e3cea734dd635088b4cabd653b33f6", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27e3cea734dd635088b4cabd653b33f6") : this.mCaptchaFragment == null ? Observable.empty() : this.mCaptchaFragment.captchaObservable();
    }

    @Override
    public void showCaptchaDialogFragment(int captchaLength, int severity, String encodeCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(captchaLength), new Integer(severity), encodeCode}, this, changeQuickRedirect, false, "a7f0e5f53f1b96ee3668c3c5962e5a7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(captchaLength), new Integer(severity), encodeCode}, this, changeQuickRedirect, false, "a7f0e5f53f1b96ee3668c3c5962e5a7b");
        } else if (isFinishing()) {
        } else {
            // A new fragment is created on every call and added under the tag "captcha".
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that the transaction may be lost on restore.
            this.mCaptchaFragment = CaptchaDialogFragment.getInstance(captchaLength, severity, encodeCode);
            getSupportFragmentManager().beginTransaction().add(this.mCaptchaFragment, "captcha").commitAllowingStateLoss();
        }
    }

    @Override
    public void showPhoneNoBindDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54b1a6dee658f2bc3a3dbec4d80b3c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54b1a6dee658f2bc3a3dbec4d80b3c54");
        } else if (isFinishing()) {
        } else {
            // With a service phone enabled, the dialog offers cancel and a call button that dials
            // the configured number; otherwise it shows a single acknowledge button. Both variants
            // use the tag "noPhoneBindDialog".
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                // Read once when the dialog is built and captured by the listener, so the number
                // dialed is the one configured at that moment.
                final String biz_servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                new SimpleDialogFragment.Builder().setTitle("尚未绑定手机号").setContent("如需找回密码请致电商服").setLeftBtnText("取消").setRightBtnText("拨打电话").setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLeftBtnClick(View view, DialogFragment dialog) {
                        if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "23319e7ba9d7d0ee0111877da49ea68f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "23319e7ba9d7d0ee0111877da49ea68f");
                        } else {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onRightBtnClick(View view, DialogFragment dialog) {
                        if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "50818e7826b2f619f61c6af274216977", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "50818e7826b2f619f61c6af274216977");
                            return;
                        }
                        // Opens the dialer with the captured number, then closes the dialog.
                        AppUtils.startDialActivity(view.getContext(), biz_servicePhone);
                        dialog.dismiss();
                    }
                }).build().show(getSupportFragmentManager(), "noPhoneBindDialog");
                // Returning here keeps the fallback single-button dialog from also being shown.
                return;
            }
            new SimpleDialogFragment.Builder().setTitle("尚未绑定手机号").setContent("尚未绑定手机号,暂时无法找回密码").setRightBtnText("我知道了").setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRightBtnClick(View view, DialogFragment dialog) {
                    if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "2e25571e37c71cf539fdcfb851740636", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "2e25571e37c71cf539fdcfb851740636");
                    } else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onLeftBtnClick(View view, DialogFragment dialog) {
                }
            }).build().show(getSupportFragmentManager(), "noPhoneBindDialog");
        }
    }

    @Override
    public void showErrorDialog(String title, int NoServicePhoneId) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(NoServicePhoneId)}, this, changeQuickRedirect, false, "0bf54ecf5de0d18ebe7b0509409e3de9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(NoServicePhoneId)}, this, changeQuickRedirect, false, "0bf54ecf5de0d18ebe7b0509409e3de9");
        } else if (isFinishing()) {
        } else {
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                final String biz_servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                // String.format fills the resource's placeholder with the service phone; a pattern
                // with no placeholder shows its text unchanged.
                new SimpleDialogFragment.Builder().setTitle(getString(R.string.account_has_locked)).setContent(String.format(getString(NoServicePhoneId), biz_servicePhone)).setLeftBtnText("取消").setRightBtnText("拨打电话").setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLeftBtnClick(View view, DialogFragment dialog) {
                        if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "7439fb0fdd86191a0ba053fd5de9e69c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "7439fb0fdd86191a0ba053fd5de9e69c");
                        } else {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onRightBtnClick(View view, DialogFragment dialog) {
                        if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "465d2cefebbe3eaf3441090fdc7a739d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "465d2cefebbe3eaf3441090fdc7a739d");
                            return;
                        }
                        AppUtils.startDialActivity(view.getContext(), biz_servicePhone);
                        dialog.dismiss();
                    }
                }).build().show(getSupportFragmentManager(), "lockedDialog");
                return;
            }
            // Without a service phone, the caller's title becomes the dialog body under the fixed
            // locked-account heading.
            new SimpleDialogFragment.Builder().setTitle(getString(R.string.account_has_locked)).setContent(title).setRightBtnText("我知道了").setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRightBtnClick(View view, DialogFragment dialog) {
                    if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "be68d86210cf6be2f16354911c8f7d49", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "be68d86210cf6be2f16354911c8f7d49");
                    } else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onLeftBtnClick(View view, DialogFragment dialog) {
                }
            }).build().show(getSupportFragmentManager(), "lockedDialog");
        }
    }

    private void initDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ee1ce3454315b72e1afa2851ddaf703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ee1ce3454315b72e1afa2851ddaf703");
            return;
        }
        this.mProgressDialog = new ProgressDialog(this);
        this.mProgressDialog.setIndeterminate(true);
        // The back key can cancel the loading dialog but touches outside it cannot; after a
        // cancel, showProgress still works because it checks isShowing rather than tracking its
        // own flag.
        this.mProgressDialog.setCancelable(true);
        this.mProgressDialog.setCanceledOnTouchOutside(false);
        this.mProgressDialog.setMessage(getString(R.string.biz_dialog_loading));
    }

    private void setToolbarBackgroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f97733f0627f1f6eaebbfe2cfef116", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f97733f0627f1f6eaebbfe2cfef116");
        } else {
            // The theme's background color is passed on without any check, unlike the title color.
            setToolbarBackground(BizThemeManager.THEME.getToolbarBackgroundColor());
        }
    }

    private void setToolbarTitleColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6d8cf40d8eb0edc18a4fcaeb1c40af2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6d8cf40d8eb0edc18a4fcaeb1c40af2");
        } else if (BizThemeManager.THEME.getToolbarTitleColor() != 0) {
            super.setToolbarTitleColor(BizThemeManager.THEME.getToolbarTitleColor());
        }
    }

    @Override
    public void showToast(@StringRes int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "f172a1ee79ff7166dbbec89c93ff1dd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "f172a1ee79ff7166dbbec89c93ff1dd6");
        } else {
            // Resolves the resource to text first, then shows it through the same path as the
            // String overload.
            ToastUtil.show(this, getString(msgId));
        }
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "8a4e69171aaf59ed54a44822c0dbc5dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "8a4e69171aaf59ed54a44822c0dbc5dc");
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public boolean isConnected() {
        // Delegates to AccountUtils.isConnected with this activity as the context.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca40dc212a3a7bce3c581b194dbbfd6", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca40dc212a3a7bce3c581b194dbbfd6")).booleanValue() : AccountUtils.isConnected(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02621ca5961df890cce3a95f1b81ab2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02621ca5961df890cce3a95f1b81ab2");
        } else if (this.mBackPressedCallback == null) {
            super.onBackPressed();
        } else {
            this.mBackPressedCallback.onBackPressed(this, AccountGlobal.INSTANCE.getBindPhoneData());
        }
    }

    public void initToolbarBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38164a80eb70a2d7c302d6dfa24620e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38164a80eb70a2d7c302d6dfa24620e3");
        } else if (this.mBackPressedCallback != null) {
            setLeftClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c26a5b07736a03298a5aaecb736fd34e", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c26a5b07736a03298a5aaecb736fd34e");
                    } else {
                        // Reads the field at click time, so a callback replaced after onStart is
                        // still the one called.
                        BaseActivity.this.mBackPressedCallback.onBackPressed(BaseActivity.this, AccountGlobal.INSTANCE.getBindPhoneData());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "737ce4999775feeaa744b83d1b02619f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "737ce4999775feeaa744b83d1b02619f");
            return;
        }
        // The null check covers a destroy where initDialog never ran. Dismissing before
        // super.onDestroy keeps a showing dialog from outliving its window.
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
        super.onDestroy();
        // These global values are cleared whenever any BaseActivity is destroyed, even if another
        // screen in the same flow is still open. resetSignUpCallback is the only one of these
        // calls given this activity.
        AccountGlobal.INSTANCE.setBindPhoneData(null);
        AccountGlobal.INSTANCE.initBindPhoneCallback(null);
        AccountGlobal.INSTANCE.initBackPressedCallback(null);
        AccountGlobal.INSTANCE.resetSignUpCallback(this);
    }
}
