/*
 * Shows a list of accounts fetched for a shared lookup map and lets the user pick one, writing the
 * pick's login and part_key back into that map. The fragment builds an AccountInfoListPresenter in
 * onCreate and calls its getAccountInfo on every onResume once setMap has supplied a map. It
 * receives the list through onAccountInfo, which creates or refreshes the InfoAdapter. A row tap
 * goes from the adapter through OnItemClickListener to onAccountSelected, which moves the flow on
 * through the OnStepCallBack. The launch mode, read from the "launch_type" argument, chooses the
 * title, the hint visibility, the step callback used and the page ids sent to StatUtil.
 */
package com.meituan.epassport.modules.password.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.modules.password.FindPasswordConst;
import com.meituan.epassport.modules.password.contract.AccountInfoListContract;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.presenter.AccountInfoListPresenter;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import java.util.Map;

public class AccountInfoListFragment extends BaseFragment implements AccountInfoListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Launch mode. It defaults to 2 and is only overwritten by the "launch_type" argument. Mode 3
     * shows the select-tenant title, hides the hint and ends the flow with onFinish on selection;
     * every other value uses onNext.
     */
    private int mMode;
    private AccountInfoListPresenter mPresenter;
    /**
     * Map shared with other steps through setMap and getMap. It is passed to the presenter as the
     * request input and receives "login" and "part_key" after a selection. It must be set before
     * onResume for any list to be requested, and before a row is tapped.
     */
    private Map<String, String> mMap;
    /**
     * Optional; when it is null, a selection only updates mMap and the flow does not move on.
     */
    private OnStepCallBack mOnStepCallBack;

    private TextView mTitleTv;
    private TextView mHintTv;
    private RecyclerView mAccountInfoRv;
    /**
     * Stays null until the first onAccountInfo result; later results reuse it.
     */
    private InfoAdapter mInfoAdapter;

    static {
        b.a("0c1b9817e75a8cbf5e0a2d9859b68c91");
    }

    public AccountInfoListFragment() {
        // When a PatchProxy redirect reports support for this call, the call is handed to it and
        // the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9800f1f8080af9b4dc0fb33a8ca3a3fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9800f1f8080af9b4dc0fb33a8ca3a3fa");
            return;
        }
        // This default applies to a fragment created without newInstance or without arguments.
        mMode = 2;
    }

    /**
     * Stores the launch mode in the arguments Bundle, so onCreate reads it back and it survives
     * re-creation of the fragment by the framework.
     */
    public static AccountInfoListFragment newInstance(int launchType) {
        if (PatchProxy.isSupport(new Object[]{launchType}, null, changeQuickRedirect, true, "784f1e3a281b92979b92c615c5d6348a", 4611686018427387904L)) {
            return (AccountInfoListFragment) PatchProxy.accessDispatch(new Object[]{launchType}, null, changeQuickRedirect, true, "784f1e3a281b92979b92c615c5d6348a");
        }
        AccountInfoListFragment fragment = new AccountInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", launchType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e22abb88afe431a4eec08b9bd3211606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e22abb88afe431a4eec08b9bd3211606");
            return;
        }
        super.onCreate(savedInstanceState);

        // Missing arguments keep mode 2; arguments without the key also fall back to 2.
        if (getArguments() != null) {
            mMode = getArguments().getInt("launch_type", 2);
        }
        // The presenter is created once per fragment instance with the resolved mode, so the mode
        // must be settled above first.
        mPresenter = new AccountInfoListPresenter(this, mMode);

        // Uses the same page id as onStart and onStop, so all three tracking calls refer to one
        // page for the current mode.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(mMode, 1));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e0af3aaf423f744df7a1e4a06bee35ed", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e0af3aaf423f744df7a1e4a06bee35ed");
        }
        return inflater.inflate(b.a(R.layout.v2_fragment_account_info_list), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d1f0c167899e857d55d953e062918d7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d1f0c167899e857d55d953e062918d7f");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mHintTv = (TextView) view.findViewById(R.id.hint_tv);
        mAccountInfoRv = (RecyclerView) view.findViewById(R.id.info_rv);
        mAccountInfoRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // On the first view creation mInfoAdapter is still null, so nothing is attached here. If
        // the view is re-created after a result has arrived, the existing adapter and its list are
        // attached again.
        mAccountInfoRv.setAdapter(mInfoAdapter);

        // Example: mode 3 gives the select-tenant title with the hint hidden; mode 2 gives the
        // choose-account title with the hint shown.
        mTitleTv.setText(mMode == 3 ? R.string.v2_find_password_select_tenant_title : R.string.biz_choose_account);
        mHintTv.setVisibility(mMode == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAccountInfo(AccInfo accInfo) {
        if (PatchProxy.isSupport(new Object[]{accInfo}, this, changeQuickRedirect, false, "18440757883c0d14ec143261dbc537ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accInfo}, this, changeQuickRedirect, false, "18440757883c0d14ec143261dbc537ba");
            return;
        }
        // The first result creates the adapter with onAccountSelected as its click listener and
        // attaches it. Later results, such as the one fetched on each onResume, only swap the list
        // in. This relies on onViewCreated having already set mAccountInfoRv.
        if (mInfoAdapter == null) {
            mInfoAdapter = new InfoAdapter(accInfo.getList(), this::onAccountSelected);
            mAccountInfoRv.setAdapter(mInfoAdapter);
        } else {
            mInfoAdapter.setAccountList(accInfo.getList());
        }
    }

    final void onAccountSelected(AccInfo.Account account) {
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "fc1bfae0331835d99a31d56ab52c8893", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "fc1bfae0331835d99a31d56ab52c8893");
            return;
        }
        // The chosen account's login and part_key overwrite any earlier values under these keys,
        // so the next step reads only the latest pick.
        mMap.put("login", account.login);
        mMap.put("part_key", account.part_key);

        if (mOnStepCallBack != null) {
            // Mode 3 ends the flow at this step; any other mode moves on to the next step.
            if (mMode == 3) {
                mOnStepCallBack.onFinish();
            } else {
                mOnStepCallBack.onNext();
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b1f268836ae28b37d5c86714cb4005a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b1f268836ae28b37d5c86714cb4005a");
            return;
        }
        super.onStart();

        // Each onPageStart here is matched by an onPageEnd in onStop with the same page id and cid
        // for the current mode.
        StatUtil.onPageStart(FindPasswordConst.getPageId(mMode, 1), FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1958d21548073ac326912e57a2288e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1958d21548073ac326912e57a2288e1");
            return;
        }
        super.onStop();

        StatUtil.onPageEnd(FindPasswordConst.getPageId(mMode, 1), FindPasswordConst.getCid(mMode, 1));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdbc8f9286dd7e02063a487dec6c9585", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdbc8f9286dd7e02063a487dec6c9585");
            return;
        }
        super.onDestroy();

        // Lets the presenter release its own resources; the null check covers the case where
        // onCreate's body never assigned it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99d2dc5e3703033c1f36b331c04c3342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99d2dc5e3703033c1f36b331c04c3342");
            return;
        }
        super.onResume();

        // The list is requested again on every resume, so coming back from a later step reloads
        // it; with no map yet, no request is made.
        if (mMap != null) {
            mPresenter.getAccountInfo(mMap);
        }
    }

    /**
     * Must be called before onResume for the account list to be requested.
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
    public void setOnStepCallBack(OnStepCallBack stepCallBack) {
        mOnStepCallBack = stepCallBack;
    }

    /**
     * Binds AccInfo.Account rows into VH holders. It holds the list it was given, so
     * setAccountList is the way to show a new one.
     */
    static class InfoAdapter extends RecyclerView.Adapter<VH> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private OnItemClickListener mOnItemClickListener;
        private List<AccInfo.Account> mAccountList;

        public InfoAdapter(List<AccInfo.Account> accountList, OnItemClickListener onItemClickListener) {
            if (PatchProxy.isSupport(new Object[]{accountList, onItemClickListener}, this, changeQuickRedirect, false, "5792c441076dcc80d9703588ec2511d7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{accountList, onItemClickListener}, this, changeQuickRedirect, false, "5792c441076dcc80d9703588ec2511d7");
                return;
            }
            mAccountList = accountList;
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Replaces the list and redraws all rows; a null list shows no rows because getItemCount
         * then returns 0.
         */
        public void setAccountList(List<AccInfo.Account> accountList) {
            if (PatchProxy.isSupport(new Object[]{accountList}, this, changeQuickRedirect, false, "c275dbd49fd227ea958ef8a6729f7d5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{accountList}, this, changeQuickRedirect, false, "c275dbd49fd227ea958ef8a6729f7d5b");
                return;
            }
            mAccountList = accountList;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "563f19f5a5d029628468d5e72768feb0", 4611686018427387904L)) {
                return (VH) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "563f19f5a5d029628468d5e72768feb0");
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(b.a(R.layout.v2_item_account_info), parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "7085bb9dfd18af0293e89a58f4a29e6b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "7085bb9dfd18af0293e89a58f4a29e6b");
                return;
            }
            // The position is within range because the RecyclerView only asks for positions below
            // getItemCount.
            AccInfo.Account account = mAccountList.get(position);

            Resources res = holder.itemView.getResources();

            String tenant = account.part_key;
            // Example: part_key "12" shows two lines, the login in accountTv and "12" in tenantTv.
            // An empty, null or "0" part_key hides accountTv and puts the login into tenantTv
            // using the account format.
            if (!TextUtils.isEmpty(tenant) && !TextUtils.equals("0", tenant)) {
                holder.accountTv.setVisibility(View.VISIBLE);
                holder.accountTv.setText(res.getString(R.string.v2_find_password_account_format, account.login));
                holder.tenantTv.setText(res.getString(R.string.v2_find_password_tenant_format, account.part_key));
            } else {
                holder.accountTv.setVisibility(View.GONE);
                holder.tenantTv.setText(res.getString(R.string.v2_find_password_account_format, account.login));
            }

            // Each bind replaces the row's listener, so a recycled view always reports the account
            // currently bound to it.
            holder.itemView.setOnClickListener(v -> onItemClicked(account, v));
        }

        final void onItemClicked(AccInfo.Account account, View view) {
            if (PatchProxy.isSupport(new Object[]{account, view}, this, changeQuickRedirect, false, "e98a33d36b0a554b890067e55c399a44", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{account, view}, this, changeQuickRedirect, false, "e98a33d36b0a554b890067e55c399a44");
                return;
            }
            // With no listener set, taps are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(account);
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1754c5d1b4b972443dc6b6f7dc8e188b", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1754c5d1b4b972443dc6b6f7dc8e188b");
            }
            return mAccountList != null ? mAccountList.size() : 0;
        }
    }

    /**
     * Holds the two text views of one row; tenantTv is filled on every bind, while accountTv is
     * shown only when the account has a non-"0" part_key.
     */
    private static class VH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView accountTv;
        public TextView tenantTv;

        public VH(View itemView) {
            super(itemView);
            tenantTv = (TextView) itemView.findViewById(R.id.tenant_tv);
            accountTv = (TextView) itemView.findViewById(R.id.account_tv);
        }
    }

    /**
     * Carries a tapped account from the adapter to the fragment, which supplies onAccountSelected
     * as a method reference.
     */
    interface OnItemClickListener {
        void onClick(AccInfo.Account account);
    }
}
