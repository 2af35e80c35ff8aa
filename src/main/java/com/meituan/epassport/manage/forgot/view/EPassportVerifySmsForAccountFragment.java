/*
 * Runs the forgot-password step that sends an SMS code for an account and checks the code the user
 * types in. newInstance stores a launch type that onCreate reads into mMode, which selects the
 * page ids used for statistics. onCreate also builds the presenter and the customer-account
 * delegate, so both exist before onViewCreated wires the buttons to them. The login is read from
 * the hosting EPassportFindPasswordActivity. The presenter sends the code, verifies it and fetches
 * the masked phone number, reporting back through the view callbacks here. A successful check
 * advances the host through OnStepCallBack, and the customer-account callbacks are passed
 * unchanged to the delegate.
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
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.AppUtils;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctViewDelegate;
import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.FindPasswordConst;
import com.meituan.epassport.manage.forgot.contract.VerifySmsCodeForAccountContract;
import com.meituan.epassport.manage.forgot.presenter.EPassportVerifySmsCodeForAccountPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * Implements the contract's View so the presenter can call back into it. Callbacks such as
 * onSendSms and onRequestMaskMobile touch widgets, so they rely on onViewCreated having already
 * bound them.
 */
public class EPassportVerifySmsForAccountFragment extends BaseFragment implements VerifySmsCodeForAccountContract.View {
    /**
     * Passed to PatchProxy in the guard that opens many methods and listeners here. When
     * PatchProxy.isSupport accepts it, the call goes to accessDispatch and the body below the
     * guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6158698307274390932L);
    }

    /**
     * Set in onAttach only when the host Context implements OnStepCallBack. Otherwise it stays
     * null, and onVerifySuccess then does nothing.
     */
    public OnStepCallBack mOnStepCallBack;
    public EPassportVerifySmsCodeForAccountPresenter mPresenter;
    /**
     * Launch type, with 1 as the default. Paired with step 1, it picks the page id and cid for
     * every StatUtil call in this class.
     */
    public int mMode = 1;
    public InputClearText mSmsCodeIct;
    public Button mCommitBtn;
    public TextView mHintTv;
    public CountdownButton mCountdownButton;
    public TextView mCallService;
    /**
     * Built in onCreate with the same presenter. Results of findCustomerAcctInfoByAcct reach it
     * through the forwarding callbacks at the end of the class.
     */
    public IFindCustomerAcctByAcctView findCustomerAcctByAcctViewDelegate;

