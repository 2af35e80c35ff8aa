/*
 * A screen in the password flow that collects an account and, when the theme shows it, a tenant
 * code, then asks the presenter to send an SMS for them. The mode comes from the "launch_type"
 * argument and picks both the presenter's behaviour and the page id and cid used for statistics.
 * The presenter reports back through onVerifySuccess, which moves the host to the next step
 * through the OnStepCallBack it was given. Each overridden method first checks PatchProxy and, if
 * a dispatch is supported, hands the call over and skips its own body.
 */
package com.meituan.epassport.modules.password.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.modules.password.contract.VerifyTenantAndAccountContract;
import com.meituan.epassport.modules.password.presenter.VerifyTenantAndAccountPresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view side of the verify contract, so the presenter reaches the activity and the
 * shared map through this class.
 */
public class VerifyTenantAndAccountFragment extends BaseFragment implements
        VerifyTenantAndAccountContract.View{

    /**
     * Passed to every PatchProxy.isSupport call here; while it holds no redirect, the original
     * method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 1 in the constructor and keeps that value when no arguments or no "launch_type"
     * key are present.
     */
    private int mMode;

    private InputClearText mTenantIct;
    private InputClearText mAccountIct;
    private Button mCommitButton;

    /**
     * Created in onCreate, so it is null until then; onDestroy checks for that before releasing
     * it.
     */
    private VerifyTenantAndAccountPresenter mPresenter;

    /**
     * May stay null, in which case a successful verification does not advance the flow.
     */
    private OnStepCallBack mOnStepCallBack;
    /**
     * Starts as an empty map; the presenter gets the object this field refers to when onCreate
     * runs, so a later setMap changes only what getMap returns.
     */
    private Map<String, String> mMap;

    static {
        b.a("501750f639cc7f0b71d1f0848969a9ce");
    }

    public VerifyTenantAndAccountFragment() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        // When the patch check succeeds the method returns early, leaving mMode and mMap unset.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2505c7c8d1e575baba30af9a67185319",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2505c7c8d1e575baba30af9a67185319");
            return;
        }
        mMode = 1;
        mMap = new HashMap<>();
    }

    /**
     * Use this instead of the bare constructor so the mode survives fragment re-creation through
     * the arguments bundle.
     */
    public static VerifyTenantAndAccountFragment newInstance(int mode) {
        Object[] os = {new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "4eb81650ffebd856a556ae86ab7da9d1",
                4611686018427387904L)) {
            return (VerifyTenantAndAccountFragment) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "4eb81650ffebd856a556ae86ab7da9d1");
        }
        VerifyTenantAndAccountFragment fragment = new VerifyTenantAndAccountFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate, or the mode falls back to 1.
        args.putInt("launch_type", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] os = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0922bd10ba8ff12ab5569a72ec168716",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0922bd10ba8ff12ab5569a72ec168716");
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads the mode before building the presenter, because the presenter and the page id both
        // take mMode.
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 1);
        }
        mPresenter = new VerifyTenantAndAccountPresenter(this, mMode, mMap);
        // Turns off automatic page tracking for this page id, since onStart and onStop report the
        // page by hand with the same id.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Object[] os = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "86632874934757cb061fea7151feda39",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "86632874934757cb061fea7151feda39");
        }
        return inflater.inflate(
                b.a(R.layout.v2_fragment_verfiy_tenant_and_account), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Object[] os = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e0aecaa16db302652ac81cd4d069dae3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e0aecaa16db302652ac81cd4d069dae3");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mTenantIct = (InputClearText) view.findViewById(R.id.tenant_ict);
        mAccountIct = (InputClearText) view.findViewById(R.id.account_ict);
        mCommitButton = (Button) view.findViewById(R.id.commit_btn);

        // Styles the button from the current theme, which also decides below whether the tenant
        // row is shown.
        mCommitButton.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        // Hides both the tenant divider and its container so no empty row is left when the theme
        // has no tenant.
        if (!BizThemeManager.THEME.isShowTenant()) {
            view.findViewById(R.id.tenant_divider).setVisibility(View.GONE);
            view.findViewById(R.id.tenant_container).setVisibility(View.GONE);
        }
        // Validates input on each tap before any request; a failed check shows a toast and sends
        // nothing.
        mCommitButton.setOnClickListener(v -> {
            final String tenantCodeString = mTenantIct.getText().toString();
            final String accountString = mAccountIct.getText().toString();
            // The account is checked first, so with both fields empty the user sees only the
            // account message, e.g. "" and "" gives the account toast and stops.
            if (TextUtils.isEmpty(accountString)) {
                ToastUtil.show(getContext(), getString(R.string.biz_please_input_bus_acc));
                return;
            }
            // The tenant code is required only when the theme shows it; otherwise an empty tenant
            // string is passed on to the presenter unchanged.
            if(BizThemeManager.THEME.isShowTenant()){
                if (TextUtils.isEmpty(tenantCodeString)) {
                    ToastUtil.show(getContext(), getString(R.string.biz_please_input_bus_num));
                    return;
                }
            }
            mPresenter.sendSmsByTenantAndAccount(tenantCodeString, accountString);
        });
    }

    /**
     * Called by the presenter once the SMS request succeeds; it only signals the host and leaves
     * this screen's fields as they are.
     */
    @Override
    public void onVerifySuccess() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ced1d33880839853aa9a75719d28e2a4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ced1d33880839853aa9a75719d28e2a4");
            return;
        }
        if (mOnStepCallBack != null) {
            mOnStepCallBack.onNext();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7e57ba5c82055f910b44f00ca14fe5cd",
                4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7e57ba5c82055f910b44f00ca14fe5cd");
        }
        return getActivity();
    }

    /**
     * Replaces the field only; it does not rebuild the presenter.
     */
    @Override
    public void setMap(Map<String, String> map) {
        mMap = map;
    }

    @Override
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public void setOnStepCallBack(OnStepCallBack onStepCallBack) {
        mOnStepCallBack = onStepCallBack;
    }

    /**
     * Starts page statistics with the same page id and cid that onStop ends, keeping each start
     * matched by one end.
     */
    @Override
    public void onStart() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "73e4810174c3c1cf96467db37a98b720",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "73e4810174c3c1cf96467db37a98b720");
            return;
        }
        super.onStart();
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode,0), FindPasswordConst.getCid(mMode,0));
    }

    /**
     * Ends the page statistics opened in onStart, using the same id and cid built from mMode with
     * step 0.
     */
    @Override
    public void onStop() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "24aab0fcd5a2d5d81f16ebc78bbf881a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "24aab0fcd5a2d5d81f16ebc78bbf881a");
            return;
        }
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 0), FindPasswordConst.getCid(mMode, 0));
    }

    /**
     * Lets the presenter release its work when the fragment goes away, after the base class has
     * run its own teardown.
     */
    @Override
    public void onDestroy() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifyTenantAndAccountFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "afef6b0669fa30a2333ab7ef106f49c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "afef6b0669fa30a2333ab7ef106f49c7");
            return;
        }
        super.onDestroy();
        // Guards against onCreate having returned through the patch path before the presenter was
        // built.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
