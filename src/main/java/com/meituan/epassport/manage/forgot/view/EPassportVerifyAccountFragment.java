/*
 * Runs the first step of password recovery: a merchant account field and a next-step button. On
 * click, a non-empty account is stored with EPassportFindPasswordActivity.setLogin and passed to
 * EPassportVerifyAccountPresenter.sendSmsByAccount. That stored login is what the reset fragment
 * reads in mode 1. onVerifySuccess advances the host through onNext, and onVerifyFail shows the
 * error. mMode from the arguments keys every statistics call, with 0 as the second argument.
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
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.forgot.FindPasswordConst;
import com.meituan.epassport.manage.forgot.contract.VerifyAccountContract;
import com.meituan.epassport.manage.forgot.presenter.EPassportVerifyAccountPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportVerifyAccountFragment extends BaseFragment
implements VerifyAccountContract.View {
    /**
     * Consulted here only by newInstance and the click handler; when PatchProxy.isSupport accepts
     * it, accessDispatch runs in place of that code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8628821278060516501L);
    }

    public Button mCommitButton;
    public InputClearText mAccountIct;
    public EPassportVerifyAccountPresenter mPresenter;
    public OnStepCallBack mOnStepCallBack;

    /**
     * Default when the fragment has no arguments or no "launch_type" entry.
     */
    public int mMode = 1;

    /**
     * Stores the mode under "launch_type", the key onCreate reads back.
     */
    public static EPassportVerifyAccountFragment newInstance(int i) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect2, true, "d64a42fe5a8f407e0693e2e69d85cb2c", 4611686018427387904L)) {
            return (EPassportVerifyAccountFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect2, true, "d64a42fe5a8f407e0693e2e69d85cb2c");
        }
        EPassportVerifyAccountFragment ePassportVerifyAccountFragment = new EPassportVerifyAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", i);
        ePassportVerifyAccountFragment.setArguments(bundle);
        return ePassportVerifyAccountFragment;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement OnStepCallBack leave this null, and a successful
        // verification then does not advance the flow.
        if (context instanceof OnStepCallBack) {
            this.mOnStepCallBack = (OnStepCallBack) context;
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.mMode = getArguments().getInt("launch_type", 1);
        }
        this.mPresenter = new EPassportVerifyAccountPresenter(this);
        // Automatic tracking is turned off for this page; onStart and onStop report it with the
        // same (mMode, 0) pair.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(this.mMode, 0));
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(Paladin.trace(R.layout.epassport_fragment_verfiy_account), viewGroup, false);
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(EpassportTextUtils.getI18nText("ep_sdk_merchant_account", StringUtils.getString(R.string.epassport_pretty_user_name)));
        this.mAccountIct = (InputClearText) view.findViewById(R.id.account_ict);
        this.mAccountIct.setHint(EpassportTextUtils.getI18nText("ep_sdk_please_enter_merchant_account", StringUtils.getString(R.string.epassport_please_input_bus_acc)));
        this.mCommitButton = (Button) view.findViewById(R.id.commit_btn);
        this.mCommitButton.setText(EpassportTextUtils.getI18nText("ep_sdk_next_step", StringUtils.getString(R.string.epassport_next_step)));
        this.mCommitButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        // An empty account shows a toast and returns before anything is stored or sent.
        this.mCommitButton.setOnClickListener(view2 -> {
            ChangeQuickRedirect changeQuickRedirect3 = EPassportVerifyAccountFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect3, false, "c4febd06034272eb16072c2dcdad12a1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect3, false, "c4febd06034272eb16072c2dcdad12a1");
                return;
            }
            String obj = this.mAccountIct.getText().toString();
            if (TextUtils.isEmpty(obj)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_please_enter_merchant_account", getString(R.string.epassport_please_input_bus_acc)));
                return;
            }
            // The login is saved in the activity before the request, so it is there even if
            // sending the SMS fails; the reset step reads it back in mode 1.
            EPassportFindPasswordActivity.setLogin(getActivity(), obj);
            this.mPresenter.sendSmsByAccount(obj);
        });
        // Binds the next-step button to the account field through StateObservable; the click
        // handler still checks for empty text.
        StateObservable.assemble().appendTextView(this.mAccountIct).subscribe(this.mCommitButton);
    }

    public void onVerifySuccess() {
        // With no step callback this does nothing, so the flow stays on this page.
        OnStepCallBack onStepCallBack = this.mOnStepCallBack;
        if (onStepCallBack != null) {
            onStepCallBack.onNext();
        }
    }

    public void onVerifyFail(Throwable th) {
        // Error display is left to BaseFragment.showErrorMsg; the entered account is kept.
        showErrorMsg(th);
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public void showLoading() {
        showProgress(true);
    }

    public void hideLoading() {
        showProgress(false);
    }

    public void onStart() {
        super.onStart();
        // Paired with onPageEnd in onStop; both use the (mMode, 0) page id and cid.
        StatUtil.onPageStart(FindPasswordConst.getPageId(this.mMode, 0), FindPasswordConst.getCid(this.mMode, 0));
    }

    public void onStop() {
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(this.mMode, 0), FindPasswordConst.getCid(this.mMode, 0));
    }

    public void onDestroy() {
        super.onDestroy();
        EPassportVerifyAccountPresenter ePassportVerifyAccountPresenter = this.mPresenter;
        // mPresenter is assigned only in onCreate, so it is checked for null before being
        // released.
        if (ePassportVerifyAccountPresenter != null) {
            ePassportVerifyAccountPresenter.onDestroy();
        }
    }
}
