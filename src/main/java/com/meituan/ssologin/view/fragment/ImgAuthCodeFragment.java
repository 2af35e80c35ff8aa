/*
 * Shows a dialog where the user types a four-character image captcha for an account. Once the view
 * exists it asks CaptchaPresenter for a captcha image. The presenter answers through the
 * CaptchaView callbacks below: it shows the image, a message, an error, a success or a switch to
 * degraded login. Typing the fourth character sends the code, the account and the device id for
 * checking. Only a successful check enables the confirm button, which notifies the ConfirmListener
 * and closes the dialog. Input handlers are attached in onStart and the text watcher is removed in
 * onStop.
 */
package com.meituan.ssologin.view.fragment;

import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.presenter.CaptchaPresenter;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper.ConfirmListener;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.meituan.ssologin.view.api.CaptchaView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 验证图形验证码的弹框页面
 */
public class ImgAuthCodeFragment extends DialogFragment implements CaptchaView {
    /**
     * Bundle keys and source-type values read in onCreate; sourceType is handed to
     * CaptchaPresenter, 0 for the normal flow and 1 for the degraded one.
     */
    public static String accountKey = "key_account";
    public static String fromKey = "key_from";
    public static int defaultFrom = 0;
    public static int degradedFrom = 1;

    /**
     * Stays "" without arguments, but becomes null if the arguments lack accountKey; submitCaptcha
     * treats both as empty.
     */
    public String account = "";
    public int sourceType = defaultFrom;
    public EditText codeInput;
    public TextView confirmButton;
    public ImageView codeImage, doneImage;
    public TextView errorText;
    public ProgressBar progressBar;

    public CaptchaPresenter presenter;
    public ConfirmListener listener;
    private TextWatcher codeWatcher;