    /**
     * Stores launchType in the arguments under launch_type, so it is kept when the fragment is
     * recreated. onCreate reads it back with the same key and the same default of 1.
     */
    public static EPassportVerifySmsForAccountFragment newInstance(int launchType) {
        Object[] objArr = {new Integer(launchType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports a replacement for this static call, its result is returned and
        // the normal construction is skipped. The same guard shape opens the listeners and
        // callbacks below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f11af66dd3da81edb6cb3a826b49319", 4611686018427387904L)) {
            return (EPassportVerifySmsForAccountFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f11af66dd3da81edb6cb3a826b49319");
        }
        EPassportVerifySmsForAccountFragment fragment = new EPassportVerifySmsForAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", launchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnStepCallBack is accepted, but then the step cannot
        // advance after a successful verification.
        if (context instanceof OnStepCallBack) {
            mOnStepCallBack = (OnStepCallBack) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mMode starts at 1, so the default of 1 applies both when the key is missing and when
            // there are no arguments at all.
            mMode = getArguments().getInt("launch_type", 1);
        }
        // The presenter must exist before the delegate below is built and before onViewCreated
        // wires clicks to it.
        mPresenter = new EPassportVerifySmsCodeForAccountPresenter(this);
        // Page start and end are instead reported by hand in onStart and onStop, using the same
        // page id.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 1));
        findCustomerAcctByAcctViewDelegate = new FindCustomerAcctByAcctViewDelegate(this, mPresenter,
                WorkType.FORGET_PASSWORD, getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_verify_sms_for_account), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHintTv = view.findViewById(R.id.hint_tv);

        TextView verifiCodeText = view.findViewById(R.id.tv_verfiy_code);
        // Each label passes an i18n key to EpassportTextUtils, with a local string resource as the
        // second argument.
        verifiCodeText.setText(EpassportTextUtils.getI18nText("ep_sdk_verification_code",
                StringUtils.getString(R.string.epassport_captcha_number)));
        mSmsCodeIct = view.findViewById(R.id.sms_code_ict);
        mSmsCodeIct.setHint(EpassportTextUtils.getI18nText("ep_sdk_please_enter_verification_code",
                StringUtils.getString(R.string.epassport_sms_captcha)));
        mCountdownButton = view.findViewById(R.id.send_verify_code_btn);
        mCountdownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",
                StringUtils.getString(R.string.epassport_retrieve_code)));


        // 客服电话
        mCallService = view.findViewById(R.id.call_service);
        // Unlike the other labels, the second argument here is a string literal rather than a
        // resource.
        mCallService.setText(EpassportTextUtils.getI18nText("ep_sdk_encountering_problems_call_business_service",
                "遇到问题?致电商服"));
        mCallService.setTextColor(BizThemeManager.THEME.getThemeColor());
        // 启动定时器
        mCountdownButton.startTicker();
        // The countdown starts as soon as the view is created, before any send from this screen.
        // When it completes, the button is re-enabled so another code can be requested.
        mCountdownButton.setCompletionListener(() -> {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "4f45ecfd1766bedd61be6fb888708806", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "4f45ecfd1766bedd61be6fb888708806");
                return;
            }
            EPassportVerifySmsForAccountFragment.this.mCountdownButton.setButtonEnabled();
        });
        mCountdownButton.setOnClickListener(v -> {
            Object[] objArr = {v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "744f2dcb2af4e7b664a1624976aef121", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "744f2dcb2af4e7b664a1624976aef121");
                return;
            }
            // The login is read from the host activity at click time. A successful send restarts
            // the ticker through onSendSms.
            EPassportVerifySmsForAccountFragment.this.mPresenter.sendSmsForAccount(
                    EPassportFindPasswordActivity.getLogin(EPassportVerifySmsForAccountFragment.this.getActivity()));
        });

        mCallService.setOnClickListener(view1 -> {
            Object[] objArr = {view1};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "47deb26dcaceacb0ef4a937facadeb0a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "47deb26dcaceacb0ef4a937facadeb0a");
                return;
            }
            // Dials the business service number taken from the required params, then logs the
            // click with fixed stat ids.
            AppUtils.startDialActivity(getActivity(),
                    ParamsManager.INSTANCE.getRequiredParams().getBizServicePhone());
            StatUtil.onClick("40629565", "c_fas57u0t", "b_eco_e5cdrrmb_mc");
        });

        mCommitBtn = view.findViewById(R.id.commit_btn);
        mCommitBtn.setText(EpassportTextUtils.getI18nText("ep_sdk_next_step",
                StringUtils.getString(R.string.epassport_next_step)));
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        mCommitBtn.setOnClickListener(v -> {
            Object[] objArr = {v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "e6a70c7549e8597b5c80f4ab25988cc1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "e6a70c7549e8597b5c80f4ab25988cc1");
                return;
            }
            // validate and save
            String smsCode = mSmsCodeIct.getText().toString();
            // An empty code is rejected with a toast before any request is made. This guard holds
            // even though the button is also bound to the field's state at the end of
            // onViewCreated.
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_please_enter_verification_code",
                        getString(R.string.epassport_sms_captcha)));
                return;
            }
            // The code is stored on the host activity before the request, so it remains there
            // whatever the verification result.
            EPassportFindPasswordActivity.setSmsCode(getActivity(), smsCode);
            mPresenter.verifySmsCode(EPassportFindPasswordActivity.getLogin(getActivity()), smsCode);
        });

        // Requested on each view creation. The reply fills mHintTv in onRequestMaskMobile, and a
        // failure only shows an error.
        mPresenter.requestMaskMobile(EPassportFindPasswordActivity.getLogin(getActivity()));

        final TextView btnPhoneInactive = view.findViewById(R.id.btn_phone_inactive);
        btnPhoneInactive.setText(EpassportTextUtils.getI18nText("ep_sdk_phone_number_disabled_v2",
                StringUtils.getString(R.string.whether_phone_out_of_service)));
        btnPhoneInactive.setOnClickListener((v) -> {
            Object[] objArr = {v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "fdf2e7867cd25baec1d23ece5b2a6ca6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, EPassportVerifySmsForAccountFragment.this, changeQuickRedirect2, false, "fdf2e7867cd25baec1d23ece5b2a6ca6");
                return;
            }
            // Starts the customer-account lookup. Its results come back through the
            // onGetCustomerAcctInfoByAcct callbacks, which hand them to the delegate.
            mPresenter.findCustomerAcctInfoByAcct(EPassportFindPasswordActivity.getLogin(getActivity()));
        });
        // Shown only when the theme enables it; the click listener above is set either way.
        btnPhoneInactive.setVisibility(BizThemeManager.THEME.isShowInactivePhoneBtn() ? View.VISIBLE : View.GONE);
        // 设置按钮整体可点击状态
        StateObservable.assemble().appendTextView(mSmsCodeIct).subscribe(mCommitBtn);
    }

    @Override
    public void onSendSms() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Reached when the presenter reports a sent code. Restarting the ticker begins a new
        // countdown, whose completion listener re-enables the button.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a21548d86a857a34492b86757c770e50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a21548d86a857a34492b86757c770e50");
            return;
        }
        // 启动定时器
        mCountdownButton.startTicker();
    }

    @Override
    public void onSendSmsFail(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c14328494e07681209171051506df47d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c14328494e07681209171051506df47d");
            return;
        }
        // Uses the BaseFragment error display, as the other failure callbacks here do.
        showErrorMsg(e);
    }

    @Override
    public void onRequestMaskMobile(String maskMobile) {
        Object[] objArr = {maskMobile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bba067b7ff292a1682687d1769234462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bba067b7ff292a1682687d1769234462");
            return;
        }
        // The masked number is put under phoneNumber for the i18n template and is also the format
        // argument of the resource string. Either way, the hint shows it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNumber", maskMobile);
        mHintTv.setText(EpassportTextUtils.getI18nText("ep_sdk_to_ensure_the_security_of_your_account", params,
                getString(R.string.epassport_phone_captcha, maskMobile)));
    }

    @Override
    public void onRequestMaskMobileFail(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86a3eaaa5d221d7de34d0507ef62f6f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86a3eaaa5d221d7de34d0507ef62f6f4");
            return;
        }
        showErrorMsg(e);
    }

    @Override
    public void onVerifySuccess() {
        // With no callback from onAttach, a successful verification leaves the user on this
        // screen.
        if (mOnStepCallBack != null) {
            mOnStepCallBack.onNext();
        }
    }

    @Override
    public void onVerifyFail(Throwable e) {
        showErrorMsg(e);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns whatever getActivity returns, so it is null once the fragment is detached.
        return getActivity();
    }


    @Override
    public void showLoading() {
        // Both loading methods route to BaseFragment.showProgress, showing it with true and hiding
        // it with false.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so each visible period is reported once with the same page id and
        // cid.
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 1), FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 1), FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed without mPresenter having been set.
        // The presenter is told only after the base class has handled destruction.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onGetCustomerAcctInfoByAcctSuccess(CustomerAccountInfo customerAccountInfo) {
        // These six callbacks come from the contract but are handled wholly by the delegate built
        // in onCreate. This fragment keeps no state of its own for them.
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctSuccess(customerAccountInfo);
    }

    @Override
    public void onGetCustomerAcctInfoByAcctFailed(Throwable e) {
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctFailed(e);
    }

    @Override
    public void onGetRequestCodeSuccess(String requestCode) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeSuccess(requestCode);
    }

    @Override
    public void onGetRequestCodeFailed(Throwable e) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeFailed(e);
    }

    @Override
    public void onGetResponseCodeSuccess(String authInfo) {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeSuccess(authInfo);
    }

    @Override
    public void onGetResponseCodeFailed() {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeFailed();
    }
}
