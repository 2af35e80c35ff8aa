/*
 * Collects either personal details (name and ID number) or an enterprise number, asks the
 * presenter for matching customer accounts, and moves the find-account flow on once an account is
 * chosen. Clicks on the type buttons switch the visible fields and the Next button's binding. A
 * Next click checks the input and calls the presenter, which reports back through the
 * IFindAccountManagerView callbacks. A successful lookup opens a selection dialog. Picking an
 * account stores it against the host activity, requests its category, and on success tells the
 * host activity, which is cast to OnCustomerFindStepCallBack in onAttach, to go to the next step.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.CustomerSelectAccountDialog;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view half of a presenter pair: it owns the widgets and input checks, and the
 * presenter calls back into the methods of IFindAccountManagerView declared here.
 */
public class FindAccountManagerFragment extends BaseFragment implements IFindAccountManagerView {
    
    /**
     * Every PatchProxy check in this class reads this static field; when a patch is dispatched,
     * the local method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate, so it exists before any click listener set up in onViewCreated can use
     * it.
     */
    public IFindAccountManagerPresenter iPresenter;
    
    public TextView enterpriseBtn;
    public TextView personageBtn;
    public TextView nextBtn;
    
    public CustomerFormEditText personalName;
    public CustomerFormEditText personalNumber;
    public CustomerFormEditText enterpriseNumber;
    
    /**
     * Set in onAttach from the host context; onFindCategorySuccess uses it to advance the flow.
     */
    public OnCustomerFindStepCallBack stepListener;
    // 1 个人 2 企业
    public int checkType;
    
