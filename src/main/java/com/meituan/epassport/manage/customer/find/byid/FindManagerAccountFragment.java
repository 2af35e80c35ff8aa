/*
 * Screen where a user identifies a customer as a person (name plus ID number) or as an enterprise
 * (number plus a picked certificate type), looks up that customer's main accounts and picks one.
 * Lookups start when an input field loses focus or a certificate type is picked, and results fill
 * a list whose adapter shares this fragment's account list. The Next button runs a chain of
 * presenter callbacks: request code, then response code, then submit. On success the chosen values
 * are stored in the activity's view model and the host activity is told to move to the checking
 * step.
 */
package com.meituan.epassport.manage.customer.find.byid;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.CustomerBottomDialog;
import com.meituan.epassport.manage.customer.OnCustomerStepCallBack;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.find.AccountListAdapter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据id查找账号
 */
public class FindManagerAccountFragment extends BaseFragment implements
        IFindCustomerAcctByIdView {

    static {
        Paladin.record(4100566538237599521L);
    }

    /**
     * Host activity, cast in onAttach; it receives onNext after a successful submit and server
     * errors from a failed submit.
     */
    public OnCustomerStepCallBack stepListener;

    public LinearLayout personalLayout;
    public CustomerFormEditText personalName;
    public CustomerFormEditText personalNumber;
    public CustomerFormEditText enterpriseNumber;
    public ConstraintLayout enterpriseCardLayout;
    public TextView enterpriseCradType;
    public LinearLayout accountLayout;
    public RecyclerView accountListView;

    public TextView nextBtn;

    public RadioGroup radioGroup;

    //Request
    public String qualificationType;//证件类型
    /**
     * 1 means the personal form is shown and 2 the enterprise form; set in initView and by the
     * radio listener, and it picks which fields are read, restored and flagged with errors.
     */
    public int checkType;
    /**
     * customerId and accountId are filled only by a tap on a list item and emptied again by
     * clearRequestData, so a new lookup or a type switch drops the previous choice.
     */
    public String customerId;
    public String customerName;
    public String customerCode;
    public String phone;
    public String accountId;
    /**
     * Filled from the presenter callbacks in order, request code first and then response code,
     * before submit can run.
     */
    public String requestCode;
    public String responseCode;
    /**
     * Final because the adapter keeps this same list instance, so clearing and refilling it here
     * changes what the adapter shows.
     */
    public final List<CustomerAccountInfo.AccountInfo> accountInfoList = new ArrayList<>();
    /**
     * Set together with accountId in the item click handler; updateViewModel reads its login and
     * only runs when accountId is non-empty.
     */
    public CustomerAccountInfo.AccountInfo selectedAccountInfo;

    public IFindCustomerAcctByIdPresenter iPresenter;
    public AccountListAdapter accountAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists; callbacks from it go through the
        // IFindCustomerAcctByIdView methods below.
        iPresenter = new FindCustomerAcctByIdPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_manager_account_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("\u9009\u62e9\u4e3b\u8d26\u53f7");
        initView(view);
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCustomerStepCallBack, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        stepListener = (OnCustomerStepCallBack) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        StatUtil.onPageStart("42229656", "c_merchant_j97e6vks");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the text that onPause saved, so typed values survive a pause and resume cycle.
        setEditText();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title is set again when the fragment becomes visible after being hidden, since
        // another screen may have changed it meanwhile.
        if (!hidden) {
            getActivity().setTitle("\u9009\u62e9\u4e3b\u8d26\u53f7");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves field text into the request fields so setEditText can restore it on resume; for an
        // enterprise customer only the number is kept, in customerName.
        if (checkType == 1) {
            if (personalName != null) {
                customerName = personalName.getText();
            }
            if (personalNumber != null) {
                customerCode = personalNumber.getText();
            }
        } else {
            if (enterpriseNumber != null) {
                customerName = enterpriseNumber.getText();
            }
            //企业客户暂无编号
            customerCode = "";
        }
    }

    private void setEditText() {
        if (checkType == 1) {
            personalName.setText(customerName);
            personalNumber.setText(customerCode);
        } else {
            enterpriseNumber.setText(customerName);
        }
    }

    private void initView(View view) {
        //个人or企业单选
        radioGroup = view.findViewById(R.id.type_radio_group);
        RadioButton personalType = view.findViewById(R.id.personal_type);
        // The personal button is checked here, before initListener installs the change listener,
        // so this first check does not clear data and checkType is set by hand below.
        radioGroup.check(personalType.getId());
        //个人
        setRadioBackground(personalType);
        checkType = 1;
        //企业客户
        RadioButton enterpriseType = view.findViewById(R.id.enterprise_type);
        setRadioBackground(enterpriseType);

        personalLayout = view.findViewById(R.id.personal_layout);
        personalName = view.findViewById(R.id.person_name_edit);
        personalNumber = view.findViewById(R.id.person_id_card_edit);
        enterpriseNumber = view.findViewById(R.id.enterprise_num_edit);
        // The enterprise number field and the certificate type row start hidden to match the
        // personal default.
        enterpriseNumber.setVisibility(View.GONE);
        enterpriseCardLayout = view.findViewById(R.id.enterprise_crad_type_cl);
        enterpriseCardLayout.setVisibility(View.GONE);
        enterpriseCradType = view.findViewById(R.id.enterprise_crad_type_tv);
        accountLayout = view.findViewById(R.id.account_list_layout);
        accountLayout.setVisibility(View.GONE);
        accountListView = view.findViewById(R.id.account_list);
        //下一步
        nextBtn = view.findViewById(R.id.next_btn);
        // Tints the button background with the theme color; SRC_IN keeps the drawable's shape and
        // replaces its color.
        nextBtn.getBackground().setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener((group, which) -> {
            // Any switch between personal and enterprise drops the current list and selection;
            // qualificationType is not cleared, so a type picked earlier stays in use.
            clearRequestData();
            if (which == R.id.personal_type) {
                personalLayout.setVisibility(View.VISIBLE);
                enterpriseNumber.setVisibility(View.GONE);
                enterpriseCardLayout.setVisibility(View.GONE);
                checkType = 1;
            } else {
                personalLayout.setVisibility(View.GONE);
                enterpriseNumber.setVisibility(View.VISIBLE);
                enterpriseCardLayout.setVisibility(View.VISIBLE);
                checkType = 2;
            }

        });

        // Lookup fires when the field loses focus; both personal fields are read with spaces
        // removed, and if either is empty a toast asks for complete details and no request is
        // made.
        personalName.setOnEditTextFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                return;
            }
            final String text = personalName.getText().replaceAll(" ", "");
            customerCode = personalNumber.getText().replace(" ", "");
            customerName = text;
            if (TextUtils.isEmpty(customerName) || TextUtils.isEmpty(customerCode)) {
                ToastUtil.showCenterToast(getContext(), "\u8bf7\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f");
                return;
            }
            requestCustomerAccount();
        });

        // Same handling as the name field, so leaving either personal field triggers the same
        // check and lookup.
        personalNumber.setOnEditTextFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                return;
            }
            final String text = personalName.getText().replaceAll(" ", "");
            customerCode = personalNumber.getText().replace(" ", "");
            customerName = text;
            if (TextUtils.isEmpty(customerName) || TextUtils.isEmpty(customerCode)) {
                ToastUtil.showCenterToast(getContext(), "\u8bf7\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f");
                return;
            }
            requestCustomerAccount();
        });

        // For enterprise customers an empty number just returns with no toast, and customerCode is
        // always sent empty.
        enterpriseNumber.setOnEditTextFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                return;
            }
            final String text = enterpriseNumber.getText().replaceAll(" ", "");
            customerCode = "";
            customerName = text;
            if (TextUtils.isEmpty(customerName)) {
                return;
            }
            requestCustomerAccount();
        });

        // Tapping the certificate type row asks the presenter for the type list, which arrives in
        // onGetQualificationTypesSuccess.
        enterpriseCardLayout.setOnClickListener(view ->
            //请求证件类型
            iPresenter.getQualificationTypes()
        );
        nextBtn.setOnClickListener(view -> {
            // Starts the submit chain; if no account is selected it only shows a toast, but the
            // click is still tracked below.
            getRequestCode(accountId);
            // 埋点
            HashMap<String, Object> val = new HashMap<>();
            HashMap<String, Object> custom = new HashMap<>();
            custom.put("customer_ID", customerId);
            val.put("type", checkType);
            val.put("custom", custom);
            StatUtil.onClick("42229656", "c_merchant_j97e6vks",
                    "b_merchant_ak1tkx7y_mc", val);

        });
    }

    private void setRadioBackground(RadioButton radioButton) {
        // RadioButton.getButtonDrawable exists only from API 23, so older devices keep the default
        // button color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable img = radioButton.getButtonDrawable();
            if (img != null) {
                img.setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * 获取账号信息
     */
    private void requestCustomerAccount() {
        // Clears old results before the check below, so even a request refused for a missing
        // certificate type empties the list and selection.
        clearRequestData();
        if (checkType == 2 && TextUtils.isEmpty(qualificationType)) {
            ToastUtil.showCenterToast(getContext(), "\u8bf7\u5148\u9009\u62e9\u8bc1\u4ef6\u7c7b\u578b");
            return;
        }
        iPresenter.findCustomerAcctInfoById(checkType, customerCode, customerName, qualificationType);
    }

    /**
     * 清空请求结果
     */
    private void clearRequestData() {
        // Resets accountId and customerId to empty strings, not null, which getRequestCode and
        // onGetResponseCodeSuccess treat as not selected.
        accountInfoList.clear();
        if (accountAdapter != null) {
            accountAdapter.reset();
        }
        accountId = "";
        customerId = "";
    }

    /**
     * 主账号列表
     */
    private void setAccountListData() {
        // The adapter is built once, on the first successful lookup; after that the shared list
        // has already been refilled and reset is enough to refresh it.
        if (accountAdapter != null) {
            accountAdapter.reset();
            return;
        }
        accountAdapter = new AccountListAdapter((Activity) getContext(), accountInfoList);
        // A tap stores the chosen item and copies its account and customer ids, which the Next
        // button and updateViewModel rely on; a null item is ignored.
        accountAdapter.setItemOnClickListener(accountInfo -> {
            if (accountInfo == null) {
                return;
            }
            selectedAccountInfo = accountInfo;
            accountId = accountInfo.getAcctId();
            customerId = accountInfo.getCustomerId();
        });
        accountListView.setLayoutManager(new LinearLayoutManager(getContext()));
        accountListView.setAdapter(accountAdapter);
    }

    /**
     * 获取风控请求码
     */
    private void getRequestCode(String accountId) {
        // An empty accountId means nothing was picked since the last clear, so a toast is shown
        // instead of a request.
        if (TextUtils.isEmpty(accountId)) {
            ToastUtil.showCenterToast(getContext(), "\u8bf7\u5148\u9009\u62e9\u4e3b\u8d26\u53f7");
        } else {
            iPresenter.getRequestCode(accountId);
        }
    }


    @Override
    public void onFindCustomerAcctInfoByIdSuccess(List<CustomerAccountInfo.AccountInfo> accountList) {
        // The list section is hidden until the first success; the shared list is replaced in place
        // before the adapter is created or reset.
        accountLayout.setVisibility(View.VISIBLE);
        accountInfoList.clear();
        accountInfoList.addAll(accountList);
        setAccountListData();
        ToastUtil.showCenterToast(getContext(), "\u83b7\u53d6\u8d26\u53f7\u4fe1\u606f\u6210\u529f");

        // Success clears the error marks on the fields of the current customer type only.
        switch (checkType) {
            case 1:
                personalName.setErrorViewState(false);
                personalNumber.setErrorViewState(false);
                break;
            case 2:
                enterpriseNumber.setErrorViewState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFindCustomerAcctInfoByIdFailed(Throwable e) {
        switch (checkType) {
            case 1:
                personalName.setErrorViewState(true);
                personalNumber.setErrorViewState(true);
                break;
            case 2:
                enterpriseNumber.setErrorViewState(true);
                break;
            default:
                break;
        }
        String msg = "\u83b7\u53d6\u8d26\u53f7\u4fe1\u606f\u5931\u8d25";
        // A ServerException supplies the server's message; any other error keeps the default text.
        if (e instanceof ServerException) {
            msg = ((ServerException) e).getErrorMsg();
        }

        ToastUtil.showCenterToast(getContext(), msg);
    }

    @Override
    public void onGetQualificationTypesSuccess(Map<String, String> qualificationTypes) {
        // A new dialog is built each time the types arrive; picking an item stores the type id,
        // shows its title, closes the dialog and then looks up accounts.
        CustomerBottomDialog bottomDialog = new CustomerBottomDialog(getContext(), R.style.BottomDialogs);
        bottomDialog.setOnActionClickListener(new CustomerBottomDialog.OnActionClickListener() {
            @Override
            public void onItemClick(CustomerBottomInfo itemInfo) {
                // Picking a type starts a lookup right away with the enterprise number now typed.
                qualificationType = itemInfo.getId();
                enterpriseCradType.setText(itemInfo.getTitle());
                bottomDialog.dismissExternal();
                // In personal mode the lookup runs with the name and code already stored by the
                // focus handlers.
                if (checkType == 2) {
                    customerName = enterpriseNumber.getText().replaceAll(" ", "");
                    customerCode = "";
                    if (TextUtils.isEmpty(customerName)) {
                        return;
                    }
                }
                requestCustomerAccount();
            }
        });
        bottomDialog.setDate(qualificationTypes);
        bottomDialog.showExternal();
    }

    @Override
    public void onGetQualificationTypesFailed(Throwable e) {
        String msg = "";
        // Only a ServerException shows a toast; any other failure is silent.
        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            msg = exception.getErrorMsg();
            ToastUtil.showCenterToast(getContext(), msg);
        }
    }

    @Override
    public void onGetRequestCodeSuccess(String code) {
        requestCode = code;
        // An empty code stops the chain silently, with no toast.
        if (TextUtils.isEmpty(requestCode)) {
            return;
        }
        // The request code is passed on to fetch a response code, which arrives in
        // onGetResponseCodeSuccess.
        iPresenter.getResponseCode(requestCode);
    }

    @Override
    public void onGetRequestCodeFailed(Throwable e) {
        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            // Uses the exception's message field and falls back to the default text when it is
            // empty; other error types show nothing.
            final String msg = TextUtils.isEmpty(exception.message) ? "\u83b7\u53d6\u98ce\u63a7\u6821\u9a8c\u7801\u5931\u8d25" : exception.message;
            ToastUtil.showCenterToast(getContext(), msg);
        }
    }

    @Override
    public void onGetResponseCodeSuccess(String code) {
        // Stored before the checks so updateViewModel, which reads the field, saves the same value
        // that is submitted.
        responseCode = code;
        // All three values must be present; accountId can be empty here if a new lookup cleared
        // the selection while the codes were being fetched.
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(requestCode) || TextUtils.isEmpty(code)) {
            ToastUtil.showCenterToast(getContext(), "\u8bf7\u5148\u9009\u62e9\u8d26\u53f7");
            return;
        }
        // View model is written before submit so the next step can read the values once
        // onSubmitSuccess moves on.
        updateViewModel();
        iPresenter.submit(accountId, requestCode, code, checkType,
                CustomerViewModelManager.getWorkType(getActivity()) == WorkType.FORGET_PASSWORD);
    }

    @Override
    public void onGetResponseCodeFailed() {
        // Cleared so an old response code is not left over after a failed check.
        responseCode = null;
        ToastUtil.showCenterToast(getContext(), "\u98ce\u63a7\u6821\u9a8c\u5931\u8d25");
    }

    @Override
    public void onSubmitSuccess() {
        if (stepListener != null) {
            // Moves the host to the step named by this string.
            stepListener.onNext("CheckingFragment");
        }
    }

    @Override
    public void onSubmitFailed(Throwable e) {
        // Only server errors go to the host's verifyInformation; other failures are dropped here.
        if (e instanceof ServerException && stepListener != null) {
            stepListener.verifyInformation(e);
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the fragment is destroyed.
        iPresenter.onDestroy();
    }

    /**
     * 传给下一步
     */
    private void updateViewModel() {
        // Writes the chosen account, both codes, the customer type, the selected item's login,
        // customer id, name and phone into the activity-scoped view model for later steps;
        // selectedAccountInfo is non-null here because accountId was checked as non-empty and both
        // are set by the same click.
        CustomerViewModelManager.setAccountId(getActivity(), accountId);
        CustomerViewModelManager.setRequestCode(getActivity(), requestCode);
        CustomerViewModelManager.setResponseCode(getActivity(), responseCode);
        CustomerViewModelManager.setCheckType(getActivity(), checkType);
        CustomerViewModelManager.setLogin(getActivity(), selectedAccountInfo.getLogin());
        CustomerViewModelManager.setCustomerId(getActivity(), customerId);
        CustomerViewModelManager.setCustomerName(getActivity(), customerName);
        CustomerViewModelManager.setPhone(getActivity(), phone);
    }
}
