/*
 * Shows the login records for the current token as a pull-to-refresh list that loads more pages on
 * demand. onRefresh and onLoad ask EPassportDeviceLogPresenter for up to PAGE_SIZE records: a
 * refresh sends cursor 0, and a load sends the timestamp of the last record held. The presenter
 * answers through getLoginLogSuccess or getLoginLogFailed. The fields page, loginTimestamp and
 * lastTime are paging state shared by these callbacks: page tells a refresh reply from a load
 * reply, and lastTime carries the current day label from one page to the next. The inner adapter
 * reads the shared datas list by position and puts a day header above the first record of each
 * day.
 */
package com.meituan.epassport.manage.device.view;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.widgets.loadrefreshlayout.EpassportLoadRecyclerAdapter;
import com.meituan.epassport.base.widgets.loadrefreshlayout.EpassportRecyclerRefreshLayout;
import com.meituan.epassport.base.widgets.loadrefreshlayout.OnLoadListener;
import com.meituan.epassport.manage.device.contract.IEPassportDeviceLogView;
import com.meituan.epassport.manage.device.model.DeviceLogInfo;
import com.meituan.epassport.manage.device.presenter.EPassportDeviceLogPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as the presenter's view and as both listeners of the swipe layout, so every request path
 * ends in the same two result callbacks.
 */