    static {
        // Registers this class's constant with Paladin when the class loads.
        Paladin.record(1228466276075230263L);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment lets the presenter deliver results and loading state to the
        // callbacks below.
        iPresenter = new FindAccountManagerPresenter(this);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot, so the fragment manager, not the inflater, adds the view
        // to the container.
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_manager_layout), container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCustomerFindStepCallBack; any other context makes this cast
        // throw ClassCastException during attach.
        stepListener = (OnCustomerFindStepCallBack) context;
    }
    
    private void initView(View view) {
        // Starts in enterprise mode, so the selected button, the hidden personal fields and the
        // Next binding set up in initListener all match checkType 2.
        checkType = 2;
        enterpriseBtn = (TextView) view.findViewById(R.id.customer_type_enterprise);
        enterpriseBtn.setSelected(true);
        personageBtn = (TextView) view.findViewById(R.id.customer_type_personage);
        personageBtn.setSelected(false);
        
        personalName = (CustomerFormEditText) view.findViewById(R.id.find_account_person_name);
        personalNumber = (CustomerFormEditText) view.findViewById(R.id.find_account_person_id_card);
        enterpriseNumber = (CustomerFormEditText) view.findViewById(R.id.find_account_enterprise_num);
        
        nextBtn = (TextView) view.findViewById(R.id.next_btn);
    
    
        // Only the personal fields are hidden here; the enterprise field keeps its layout
        // visibility until customerTypeChange sets it.
        personalState(View.GONE);
    }
    
    private void initListener() {
        
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap cannot toggle twice or send two requests.
        RxView.clicks(enterpriseBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // When a patch is registered for this lambda, the call is handed to it and the
                    // default behaviour below is skipped; the later PatchProxy blocks follow the
                    // same pattern.
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false,
                            "f9eb30969cf48f9fffe5f7da93311a5a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false,
                                "f9eb30969cf48f9fffe5f7da93311a5a");
                        return;
                    }
                    customerTypeChange(2);
                });
        RxView.clicks(personageBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false,
                            "5eefab482969a40179d3886f73ee73a3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false,
                                "5eefab482969a40179d3886f73ee73a3");
                        return;
                    }
                    customerTypeChange(1);
                });
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false,
                            "14a0204e27aee3d3cb92964d1da07f44", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false,
                                "14a0204e27aee3d3cb92964d1da07f44");
                        return;
                    }
                    requestCustomerAccount();
                });
        // Matches the default enterprise mode by binding the Next button's state to the enterprise
        // number field only.
        StateObservable.assemble()
                .appendTextView(enterpriseNumber.getEditText())
                .subscribe(nextBtn);
    }
    
    /**
     * Takes 1 for personal and any other value for enterprise. It updates checkType, button
     * selection, field visibility and the Next binding together so they stay in step.
     */
    private void customerTypeChange(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false,
                "2008a851e9fafb503abaeb9d1b2e11f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false,
                    "2008a851e9fafb503abaeb9d1b2e11f6");
            return;
        }
        // Stored before the branch, because requestCustomerAccount and updateViewModel both read
        // checkType later to choose the request and record the type.
        checkType = type;
        if (type == 1) {
            enterpriseBtn.setSelected(false);
            personageBtn.setSelected(true);
            personalState(View.VISIBLE);
            enterpriseState(View.GONE);
            // Each switch assembles a new binding over the fields of the chosen type. In personal
            // mode the Next button depends on both the name and the ID number.
            StateObservable.assemble()
                    .appendTextView(personalName.getEditText())
                    .appendTextView(personalNumber.getEditText())
                    .subscribe(nextBtn);
        } else {
            enterpriseBtn.setSelected(true);
            personageBtn.setSelected(false);
            personalState(View.GONE);
            enterpriseState(View.VISIBLE);
            StateObservable.assemble()
                    .appendTextView(enterpriseNumber.getEditText())
                    .subscribe(nextBtn);
        }
    }
    
    /**
     * Shows or hides both personal fields together; the state is a View visibility constant such
     * as VISIBLE or GONE.
     */
    private void personalState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false,
                "2c15d2d8c42cff7691059fb135ec59b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false,
                    "2c15d2d8c42cff7691059fb135ec59b5");
            return;
        }
        personalName.setVisibility(state);
        personalNumber.setVisibility(state);
    }
    
    private void enterpriseState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false,
                "d84a3a8aa03d58a04309d78741c98949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false,
                    "d84a3a8aa03d58a04309d78741c98949");
            return;
        }
        enterpriseNumber.setVisibility(state);
    }
    
    /**
     * Checks the input again on click, whatever state the button shows. A checkType other than 1
     * or 2 sends no request and shows no message.
     */
    private void requestCustomerAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f760c981530d3084bb20035891dc80fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f760c981530d3084bb20035891dc80fe");
            return;
        }
        // 个人
        if (checkType == 1) {
            String name = personalName.getText();
            String number = personalNumber.getText();
            // Both personal values are required: for example, a filled name with an empty ID
            // number shows the toast and returns without calling the presenter.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                ToastUtil.showCenterToast(getContext(), "请完善个人信息");
                return;
            }
            // Passes checkType along with the ID number and name, in that order, so the presenter
            // gets the mode and the values.
            iPresenter.getCustomerAcctByPersonalInfos(checkType, number, name);
        // 企业
        } else if (checkType == 2) {
            String number = enterpriseNumber.getText();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showCenterToast(getContext(), "请完善身份信息");
                return;
            }
            // The enterprise lookup sends only the enterprise number with the type.
            iPresenter.getCustomerAcctByEnterpriseInfos(checkType, number);
        }
    }
    
    /**
     * Called by the presenter with the matching accounts; it shows a bottom dialog so the user can
     * pick one.
     */
    @Override
    public void onFindCustomerAcctInfoByIdSuccess(List<CustomerAccountInfo.AccountInfo> accountInfoList) {
        if (PatchProxy.isSupport(new Object[]{accountInfoList}, this,
                changeQuickRedirect,
                false, "fd0036cf67e3b0e7ff9742f51985cd87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountInfoList}, this, changeQuickRedirect, false,
                    "fd0036cf67e3b0e7ff9742f51985cd87");
            return;
        }
        // 唤起选择窗口
        final CustomerSelectAccountDialog customerSelectAccountDialog = new CustomerSelectAccountDialog(getFragmentActivity(),
                R.style.BottomDialogs);
        // With exactly one match, index 0 is preselected. For zero or several matches the list is
        // passed with no preselected index.
        if (accountInfoList.size() == 1) {
            customerSelectAccountDialog.setDateDefaultSelect(accountInfoList, 0);
        } else {
            customerSelectAccountDialog.setDateDefaultSelect(accountInfoList);
        }
        customerSelectAccountDialog.setOnActionClickListener(
                new CustomerSelectAccountDialog.OnActionClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    @Override
                    public void onSelectAccount(CustomerAccountInfo.AccountInfo accountInfo) {
                        if (PatchProxy.isSupport(
                                new Object[]{accountInfo}, this, changeQuickRedirect, false, "45a1d91db7ebf6e52ee134e87517ff6d",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{accountInfo}, this, changeQuickRedirect, false,
                                    "45a1d91db7ebf6e52ee134e87517ff6d");
                            return;
                        }
                        // Closes the dialog first, then saves the account before asking for its
                        // category, so the stored values are in place before onFindCategorySuccess
                        // can advance the flow.
                        customerSelectAccountDialog.dismissExternal();
                        updateViewModel(accountInfo);
                        // The category request is keyed by the chosen account's acctId; its result
                        // arrives in onFindCategorySuccess or onFindCategoryFailed.
                        iPresenter.getFindCategory(accountInfo.getAcctId());
                        CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(), "42252049",
                                "c_merchant_uxisyvvf", "b_merchant_q69zd2v1_mc", 0);
                    }
                });
        customerSelectAccountDialog.showExternal();
        // Records a lookup success with result 0 as soon as the dialog opens, before the user has
        // chosen an account.
        onNextPoint("b_merchant_duzyuibv_mc", 0);
    }
    
    @Override
    public void onFindCustomerAcctInfoByIdFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect,
                false, "8d08aee7850e32a38a16381a0edf26a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false,
                    "8d08aee7850e32a38a16381a0edf26a6");
            return;
        }
        // Only a ServerException gives feedback: its message is toasted and its code recorded. Any
        // other Throwable ends here with no toast and no tracking.
        if (error instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) error).getErrorMsg());
            onNextPoint("b_merchant_duzyuibv_mc", ((ServerException) error).code);
        }
    }
    
    @Override
    public void onFindCategorySuccess(CategoryInfo categoryInfo) {
        if (PatchProxy.isSupport(new Object[]{categoryInfo}, this,
                changeQuickRedirect, false, "8c7369b83e6de09d7aca1258980977f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryInfo}, this, changeQuickRedirect, false,
                    "8c7369b83e6de09d7aca1258980977f5");
            return;
        }
        // Guards against a null listener, for example if this is called before onAttach has set
        // it.
        if (stepListener != null) {
            stepListener.onNext();
        }
    }
    
    @Override
    public void onFindCategoryFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect,
                false, "5c8d864ef4241255dc56bc9f9db1c456", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false,
                    "5c8d864ef4241255dc56bc9f9db1c456");
            return;
        }
        // Handles errors the same way as the account lookup and records them under the same click
        // id, so both failures appear under one event with different result codes.
        if (error instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) error).getErrorMsg());
            onNextPoint("b_merchant_duzyuibv_mc", ((ServerException) error).code);
        }
    }
    
    @Override
    public FragmentActivity getFragmentActivity() {
        // Can return null when the fragment is not attached; the dialog and view-model calls that
        // use it depend on an attached fragment.
        return getActivity();
    }
    
    @Override
    public void showLoading() {
        showProgress(true);
    }
    
    @Override
    public void hideLoading() {
        showProgress(false);
    }
    
    /**
     * Copies the chosen account's fields and the current checkType into
     * FindAccountViewModelManager, keyed by the host activity, so the values are stored against
     * that activity.
     */
    private void updateViewModel(CustomerAccountInfo.AccountInfo accountInfo) {
        if (PatchProxy.isSupport(new Object[]{accountInfo}, this, changeQuickRedirect, false,
                "da93a80515768003489783c42c86d4e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountInfo}, this, changeQuickRedirect, false,
                    "da93a80515768003489783c42c86d4e5");
            return;
        }
        // All six setters take the same getActivity() value, so the values land against one
        // activity only while this fragment is attached.
        FindAccountViewModelManager.setAccountId(getActivity(), accountInfo.getAcctId());
        FindAccountViewModelManager.setCheckType(getActivity(), checkType);
        FindAccountViewModelManager.setLogin(getActivity(), accountInfo.getLogin());
        FindAccountViewModelManager.setCustomerId(getActivity(), accountInfo.getCustomerId());
        FindAccountViewModelManager.setCustomerName(getActivity(), accountInfo.getCustomerName());
        FindAccountViewModelManager.setPhone(getActivity(), accountInfo.getPhone());
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Sends the page-start event with the same two ids that onNextPoint and the selection
        // tracking use, linking the clicks to this page.
        StatUtil.onPageStart("42252049", "c_merchant_uxisyvvf");
    }
    
    /**
     * Sends a click event with a nested map holding the result. For example, a ServerException
     * with code 1234 sends {"custom": {"result": 1234}}, and a successful lookup sends result 0.
     */
    private void onNextPoint(String cid, int model) {
        if (PatchProxy.isSupport(new Object[]{cid, model}, this, changeQuickRedirect,
                false, "3bf57f78685e03daf008de217e8e6626", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cid, model}, this, changeQuickRedirect, false,
                    "3bf57f78685e03daf008de217e8e6626");
            return;
        }
        HashMap<String, Object> custom = new HashMap<>();
        HashMap<String, Object> m = new HashMap<>();
        // The result is boxed into the inner map, which is then placed under the "custom" key of
        // the outer map passed to StatUtil.
        m.put("result", model);
        custom.put("custom", m);
        StatUtil.onClick("42252049", "c_merchant_uxisyvvf", cid, custom);
    }
}
