/*
 * Lets a user set a new password for the account passed in the launching intent. onCreate reads
 * that account, builds the dialog helper and the presenter, looks up the views, then wires the
 * listeners. The done button is enabled only while both password fields hold text; a tap builds a
 * request and hands it to the presenter's password service. The presenter's subscriber then
 * reports back through the PasswordResetView callbacks, which show progress, toast results, and
 * either return to the login screen or stay for another try. A global layout listener shifts the
 * root layout upward while the soft keyboard would hide the done button.
 */
package com.meituan.ssologin.view.activity;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.request.ResetPasswordRequest;
import com.meituan.ssologin.presenter.ResetPasswordPresenter;
import com.meituan.ssologin.presenter.ResetPasswordSubscriber;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.view.api.PasswordResetView;
import com.meituan.ssologin.view.widget.LoginEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ResetPasswordActivity extends BaseActivity implements PasswordResetView {

    /**
     * Intent extra key for the account; getStringExtra yields null when the caller omits it, and
     * mAccount is then passed on as null.
     */
    public static final String INTENT_KEY_ACCOUNT = "intent_key_account";

    public String mAccount;
    public ResetPasswordPresenter mPresenter;


    public LoginEditText mNewPassEdit;
    public LoginEditText mNewPassAgainEdit;
    public Button mDoneBtn;
    public TextView mBackBtn;
    public CoordinatorLayout mRootLayout;
    public TextView mFeedbackBtn;
    public DialogHelper mDialogManager;
    /**
     * Set once the keyboard-open state has been handled, so each open or close triggers one
     * animation rather than one per layout pass.
     */
    public boolean isMoved = false;

    static {
        Paladin.record(8264152821699344443L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_reset_password));
        // Must run before initView and bindEvent, because the done handler and the success
        // callback read mAccount.
        mAccount = getIntent().getStringExtra(INTENT_KEY_ACCOUNT);
        mDialogManager = new DialogHelper(this);
        mPresenter = new ResetPasswordPresenter(this);
        initView();
        bindEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        mRootLayout = (CoordinatorLayout) findViewById(R.id.mRootLayout);
        mBackBtn = (TextView) findViewById(R.id.mBackBtn);
        mDoneBtn = (Button) findViewById(R.id.mDoneBtn);
        mNewPassAgainEdit = (LoginEditText) findViewById(R.id.mNewPassAgainEdit);
        mNewPassEdit = (LoginEditText) findViewById(R.id.mNewPassEdit);
        mFeedbackBtn = (TextView)findViewById(R.id.reset_feed_back_btn);
        //外部的重置密码可以隐藏
        if (SsoLoginManager.getInstance().loginConfig != null) {
            if (!SsoLoginManager.getInstance().loginConfig.isFeedbackEnabled()) {
                mFeedbackBtn.setVisibility(View.GONE);
            }
        }
    }

    private void bindEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        mDoneBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Both passwords go into the request as typed; no local check here that they
                // match.
                ResetPasswordPresenter presenter = mPresenter;
                ResetPasswordActivity activity = ResetPasswordActivity.this;
                String account = activity.mAccount;
                String newPassword = mNewPassEdit.getText();
                String newPasswordAgain = mNewPassAgainEdit.getText();
                Object[] args = {activity, account, newPassword, newPasswordAgain};
                ChangeQuickRedirect redirect = ResetPasswordPresenter.changeQuickRedirect;
                // Robust hotfix dispatch
                if (PatchProxy.isSupport(args, presenter, redirect, false, "8665a92050d5cdbb20e27f3d904506fc",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, presenter, redirect, false, "8665a92050d5cdbb20e27f3d904506fc");
                } else {
                    // The request also carries the device ID and device info, collected at tap
                    // time.
                    ResetPasswordRequest request = new ResetPasswordRequest(account, newPassword, newPasswordAgain,
                            AppInfo.getInstance().getDeviceId(), CommonUtils.getDeviceInfo(activity));
                    // The start time is taken just before subscribing and handed to
                    // ResetPasswordSubscriber together with the presenter.
                    long startTime = SystemClock.uptimeMillis();
                    // The request observable is composed with RxHelper's transformer for the
                    // presenter's view, then subscribed with the result handler.
                    presenter.passwordBiz.resetPassword(request).compose(RxHelper.singleModeThread(presenter.view))
                            .subscribe(new ResetPasswordSubscriber(presenter, startTime));
                }
            }
        });

        mFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                CommonUtils.showChoiceDialog(ResetPasswordActivity.this,mDialogManager);
            }
        });

        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGlobalLayout() {
                // The visible frame shrinks when the soft keyboard opens, so r.bottom marks the
                // top edge of the keyboard.
                Rect r = new Rect();
                mRootLayout.getWindowVisibleDisplayFrame(r);

                int heightDiff = mRootLayout.getRootView().getHeight();
                // A gap larger than a third of the root height counts as keyboard open; smaller
                // gaps such as system bars do not.
                int threshold = heightDiff / 3;

                // downHeight is the button bottom plus a 16dp margin: the lowest point that must
                // stay visible.
                int downHeight = (int) (mDoneBtn.getBottom() + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                int keyboardHeight = heightDiff - r.bottom;

                if (keyboardHeight > threshold) {
                    if (!isMoved) {
                        int animateHeight = 0;
                        if (r.bottom < downHeight) {
                            // Example: root 1920px, r.bottom 1000, so the keyboard is 920 > 640.
                            // With the button bottom at 1100 and 16dp = 48px, downHeight is 1148,
                            // and animateHeight = -(1148 - 1000 + 48) = -196, lifting the layout
                            // 196px.
                            animateHeight = -(int) (downHeight - r.bottom + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                        }
                        // Set even when animateHeight stays 0, so a later close still runs
                        // resetMove, which then animates from 0 to 0.
                        isMoved = true;
                        move2up(animateHeight);
                    }
                } else {
                    if (isMoved) {
                        isMoved = false;
                        resetMove();

                    }
                }
            }
        });

        mNewPassEdit.addTextWatcher(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The done button becomes enabled only once both fields are non-empty, and turns
                // off again as soon as either is cleared.
                mDoneBtn.setEnabled(!TextUtils.isEmpty(mNewPassEdit.getText()) && !TextUtils.isEmpty(mNewPassAgainEdit.getText()));
            }
        });

        mNewPassAgainEdit.addTextWatcher(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher so edits in either field re-evaluate the same rule.
                mDoneBtn.setEnabled(!TextUtils.isEmpty(mNewPassEdit.getText().toString()) && !TextUtils.isEmpty(mNewPassAgainEdit.getText().toString()));
            }
        });

    }

    private void resetMove() {
        // Animates translationY back to 0 from wherever move2up left it, over 200ms with
        // deceleration.
        ObjectAnimator moveBack = ObjectAnimator.ofFloat(mRootLayout, "translationY", 0);
        moveBack.setDuration(200);
        moveBack.setInterpolator(new DecelerateInterpolator());
        moveBack.start();
    }

    private void move2up(int animateHeight) {
        // Zero means the button is already above the keyboard, so no upward animation is started.
        if (animateHeight == 0) {
            return;
        }

        ObjectAnimator moveUp = ObjectAnimator.ofFloat(mRootLayout, "translationY", animateHeight);
        moveUp.setDuration(200);
        moveUp.setInterpolator(new DecelerateInterpolator());
        moveUp.start();
    }

    @Override
    public void resetPasswordSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ResetPasswordActivity.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call is handed to accessDispatch and
        // the local body is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "385763c9414df1644edc2034db72561e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "385763c9414df1644edc2034db72561e");
            return;
        }
        ToastUtils2.show(this, "重置密码成功", Toast.LENGTH_SHORT);
        CommonUtils.logMessage(this, "resetPasswordSuccess 重置密码成功");
        // The login screen is reopened with the same account, tagged as coming back from a
        // password reset, and this screen finishes.
        JTLoginActivity.startLogin(this, "back_from_reset_password", mAccount);
        finish();
    }

    @Override
    public void resetPasswordFailed(String reason) {
        Object[] args = {reason};
        ChangeQuickRedirect redirect = ResetPasswordActivity.changeQuickRedirect;
        // Uses the same PatchProxy guard as resetPasswordSuccess, forwarding the reason as the
        // only argument.
        if (PatchProxy.isSupport(args, this, redirect, false, "e63b00e4a8da4f4aa17489a1800e3c69",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e63b00e4a8da4f4aa17489a1800e3c69");
            return;
        }
        CommonUtils.logMessage(this, "resetPasswordFailed 重置密码失败 失败原因" + reason);
        // The failure reason is shown as given and the screen stays open, so the user can edit the
        // passwords and tap done again.
        ToastUtils2.show(this, reason, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCaptchaInvalid(String errorMessage) {
        CommonUtils.logMessage(this, "onCaptchaInvalid 重置密码失败 验证码过期 失败原因" + errorMessage);
        ToastUtils2.show(this, errorMessage, Toast.LENGTH_SHORT);
        // Unlike a plain failure, an invalid captcha closes this screen after the message.
        finish();
    }

    @Override
    public void showProgress() {
        mDialogManager.showLoading("请稍候");
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void needDegraded() {
        // Shows the degraded notice, then starts the degraded login flow; this activity is not
        // finished here.
        ToastUtils2.show(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading or choice dialogs still attached to this activity as it is
        // destroyed.
        mDialogManager.dismissDialogs();
    }
}
