/*
 * Shows the account's logged-in devices in a paged list with pull-to-refresh and load-more, and
 * lets the user sign out any device other than the current one. The fragment creates the presenter
 * in onCreate, wires the refresh layout and adapter in onViewCreated, and starts the first fetch
 * there. The presenter reports back through the getLoginDevice and logoutByDevice success and
 * failure callbacks. Those callbacks share three pieces of state: the page counter, the
 * accumulated datas list and the loginTimestamp cursor. The inner adapter binds rows straight from
 * datas and is told only its size.
 */
package com.meituan.epassport.manage.device.view;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.meituan.epassport.manage.device.contract.IEPassportDeviceManageView;
import com.meituan.epassport.manage.device.model.DeviceManageInfo;
import com.meituan.epassport.manage.device.presenter.EPassportDeviceManagePresenter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：展示账号登录设备的管理页面
 */

public class EPassportDeviceManageFragment extends BaseFragment
        implements IEPassportDeviceManageView, SwipeRefreshLayout.OnRefreshListener,
        OnLoadListener {

    static {
        Paladin.record(-3332208133135646381L);
    }


    /**
     * Sent as the page size on every request and also used to detect the last page, since a
     * shorter response ends paging. It is a non-final static, so changing it changes both the
     * request and that check.
     */
    public static int PAGE_SIZE = 20;//一页的数据数量
    public EPassportDeviceManagePresenter deviceManagePresenter;
    public EpassportRecyclerRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public DeviceManageRecyclerAdapter adapter;
    /**
     * All rows loaded so far. It is cleared on a first-page result, appended on later pages, and
     * read by position in onBindItemViewHolder.
     */
    public List<DeviceManageInfo.loginDeviceInfo> datas = new ArrayList<>();
    /**
     * Paging cursor sent on load-more, taken from the login timestamp of the last row in the
     * latest non-empty response. A refresh sends 0 instead and leaves this field unchanged.
     */
    public long loginTimestamp = 0;
    /**
     * 0 means the pending response belongs to a refresh, and anything larger means load-more. The
     * success and failure callbacks branch on this.
     */
    public int page = 0; // 当前页
    /**
     * Read from the host activity's intent. It is shown above the list only when it is non-empty.
     */
    public String tips;
    public ConstraintLayout clDeviceTitle;
    public TextView tvOnlineSize;//在线设备数

    public static EPassportDeviceManageFragment instance() {
        return new EPassportDeviceManageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceManagePresenter = new EPassportDeviceManagePresenter(this);
        // Assumes the fragment is already attached to an activity. A missing extra gives null,
        // which later hides the tip view.
        tips = getActivity().getIntent().getStringExtra("device_manage_tips");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_device_manage), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleActionBar actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.showLeftImage();
        TextView deviceTips = (TextView) view.findViewById(R.id.device_manage_tips);
        if (TextUtils.isEmpty(tips)) {
            deviceTips.setVisibility(View.GONE);
        } else {
            deviceTips.setText(tips);
            deviceTips.setVisibility(View.VISIBLE);
        }
        clDeviceTitle = (ConstraintLayout) view.findViewById(R.id.cl_device_title);
        tvOnlineSize = (TextView) view.findViewById(R.id.tv_online_size);
        mSwipeRefreshLayout = (EpassportRecyclerRefreshLayout) view.findViewById(R.id.device_swipe_refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.device_recyclerview);
        // This fragment handles both the pull-to-refresh and the load-more events of the layout.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        adapter = new DeviceManageRecyclerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // initData runs onRefresh to issue the first request, and initLoading then switches
        // load-more off. Only a successful non-empty page turns load-more back on.
        initData();
        initLoading();
    }

    private void initLoading() {
        mSwipeRefreshLayout.setLoadEnable(false);
    }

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
        deviceManagePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceManagePresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        deviceManagePresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Always asks from cursor 0 and resets page, so the next success replaces datas and
        // updates the total instead of appending.
        deviceManagePresenter.getLoginDevice(EPassportSdkManager.getToken(), 0, PAGE_SIZE);
    }

    @Override
    public void onLoad() {
        // Incremented before the request so the callbacks treat the response as a load-more.
        // Failure does not roll it back, but any value above 0 is handled the same way.
        page++;
        mSwipeRefreshLayout.setLoadEnable(true);
        deviceManagePresenter.getLoginDevice(EPassportSdkManager.getToken(), loginTimestamp, PAGE_SIZE);
    }

    @Override
    public void getLoginDeviceSuccess(DeviceManageInfo loginDeviceInfo) {
        // Callbacks can arrive after the activity has finished. Returning early keeps the code
        // from touching views that are going away.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The same callback serves both refresh and load-more, so both indicators are cleared
        // whichever one started the request.
        mSwipeRefreshLayout.setLoading(false);
        mSwipeRefreshLayout.setRefreshing(false);
        if (loginDeviceInfo != null && loginDeviceInfo.getLoginDevices() != null && loginDeviceInfo.getLoginDevices().size() > 0) {
            mSwipeRefreshLayout.setLoadEnable(true);
            // The online count comes from the server's total, not from datas.size(), and is set
            // only on the first page.
            if (page == 0) {
                datas.clear();
                tvOnlineSize.setText(getString(R.string.epassport_device_manage_num, loginDeviceInfo.getTotal()));
            }
            clDeviceTitle.setVisibility(View.VISIBLE);
            List<DeviceManageInfo.loginDeviceInfo> list = loginDeviceInfo.getLoginDevices();
            datas.addAll(list);
            // The adapter is told only the row count. The rows themselves are read from datas at
            // bind time.
            adapter.setDataSize(datas.size());
            //记住最后一条数据的时间戳,用来做分页
            loginTimestamp = list.get(list.size() - 1).getLoginTimestamp();
            // Example with PAGE_SIZE 20: a 20-row page keeps load-more on, while a 13-row page
            // marks no more and disables it. If the total is an exact multiple of 20, one extra
            // empty load reaches the else branch below to end paging.
            if (list.size() < PAGE_SIZE) {
                mSwipeRefreshLayout.setNoMore();
                mSwipeRefreshLayout.setLoadEnable(false);
            }
        } else {
            // An empty load-more response means everything is loaded. An empty refresh means the
            // account has no devices, so the header is hidden and the list is emptied.
            if (page != 0) {
                //已加载所有数据
                mSwipeRefreshLayout.setNoMore();
                mSwipeRefreshLayout.setLoadEnable(false);
            } else {
                showToast("暂无数据");
                mSwipeRefreshLayout.setLoadEnable(false);
                clDeviceTitle.setVisibility(View.GONE);
                datas.clear();
                adapter.setDataSize(datas.size());
            }
        }
    }

    @Override
    public void getLoginDeviceFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Stops only the indicator that belongs to the kind of request that failed, using the same
        // page check as the success path.
        if (page != 0) {
            mSwipeRefreshLayout.setLoading(false);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The handler may return null or an exception not meant for display. A toast is shown only
        // when it is non-null and isShow is true.
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (exception != null && exception.isShow()) {
            showToast(exception.getShowMessage());
        }
    }

    @Override
    public void logoutByDeviceSuccess() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showToast("踢出设备成功");
        // Fetches again from page 0 so the removed device drops out of the list and the online
        // total is refreshed.
        onRefresh();//踢出成功重新刷新列表
    }

    @Override
    public void logoutByDeviceFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (exception != null && exception.isShow()) {
            showToast(exception.getShowMessage());
        }
    }

    class DeviceManageRecyclerAdapter extends EpassportLoadRecyclerAdapter {

        public DeviceManageRecyclerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
            // Inflates each row without attaching it to parent, because the RecyclerView attaches
            // rows itself.
            return new Viewholder(LayoutInflater.from(EPassportDeviceManageFragment.this.getActivity()).inflate(Paladin.trace(R.layout.epassport_device_manage_item), parent, false));
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Guards against binding while datas is empty, for example just after a refresh
            // cleared it.
            if (datas == null || datas.size() <= 0) {
                return;
            }
            Viewholder viewholder = (Viewholder) holder;
            // Position indexes datas directly, relying on the count passed to setDataSize matching
            // datas.size().
            final DeviceManageInfo.loginDeviceInfo info = datas.get(position);
            viewholder.tvDeviceName.setText(TextUtils.isEmpty(info.getDeviceModel()) ? "未知设备" : info.getDeviceModel());
            viewholder.tvDeviceType.setText(getString(R.string.epassport_device_manage_type, info.getPlatform()));
            viewholder.tvLoginTime.setText(getString(R.string.epassport_device_manage_time, info.getLoginTime()));
            // A device type of 1 gets the phone icon, and any other value gets the PC icon.
            if (info.getDeviceType() == 1) {//手机端
                viewholder.ivDeviceIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_phone));
            } else {//pc端
                viewholder.ivDeviceIcon.setBackgroundResource(Paladin.trace(R.drawable.epassport_device_mac));
            }
            if (info.isCurrentDevice()) {//当前设备不展示踢下线按钮
                viewholder.btnOffline.setVisibility(View.GONE);
                viewholder.tvCurrentDevice.setVisibility(View.VISIBLE);
                // The unnumbered line that follows casts the label background to GradientDrawable
                // and gives it a 1-pixel theme-colored stroke, so the item layout's background for
                // this label must be a shape drawable.
                viewholder.tvCurrentDevice.setTextColor(BizThemeManager.THEME.getThemeColor());
                ((GradientDrawable) viewholder.tvCurrentDevice.getBackground()).setStroke(1, BizThemeManager.THEME.getThemeColor());
            } else {//非当前设备展示踢下线按钮
                viewholder.tvCurrentDevice.setVisibility(View.GONE);
                viewholder.btnOffline.setVisibility(View.VISIBLE);
            }
            // The listener is set on every bind, even when the button is hidden. The final info it
            // captures identifies which device to sign out.
            viewholder.btnOffline.setOnClickListener(v -> {
                new AlertDialog.Builder(getContext()).setTitle("确认下线该设备吗？")
                        .setMessage("下线后，对应设备需要重新登录才可使用，请知晓。")
                        .setNegativeButton("确认", (dialog, which) -> {
                            // In this dialog the "确认" action is wired as the negative button and
                            // sends the device uuid to the presenter, while "取消" only dismisses.
                            // The outcome comes back through logoutByDeviceSuccess or
                            // logoutByDeviceFailed.
                            deviceManagePresenter.logoutByDevice(EPassportSdkManager.getToken(), info.getUuid());
                        }).setPositiveButton("取消", null)
                        .show();
            });
        }

        /**
         * Looks up each row's views once when the holder is created, so binding does not repeat
         * findViewById.
         */
        private class Viewholder extends RecyclerView.ViewHolder {

            public LinearLayout llDeviceTop;//展示设备的名称等的区域
            public TextView tvCurrentDevice;//当前设备
            public ImageView ivDeviceIcon;//设备类型图标
            public TextView tvDeviceName;//设备名称
            public TextView tvDeviceType;//设备类型
            public TextView tvLoginTime;//登录时间
            public TextView btnOffline;//踢下线

            public Viewholder(View itemView) {
                super(itemView);
                llDeviceTop = (LinearLayout) itemView.findViewById(R.id.ll_device_top);
                tvCurrentDevice = (TextView) itemView.findViewById(R.id.tv_current_device);
                tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
                tvDeviceType = (TextView) itemView.findViewById(R.id.tv_device_type);
                tvLoginTime = (TextView) itemView.findViewById(R.id.tv_login_time);
                btnOffline = (TextView) itemView.findViewById(R.id.tv_offline_btn);
                ivDeviceIcon = (ImageView) itemView.findViewById(R.id.iv_device_icon);
            }
        }
    }
}
