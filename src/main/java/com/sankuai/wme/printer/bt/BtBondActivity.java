/*
 * Lets the user scan for nearby Bluetooth devices and see or drop the current printer connection.
 * A scan starts on every onStart, on a pull-down and on a tap on the empty view. The system
 * ACTION_FOUND broadcast reaches mBluetoothReceiver, which appends to mDeviceList and pushes the
 * list into deviceAdapter. A local broadcast about connection changes reaches mReceiver, which
 * redraws the connected-device panel, the list and the title. It then moves to
 * PrinterSettingActivity once AutoAcceptHelper reports the printer enabled. Both receivers are
 * registered in onCreate and unregistered in onDestroy.
 */
package com.sankuai.wme.printer.bt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.printer.PrinterSettingActivity;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.printer.task.PrinterConnectManager;
import com.sankuai.meituan.print.bluetooth.view.DeviceListAdapter;

import java.util.ArrayList;

public class BtBondActivity extends BaseTitleBackActivity {

    /**
     * Request code for the enable-Bluetooth intent, matched in onActivityResult; any result other
     * than RESULT_OK closes this screen.
     */
    public static final int OPEN_BLUETOOTH_REQUEST = 100;
    /**
     * Token passed to Privacy.createBluetoothAdapter to obtain mBtAdapter.
     */
    public static final String PRIVACY_TOKEN = "dj-ff7d64aff527a11b";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View fields are filled by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind.
     */
    @BindView(R.id.ll_connected_device_info)
    public LinearLayout mLlConnectedDeviceInfo;

    @BindView(R.id.txt_adapter_bluetooth_name)
    public TextView mBluetoothDeviceName;

    @BindView(R.id.txt_adapter_bluetooth_mac)
    public TextView mBluetoothDeviceMac;

    @BindView(R.id.txt_adapter_bluetooth_device_connect_status)
    public TextView mBluetoothDeviceConnectStatus;

    @BindView(R.id.list_bluetooth_device)
    public ListView bluetoothDevices;

    @BindView(R.id.txt_device_title)
    public TextView mTxtDeviceTitle;

    @BindView(R.id.txt_empty_view)
    public TextView mTxtEmptyView;

    @BindView(R.id.refresh)
    public PullToRefreshView mRefreshView;

    public DeviceListAdapter deviceAdapter;
    public MtBluetoothAdapter mBtAdapter;
    /**
     * Devices found in the current scan, with no repeats by equals; it is cleared each time a new
     * scan starts.
     */
    public ArrayList<BluetoothDevice> mDeviceList = new ArrayList<>();

    static {
        Paladin.record(719467516421324239L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_bluetooth_bond));
        ButterKnife.bind(this);
        deviceAdapter = new DeviceListAdapter(this, null, false);
        bluetoothDevices.setAdapter(deviceAdapter);
        // With no devices in the adapter, the ListView shows mTxtEmptyView in place of the list.
        bluetoothDevices.setEmptyView(mTxtEmptyView);

        mBtAdapter = Privacy.createBluetoothAdapter(PRIVACY_TOKEN);

