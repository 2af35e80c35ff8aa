/*
 * Shows the accounts held in the shared find-password state as a tappable list, and tapping one
 * stores its ticket and moves the flow to the next step. onAttach keeps the host as OnStepCallBack
 * and onCreate reads the mode from the arguments. onViewCreated then builds the adapter from the
 * account list in the host's view model. Each row shows the login plus optional detail rows, and
 * the page statistics calls are keyed by the mode.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.network.model.AccountExData;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.widgets.AdditionalInformationText;
import com.meituan.epassport.manage.forgot.FindPasswordConst;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class EPassportAccountInfoListFragment extends BaseFragment {
    public RecyclerView mAccountInfoRv;
    public OnStepCallBack onStepCallBack;
    public InfoAdapter mInfoAdapter;
    /**
     * Mode passed by the host under launch_type; it stays 2 when there are no arguments or the key
     * is absent, and feeds the page statistics ids.
     */
    public int mMode;

    static {
        Paladin.record(-4863667156810957406L);
    }

    /**
     * Stores the mode in the arguments bundle, which onCreate reads back; arguments are kept when
     * the framework recreates the fragment.
     */
    public static EPassportAccountInfoListFragment newInstance(int mode) {
        EPassportAccountInfoListFragment fragment = new EPassportAccountInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EPassportAccountInfoListFragment() {
        mMode = 2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnStepCallBack is kept; the item click later calls its
        // onNext to move on.
        if (context instanceof OnStepCallBack) {
            onStepCallBack = (OnStepCallBack) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 2);
        }
        // Uses the same page id that onStart and onStop report by hand through onPageStart and
        // onPageEnd.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 1));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_account_info_list), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAccountInfoRv = view.findViewById(R.id.info_rv);
        mAccountInfoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click callback writes the chosen account's ticket into the shared view model before
        // calling onNext, so the ticket is already stored when the host moves to the next step.
        mInfoAdapter = new InfoAdapter(EPassportFindPasswordActivity.getAccInfo(getActivity()).getList(), account -> {
            EPassportFindPasswordActivity.setTicket(getActivity(), account.ticket);
            onStepCallBack.onNext();
        });
        mAccountInfoRv.setAdapter(mInfoAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and end use the same page id and cid, so each visible period is reported as a
        // pair; both depend on mMode set in onCreate.
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 1),
                FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 1),
                FindPasswordConst.getCid(mMode, 1));
    }

    /**
     * Binds AccInfo.Account entries to rows and passes row taps to the listener along with the
     * tapped account.
     */
    private static class InfoAdapter extends RecyclerView.Adapter<VH> {
        public List<AccInfo.Account> mAccountList;
        public OnItemClickListener mOnItemClickListener;

        public InfoAdapter(List<AccInfo.Account> accountList, OnItemClickListener onItemClickListener) {
            this.mAccountList = accountList;
            this.mOnItemClickListener = onItemClickListener;
        }

        public void setAccountList(List<AccInfo.Account> accountList) {
            this.mAccountList = accountList;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.epassport_item_account_info), parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Builds up to two fixed detail rows (merchant name, last login), then appends every
            // exData entry, skipping empty fields. For example, a name with no last-login time and
            // null exData gives one row.
            final AccInfo.Account account = mAccountList.get(position);
            holder.accountTv.setText(account.login);
            List<AccountExData> data = new ArrayList<>();
            if (!TextUtils.isEmpty(account.name)) {
                data.add(new AccountExData(EpassportTextUtils.getI18nText("ep_sdk_merchant_name","商户名称"), account.name));
            }
            if (!TextUtils.isEmpty(account.lastLoginTime)) {
                data.add(new AccountExData(EpassportTextUtils.getI18nText("ep_sdk_last_login","上次登录"), account.lastLoginTime));
            }
            if (account.exData != null) {
                data.addAll(account.exData);
            }
            // Visibility is set in both branches because holders are recycled, so a row with no
            // details must hide a block and divider that an earlier binding may have shown.
            if (data.size() > 0) {
                holder.additionalInformationText.initView(data);
                holder.additionalInformationText.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.additionalInformationText.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }
            // The listener captures this binding's account, so a recycled holder reports the
            // account it was last bound to.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(account);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, giving zero rows.
            return mAccountList != null ? mAccountList.size() : 0;
        }
    }

    private interface OnItemClickListener {
        void onClick(AccInfo.Account account);
    }

    /**
     * Keeps the row's account text, detail block and divider so binding does not repeat view
     * lookups.
     */
    private static class VH extends RecyclerView.ViewHolder {
        public TextView accountTv;
        public AdditionalInformationText additionalInformationText;
        public View line;

        public VH(View itemView) {
            super(itemView);
            accountTv = itemView.findViewById(R.id.account_tv);
            additionalInformationText = itemView.findViewById(R.id.additional_information_text);
            line = itemView.findViewById(R.id.line);
        }
    }
}
