/*
 * Binds the views of an inflated login layout onto a LoginActivity's fields and routes clicks on
 * two image views to target.refreshCapture. The constructor looks up every view by id with Butter
 * Knife's required lookups, so a missing or wrongly typed view fails at bind time rather than
 * later. It also keeps the two clickable views so unbind can detach their listeners, null every
 * bound field and drop the target. Each method first asks PatchProxy whether a patched version
 * exists; if so, that version runs and the body here is skipped.
 */
package com.sankuai.meituan.waimaib.account.passport.login.down;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.LoginActivity;

/**
 * 登录页面ViewBinding
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    static {
        Paladin.record("94412a0abce1295c6a61c711ea5abe7a");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view; it stays null if the
     * constructor returns early through the patch path.
     */
    private View captureImageView;

    private View refreshImageView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch takes over, the method returns before anything is bound, so every target
        // field and both listener views stay null.
        if (PatchProxy.isSupport(args, this, redirect, false, "6be166aefcafd8f5584cd8150d317a38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6be166aefcafd8f5584cd8150d317a38");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field description goes into the error message.
        target.relativeLayout = Utils.findRequiredViewAsType(view, R.id.rl_layout, "field 'relativeLayout'", ScrollView.class);
        target.mLlAccLoginEntry = Utils.findRequiredViewAsType(view, R.id.ll_acc_login_entry, "field 'mLlAccLoginEntry'", LinearLayout.class);
        target.mLlMobileLoginEntry = Utils.findRequiredViewAsType(view, R.id.ll_mobile_login_entry, "field 'mLlMobileLoginEntry'", LinearLayout.class);
        target.mUsername = Utils.findRequiredViewAsType(view, R.id.et_login_username, "field 'mUsername'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(view, R.id.et_login_password, "field 'mPassword'", EditText.class);
        target.mEtCapture = Utils.findRequiredViewAsType(view, R.id.et_login_capture, "field 'mEtCapture'", EditText.class);
        // Looked up once as a plain View so the same reference serves the cast field, the stored
        // listener view and the click wiring; the description names both field and method so a
        // missing view reports both uses.
        View captureView = Utils.findRequiredView(view, R.id.img_capture, "field 'mImgCapture' and method 'refreshCapture'");
        target.mImgCapture = Utils.castView(captureView, R.id.img_capture, "field 'mImgCapture'", ImageView.class);
        this.captureImageView = captureView;
        // The debounced listener filters rapid repeat taps, and the anonymous class captures the
        // final target parameter rather than this.target, so clearing this.target alone would not
        // stop calls.
        captureView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                Object[] clickArgs = {clickedView};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "7bb3f6e53a4b02216c4b59d6bf2b668a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "7bb3f6e53a4b02216c4b59d6bf2b668a");
                } else {
                    target.refreshCapture();
                }
            }
        });
        // The refresh icon is wired to the same refreshCapture as the captcha image, so tapping
        // either reloads the captcha.
        View refreshView = Utils.findRequiredView(view, R.id.img_refresh, "field 'imgRefresh' and method 'refreshCapture'");
        target.imgRefresh = Utils.castView(refreshView, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        this.refreshImageView = refreshView;
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                Object[] clickArgs = {clickedView};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "5348b931dc269465076d99d75caed43e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "5348b931dc269465076d99d75caed43e");
                } else {
                    target.refreshCapture();
                }
            }
        });
        target.mLlGetCaptcha = Utils.findRequiredViewAsType(view, R.id.ll_login_get_captcha, "field 'mLlGetCaptcha'", LinearLayout.class);
        target.mAccLoginView = Utils.findRequiredViewAsType(view, R.id.ll_acc_login, "field 'mAccLoginView'", LinearLayout.class);
        target.mEtMobile = Utils.findRequiredViewAsType(view, R.id.et_login_mobile_number, "field 'mEtMobile'", EditText.class);
        target.mTvGetMobileCaptcha = Utils.findRequiredViewAsType(view, R.id.tv_get_mobile_captcha, "field 'mTvGetMobileCaptcha'", TextView.class);
        target.mEtMobileCaptcha = Utils.findRequiredViewAsType(view, R.id.et_login_mobile_captcha, "field 'mEtMobileCaptcha'", EditText.class);
        target.mMobileLoginView = Utils.findRequiredViewAsType(view, R.id.ll_mobile_login, "field 'mMobileLoginView'", LinearLayout.class);
        target.signIn = Utils.findRequiredViewAsType(view, R.id.btn_login_sign_in, "field 'signIn'", Button.class);
        target.mTvRegisterAcc = Utils.findRequiredViewAsType(view, R.id.tv_register_acc, "field 'mTvRegisterAcc'", TextView.class);
        target.mTvFindBackPassword = Utils.findRequiredViewAsType(view, R.id.tv_find_back_password, "field 'mTvFindBackPassword'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "328718eaa9eb8987433eb4973dc308c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "328718eaa9eb8987433eb4973dc308c0");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran or binding never happened, so a second call fails
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.relativeLayout = null;
        target.mLlAccLoginEntry = null;
        target.mLlMobileLoginEntry = null;
        target.mUsername = null;
        target.mPassword = null;
        target.mEtCapture = null;
        target.mImgCapture = null;
        target.imgRefresh = null;
        target.mLlGetCaptcha = null;
        target.mAccLoginView = null;
        target.mEtMobile = null;
        target.mTvGetMobileCaptcha = null;
        target.mEtMobileCaptcha = null;
        target.mMobileLoginView = null;
        target.signIn = null;
        target.mTvRegisterAcc = null;
        target.mTvFindBackPassword = null;
        // The listener is cleared before the reference is dropped, since the view would otherwise
        // keep a listener that still holds the activity.
        this.captureImageView.setOnClickListener(null);
        this.captureImageView = null;
        this.refreshImageView.setOnClickListener(null);
        this.refreshImageView = null;
        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
