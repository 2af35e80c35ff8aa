/*
 * Shows, as a dialog fragment, the accounts bound to one mobile number and logs in with the
 * account the user taps. A caller supplies the switch response, mobile info, bind type and code
 * through of() or instance(), and setData keeps them in fields. onCreate builds the presenter, and
 * onCreateView lays out the views and passes a non-empty account list to the presenter.
 * onInitAccountList, a view callback, fills the list, and a row tap sends that row's ticket to one
 * of three presenter calls chosen by isBindType. Login results return through onLoginSuccess or
 * onLoginException, and pause, hide and destroy events are forwarded to the presenter.
 */
package com.meituan.epassport.base.login.chooseaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.CommonDialogFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.login.EPassportChoseAccountLoginCallBack;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.AccountExData;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.AdditionalInformationText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EPassportChoseAccountFragment extends CommonDialogFragment implements IEPassportChooseAccountView {
    public RecyclerView recyclerView;
    public EPassportChooseAccountPresenter presenter;
    public MobileSwitchResponse response;
    public String code;
    public MobileInfoNew mobileInfo;
    public AccountListAdapter adapter;
    /**
     * Selects the presenter call for a tapped row: "THIRDPARTY_WX" and "THIRDPARTY_NATION" log in
     * and bind, and any other value only logs in. setData replaces this default with the caller's
     * value.
     */
    public String isBindType = "THIRDPARTY_DEFAULT";
    /**
     * Starts as a default instance so the field is not null, and setChoseAccountLoginCallBack
     * ignores null to keep it that way.
     */
    public EPassportChoseAccountLoginCallBack choseAccountLoginCallBack = new EPassportChoseAccountLoginCallBack();

    static {
        Paladin.record(242687245963525076L);
    }

    /**
     * Returns false when the manager is null or destroyed, or when any Throwable is raised while
     * showing. In that last case it also shows a toast. Both commits use commitAllowingStateLoss,
     * so they do not throw if the host state is already saved.
     */
    public static boolean of(FragmentManager fragmentManager, Bundle bundles, MobileInfoNew loginMobileInfo, MobileSwitchResponse response, String isBindType, String code, EPassportChoseAccountLoginCallBack callBack) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return false;
        }
        try {
            // Runs pending commits first so that a fragment added by an earlier, still-pending
            // transaction is found by the tag lookup below.
            fragmentManager.executePendingTransactions();
            EPassportChoseAccountFragment prev = (EPassportChoseAccountFragment) fragmentManager.findFragmentByTag(EPassportChoseAccountFragment.class.getSimpleName());
            // Removes any earlier instance under the same tag, so only one chooser is attached at
            // a time.
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss();
            }
            EPassportChoseAccountFragment fragment = EPassportChoseAccountFragment.class.newInstance();
            fragment.setChoseAccountLoginCallBack(callBack);
            fragment.setArguments(bundles);
            // Data goes into fields before the add is committed, so the fields are set by the time
            // onCreateView reads them.
            fragment.setData(response, loginMobileInfo, isBindType, code);
            fragmentManager.beginTransaction().add(fragment, EPassportChoseAccountFragment.class.getSimpleName()).commitAllowingStateLoss();
            return true;
        } catch (Throwable e) {
            ToastUtil.show(EPassportSdkManager.getContext(), EpassportTextUtils.getI18nText("ep_sdk_data_abnormal_voice_verification_code_sending_failed", StringUtils.getString(R.string.epassport_open_voice_code_fail)));
            return false;
        }
    }

    /**
     * Builds the fragment without arguments or a callback, so the default callback stays in place.
     * Attaching it is left to the caller.
     */
    public static EPassportChoseAccountFragment instance(MobileInfoNew loginMobileInfo, MobileSwitchResponse response, String isBindType, String code) {
        EPassportChoseAccountFragment fragment = new EPassportChoseAccountFragment();
        fragment.setData(response, loginMobileInfo, isBindType, code);
        return fragment;
    }

    public void setChoseAccountLoginCallBack(EPassportChoseAccountLoginCallBack choseAccountLoginCallBack) {
        if (choseAccountLoginCallBack == null) {
            return;
        }
        this.choseAccountLoginCallBack = choseAccountLoginCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onCreateView calls initData, which uses it.
        presenter = new EPassportChooseAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_choose_account), container, false);
        // initView must run before initData because the list handling reads recyclerView, which is
        // assigned in initView.
        initView(view);
        initData();
        return view;
    }

    private void setData(MobileSwitchResponse response, MobileInfoNew loginMobileInfo, String isBindType, String code) {
        this.response = response;
        this.mobileInfo = loginMobileInfo;
        this.code = code;
        this.isBindType = isBindType;
    }

    private void initView(View view) {
        SimpleActionBar actionBar = view.findViewById(R.id.title_bar);
        actionBar.showLeftImage();
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_select_account", StringUtils.getString(R.string.epassport_account_choose_title)));
        actionBar.setLeftClickListener(v -> {
            dismiss();
        });
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextView accountNameTips = view.findViewById(R.id.account_name_tips);
        // Stays empty when mobileInfo is null, so the tip is still formatted rather than failing.
        String accountName = "";
        if (mobileInfo != null) {
            accountName = maskMobile(mobileInfo.getMobile());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber", accountName);
        // The map fills the phoneNumber placeholder of the localized text. The Chinese string is
        // the fallback template with the same masked number.
        accountNameTips.setText(EpassportTextUtils.getI18nText("ep_sdk_multiple_accounts_bind_phone_number", map, String.format("您的手机号 %s 绑定了多个账号，请选择需要登录的账号", accountName)));
    }

    private void initData() {
        // A null or empty list is never passed on, so the RecyclerView is left without an adapter
        // and shows nothing.
        if (response != null && response.getNeedAcctSwitch() != null && !response.getNeedAcctSwitch().isEmpty()) {
            presenter.setAccountListData(response.getNeedAcctSwitch());
        }
    }

    /**
     * Keeps the first three characters and everything from index 7 on. For example, "13812345678"
     * becomes "138****5678". Null or strings shorter than 11 characters come back unchanged, and a
     * 12-character string keeps its last five.
     */
    private String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) return mobile;
        return String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /**
     * Loading state is not shown by this view, so both loading hooks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onInitAccountList(List<NeedAcctSwitch> accountList) {
        adapter = new AccountListAdapter(accountList);
        // Looks up the ticket of the tapped row in the adapter's own copy of the list. isBindType
        // is compared with equals on the field, so it must not be null here.
        adapter.setOnItemClickListener(position -> {
            if (isBindType.equals("THIRDPARTY_WX")) {
                presenter.chooseAccountLoginAndBindWX(mobileInfo, adapter.getItem(position).getTicket(), code);
            } else if (isBindType.equals("THIRDPARTY_NATION")) {
                presenter.chooseAccountLoginAndBindNation(mobileInfo, adapter.getItem(position).getTicket(), code);
            } else {
                presenter.chooseAndLogin(mobileInfo, adapter.getItem(position).getTicket());
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoginSuccess(TokenBaseModel data) {
        // A callback returning true means it handled the success. Otherwise a success toast is
        // shown and the host activity is finished.
        if (!choseAccountLoginCallBack.onLoginSuccess(data)) {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_login_successful", StringUtils.getString(R.string.epassport_login_success)), recyclerView);
            getFragmentActivity().finish();
        }
    }

    @Override
    public void onLoginException(Throwable e) {
        // A ServerException's own message is shown. Any other error gets the generic localized
        // login-failure text.
        if (e instanceof ServerException) {
            ToastUtil.show(getFragmentActivity(), ((ServerException) e).message, recyclerView);
        } else {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("epassport_login_fail", StringUtils.getString(R.string.epassport_login_fail)), recyclerView);
        }
    }

    /**
     * The bind results are accepted but cause no change in this view.
     */
    @Override
    public void onWxBindSuccess() {

    }

    @Override
    public void onWxBindFail(Throwable e) {

    }

    @Override
    public void onNationBindSuccess() {

    }

    @Override
    public void onNationBindFail(Throwable e) {

    }

    /**
     * Hide, pause and destroy are forwarded after the superclass call, so the presenter sees them
     * in lifecycle order.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Lists the accounts and reports taps by position through a single optional listener.
     */
    private static class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder> {
        public List<NeedAcctSwitch> dataList;
        public OnItemClickListener itemClickListener;

        private AccountListAdapter(List<NeedAcctSwitch> list) {
            // Copies the given list, so later changes to the caller's list do not alter the rows
            // shown.
            dataList = new ArrayList<>();
            dataList.addAll(list);
        }

        @NonNull
        @Override
        public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.epassport_choose_account_item), parent, false));
        }

        public NeedAcctSwitch getItem(int position) {
            return dataList.get(position);
        }

        public void setOnItemClickListener(OnItemClickListener clickListener) {
            itemClickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
            holder.bind(getItem(position));
            // The listener is reset on every bind because holders are reused. It captures the
            // position passed to this bind.
            holder.setOnClickListener(v -> {
                // Taps before a listener is set are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

    private static class AccountViewHolder extends RecyclerView.ViewHolder {
        public AdditionalInformationText additionalInformationText;
        public TextView name;
        public LinearLayout tagContainer;
        public View line;

        public AccountViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            line = view.findViewById(R.id.line);
            tagContainer = view.findViewById(R.id.tag_container);
            additionalInformationText = view.findViewById(R.id.additional_information_text);
        }

        /**
         * Fills one row with the login name, a tag for each business line and an extra-information
         * block.
         */
        public void bind(NeedAcctSwitch nas) {
            name.setText((nas.getLogin()));
            // Clears tags left over from the account this recycled holder showed before.
            tagContainer.removeAllViews();
            if (nas.getBizLines() != null) {
                for (int i = 0; i < nas.getBizLines().size(); i++) {
                    TextView tagText = createTag(nas.getBizLines().get(i));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only tags after the first get a 5dp left margin. Three tags, for example,
                    // get margins of 0, 5 and 5 dp.
                    if (i != 0) {
                        lp.leftMargin = dp2px(5);
                    }
                    tagContainer.addView(tagText, lp);
                }
            }
            // Rows are built in a fixed order: merchant name, then last login time, then any extra
            // data from the account. Empty name or time strings are skipped.
            List<AccountExData> data = new ArrayList<>();
            if (!TextUtils.isEmpty(nas.getName())) {
                data.add(new AccountExData(EpassportTextUtils.getI18nText("ep_sdk_merchant_name", "商户名称"), nas.getName()));
            }
            if (!TextUtils.isEmpty(nas.getLasLoginTime())) {
                data.add(new AccountExData(EpassportTextUtils.getI18nText("ep_sdk_last_login", "上次登录"), nas.getLasLoginTime()));
            }
            if (nas.getExData() != null) {
                data.addAll(nas.getExData());
            }
            // The information block and its divider line are shown or hidden together, depending
            // on whether any row was built.
            if (data.size() > 0) {
                additionalInformationText.initView(data);
                additionalInformationText.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                additionalInformationText.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

        private TextView createTag(String str) {
            TextView tv = new TextView(itemView.getContext());
            tv.setText(str);
            tv.setBackgroundResource(Paladin.trace(R.drawable.epassport_choose_account_tag_bg));
            // The padding is 4dp on the left and right, 2dp on top and 1dp on the bottom,
            // converted to pixels for the item's context.
            tv.setPadding(dp2px(4), dp2px(2), dp2px(4), dp2px(1));
            tv.setTextColor(Color.parseColor("#555555"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            return tv;
        }

        /**
         * Converts density-independent pixels to pixels with the context of the holder's item
         * view.
         */
        private int dp2px(int dip) {
            return DensityUtil.dip2px(itemView.getContext(), dip);
        }
    }
}
