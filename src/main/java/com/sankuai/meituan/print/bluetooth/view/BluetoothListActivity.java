/*
 * Shows nearby Bluetooth devices and the currently connected printer, and restarts discovery on
 * demand. System ACTION_FOUND broadcasts feed mBtFoundReceiver. It places each device in either
 * the common list, for addresses kept in BluetoothAddressStore and sorted in that store's order,
 * or the near list, with named devices ahead of unnamed ones. The update methods then push both
 * lists into a ListView header and the list adapter. Local connect and disconnect broadcasts
 * refresh every view, and the page closes once the print queue reports state 3. Pull-down refresh,
 * onStart and the disconnect button all go through searchDeviceOrOpenBluetooth. It either asks the
 * system to enable Bluetooth or clears both lists and starts a new discovery.
 */
package com.sankuai.meituan.print.bluetooth.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.bluetooth.BluetoothAddressStore;
import com.sankuai.meituan.print.bluetooth.refreshview.PullToRefreshView;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.print.service.queue.PrintQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BluetoothListActivity extends AppCompatActivity {
    /**
     * Request code for the system enable-Bluetooth prompt, matched again in onActivityResult.
     */
    public static final int OPEN_BLUETOOTH_REQUEST = 100;

    static {
        Paladin.record(4917627967374302463L);
    }

    /**
     * Found devices whose address is not in mCommonDeviceAddressList. updateNearDeviceList hands
     * this same list object to the adapter, so the adapter sees additions made in the receiver.
     */
    public ArrayList<BluetoothDevice> mNearDeviceList =
            new ArrayList<BluetoothDevice>();
    /**
     * Found devices whose address is stored. The receiver replaces it with a new sorted copy each
     * time a device is added.
     */
    public ArrayList<BluetoothDevice> mCommonDeviceList = new ArrayList<BluetoothDevice>();

    /**
     * Also the insertion index for the next named device, which keeps named devices at the front
     * of mNearDeviceList; each new search resets it to 0.
     */
    public int mNamedDeviceCount; // 已命名的设备数量

    public DeviceListAdapter mNearDeviceAdapter;

    // adapter
    public MtBluetoothAdapter mBtAdapter; // 代表手机本身的蓝牙

    public View mEmptyView;
    public ImageView mBack;
    public ListView mNearDeviceListView;

    /**
     * Holds one DeviceItemView per common device; these views are reused across updates.
     */
    public LinearLayout mCommonDeviceListView;

    public LinearLayout mLlConnectedDeviceInfo; // 已经连接的设备
    public TextView mConnectedDeviceName;
    public TextView mConnectedDeviceMac;
    public TextView mConnectedDeviceStatus;

    public LinearLayout mLlTitle;
    public LinearLayout mLlCommonDeviceLayout;
    public TextView mNearDeviceTitle;

    public PullToRefreshView mRefreshView;
    /**
     * Its order decides the sort order of the common list, and mBtFoundReceiver reads it for every
     * found device.
     */
    public List<String> mCommonDeviceAddressList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.activity_bluetooth_list));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Loaded before the receivers are registered, because mBtFoundReceiver calls contains on
        // this list.
        mCommonDeviceAddressList = BluetoothAddressStore.getAddresses();

        // initView must come first: initListener and the adapter setup below use the views it
        // finds.
        initView();
        initListener();
        // Starts without a list; updateNearDeviceList, called from onStart, assigns
        // mNearDeviceList to it.
        mNearDeviceAdapter = new DeviceListAdapter(this, null, false);
        mNearDeviceListView.setAdapter(mNearDeviceAdapter);

        mNearDeviceListView.setEmptyView(mEmptyView);
        // When this is null, onCreate still continues so both receivers get registered, which
        // matches the unconditional unregister calls in onDestroy; searchDeviceOrOpenBluetooth
        // returns early instead.
        mBtAdapter = Privacy.createBluetoothAdapter("dj-ff7d64aff527a11b");
        if (mBtAdapter == null) { // 蓝牙不可用
            CustomToast.makeText(this, "蓝牙不可用", -1).show();
            // Closing is delayed by 1000 ms so the toast has time to appear.
            mEmptyView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

        // 注册Receiver来获取蓝牙设备相关的结果 // 用BroadcastReceiver来取得搜索结果
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
        // Registered on this activity and paired with unregisterReceiver in onDestroy.
        registerReceiver(mBtFoundReceiver, intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        // Local broadcasts for connect and disconnect, unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mBtStatusChangeReceiver, filter);
        CustomToast.makeText(this, "下拉以自动搜索蓝牙", -1).show();

        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                searchDeviceOrOpenBluetooth();
                // Discovery runs asynchronously, so the header resets right away and results
                // arrive later through mBtFoundReceiver.
                mRefreshView.resetHeader();
            }
        });
        // Only the pull-down header triggers a search; the footer stays off.
        mRefreshView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are refreshed from the current lists before a new search clears them.
        updateBluetoothDeviceStatus();
        searchDeviceOrOpenBluetooth();
    }

    private void updateBluetoothDeviceStatus() {
        updateConnectedDeviceView();
        updateNearDeviceList();
        updateCommonDeviceList();
        updateEmptyView();
    }

    private void connectStatusChange() {
        // 状态 3 表示已连接
        if (PrintQueue.getInstance().getBtServiceState() == 3) {
            finish();
        }
    }

    private void updateNearDeviceList() {
        // Assigns the same list object rather than a copy, then notifies the adapter so the
        // ListView redraws.
        mNearDeviceAdapter.devices = mNearDeviceList == null ? new ArrayList<BluetoothDevice>() : mNearDeviceList;
        mNearDeviceAdapter.notifyDataSetChanged();
        if (mNearDeviceList.size() == 0) {
            mNearDeviceTitle.setVisibility(View.GONE);
        } else {
            mNearDeviceTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty view appears only when both lists are empty and the queue is not connected.
     * INVISIBLE rather than GONE keeps its layout space.
     */
    private synchronized void updateEmptyView() {
        boolean hasDevice = mNearDeviceList.size() != 0 || mCommonDeviceList.size() != 0
                || PrintQueue.getInstance()
                .getBtServiceState() == 3;
        mEmptyView.setVisibility(hasDevice ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateCommonDeviceList() {
        if (mCommonDeviceList.size() == 0) {
            mLlCommonDeviceLayout.setVisibility(View.GONE);
        } else {
            mLlCommonDeviceLayout.setVisibility(View.VISIBLE);
            // Only adds views. Example: 3 devices and 1 existing child means 2 new
            // DeviceItemViews. searchDeviceOrOpenBluetooth removes them all when it clears the
            // list.
            int diff = mCommonDeviceList.size() - mCommonDeviceListView.getChildCount();
            for (int i = 0; i < diff; i++) {
                mCommonDeviceListView.addView(new DeviceItemView(this));
            }
            // Rebinds every row, since a new device can be sorted into any position.
            for (int i = 0; i < mCommonDeviceList.size(); i++) {
                BluetoothDevice device = mCommonDeviceList.get(i);
                DeviceItemView itemView = (DeviceItemView) mCommonDeviceListView.getChildAt(i);
                itemView.bind(device, i, mCommonDeviceList.size(), true);
            }
        }
    }

    /**
     * 绑定正在链接的设备
     */
    private void updateConnectedDeviceView() {
        // 获取已连接的设备
        // 如果有链接过设备 并且 当前处在已连接状态
        if (PrintPreferences.hasDefaultDevice(this, mBtAdapter)
                && PrintQueue.getInstance().getBtServiceState() == 3) {
            mLlConnectedDeviceInfo.setVisibility(View.VISIBLE);
            mConnectedDeviceName.setText(PrintPreferences.getDefaultDeviceName(this));
            mConnectedDeviceMac.setText(PrintPreferences.getDefaultDeviceAddress(this));
            // Labels the button whose click handler in initListener disconnects and then searches
            // again.
            mConnectedDeviceStatus.setText("断开连接");
        } else {
            mLlConnectedDeviceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索设备
     */
    private void searchDeviceOrOpenBluetooth() {
        if (mBtAdapter == null) { // 蓝牙不可用，页面即将关闭
            return;
        }
        if (!mBtAdapter.isEnabled()) { // 如果蓝牙没有打开
            // 获取到BluetoothAdapter的操作权，并且尝试打开蓝牙
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The answer comes back in onActivityResult under OPEN_BLUETOOTH_REQUEST; no discovery
            // starts on this path.
            startActivityForResult(enabler, OPEN_BLUETOOTH_REQUEST);
            CustomToast.makeText(this, "正在打开蓝牙", -1).show();
        } else {
            // Any running discovery is stopped so the restart below begins a new scan against the
            // emptied lists.
            if (mBtAdapter.isDiscovering()) { // 取消搜索操作
                mBtAdapter.cancelDiscovery();
            }
            // 清空列表
            mNearDeviceList.clear();
            mCommonDeviceList.clear();
            mNamedDeviceCount = 0;
            // Child views are removed together with the data so updateCommonDeviceList rebuilds
            // from zero.
            mCommonDeviceListView.removeAllViews();
            // Views are refreshed with the empty lists before discovery, so results from the
            // previous round disappear.
            updateNearDeviceList();
            updateEmptyView();
            updateCommonDeviceList();
            // 搜索开始
            mBtAdapter.startDiscovery();
            CustomToast.makeText(this, "正在搜索蓝牙设备", -1).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Discovery runs in the system Bluetooth stack and would keep going after the activity is
        // gone if it were not cancelled.
        if (mBtAdapter != null && mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery(); // 释放资源
        }

        // 销毁广播
        unregisterReceiver(mBtFoundReceiver);

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mBtStatusChangeReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        if (requestCode == OPEN_BLUETOOTH_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // On success only the connected-device header is refreshed here.
                updateConnectedDeviceView();

            } else {
                // A refusal or failure closes the page after 1000 ms, the same way as when
                // Bluetooth is unavailable.
                CustomToast.makeText(this, "蓝牙打开失败", -1).show();
                mEmptyView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);

        mLlTitle = findViewById(R.id.ll_title);
        // Inflated with no parent and added to the ListView as a header. The connected device, the
        // common devices and the near-list title therefore scroll with the list. It is added
        // before setAdapter in onCreate, which older ListView versions require.
        View headerView =
                LayoutInflater.from(this).inflate(Paladin.trace(R.layout.layout_sdk_print_header), null);

        mLlConnectedDeviceInfo = headerView.findViewById(R.id.ll_connected_device_info);
        mConnectedDeviceName =
                (TextView) headerView.findViewById(R.id.txt_adapter_bluetooth_name);
        mConnectedDeviceMac =
                (TextView) headerView.findViewById(R.id.txt_adapter_bluetooth_mac);
        mConnectedDeviceStatus =
                (TextView) headerView.findViewById(R.id.txt_adapter_bluetooth_device_connect_status);

        mLlCommonDeviceLayout =
                headerView.findViewById(R.id.ll_common_device_info);
        mCommonDeviceListView =
                (LinearLayout) headerView.findViewById(R.id.ll_common_device_list);

        mNearDeviceTitle = (TextView)headerView.findViewById(R.id.txt_device_title);

        mNearDeviceListView = (ListView) findViewById(R.id.list_near_bluetooth_device);

        mEmptyView = findViewById(R.id.empty_view);
        mRefreshView = (PullToRefreshView) findViewById(R.id.refresh);
        mNearDeviceListView.addHeaderView(headerView);
        try {
            // templatePath is parsed as a colour string for the title bar. Color.parseColor throws
            // on a value it cannot parse; the exception is logged and the screen still opens.
            if (!TextUtils.isEmpty(PrintSDK.getInstance().templatePath)) {
                mLlTitle.setBackgroundColor(Color.parseColor(PrintSDK.getInstance().templatePath));
            }
        } catch (Exception e) {
            PrintLogger.logStackTrace(e);
        }
    }

    private void initListener() {
        mConnectedDeviceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 断开当前设备
                PrintQueue.getInstance().disconnectService();
                // 搜索设备
                searchDeviceOrOpenBluetooth();
            }
        });
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view starts the same header refresh, and so a search, unless
                // headerState is 4.
                if (mRefreshView.headerState != 4) {
                    mRefreshView.startHeaderRefresh();
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final BroadcastReceiver mBtStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect".equals(action)) {
                // Only a connect event records the stored default device address in
                // BluetoothAddressStore; both events refresh the views.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action)) {
                    BluetoothAddressStore.addAddress(
                            PrintPreferences.getDefaultDeviceAddress(context)
                    );
                }
                updateBluetoothDeviceStatus();
                // Views are refreshed first, because connectStatusChange may finish the activity.
                connectStatusChange();
            }
        }
    };

    // 注册广播来获取设备
    public final BroadcastReceiver mBtFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 拿到蓝牙设备
                BluetoothDevice newDevice =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // 把设备放入列表展示
                if (newDevice != null && mNearDeviceAdapter != null) {
                    // BluetoothDevice.equals compares addresses, so a device repeated in a later
                    // ACTION_FOUND broadcast is not added twice.
                    if (mCommonDeviceAddressList.contains(newDevice.getAddress())
                            && !mCommonDeviceList.contains(newDevice)) { // 如果是以前连接过的常用设备
                        // Copy, add, sort, then swap the field reference. Example: with stored
                        // order [A, B, C], finding C and then A gives [A, C], because index 0
                        // sorts before index 2.
                        ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(mCommonDeviceList);
                        devices.add(newDevice);
                        // 按常用设备地址列表中的顺序排序
                        Collections.sort(devices, new Comparator<BluetoothDevice>() {
                            @Override
                            public int compare(BluetoothDevice one, BluetoothDevice other) {
                                return compareAddressIndex(one, other);
                            }

                            private int compareAddressIndex(BluetoothDevice one,
                                                            BluetoothDevice other) {
                                // Both addresses are in the stored list on this path, so each
                                // indexOf returns 0 or more and the difference orders them by
                                // stored position.
                                return mCommonDeviceAddressList.indexOf(one.getAddress())
                                        - mCommonDeviceAddressList.indexOf(other.getAddress());
                            }

                        });
                        mCommonDeviceList = devices;
                        updateCommonDeviceList();
                    } else if (!mCommonDeviceAddressList.contains(newDevice.getAddress())
                            && !mNearDeviceList.contains(newDevice)) {
                        // Unnamed devices are appended, and named ones are inserted at
                        // mNamedDeviceCount. Example: from [N1, U1] with count 1, a named N2 goes
                        // to index 1, giving [N1, N2, U1] with count 2.
                        if (TextUtils.isEmpty(newDevice.getName())) {
                            mNearDeviceList.add(newDevice);
                        } else {
                            mNearDeviceList.add(mNamedDeviceCount++, newDevice);
                        }
                        updateNearDeviceList();
                    }
                    // Runs for every non-null device, including duplicates that changed neither
                    // list.
                    updateEmptyView();
                }
            }
        }
    };

}
