/*
 * Runs one step of a password-recovery flow that checks the user's phone by SMS code. The user
 * picks a dialing code from a dropdown (86 until changed) and enters a mobile number. The
 * countdown button asks the presenter to send a code, and the commit button asks it to verify the
 * code. The presenter reports back through the view callbacks at the end of the class. A verified
 * result that carries accounts is stored on the host activity, and the flow then advances through
 * OnStepCallBack. onCreate builds the presenter, onViewCreated binds the views and listeners, and
 * onDestroy releases the presenter.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.EPassportAccountManager;
import com.meituan.epassport.manage.forgot.FindPasswordConst;
import com.meituan.epassport.manage.forgot.contract.VerifySmsContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.forgot.presenter.EPassportVerifySmsPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 类描述：手机验证
 */

public class EPassportVerifySmsFragment extends BaseFragment implements VerifySmsContract.View {

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(-8939802839227100954L);
    }

    /**
     * Assigned only when the host context implements OnStepCallBack; otherwise it stays null and a
     * successful verification does not advance the flow.
     */
    public OnStepCallBack mOnStepCallBack;

    public CountdownButton mCountdownButton;

    public EPassportVerifySmsPresenter mVerifySmsPresenter;

    public TextView mPhoneInactive;

    public EPassportDropDown mInterCodeTv;

    public InputClearText mMobileIct;

    public InputClearText mVerifyCodeIct;

    public Button mCommitButton;


    /**
     * Launch mode, replaced in onCreate from the "launch_type" argument; getPageId and getCid both
     * derive from it.
     */
    public int mMode = 1;

    /**
     * Dialing code sent as a string with both requests, for example 86 becomes "86"; initListener
     * resets it and the dropdown replaces it.
     */
    public int interCode;

    public EPassportVerifySmsFragment() {
    }

    /**
     * The mode travels in the arguments Bundle under "launch_type", which onCreate reads back, so
     * the system can rebuild the fragment through the empty constructor.
     */
    public static EPassportVerifySmsFragment newInstance(int mode) {
        EPassportVerifySmsFragment fragment = new EPassportVerifySmsFragment();
        Bundle args = new Bundle();
        args.putInt("launch_type", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnStepCallBack) {
            mOnStepCallBack = (OnStepCallBack) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, or without the key, mMode keeps its default of 1.
        if (getArguments() != null) {
            mMode = getArguments()
                    .getInt("launch_type", 1);
        }

        // The presenter is created before any view exists and receives this fragment as its view.
        mVerifySmsPresenter = new EPassportVerifySmsPresenter(this);
        // Automatic page tracking is turned off for this page id; onStart and onStop report page
        // start and end by hand.
        StatUtil.disableAutoPVPD(getPageId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_verfiy_sms), container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because every listener set in initListener dereferences fields
        // that initView assigns.
        initView(view);
        initListener();
    }

    private String getPageId() {
        // Both the page id and the cid pass 0 as the second argument, alongside the mode.
        return FindPasswordConst.getPageId(mMode, 0);
    }

    private String getCid() {
        return FindPasswordConst.getCid(mMode, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatUtil.onPageStart(getPageId(), getCid());
    }

    @Override
    public void onStop() {
        super.onStop();
        StatUtil.onPageEnd(getPageId(), getCid());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards the case where onCreate never built the presenter.
        if (mVerifySmsPresenter != null) {
            mVerifySmsPresenter.onDestroy();
        }
    }


    private void initListener() {
        mInterCodeTv.setData(EPassportConstants.INTER_CODE_ARRAY);
        // The default label and interCode = 86 are set together, so the label and the sent code
        // agree before the user picks anything.
        mInterCodeTv.setText(getString(R.string.epassport_phone_inter_code_default));
        interCode = 86;

        mInterCodeTv.setOnClickListener(view -> {
            // A click on an already selected dropdown only clears the selection; otherwise it
            // opens the list.
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                mInterCodeTv.showDropDown();
            }
        });

        mInterCodeTv.setOnItemClickListener(v -> {
            // Only MobileDropModel items change the label and the code; any other clicked item is
            // ignored.
            if (v instanceof MobileDropModel) {
                MobileDropModel item = (MobileDropModel) v;
                mInterCodeTv.setText(item.getNickName());
                interCode = item.getValue();
            }
        });


        //校验手机号
        mCountdownButton.setOnClickListener(view -> {
            // Checks run in order: an empty number shows the enter-number toast, a number that
            // fails isMobileSimple shows the invalid-number toast, and only a number that passes
            // both is stored and sent.
            String mobileStr = mMobileIct.getText().toString();
            if (TextUtils.isEmpty(mobileStr)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_input_phone_number_v2",
                        getString(R.string.epassport_login_phone_hint)));
                return;
            }
            if (!RegularUtils.isMobileSimple(mobileStr)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_input_correct_phone_number",
                        StringUtils.getString(R.string.epassport_validate_phone_input_effective)));
                return;
            }
            // The number is stored on the host activity before the request, so later steps can
            // read it from there.
            EPassportFindPasswordActivity.setMobile(getActivity(), mobileStr);
            mVerifySmsPresenter.sendSmsCode(String.valueOf(interCode), mobileStr);
        });

        mPhoneInactive.setOnClickListener(view -> {
            // Opens the flow for certifying identity and changing the phone, then logs the click.
            EPassportAccountManager.applyCertificationAndModifyPhone(getFragmentActivity());
            StatUtil.onClick("40629587", "c_zcfttpbk", "b_eco_9tffu3pf_mc");
        });

        // 点击下一步
        mCommitButton.setOnClickListener(v -> {
            // The commit button checks in order: empty mobile, then mobile format, then empty
            // code; the code itself gets no format check.
            String smsCode = mVerifyCodeIct.getText().toString();
            String mobileStr = mMobileIct.getText().toString();

            if (TextUtils.isEmpty(mobileStr)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_input_phone_number_v2",
                        getString(R.string.epassport_login_phone_hint)));
                return;
            }

            if (!RegularUtils.isMobileSimple(mobileStr)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_input_correct_phone_number",
                        StringUtils.getString(R.string.epassport_validate_phone_input_effective)));
                return;
            }

            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_please_enter_verification_code",
                        getString(R.string.epassport_dialog_captcha_is_null)));
                return;
            }

            // The code is stored on the host activity before the verification request is made.
            EPassportFindPasswordActivity.setSmsCode(getActivity(), smsCode);
            mVerifySmsPresenter.verifySmsCode(String.valueOf(interCode), mobileStr, smsCode);
        });
    }

    private void initView(View view) {
        //国家区号
        TextView tvAreaCodeLabel = (TextView) view.findViewById(R.id.mobile_area_code);
        tvAreaCodeLabel.setText(EpassportTextUtils.getI18nText("ep_sdk_area_code",
                StringUtils.getString(R.string.epassport_pw_mark_text)));
        
        //手机号
        TextView tvPhoneLabel = (TextView) view.findViewById(R.id.tv_mobile);
        tvPhoneLabel.setText(EpassportTextUtils.getI18nText("ep_sdk_phone_number",
                StringUtils.getString(R.string.epassport_phone_bind_phone)));
        
        // 验证码
        TextView tvSmsLabel = (TextView) view.findViewById(R.id.tv_mobile_verfiy_code);
        tvSmsLabel.setText(EpassportTextUtils.getI18nText("ep_sdk_verification_code",
                StringUtils.getString(R.string.epassport_captcha_number)));
        
        mMobileIct =
                (InputClearText) view.findViewById(R.id.phone_number_ict);
        mMobileIct.setHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number_v2",
                StringUtils.getString(R.string.epassport_phone_number)));
        
        mCountdownButton = (CountdownButton) view.findViewById(R.id.send_verify_code_btn);
        mCountdownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",
                StringUtils.getString(R.string.epassport_retrieve_code)));
        
        mVerifyCodeIct =
                (InputClearText) view.findViewById(R.id.sms_code_ict);
        mVerifyCodeIct.setHint(EpassportTextUtils.getI18nText("ep_sdk_please_enter_verification_code",
                StringUtils.getString(R.string.epassport_sms_captcha)));
        
        mPhoneInactive = (TextView) view.findViewById(R.id.btn_phone_inactive_first);
        mPhoneInactive.setText(EpassportTextUtils.getI18nText("ep_sdk_phone_number_disabled_v2",
                StringUtils.getString(R.string.whether_phone_out_of_service)));

        mCommitButton = (Button) view.findViewById(R.id.commit_btn);
        mCommitButton.setText(EpassportTextUtils.getI18nText("ep_sdk_next_step",
                StringUtils.getString(R.string.epassport_next_step)));
        
        mInterCodeTv = (EPassportDropDown) view.findViewById(R.id.inter_code_tv);

        // When the countdown ends, the button is enabled again so the user can request a new code.
        mCountdownButton.setCompletionListener(() -> {
            mCountdownButton.setButtonEnabled();
        });


        // The theme decides whether the inactive-phone link is shown at all.
        mPhoneInactive.setVisibility((BizThemeManager.THEME.isShowInactivePhoneBtn()) ? View
                .VISIBLE : View.GONE);
        mCommitButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());

        // Links the commit button's state to the contents of the mobile and code fields.
        StateObservable.assemble()
                .appendTextView(mMobileIct)
                .appendTextView(mVerifyCodeIct)
                .subscribe(mCommitButton);
    }

    @Override
    public void sendSmsCodeFail(Throwable throwable) {
        // If the host activity is finishing, the failure is dropped, so no message appears after
        // the page is gone.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showErrorMsg(throwable);
    }

    @Override
    public void countDown() {
        // mCountdownButton stays null until initView runs, so an early callback does nothing.
        if (mCountdownButton != null) {
            mCountdownButton.startTicker();
        }
    }

    @Override
    public void onVerifySuccess(AccInfo accInfo) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // 没有账号时不进入下一步
        if (accInfo == null || accInfo.getList() == null || accInfo.getList().size() == 0) {
            return;
        }
        // Account info is stored on the host activity before onNext, so the next step can read it.
        EPassportFindPasswordActivity.setAccInfo(getActivity(), accInfo);
        if (mOnStepCallBack != null) {
            mOnStepCallBack.onNext();
        }
    }

    @Override
    public void onVerifyFail(Throwable throwable) {
        // Same finishing-activity guard as sendSmsCodeFail, then the error is shown.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showErrorMsg(throwable);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Shows the progress indicator while a request is in flight; hideLoading removes it.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }
}