    /**
     * Packs the account and source type into the arguments so onCreate can read them back when the
     * fragment is recreated.
     */
    public static ImgAuthCodeFragment newInstance(String account, int sourceType) {
        Bundle arguments = new Bundle();
        arguments.putString(accountKey, account);
        arguments.putInt(fromKey, sourceType);
        ImgAuthCodeFragment fragment = new ImgAuthCodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same as newInstance(account, defaultFrom).
     */
    public static ImgAuthCodeFragment newInstanceForAccount(String account) {
        Bundle arguments = new Bundle();
        arguments.putString(accountKey, account);
        arguments.putInt(fromKey, defaultFrom);
        ImgAuthCodeFragment fragment = new ImgAuthCodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        Bundle args = getArguments();
        if (args != null) {
            account = args.getString(accountKey);
            // Without the key, sourceType keeps defaultFrom.
            if (args.containsKey(fromKey)) {
                sourceType = args.getInt(fromKey);
            }
        }
        // Created after sourceType is read, so the presenter gets the final mode.
        presenter = new CaptchaPresenter(this, sourceType);
    }

    private void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(Paladin.trace(R.layout.img_auth_code_dialog), container, false);
        codeInput = layout.findViewById(R.id.mEdit);
        confirmButton = layout.findViewById(R.id.mConfirmBtn);
        codeImage = layout.findViewById(R.id.mCodeImg);
        doneImage = layout.findViewById(R.id.mDoneImg);
        errorText = layout.findViewById(R.id.mErrorText);
        progressBar = layout.findViewById(R.id.mCodeProgress);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first captcha is requested only now, because showCaptchaImage draws into codeImage,
        // which onCreateView has just found.
        requestCaptcha();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button can only be pressed after onVerifySuccess enabled it;
        // dismissAllowingStateLoss still closes the dialog if state was already saved.
        confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        });
        // The watcher is kept in codeWatcher so onStop removes this exact instance. Otherwise
        // every restart would add another one, and a single edit would submit several times.
        codeInput.addTextChangedListener(codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text, such as the clearing in onStop, is ignored. "ab3" hides the error
                // text and status icon and disables confirm; typing a fourth character, as in
                // "ab3x", submits. Any other non-empty length resets the state again.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() == 4) {
                        submitCaptcha();
                    } else {
                        errorText.setAlpha(0);
                        doneImage.setAlpha(0f);
                        confirmButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the image loads a fresh captcha, which also lets the user retry after
        // showCaptchaMessage.
        codeImage.setOnClickListener(view -> requestCaptcha());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing runs while the watcher is still attached, but it sees empty text and does
        // nothing, so the user starts with a blank field next time.
        codeInput.setText("");
        codeInput.removeTextChangedListener(codeWatcher);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        CommonUtils.logMessage(this, "取消输入图形验证码了");
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void submitCaptcha() {
        String code = codeInput.getText().toString();
        // With no account the code is only logged and never sent, so confirm stays disabled.
        if (!TextUtils.isEmpty(account)) {
            verifyCaptchaDirect(account, AppInfo.getInstance().getDeviceId(), code);
        } else {
            CommonUtils.logMessage(this, "misMobileEmail为空，无法验证图形验证码");
        }
    }

    private void requestCaptcha() {
        // The presenter needs the activity to build the risk-rule context, so the request is
        // skipped while the dialog is detached.
        if (getActivity() != null) {
            presenter.loadCaptcha(CommonUtils.getRiskRuleLoginContext(getActivity()));
        }
    }

    @Override
    public final void showVerifyError(String msg) {
        // Shows the error icon and message; the icon only becomes visible once hideProgress fades
        // doneImage in.
        confirmButton.setEnabled(false);
        doneImage.setImageResource(Paladin.trace(R.drawable.ic_error_red_24dp));
        errorText.setText(msg);
        errorText.setAlpha(1);
    }

    @Override
    public void showProgress() {
        // Builds a new animator on every call that fades the progress bar to fully opaque over 300
        // ms.
        ObjectAnimator mProgressAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1);
        mProgressAnimator.setDuration(300);
        mProgressAnimator.start();
    }

    @Override
    public void hideProgress() {
        // Fades the spinner out and, in parallel, the status icon set by onVerifySuccess or an
        // error callback in.
        ObjectAnimator mProgressAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 0);
        mProgressAnimator.setDuration(300);
        mProgressAnimator.start();
        mProgressAnimator = ObjectAnimator.ofFloat(doneImage, "alpha", 1);
        mProgressAnimator.setDuration(300);
        mProgressAnimator.start();
    }

    @Override
    public void needDegraded() {
        // Shows a toast, opens the degraded login screen and closes this dialog; it does nothing
        // while detached.
        if (getActivity() != null) {
            ToastUtils2.show(getActivity(), getResources().getString(R.string.degraded_info), Toast.LENGTH_SHORT);
            JTLoginActivity.startLoginForDegraded(getActivity());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void showCaptchaImage(String captchaImage) {
        if (getActivity() != null) {
            // captchaImage is Base64 text; the decoded bytes go to Glide, which shows a
            // placeholder while loading and a fallback drawable if loading fails.
            com.bumptech.glide.Glide.with(getActivity()).load(Base64.decode(captchaImage, Base64.DEFAULT))
                    .placeholder(Paladin.trace(R.drawable.img_auth_code_default_bg))
                    .dontAnimate()
                    .error(Paladin.trace(R.drawable.ic_default_avatar))
                    .into(codeImage);
        }
    }

    @Override
    public final void showCaptchaMessage(String captchaMessage) {
        // Puts up a "get again" image and toasts the message; the click handler from onStart
        // reloads on tap.
        codeImage.setImageResource(Paladin.trace(R.drawable.re_get_captcha));
        if (getActivity() != null) {
            ToastUtils2.show(getActivity(), captchaMessage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onVerifySuccess() {
        // The only place that enables the confirm button.
        confirmButton.setEnabled(true);
        doneImage.setImageResource(Paladin.trace(R.drawable.ic_done_24dp));
    }

    @Override
    public final void showErrorAndRefresh(String errMsg) {
        // Shows the same error state as showVerifyError, then asks for a new image because the old
        // captcha is no longer used.
        confirmButton.setEnabled(false);
        doneImage.setImageResource(Paladin.trace(R.drawable.ic_error_red_24dp));
        errorText.setText(errMsg);
        errorText.setAlpha(1);
        requestCaptcha();
    }

    private void verifyCaptchaDirect(String mobile, String usId, String code) {
        // usId carries the device id from submitCaptcha.
        presenter.verifyCaptcha(getActivity(), mobile, usId, code);
    }

    /**
     * Attaches the same confirm, four-character and image-tap handlers as onStart, but does not
     * store its watcher in codeWatcher.
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() == 4) {
                        submitCaptcha();
                    } else {
                        errorText.setAlpha(0);
                        doneImage.setAlpha(0f);
                        confirmButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        codeImage.setOnClickListener(view -> requestCaptcha());
    }
}
