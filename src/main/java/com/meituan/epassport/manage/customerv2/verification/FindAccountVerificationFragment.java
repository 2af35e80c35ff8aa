/*
 * Fetches the ways an account can be verified for recovery, lists them, and opens the one the user
 * picks. After the view is created it reads the account id from FindAccountViewModelManager and
 * asks the presenter for categories. The presenter answers through onFindCategorySuccess or
 * onFindCategoryFailed. On success the fragment stores the legal-person name and hide flag in that
 * manager and builds header and option rows by check type. It binds them to the RecyclerView.
 * Tapping a row records its mode and either adds a child fragment over R.id.constraint or starts
 * face verification. The hosting activity must implement OnCustomerFindStepCallBack, which
 * receives onPrevious and onNext.
 */
package com.meituan.epassport.manage.customerv2.verification;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.IBackPressed;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.customerv2.model.VerificationAdapterInfo;
import com.meituan.epassport.manage.customerv2.verification.adapter.VerificationAdapter;
import com.meituan.epassport.manage.customerv2.verification.face.FindAccountVerficationFaceManage;
import com.meituan.epassport.manage.customerv2.verification.face.FindAccountVerificationFaceFragment;
import com.meituan.epassport.manage.customerv2.verification.face.IFindAccountVerficationFaceManageView;
import com.meituan.epassport.manage.customerv2.verification.phone.FindAccountVerificationPhoneFragment;
import com.meituan.epassport.manage.customerv2.verification.proxy.FindAccountVerificationProxyFragment;
import com.meituan.epassport.manage.customerv2.verification.telicense.FindAccountVerificationTelicenseFragment;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public class FindAccountVerificationFragment extends BaseFragment implements IFindAccountVerificationView, IBackPressed, IFindAccountVerficationFaceManageView {
    static {
        Paladin.record(-1311962284559102972L);
    }

    public RecyclerView recyclerView;
    public TextView tip;
    public TextView preBtn;
    /**
     * Created in onCreate, so it already exists when onViewCreated starts the category request.
     */
    public IFindAccountVerificationPresenter iPresenter;
    /**
     * Null until the first successful category response, then replaced by a new adapter on each
     * response.
     */
    public VerificationAdapter adapter;


    /**
     * Taken from the host context in onAttach; the null checks before each call guard its use.
     */
    public OnCustomerFindStepCallBack stepListener;

    public FindAccountVerificationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view and reports loading state and results back
        // through the interface methods below.
        iPresenter = new FindAccountVerificationPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_verification_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: it assigns preBtn, which initListener uses, and recyclerView
        // and tip, which the category callback and tip text rely on.
        initView(view);
        initListener();
        initDate();
    }

    private void initDate() {
        // The account id comes from the activity-scoped FindAccountViewModelManager. The result
        // arrives asynchronously through onFindCategorySuccess or onFindCategoryFailed.
        String accountId = FindAccountViewModelManager.getAccountId(getActivity());
        iPresenter.getFindCategory(accountId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnCustomerFindStepCallBack fails here with a
        // ClassCastException at attach time.
        stepListener = (OnCustomerFindStepCallBack) context;
    }

    private void initListener() {
        preBtn.setOnClickListener(v -> {
            if (stepListener != null) {
                stepListener.onPrevious();
            }
        });
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.verification_account_way);
        tip = view.findViewById(R.id.verification_account_subhead);
        preBtn = view.findViewById(R.id.pre_btn);
        int type = FindAccountViewModelManager.getCheckType(getFragmentActivity());
        // Check type 1 gets the first tip message; every other value, including 2, gets the
        // second.
        if (type == 1) {
            tip.setText("若您店铺的负责人已更换，请联系销售或客服处理");
        } else {
            tip.setText("若您公司的营业执照已更换，请联系销售或客服处理");
        }
    }

    @Override
    public void onFindCategorySuccess(CategoryInfo data) {
        categoryDataDispose(data);
    }

    @Override
    public void onFindCategoryFailed(Throwable e) {
        // Only server errors produce a toast, using the server's own message; any other failure
        // leaves the screen unchanged with no feedback.
        if (e instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) e).getErrorMsg());
        }
    }

    private void categoryDataDispose(CategoryInfo data) {
        if (data == null) {
            return;
        }
        FindAccountViewModelManager.setLegalPersonName(getFragmentActivity(), data.getLegalPersonName());
        FindAccountViewModelManager.setHideLegalPersonInfo(getFragmentActivity(), data.isHideLegalPersonInfo());
        if (data != null) {
            ArrayList<VerificationAdapterInfo> list = new ArrayList<>();
            int type = FindAccountViewModelManager.getCheckType(getFragmentActivity());
            // Type 2 builds company rows and type 1 builds person rows. Any other type leaves the
            // list empty, so the RecyclerView shows no options.
            if (type == 2) {
                list.addAll(disposeCompany(data));
            } else if (type == 1) {
                list.addAll(disposePerson(data));
            }
            adapter = new VerificationAdapter(list);
            adapter.setItemOnClickListener(new VerificationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(VerificationAdapterInfo model) {
                    // The row's mode string decides which verification screen showVerification
                    // opens.
                    showVerification(model.getFindCategoryMode());
                }
            });
            // The layout manager and adapter are set on every successful response, so a repeated
            // response replaces the earlier list.
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Splits the company modes into a legal-person group and an agent group, keeping the server
     * order within each group. The telicense mode is dropped unless ThirdPartyHelper allows
     * third-party display. Each non-empty group gets a header row at index 0. The agent group is
     * appended after the legal-person rows. For example, ["COMPANY_LEGAL_PERSON_FACE",
     * "COMPANY_AGENT_MOBILE"] becomes [legal header, face, agent header, agent]. With only the
     * agent mode, the result is just [agent header, agent].
     */
    private ArrayList<VerificationAdapterInfo> disposeCompany(CategoryInfo data) {
        ArrayList<VerificationAdapterInfo> legalPersonList = new ArrayList<>();
        ArrayList<VerificationAdapterInfo> agentList = new ArrayList<>();
        if (data.getCompany() != null && data.getCompany().length > 0) {
            for (String s : data.getCompany()) {
                if ("COMPANY_LEGAL_PERSON_TELICENSE".equals(s) && !ThirdPartyHelper.getShowThirdParty()) {
                    continue;
                }
                VerificationAdapterInfo info = new VerificationAdapterInfo();
                Pair<String, String> pair = getVerificationStr(s, data.getLegalPersonName());
                info.setFindCategoryModeName(pair.first);
                info.setFindCategoryMode(s);
                info.setFindCategoryName(data.getLegalPersonName());
                info.setFindCategoryHint(pair.second);
                // Item type 2 marks a selectable option row; the header rows added below use type
                // 1.
                info.setItemType(2);
                if ("COMPANY_AGENT_MOBILE".equals(s)) {
                    agentList.add(info);
                } else {
                    legalPersonList.add(info);
                }
            }
        }
        if (legalPersonList.size() > 0) {
            VerificationAdapterInfo topic = new VerificationAdapterInfo();
            topic.setItemType(1);
            topic.setFindCategoryModeName("我是法定代表人");
            legalPersonList.add(0, topic);
        }
        if (agentList.size() > 0) {
            VerificationAdapterInfo topic = new VerificationAdapterInfo();
            topic.setItemType(1);
            topic.setFindCategoryModeName("我是代理人");
            agentList.add(0, topic);
        }
        // Once the header is added, a size above 1 means the group holds at least one real agent
        // option.
        if (agentList.size() > 1) {
            legalPersonList.addAll(agentList);
        }
        return legalPersonList;
    }

    /**
     * Builds one option row per personal mode, in server order, with no header and no filtering.
     */
    private ArrayList<VerificationAdapterInfo> disposePerson(CategoryInfo data) {
        ArrayList<VerificationAdapterInfo> list = new ArrayList<>();
        if (data.getPerson() != null && data.getPerson().length > 0) {

            for (String s : data.getPerson()) {
                Pair<String, String> pair = getVerificationStr(s, data.getLegalPersonName());
                VerificationAdapterInfo info = new VerificationAdapterInfo();
                info.setFindCategoryModeName(pair.first);
                info.setFindCategoryMode(s);
                info.setFindCategoryName(data.getLegalPersonName());
                info.setFindCategoryHint(pair.second);
                info.setItemType(2);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Maps a mode to a pair of title and hint. The hints for the face and mobile modes insert
     * legaName into a format resource with String.format. The telicense and agent hints are fixed
     * resources. Any other mode returns null.
     */
    private Pair<String, String> getVerificationStr(String findCategoryMode, String legaName) {
        switch (findCategoryMode) {
            case "COMPANY_LEGAL_PERSON_FACE":
                return new Pair<>("人脸识别验证", String.format(getActivity().getResources().getString(R.string.find_account_company_face), legaName));
            case "COMPANY_LEGAL_PERSON_TELICENSE":
                return new Pair<>("电子营业执照验证", getActivity().getResources().getString(R.string.find_account_company_teltcense));
            case "COMPANY_LEGAL_PERSON_MOBILE":
                return new Pair<>("手机号码验证", String.format(getActivity().getResources().getString(R.string.find_account_company_phone), legaName));
            case "COMPANY_AGENT_MOBILE":
                return new Pair<>("公司资质 + 授权书验证", getActivity().getResources().getString(R.string.find_account_company_agent));
            case "PERSONAL_LEGAL_PERSON_MOBILE":
                return new Pair<>("身份信息验证", String.format(getActivity().getResources().getString(R.string.find_account_person_phone), legaName));
            case "PERSONAL_LEGAL_PERSON_FACE":
                return new Pair<>("人脸识别验证", String.format(getActivity().getResources().getString(R.string.find_account_person_face), legaName));
        }
        return null;
    }

    private void showVerification(String findCategoryMode) {
        // An empty or null mode sends the user back a step instead of opening a screen.
        if (TextUtils.isEmpty(findCategoryMode)) {
            if (stepListener != null) {
                stepListener.onPrevious();
            }
            return;
        }
        // The chosen mode is saved to the activity-scoped manager before any screen opens.
        setFindAccountModel(findCategoryMode);
        switch (findCategoryMode) {
            case "COMPANY_LEGAL_PERSON_FACE":
                fragmentBeginTransaction(new FindAccountVerificationFaceFragment(), "COMPANY_LEGAL_PERSON_FACE");
                break;
            case "COMPANY_LEGAL_PERSON_TELICENSE":
                fragmentBeginTransaction(new FindAccountVerificationTelicenseFragment(), "COMPANY_LEGAL_PERSON_TELICENSE");
                break;
            case "COMPANY_LEGAL_PERSON_MOBILE":
                fragmentBeginTransaction(new FindAccountVerificationPhoneFragment(), "COMPANY_LEGAL_PERSON_MOBILE");
                break;
            case "COMPANY_AGENT_MOBILE":
                fragmentBeginTransaction(new FindAccountVerificationProxyFragment(), "COMPANY_AGENT_MOBILE");
                break;
            case "PERSONAL_LEGAL_PERSON_MOBILE":
                fragmentBeginTransaction(new FindAccountVerificationPhoneFragment(), "PERSONAL_LEGAL_PERSON_MOBILE");
                break;
            case "PERSONAL_LEGAL_PERSON_FACE":
                // Personal face verification opens no child fragment; it hands this fragment, as
                // the face-manage view, to FindAccountVerficationFaceManage.
                FindAccountVerficationFaceManage manage = new FindAccountVerficationFaceManage(this);
                manage.evokePersonFaceVerify();
                break;
        }
    }

    private void setFindAccountModel(String findCategoryMode) {
        FindAccountViewModelManager.setFindCategory(getActivity(), findCategoryMode);
    }

    /**
     * Looks up any existing child with the same tag and removes it. It then adds the new fragment
     * over R.id.constraint and pushes the transaction onto the child back stack under that tag, so
     * each mode has at most one screen and doBack can pop it. commitAllowingStateLoss lets the
     * commit proceed after state is saved, but the change can then be lost on restore.
     */
    private void fragmentBeginTransaction(Fragment fragment, String tag) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment flag = childFragmentManager.findFragmentByTag(tag);
        childFragmentManager.executePendingTransactions();
        if (flag != null) {
            childFragmentManager.beginTransaction().remove(flag).commitAllowingStateLoss();
        }
        childFragmentManager
                .beginTransaction()
                .add(R.id.constraint, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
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
    public boolean doBack() {
        // Pops the top child verification screen if there is one. Returning false lets the host
        // handle the back press, for example by leaving this step.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onSubmitVerifiyInfoSuccess() {
        // A successful verification submission moves the flow on to the next step.
        if (stepListener != null) {
            stepListener.onNext();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a page view each time the fragment starts, so returning to it counts again.
        CustomerPointUtils.onPVBuriedPoint(getFragmentActivity(), "42252051", "c_merchant_040rjogi");
    }
}
