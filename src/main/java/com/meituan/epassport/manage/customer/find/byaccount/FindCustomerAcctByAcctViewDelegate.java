/*
 * Handles the account lookup callbacks and the verification callbacks, taking its activity from
 * the wrapped view. An empty account list does nothing. Otherwise a Horn switch picks one of two
 * flows. The first opens CustomerFindManagerActivity directly. The second builds
 * customerViewModel, fetches a request code, runs the confirmation to get a response code, and
 * then opens CustomerManagerActivity. Either flow handles one account at once and offers a chooser
 * dialog for several. The verification callbacks rely on customerViewModel being built first,
 * which getRequestCode does.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.horn.EpassportCommonHorn;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.CustomerManagerActivity;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.ChooseAccDialogFragment;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel;
import com.meituan.epassport.manage.customerv2.CustomerFindManagerActivity;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModel;

public class FindCustomerAcctByAcctViewDelegate implements IFindCustomerAcctByAcctView {

    static {
        Paladin.record(-2484060068980062294L);
    }

    /**
     * Supplies the FragmentActivity for toasts, dialogs and starting activities.
     */
    public IFindCustomerAcctByAcctView iView;

    public IFindCustomerAcctByAcctPresenter iPresenter;

    public WorkType workType;

    public FragmentManager fragmentManager;

    /**
     * Built by initCustomerData, then given the request code and later the response code before it
     * is passed to CustomerManagerActivity.
     */
    public CustomerViewModel customerViewModel;


    public FindCustomerAcctByAcctViewDelegate(IFindCustomerAcctByAcctView view, IFindCustomerAcctByAcctPresenter presenter, WorkType workType, FragmentManager fragmentManager) {
        this.iView = view;
        this.iPresenter = presenter;
        this.workType = workType;
        this.fragmentManager = fragmentManager;
    }

    /**
     * A fresh model per chosen account keeps codes from an earlier account from carrying over.
     */
    private void initCustomerData(final CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        customerViewModel = new CustomerViewModel();
        try {
            customerViewModel.setAccountId(accountInfo.getAcctId());
            // A non-numeric customer type such as "abc" throws here. The catch then skips the
            // remaining setters, so customer id, name, login and work type stay unset.
            customerViewModel.setCheckType(Integer.parseInt(accountInfo.getCustomerType()));
            customerViewModel.setCustomerId(accountInfo.getCustomerId());
            customerViewModel.setCustomerName(accountInfo.getCustomerName());
            customerViewModel.setLogin(accountInfo.getLogin());
            customerViewModel.setWorkType(workType);
        } catch (Throwable e) {
        }
    }
    /**
     * Fills the same fields into a FindAccountViewModel and starts the activity at once, with no
     * verification codes. If parsing fails, the catch skips the launch.
     */
    private void initCustomerDataV2(final CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        FindAccountViewModel findAccountViewModel = new FindAccountViewModel();
        try {
            findAccountViewModel.setAccountId(accountInfo.getAcctId());
            findAccountViewModel.setCheckType(Integer.parseInt(accountInfo.getCustomerType()));
            findAccountViewModel.setCustomerId(accountInfo.getCustomerId());
            findAccountViewModel.setCustomerName(accountInfo.getCustomerName());
            findAccountViewModel.setLogin(accountInfo.getLogin());
            findAccountViewModel.setWorkType(workType);
            Intent intent= CustomerFindManagerActivity.buildIntent(iView.getFragmentActivity(),findAccountViewModel);
            iView.getFragmentActivity().startActivity(intent);
        } catch (Throwable e) {
        }
    }

    private void getRequestCode(final CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        // The model must exist before the request, because onGetRequestCodeSuccess writes into it.
        initCustomerData(accountInfo);
        iPresenter.getRequestCode(accountInfo.getAcctId());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetCustomerAcctInfoByAcctSuccess(CustomerAccountInfo response) {
        // A null or empty account list opens no dialog and starts no flow.
        if (response.getCustomerAcctInfos() == null || response.getCustomerAcctInfos().size() == 0) {
            return;
        }
        // The Horn switch decides between the v2 find-account flow and the verification flow
        if(EpassportCommonHorn.verifyIntent(getFragmentActivity(),"ep_customer_find_account")){
            // With exactly one account, the chooser is skipped in both flows.
            if (response.getCustomerAcctInfos().size() == 1) {
                initCustomerDataV2(response.getCustomerAcctInfos().get(0));
                return;
            }
            ChooseAccDialogFragment fragment = ChooseAccDialogFragment.with(response);
            fragment.setCallback(customerData -> FindCustomerAcctByAcctViewDelegate.this.initCustomerDataV2(customerData));
            // Each flow shows its dialog under its own fragment tag.
            fragment.show(fragmentManager, "customersV2");
        }else {
            if (response.getCustomerAcctInfos().size() == 1) {
                getRequestCode(response.getCustomerAcctInfos().get(0));
                return;
            }
            ChooseAccDialogFragment fragment = ChooseAccDialogFragment.with(response);
            fragment.setCallback(customerData -> FindCustomerAcctByAcctViewDelegate.this.getRequestCode(customerData));
            fragment.show(fragmentManager, "customers");
        }

    }

    @Override
    public void onGetCustomerAcctInfoByAcctFailed(Throwable throwable) {
        // Only a ServerException shows its message; other errors end silently.
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(iView.getFragmentActivity(), ((ServerException) throwable).getErrorMsg());
        }

    }

    @Override
    public void onGetRequestCodeSuccess(String requestCode) {
        // The request code is stored before the confirmation starts, so the model holds it when
        // the response code arrives.
        customerViewModel.setRequestCode(requestCode);
        iPresenter.getResponseCode(requestCode);
    }

    @Override
    public void onGetRequestCodeFailed(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(iView.getFragmentActivity(), ((ServerException) throwable).getErrorMsg());
        }

    }

    @Override
    public void onGetResponseCodeSuccess(String responseCode) {
        customerViewModel.setResponseCode(responseCode);
        // At this point the model carries the account fields plus both codes.
        Intent intent = CustomerManagerActivity.buildIntent(iView.getFragmentActivity(), customerViewModel);
        iView.getFragmentActivity().startActivity(intent);
    }

    @Override
    public void onGetResponseCodeFailed() {
        // Shows a fixed toast message, and the flow stops there.
        ToastUtil.showCenterToast(iView.getFragmentActivity(), "风控校验失败");
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Passes through to the wrapped view's activity.
        return iView.getFragmentActivity();
    }
}