public class EPassportDeviceLogFragment extends BaseFragment implements IEPassportDeviceLogView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EpassportRecyclerRefreshLayout mSwipeRefreshLayout;
    public EPassportDeviceLogPresenter deviceLogPresenter;
    /**
     * Backing list for the adapter. The adapter learns only its size through setDataSize and reads
     * items from here by position, so every change to this list is followed by setDataSize.
     */
    public List<DeviceLogInfo.loginLogInfo> datas = new ArrayList<>();
    /**
     * A reply shorter than this is treated as the last page, while a full page of 20 keeps
     * load-more on.
     */
    public static int PAGE_SIZE = 20;
    /**
     * Paging cursor holding the timestamp of the last record held, which onLoad sends. It stays 0
     * until the first non-empty reply and goes back to 0 when a refresh comes back empty.
     */
    public long loginTimestamp = 0;
    /**
     * A value of 0 marks the pending request as a refresh and any higher value as a load-more.
     * Both result callbacks branch on it.
     */
    public int page = 0;
    /**
     * Day label of the last record marked so far. It is kept across pages so that a day split
     * between two pages gets only one header. The empty start value makes the first record
     * compared always get a header.
     */
    public String lastTime = "";
    public DeviceLogRecyclerAdapter adapter;
    public RecyclerView mRecyclerView;
    /**
     * Optional banner text taken from the host activity's intent. When it is null or empty, the
     * banner is hidden.
     */
    public String tips;
    static
    {
        Paladin.record(-5357563749217657278L);
    }
    /**
     * Builds a fresh fragment with no arguments. Everything it needs is read from the host
     * activity's intent in onCreate.
     */
    public static EPassportDeviceLogFragment instance() {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped. The same guard opens most methods in this file.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "753e20a80cb2a256b8fffbe46675d3eb", 4611686018427387904L)) {
            return (EPassportDeviceLogFragment)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "753e20a80cb2a256b8fffbe46675d3eb");
        }
        EPassportDeviceLogFragment fragment = new EPassportDeviceLogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists. The lifecycle forwards and requests
        // below use it without a null check.
        deviceLogPresenter = new EPassportDeviceLogPresenter(this);
        // This needs an attached activity, because getActivity() returns null otherwise.
        tips = getActivity().getIntent().getStringExtra("device_log_tips");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6e4e00fcf9966c2e9b4872cc02e07686", 4611686018427387904L)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6e4e00fcf9966c2e9b4872cc02e07686");
        }
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_device_log), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Toolbar部分逻辑
        ((SimpleActionBar) view.findViewById(R.id.action_bar))
                .showLeftImage();

        //设备日志提示
        TextView tv_tips = (TextView) view.findViewById(R.id.device_log_tips);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(tips)) {
            tv_tips.setVisibility(View.GONE);
        } else {
            tv_tips.setText(tips);
            tv_tips.setVisibility(View.VISIBLE);
        }

        //列表部分逻辑
        mSwipeRefreshLayout = (EpassportRecyclerRefreshLayout) view.findViewById(R.id.device_swipe_refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.device_recyclerview);
        // The fragment answers both pull-to-refresh and load-more, so only the page field tells
        // their replies apart.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        adapter = new DeviceLogRecyclerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Issues the first request as a refresh. initLoading then turns load-more off until a
        // non-empty reply turns it back on in getLoginLogSuccess.
        initData();
        initLoading();
    }

    /**
     * 初始化列表是否显示底部loading
     */
    private void initLoading() {
        mSwipeRefreshLayout.setLoadEnable(false);
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        onRefresh();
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
    public void onPause() {
        super.onPause();
        // The presenter is kept in step with the fragment's pause, destroy and hidden changes
        // through these forwards.
        deviceLogPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceLogPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        deviceLogPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02f7da61254df3277ab99d237d30fb89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02f7da61254df3277ab99d237d30fb89");
            return;
        }
        // The cursor and lastTime are reset only when the refresh succeeds, so a failed refresh
        // keeps paging after the list still on screen.
        page = 0;
        // A refresh always sends 0 as the cursor, not loginTimestamp, and the reply replaces the
        // list only once it arrives.
        deviceLogPresenter.getLoginLog(EPassportSdkManager.getToken(), 0, PAGE_SIZE);
    }

    @Override
    public void onLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b03bfdb8810aa5097e8cced888ce1b2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b03bfdb8810aa5097e8cced888ce1b2c");
            return;
        }
        // page is raised before the request so that the reply takes the load-more branches. A
        // failed load leaves it raised.
        page++;
        mSwipeRefreshLayout.setLoadEnable(true);
        // Asks for the records after the last one held, using the cursor set by the previous
        // successful reply.
        deviceLogPresenter.getLoginLog(EPassportSdkManager.getToken(), loginTimestamp, PAGE_SIZE);
    }

    /**
     * Marks records in place by comparing each one's day label with lastTime, which it then
     * advances. Example: with lastTime empty and days A, A, B, the flags come out true, false,
     * true and lastTime ends at B. If the next page starts with B, that record gets false. This
     * runs before the records are appended, so the adapter sees the flags.
     */
    private void dealData(List<DeviceLogInfo.loginLogInfo> logs) {
        if (PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, "08b8ac7378415b6e0b4e3aa7588e37e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, "08b8ac7378415b6e0b4e3aa7588e37e0");
            return;
        }
        for (DeviceLogInfo.loginLogInfo info : logs) {
            if (!lastTime.equals(info.getLastLoginDay())) {
                info.setShowDate(true);
                lastTime = info.getLastLoginDay();
            } else {
                info.setShowDate(false);
            }
        }
    }

    @Override
    public void getLoginLogSuccess(DeviceLogInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "01fc8068aec9e1e83e219b121883be14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "01fc8068aec9e1e83e219b121883be14");
            return;
        }
        // A reply can arrive after the host activity is finishing, and in that case the view is
        // left untouched.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Both indicators are stopped here, since the reply may answer either kind of request.
        mSwipeRefreshLayout.setLoading(false);
        mSwipeRefreshLayout.setRefreshing(false);
        // A null reply, a null list and an empty list all count as no records.
        if (info == null || info.getLoginLogs() == null || info.getLoginLogs().size() <= 0) {//没有更多数据
            // For a load-more, the list on screen stays and only the footer switches to no-more.
            if (page != 0) {
                mSwipeRefreshLayout.setNoMore();
                mSwipeRefreshLayout.setLoadEnable(false);
            } else {
                // For a refresh, the list, day label and cursor are all reset, so an empty list is
                // shown and the next load could not continue from stale records.
                showToast("暂无数据");
                mSwipeRefreshLayout.setLoadEnable(false);
                lastTime = "";
                loginTimestamp = 0;
                datas.clear();
                adapter.setDataSize(datas.size());
            }
        } else {
            // Any non-empty page turns load-more on, which also undoes the initial disable from
            // initLoading.
            mSwipeRefreshLayout.setLoadEnable(true);
            // A refresh replaces the list, and clearing lastTime here makes the first new record
            // get a header.
            if (page == 0) {//刷新
                datas.clear();
                lastTime = "";
            }
            List<DeviceLogInfo.loginLogInfo> currentDatas = info.getLoginLogs();
            dealData(currentDatas);
            datas.addAll(currentDatas);
            adapter.setDataSize(datas.size());
            // The cursor for the next onLoad is the timestamp of this page's last record. The list
            // is non-empty in this branch, so the index is valid.
            loginTimestamp = currentDatas.get(currentDatas.size() - 1).getLoginTimestamp();
            // Example: a page of 20 records keeps load-more on, while 7 records show no-more. When
            // a last page has exactly 20 records, the next load returns empty and the page != 0
            // branch above ends paging.
            if (currentDatas.size() < PAGE_SIZE) {
                mSwipeRefreshLayout.setNoMore();
                mSwipeRefreshLayout.setLoadEnable(false);
            }
        }
    }

    @Override
    public void getLoginLogFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5168355887d039bc1c1fed0229e4840f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5168355887d039bc1c1fed0229e4840f");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Only the indicator of the failed request kind is stopped. The list, lastTime and
        // loginTimestamp stay as they were.
        if (page != 0) {
            mSwipeRefreshLayout.setLoading(false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The handler turns the throwable into an EpassportException. A toast appears only when
        // the result is non-null and marked to be shown.
        EpassportException ex = PassportErrorHandler.singleInstance().caughtException(error);
        if (ex != null && ex.isShow()) {
            showToast(ex.getShowMessage());
        }
    }

    /**
     * loginTime is in seconds, matching currentTime. Days are counted in the device's local time
     * zone: each time is shifted by the zone offset before integer division by 86400.
     */
    private boolean isSameDay(long loginTime) {
        if (PatchProxy.isSupport(new Object[]{loginTime}, this, changeQuickRedirect, false, "3e1eb3a357c0e51908b444bfdc814285", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{loginTime}, this, changeQuickRedirect, false, "3e1eb3a357c0e51908b444bfdc814285")).booleanValue();
        }
        // Worked example at UTC+8 (offset 28800 s): loginTime 86000 becomes 114800, which is day
        // 1, and a current time of 100000 becomes 128800, also day 1. Both fall on the same local
        // day, although their UTC days are 0 and 1.
        long currentTime = System.currentTimeMillis() / 1000;
        int timeUnit = 24 * 3600;
        TimeZone zone = TimeZone.getDefault();
        // getOffset takes milliseconds and returns milliseconds, hence the *1000 going in and the
        // /1000 coming out. The offset includes daylight saving at that instant.
        long loginLocal = loginTime + zone.getOffset(loginTime * 1000) / 1000;
        long currentLocal = currentTime + zone.getOffset(currentTime * 1000) / 1000;
        if ((int) (loginLocal / timeUnit) != (int) (currentLocal / timeUnit)) {
            return false;
        }
        return true;
    }

    /**
     * 登录日志列表适配器
     */
    private class DeviceLogRecyclerAdapter extends EpassportLoadRecyclerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The adapter keeps no list of its own. Rows come from the enclosing fragment's datas, and
         * the count comes from setDataSize.
         */
        public DeviceLogRecyclerAdapter() {
            if (PatchProxy.isSupport(new Object[]{EPassportDeviceLogFragment.this}, this, changeQuickRedirect, false, "13dde566182c41d1ab92745472305a8b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{EPassportDeviceLogFragment.this}, this, changeQuickRedirect, false, "13dde566182c41d1ab92745472305a8b");
                return;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "97cea19a48a1626bbf744016b4047b23", 4611686018427387904L)) {
                return (RecyclerView.ViewHolder)PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "97cea19a48a1626bbf744016b4047b23");
            }
            // The row is inflated against parent without attaching it, so the RecyclerView
            // attaches it itself and the parent's layout params still apply.
            return new Viewholder(LayoutInflater.from(getActivity()).inflate(Paladin.trace(R.layout.epassport_device_log_item), parent, false));
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "885b237e538ee0a3d0bcf75d536c357e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "885b237e538ee0a3d0bcf75d536c357e");
                return;
            }
            final Viewholder viewholder = (Viewholder) holder;
            // position indexes datas directly, so this relies on the size passed to setDataSize
            // matching datas.size().
            DeviceLogInfo.loginLogInfo info = datas.get(position);
            // A null or empty model shows a fixed fallback label.
            viewholder.tvDeviceName.setText(TextUtils.isEmpty(info.getDeviceModel()) ? "未知设备" : info.getDeviceModel());
            viewholder.tvLoginType.setText(info.getLoginType());
            viewholder.tvLoginTime.setText(info.getLastLoginTime());
            // Type 1 gets the phone icon, and every other value, including unknown ones, gets the
            // other icon.
            if (info.getDeviceType() == 1) {//手机
                viewholder.ivDeviceIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_phone));
            } else {
                viewholder.ivDeviceIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_mac));
            }
            // Both branches set visibility, icon and text because holders are recycled and would
            // otherwise keep a previous row's header.
            if (!info.isShowDate()) {
                viewholder.llDeviceTop.setVisibility(View.GONE);
            } else {
                viewholder.llDeviceTop.setVisibility(View.VISIBLE);
                // Today's header uses the selected icon tinted to the theme color with SRC_IN,
                // which keeps the drawable's shape but replaces its color. It also shows a fixed
                // label instead of the day string.
                if (isSameDay(info.getLoginTimestamp())) {//当天登录
                    viewholder.ivTimeIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_date_selected));
                    viewholder.ivTimeIcon.getBackground().setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
                    viewholder.tvDeviceDate.setText("今天");
                } else {
                    viewholder.ivTimeIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_date_normal));
                    viewholder.tvDeviceDate.setText(info.getLastLoginDay());
                }
            }
        }

        /**
         * Looks up the row's child views once per inflated row, so that binding does no
         * findViewById calls.
         */
        private class Viewholder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView tvDeviceDate;
            public ImageView ivTimeIcon;
            public TextView tvDeviceName;
            public TextView tvLoginType;
            public TextView tvLoginTime;
            public ImageView ivDeviceIcon;
            public LinearLayout llDeviceTop;

            public Viewholder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{DeviceLogRecyclerAdapter.this, itemView}, this, changeQuickRedirect, false, "482d2ff4a94169905f156afe27285e29", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{DeviceLogRecyclerAdapter.this, itemView}, this, changeQuickRedirect, false, "482d2ff4a94169905f156afe27285e29");
                    return;
                }
                llDeviceTop = (LinearLayout) itemView.findViewById(R.id.ll_device_top);
                tvDeviceDate = (TextView) itemView.findViewById(R.id.tv_device_date);
                tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
                tvLoginType = (TextView) itemView.findViewById(R.id.tv_login_type);
                tvLoginTime = (TextView) itemView.findViewById(R.id.tv_login_time);
                ivTimeIcon = (ImageView) itemView.findViewById(R.id.iv_time_icon);
                ivDeviceIcon = (ImageView) itemView.findViewById(R.id.iv_device_icon);
            }
        }
    }
}