        // A null adapter means no Bluetooth is available, so the user is told and the activity is
        // closed.
        if (mBtAdapter == null) {
            showToast("蓝牙不可用");
            finish();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registered on the context for system scan results; the matching unregisterReceiver in
        // onDestroy must stay paired with it.
        registerReceiver(mBluetoothReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        filter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        // These two action strings must match the checks in mReceiver; the receiver is local, so
        // only in-app broadcasts arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter2);

        showToast("下拉以自动搜索蓝牙");
        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                searchDeviceOrOpenBluetooth();
                // The header is reset right after the scan starts because results arrive later and
                // one by one through mBluetoothReceiver.
                mRefreshView.resetHeader();
            }
        });
        mRefreshView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraw the status first, then scan, so each return to this screen shows fresh connection
        // state and restarts discovery from an empty list.
        updateBluetoothDeviceStatus();
        searchDeviceOrOpenBluetooth();
    }


    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect".equals(action)) {
                //蓝牙连接状态发生变化
                updateBluetoothDeviceStatus();
                // Runs after the redraw; if the printer is enabled this screen is replaced by
                // PrinterSettingActivity.
                connectStatusChange();
            }
        }
    };

    private void updateBluetoothDeviceStatus() {
        setConnectDeviceInfo();
        setDeviceList();
        updateTitle();
    }

    private void connectStatusChange() {
        if (AutoAcceptHelper.isPrinterEnabled()) {
            startActivity(new Intent(this, PrinterSettingActivity.class));
            finish();
        }
    }

    private void setDeviceList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, the call goes
        // to accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f19a45b33390c1f672545fd773c1db12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f19a45b33390c1f672545fd773c1db12");
            return;
        }
        // Called again after every change to mDeviceList so that the adapter shows the current
        // contents.
        deviceAdapter.setDevices(mDeviceList);
    }

    /**
     * With no devices the title is hidden, and the empty prompt is hidden too while PrintQueue is
     * in state 3, the state setConnectDeviceInfo treats as connected. Example: connected with no
     * scan results shows only the connected panel. With at least one device the title is shown and
     * the empty view is left to the ListView.
     */
    private synchronized void updateTitle() {
        if (deviceAdapter == null || deviceAdapter.getCount() == 0) {
            mTxtDeviceTitle.setVisibility(View.GONE);
            if (PrintQueue.getInstance().getState() == 3) {
                mTxtEmptyView.setVisibility(View.INVISIBLE);
            } else {
                mTxtEmptyView.setVisibility(View.VISIBLE);
            }

        } else {
            mTxtDeviceTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Example: if the same device is reported twice, mDeviceList keeps one entry, but the adapter
     * and title are still refreshed.
     */
    public final BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && deviceAdapter != null) {
                    if (!mDeviceList.contains(device)) {
                        mDeviceList.add(device);
                    }
                    setDeviceList();
                    updateTitle();

                }

            }
        }
    };

    private void setConnectDeviceInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0bd51f223f6e6e2b28ea204ac229010e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0bd51f223f6e6e2b28ea204ac229010e");
            return;
        }
        // The panel is shown only when a default device is saved and PrintQueue is in state 3;
        // otherwise it is hidden. Its button is labelled 断开, styled blue, and bound to
        // disconnectDevice.
        if (PrinterConfig.hasDefaultDevice(this, mBtAdapter)
                && PrintQueue.getInstance().getState() == 3) { //已连接到蓝牙设备状态

            mLlConnectedDeviceInfo.setVisibility(View.VISIBLE);
            mBluetoothDeviceName.setText(PrinterConfig.getDefaultDeviceName(this));
            mBluetoothDeviceMac.setText(PrinterConfig.getDefaultDeviceAddress(this));
            mBluetoothDeviceConnectStatus.setText("断开");
            mBluetoothDeviceConnectStatus.setTextColor(getResources().getColor(R.color.print_test));
            mBluetoothDeviceConnectStatus.setBackgroundResource(Paladin.trace(R.drawable.bg_rect_blue));

        } else {
            mLlConnectedDeviceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索设备 / 显示开启蓝牙
     */
    private void searchDeviceOrOpenBluetooth() {
        // If Bluetooth is off, the system is asked to turn it on and the answer comes back in
        // onActivityResult. Otherwise any running discovery is cancelled first, then the list is
        // cleared and redrawn before startDiscovery, so no result from the old scan is mixed in.
        if (!mBtAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, OPEN_BLUETOOTH_REQUEST);
            showToast("正在打开蓝牙");
        } else {
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            mDeviceList.clear();
            setDeviceList();
            updateTitle();
            mBtAdapter.startDiscovery();
            showToast("正在搜索蓝牙设备");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the path where onCreate called finish with no adapter; discovery
        // is cancelled because it runs on the adapter beyond this screen.
        if (mBtAdapter != null && mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        unregisterReceiver(mBluetoothReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PrivacyAspect.beforeActivityResult and afterActivityResult enclose the whole result
        // handling, including the super call.
        PrivacyAspect.beforeActivityResult();
        switch (requestCode) {
            case OPEN_BLUETOOTH_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // On success only the connected panel is redrawn here.
                    setConnectDeviceInfo();
                } else {
                    showToast("蓝牙打开失败");
                    finish();
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }


    @OnClick(R.id.txt_adapter_bluetooth_device_connect_status)
    public void disconnectDevice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9853bf77afb01971a1358339d1c39dd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9853bf77afb01971a1358339d1c39dd9");
            return;
        }
        // Marks the disconnect as manual before releasing the print queue. This method redraws
        // nothing itself; the panel changes only when mReceiver or onStart calls
        // updateBluetoothDeviceStatus.
        PrinterConnectManager.getInstance().setManualDisconnectStatus(true);
        PrintQueue.getInstance().release();
    }

    @OnClick(R.id.txt_empty_view)
    public void searchDevice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2ac47e656d13e48eb12bd0b5de05f709", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2ac47e656d13e48eb12bd0b5de05f709");
            return;
        }
        // 如果不在刷新状态，则直接打开刷新
        if (!mRefreshView.isHeaderRefreshing()) {
            mRefreshView.startHeaderRefresh();
        }
    }

}
