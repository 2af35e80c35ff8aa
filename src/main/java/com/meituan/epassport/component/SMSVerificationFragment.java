/*
 * Shows a dialog that asks the user for an SMS verification code and hands the typed code back to
 * the caller. onCreate reads the account and source values from the arguments and builds the
 * presenter. onViewCreated then wires up the views and clicks the countdown button in code, so the
 * first code request goes out at once. onPostSuccess starts the countdown. A non-empty code is
 * passed as a map to dialogListener, and the dialog closes itself whenever no listener is set.
 */
package com.meituan.epassport.component;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class SMSVerificationFragment extends SimpleDialogFragment<PhoneResult, Map<String, String>> {

    /**
     * Keys for the argument Bundle; onCreate reads five of them.
     */
    public static final String LOGIN = "login";
    public static final String PART_KEY = "partKey";
    public static final String PART_TYPE = "partType";
    public static final String BG_SOURCE = "mBgSource";
    public static final String MASK_MOBILE = "maskmobile";
    public static final String PASSWORD = "password";

    /**
     * These start as empty strings, but when arguments exist, getString returns null for any
     * missing key and replaces them.
     */
    public String login = "";
    public String partKey = "";
    public String partType = "";
    public String bgSource = "";
    public String maskPhone = "";
    private SMSVerificationPresenter mSMSVerificationPresenter;


    private CountdownButton mCountdownButton;
    private EditText mEditText;
    private TextView mTextView;
    private Button mButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            login = arguments.getString(LOGIN);
            partKey = arguments.getString(PART_KEY);
            partType = arguments.getString(PART_TYPE);
            bgSource = arguments.getString(BG_SOURCE);
            maskPhone = arguments.getString(MASK_MOBILE);
        }
        // The presenter lives until onDestroy sets it to null, which is why the resend click
        // handler null-checks it.
        mSMSVerificationPresenter = new SMSVerificationPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_login_verify_sms, container, false);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCountdownButton = (CountdownButton) view.findViewById(R.id.captcha_btn);
        mEditText = (EditText) view.findViewById(R.id.captcha_edit);
        mTextView = (TextView) view.findViewById(R.id.captcha_phone);
        mButton = (Button) view.findViewById(R.id.commit_btn);
        ViewUtils.setButtonBackground(mButton);
        ViewUtils.setApplicationBackground((ViewGroup) view.findViewById(R.id.sms_root));
        initViewAction();
    }

    private void initViewAction() {
        if (!TextUtils.isEmpty(maskPhone)) {
            // The masked number is inserted into the resource text; if it is null or empty, the
            // layout's default text stays.
            mTextView.setText(String.format(getString(R.string.biz_phone_captcha), maskPhone));
        }
        mCountdownButton.setCompletionListener(new CountdownButton.OnCompletionListener() {
            @Override
            public void onComplete() {
                // Re-enables the button when the countdown ends, so the user can ask for another
                // code.
                mCountdownButton.setButtonEnabled();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; a code of just spaces still passes.
                if (!TextUtils.isEmpty(mEditText.getText())) {
                    // With no listener there is nowhere to deliver the code, so the dialog just
                    // closes.
                    if (dialogListener == null) {
                        dismissAllowingStateLoss();

                    } else {
                        // The caller receives two entries: the flag "sms_verify" set to "1" and
                        // "sms_code" holding the typed text.
                        Map<String, String> map = new HashMap<>();
                        map.put("sms_verify", "1");
                        map.put("sms_code", mEditText.getText().toString());
                        dialogListener.onChanged(map);
                    }
                } else {
                    ToastUtil.show(getContext(), "短信验证码不能为空");
                }

            }
        });

        mCountdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSMSVerificationPresenter != null) {
                    mSMSVerificationPresenter.sendSMScode(login, partKey, partType, bgSource);
                }
            }
        });
        // This runs the click listener set just above, so it must come after setOnClickListener;
        // it sends the first SMS request as soon as the view is ready.
        mCountdownButton.performClick();
    }

    @Override
    public void onPostSuccess(PhoneResult result) {
        // The countdown starts only after a successful send, so a failed request leaves the button
        // usable.
        mCountdownButton.startTicker();
    }

    @Override
    public void onPostFailure(EpassportException exception) {

    }

    @Override
    public int mode() {
        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same guard as on submit: a dialog shown or restored without a listener closes as
        // soon as it resumes.
        if (dialogListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter stays non-null here, so after a resume the resend button can still send a
        // request.
        mSMSVerificationPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter afterwards makes any later resend click do nothing rather than
        // reach a destroyed presenter.
        mSMSVerificationPresenter.onDestroy();
        mSMSVerificationPresenter = null;
        dialogListener = null;
    }
}
