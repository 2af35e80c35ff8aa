/*
 * Login form for a quick-publish account, with an account name, a password and an optional
 * captcha. newInstance puts the account type into the arguments. onViewCreated binds the views,
 * attaches the captcha and login click listeners, picks the model for that type and colours the
 * login button. Login and captcha requests go to the model. Their results return as Otto events
 * handled here: success finishes the host activity, an error shows its message and may reload the
 * captcha, and captcha events reveal the code row only after setVerifyCodeEnabled(true). Private
 * helpers hold the same bodies that onViewCreated and the listener classes repeat inline.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.banma.errand.common.ui.CommonBaseFragment;
import com.meituan.banma.errand.common.utility.ToastUtil;
import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.events.LoginEvents.LoadCaptchaErrorEvent;
import com.meituan.banma.errand.quickpublish.events.LoginEvents.LoadCaptchaOkEvent;
import com.meituan.banma.errand.quickpublish.events.LoginEvents.LoginByAccountErrorEvent;
import com.meituan.banma.errand.quickpublish.events.LoginEvents.LoginByPasswordSuccessEvent;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.utility.AccountTypeUtil;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.otto.Subscribe;

import pnf.this_.object.does.not.Exist;

public class QuickAccountLoginFragment extends CommonBaseFragment {
    /**
     * Static redirect hook passed to every PatchProxy check in this class; when a redirect
     * matches, the method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText accountNameView;
    /**
     * Set to 0 by the constructor, then replaced from the arguments in onViewCreated. It selects
     * the model instance and the button colour.
     */
    public int accountType;
    /**
     * accountName, password and verifyCode are written only during login validation. They are read
     * later by login, the captcha listener and the error handler.
     */
    public String accountName;
    public ImageView captchaImageView;
    public TextView errorTextView;
    public TextView loginButton;
    public String password;
    public EditText passwordView;
    public QuickPublishModel quickPublishModel;
    public LinearLayout usernamePasswordLayout;
    public String verifyCode;
    public EditText verifyCodeView;
    public LinearLayout verifyLayout;
    /**
     * Gates both captcha events. While false, the code row is never shown by them, and validation
     * never asks for a code.
     */
    private boolean verifyCodeEnabled = false;

    /**
     * Unless redirected, the account type defaults to 0, which gets the green button style.
     */
    public QuickAccountLoginFragment() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d59c53b5cd09350c8ab888aa314238c8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.accountType = 0;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d59c53b5cd09350c8ab888aa314238c8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6f9b50f448e9c2288561d25da56084b5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6f9b50f448e9c2288561d25da56084b5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e8b39764f2eeeea36b02a1ec5703c385", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e8b39764f2eeeea36b02a1ec5703c385", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Inline copy of bindViews under its redirect key. Every id must exist in the given view,
        // or the listener calls fail on a null view.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2a9732091681220f34bd6b0991690c58", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2a9732091681220f34bd6b0991690c58", new Class[]{View.class}, Void.TYPE);
        } else {
            this.accountNameView = (EditText) view.findViewById(R.id.account_name);
            this.passwordView = (EditText) view.findViewById(R.id.account_password);
            this.usernamePasswordLayout = (LinearLayout) view.findViewById(R.id.username_password_view);
            this.verifyCodeView = (EditText) view.findViewById(R.id.verify_code);
            this.captchaImageView = (ImageView) view.findViewById(R.id.image_verify_code);
            this.verifyLayout = (LinearLayout) view.findViewById(R.id.verify_view);
            this.errorTextView = (TextView) view.findViewById(R.id.error_text);
            this.loginButton = (TextView) view.findViewById(R.id.account_login);
            // Captcha tap requests a fresh captcha from the model.
            this.captchaImageView.setOnClickListener(new QuickAccountLoginFragment$1(this));
            this.loginButton.setOnClickListener(new QuickAccountLoginFragment$2(this));
        }
        // Needs the Bundle set by newInstance. A fragment built with the bare constructor has no
        // arguments here. A Bundle without the key yields 0.
        this.accountType = getArguments().getInt("accountType");
        // One model per account type. Login and captcha requests for this fragment all go through
        // it.
        this.quickPublishModel = QuickPublishModel.getInstance(this.accountType);
        // Inline copy of updateLoginButtonStyle. A redirect under its key ends onViewCreated here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a4daf4bc48b5b48949f80b7197e766f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a4daf4bc48b5b48949f80b7197e766f", new Class[0], Void.TYPE);
            return;
        }
        // For example, type 3 gives a yellow button with black text, while 0 or any unlisted value
        // such as 5 falls to green with white text.
        switch (this.accountType) {
            case 1:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_blue);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 2:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_red);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 3:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_yellow);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                return;
            default:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_green);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
        }
    }

    /**
     * Looks up the form views and attaches both click listeners. Every id must be present, or
     * setOnClickListener fails on null.
     */
    private void bindViews(View view) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2a9732091681220f34bd6b0991690c58", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            this.accountNameView = (EditText) view.findViewById(R.id.account_name);
            this.passwordView = (EditText) view.findViewById(R.id.account_password);
            this.usernamePasswordLayout = (LinearLayout) view.findViewById(R.id.username_password_view);
            this.verifyCodeView = (EditText) view.findViewById(R.id.verify_code);
            this.captchaImageView = (ImageView) view.findViewById(R.id.image_verify_code);
            this.verifyLayout = (LinearLayout) view.findViewById(R.id.verify_view);
            this.errorTextView = (TextView) view.findViewById(R.id.error_text);
            this.loginButton = (TextView) view.findViewById(R.id.account_login);
            this.captchaImageView.setOnClickListener(new QuickAccountLoginFragment$1(this));
            this.loginButton.setOnClickListener(new QuickAccountLoginFragment$2(this));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2a9732091681220f34bd6b0991690c58", new Class[]{View.class}, Void.TYPE);
    }

    /**
     * Static, so the redirect check gets a null instance and the static flag true.
     */
    public static QuickAccountLoginFragment newInstance(int i) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        QuickAccountLoginFragment quickAccountLoginFragment;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, "d0839b54bcd520891679b95c2eab74fd", 4611686018427387904L, new Class[]{Integer.TYPE}, QuickAccountLoginFragment.class)) {
            quickAccountLoginFragment = (QuickAccountLoginFragment) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, null, changeQuickRedirect, true, "d0839b54bcd520891679b95c2eab74fd", new Class[]{Integer.TYPE}, QuickAccountLoginFragment.class);
        } else {
            quickAccountLoginFragment = new QuickAccountLoginFragment();
            Bundle bundle = new Bundle();
            // The type travels in the arguments and is read back in onViewCreated. For example,
            // newInstance(2) gives a red button.
            bundle.putInt("accountType", i);
            quickAccountLoginFragment.setArguments(bundle);
        }
        return quickAccountLoginFragment;
    }

    /**
     * Needs loginButton bound and an attached activity, because the text colour is resolved
     * through getActivity().
     */
    private void updateLoginButtonStyle() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a4daf4bc48b5b48949f80b7197e766f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a4daf4bc48b5b48949f80b7197e766f", new Class[0], Void.TYPE);
            return;
        }
        switch (this.accountType) {
            case 1:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_blue);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 2:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_red);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
            case 3:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_yellow);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                return;
            default:
                this.loginButton.setBackgroundResource(R.drawable.errand_qp_button_green);
                this.loginButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                return;
        }
    }

    /**
     * Order: hide the old error, validate, call login only on success, then track the click
     * whatever the outcome.
     */
    private void onLoginClick() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5cb3e3c3252cc256f88e16b5facdeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5cb3e3c3252cc256f88e16b5facdeb", new Class[0], Void.TYPE);
            return;
        }
        this.errorTextView.setVisibility(View.GONE);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            this.accountName = this.accountNameView.getText().toString().trim();
            if (TextUtils.isEmpty(this.accountName)) {
                ToastUtil.show(getActivity(), "账号为空！", true);
            } else {
                this.password = this.passwordView.getText().toString().trim();
                if (TextUtils.isEmpty(this.password)) {
                    ToastUtil.show(getActivity(), "密码为空！", true);
                } else if (this.verifyLayout.getVisibility() == View.VISIBLE) {
                    this.verifyCode = this.verifyCodeView.getText().toString().trim();
                    if (TextUtils.isEmpty(this.verifyCode)) {
                        ToastUtil.show(getActivity(), "验证码为空", true);
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            }
        }
        if (z) {
            this.quickPublishModel.login(this.accountName, this.password, this.verifyCode);
        }
        // Tracking runs even when validation failed.
        PageTracker.trackClick(this, "paotui_b_outacctlogin_login_ck", "", AccountTypeUtil.getStatisticsParams(this.accountType));
    }

    @Subscribe
    public void onLoginByPasswordSuccess(LoginByPasswordSuccessEvent loginByPasswordSuccessEvent) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginByPasswordSuccessEvent}, this, changeQuickRedirect, false, "d87a270ed33c4193e08b52712e0fe04d", 4611686018427387904L, new Class[]{LoginByPasswordSuccessEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginByPasswordSuccessEvent}, this, changeQuickRedirect, false, "d87a270ed33c4193e08b52712e0fe04d", new Class[]{LoginByPasswordSuccessEvent.class}, Void.TYPE);
            return;
        }
        // The result of this check is not used, so msg has no effect on what follows.
        TextUtils.isEmpty(loginByPasswordSuccessEvent.msg);
        // Uses the account type carried by the event, not the fragment's field, when opening the
        // list.
        int i = loginByPasswordSuccessEvent.accountType;
        // Same redirect key as handleLoginSuccess, whose body follows inline.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73819fa50c60d9e0c3382eefe451f9ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73819fa50c60d9e0c3382eefe451f9ef", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        // When the fragment is detached there is no activity, and the event is ignored.
        if (activity != null) {
            // -1 is Activity.RESULT_OK, reported to whoever started the host activity.
            activity.setResult(-1);
            // Opens the waybill list for that account type only when the starting intent set
            // GOTO_LIST_ACTIVITY. Either way the activity then finishes.
            if (activity.getIntent().getBooleanExtra("GOTO_LIST_ACTIVITY", false)) {
                WaybillListActivity.startWaybillList(activity, i);
            }
            activity.finish();
        }
    }

    /**
     * Reports success to the caller, optionally opens the waybill list for account type i, and
     * closes the host activity. It does nothing when the fragment is detached.
     */
    private void handleLoginSuccess(int i) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73819fa50c60d9e0c3382eefe451f9ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "73819fa50c60d9e0c3382eefe451f9ef", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(-1);
            if (activity.getIntent().getBooleanExtra("GOTO_LIST_ACTIVITY", false)) {
                WaybillListActivity.startWaybillList(activity, i);
            }
            activity.finish();
        }
    }

    /**
     * Shows the server's message in the error line, which the next login tap hides again.
     */
    @Subscribe
    public void onLoginByAccountError(LoginByAccountErrorEvent loginByAccountErrorEvent) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginByAccountErrorEvent}, this, changeQuickRedirect, false, "ce9a1c6e3d728ffe91806720986c5c75", 4611686018427387904L, new Class[]{LoginByAccountErrorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginByAccountErrorEvent}, this, changeQuickRedirect, false, "ce9a1c6e3d728ffe91806720986c5c75", new Class[]{LoginByAccountErrorEvent.class}, Void.TYPE);
            return;
        }
        this.errorTextView.setVisibility(View.VISIBLE);
        this.errorTextView.setText(loginByAccountErrorEvent.msg);
        // Error 10001, or a captcha already on screen, asks for a fresh captcha
        if (loginByAccountErrorEvent.code == 10001 || this.verifyLayout.getVisibility() == View.VISIBLE) {
            // Reuses the credentials stored by the last validation, not the current text in the
            // fields.
            this.quickPublishModel.loadCaptcha(this.accountName, this.password);
        }
    }

    /**
     * Even when loading fails, the code row is shown if enabled. Validation then requires a code
     * before the next login.
     */
    @Subscribe
    public void onLoadCaptchaError(LoadCaptchaErrorEvent loadCaptchaErrorEvent) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loadCaptchaErrorEvent}, this, changeQuickRedirect, false, "97b3b58e3ac26887bf98a27a514a26a1", 4611686018427387904L, new Class[]{LoadCaptchaErrorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadCaptchaErrorEvent}, this, changeQuickRedirect, false, "97b3b58e3ac26887bf98a27a514a26a1", new Class[]{LoadCaptchaErrorEvent.class}, Void.TYPE);
        } else if (this.verifyCodeEnabled) {
            this.verifyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With captcha disabled the image is dropped and the row stays hidden, so login proceeds
     * without a code.
     */
    @Subscribe
    public void onLoadCaptchaOk(LoadCaptchaOkEvent loadCaptchaOkEvent) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loadCaptchaOkEvent}, this, changeQuickRedirect, false, "e15944f9811fbbef072597444b67dca2", 4611686018427387904L, new Class[]{LoadCaptchaOkEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadCaptchaOkEvent}, this, changeQuickRedirect, false, "e15944f9811fbbef072597444b67dca2", new Class[]{LoadCaptchaOkEvent.class}, Void.TYPE);
        } else if (this.verifyCodeEnabled) {
            this.verifyLayout.setVisibility(View.VISIBLE);
            this.captchaImageView.setImageBitmap(loadCaptchaOkEvent.bitmap);
        }
    }

    // Requests a new captcha image for the entered account
    private void loginByAccount() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        // Key shared with the captcha image listener, which repeats this body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c040be735b36814142faba17484c41d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c040be735b36814142faba17484c41d", new Class[0], Void.TYPE);
            return;
        }
        this.quickPublishModel.loadCaptcha(this.accountName, this.password);
    }

    /**
     * Checks run in order: account, then password, then the code only while its row is visible.
     * The first failure shows a toast and returns false. Fields are assigned as each is read. For
     * example, the account "  bob " is stored as "bob". A password of spaces trims to empty, so
     * the password toast is shown and the result is false, while accountName has already been
     * updated.
     */
    private boolean validateInputs() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89add96413158c4b58df72572b5d550e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.accountName = this.accountNameView.getText().toString().trim();
        if (TextUtils.isEmpty(this.accountName)) {
            ToastUtil.show(getActivity(), "账号为空！", true);
            return false;
        }
        this.password = this.passwordView.getText().toString().trim();
        if (TextUtils.isEmpty(this.password)) {
            ToastUtil.show(getActivity(), "密码为空！", true);
            return false;
        } else if (this.verifyLayout.getVisibility() != View.VISIBLE) {
            return true;
        } else {
            this.verifyCode = this.verifyCodeView.getText().toString().trim();
            if (!TextUtils.isEmpty(this.verifyCode)) {
                return true;
            }
            ToastUtil.show(getActivity(), "验证码为空", true);
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2df7ea9ebf4f3743c1f18eafbf0f2e6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2df7ea9ebf4f3743c1f18eafbf0f2e6f", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    @Override
    public final int getLayoutId() {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        return R.layout.errand_qp_quick_account_login_fragment;
    }

    /**
     * Only affects captcha events that arrive later. It does not hide a row that is already
     * visible.
     */
    public final void setVerifyCodeEnabled(boolean z) {
        this.verifyCodeEnabled = z;
    }
}
