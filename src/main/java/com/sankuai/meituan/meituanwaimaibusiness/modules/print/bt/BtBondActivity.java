/*
 * Lists nearby Bluetooth devices so a printer can be picked, and shows the saved printer in a
 * separate panel while PrintQueue reports state 3. onCreate binds the views, registers mReceiver
 * for discovery and for the connect and disconnect actions, and sets up pull-to-refresh. onStart
 * redraws the panel and then either starts a search or asks the user to enable Bluetooth.
 * Discovered devices build up in mDeviceList; setDeviceList copies a filtered version into
 * deviceAdapter, and updateTitle then sets the visibility of the title and the empty label from
 * the adapter count. When a connection broadcast arrives and AutoPrintConfig reports a connected
 * printer, the screen opens PrinterSettingActivity and closes itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoPrintConfig;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.meituan.print.bluetooth.view.DeviceListAdapter;
import com.sankuai.wme.printer.PrinterSettingActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrinterUtils;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class BtBondActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the enable-Bluetooth prompt. searchDeviceOrOpenBluetooth passes the literal
     * 100 and onActivityResult checks 100, so all three must stay equal.
     */
    private static final int OPEN_BLUETOOTH_REQUEST = 100;
    @InjectView(R.id.ll_connected_device_info)
    public LinearLayout mLlConnectedDeviceInfo;
    @InjectView(R.id.txt_adapter_bluetooth_name)
    public TextView mBluetoothDeviceName;
    @InjectView(R.id.txt_adapter_bluetooth_mac)
    public TextView mBluetoothDeviceMac;
    @InjectView(R.id.txt_adapter_bluetooth_device_connect_status)
    public TextView mBluetoothDeviceConnectStatus;
    @InjectView(R.id.list_bluetooth_device)
    public ListView bluetoothDevices;
    @InjectView(R.id.txt_device_title)
    public TextView mTxtDeviceTitle;
    @InjectView(R.id.txt_empty_view)
    public TextView mTxtEmptyView;
    @InjectView(R.id.refresh)
    public PullToRefreshView mRefreshView;
    /**
     * Default adapter, assigned in onCreate; it is null on hardware without Bluetooth, and then
     * onCreate shows a toast and calls finish.
     */
    public BluetoothAdapter mBtAdapter;
    public DeviceListAdapter deviceAdapter;
    private MenuItem mSettingMenuItem;
    /**
     * Devices reported by discovery since the last search, each added once. It is cleared at the
     * start of every search and reaches the screen only through the filtered copy built by
     * setDeviceList.
     */
    private List<BluetoothDevice> mDeviceList;

    /**
     * Created in the constructor, registered in onCreate and unregistered in onDestroy; it feeds
     * both discovery results and connection changes back into the UI.
     */
    private BroadcastReceiver mReceiver;

    @OnClick({2131690287})
    public void disconnectDevice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7995f7fff6437fdad5cf5e143749c1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7995f7fff6437fdad5cf5e143749c1f", new Class[0], Void.TYPE);
        } else {
            PrintQueue.getInstance().release();
        }
    }

    /**
     * The list and the receiver are built during construction, so both exist before onCreate
     * registers the receiver and before any broadcast can arrive.
     */
    public BtBondActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9ea8dd45fd8d8dec7ab4db6c2daa636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9ea8dd45fd8d8dec7ab4db6c2daa636", new Class[0], Void.TYPE);
        } else {
            this.mDeviceList = new ArrayList();
            this.mReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.BroadcastReceiver
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "8e73438002a2b4a27b4f64417e87c081", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "8e73438002a2b4a27b4f64417e87c081", new Class[]{Context.class, Intent.class}, Void.TYPE);
                        return;
                    }
                    String action = intent.getAction();
                    // A found device is added once, because contains uses BluetoothDevice.equals,
                    // which compares addresses. The list and title are redrawn after every
                    // ACTION_FOUND. Broadcasts that arrive before deviceAdapter is set, or that
                    // carry no device, are ignored.
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (bluetoothDevice != null && BtBondActivity.this.deviceAdapter != null) {
                            if (!BtBondActivity.this.mDeviceList.contains(bluetoothDevice)) {
                                BtBondActivity.this.mDeviceList.add(bluetoothDevice);
                            }
                            BtBondActivity.this.setDeviceList();
                            BtBondActivity.this.updateTitle();
                        }
                    } else if ("action_bluetooth_status_connected".equals(action) || "action_bluetooth_status_disconnect".equals(action)) {
                        BtBondActivity.this.updateBluetoothDeviceStatus();
                        BtBondActivity.this.connectStatusChange();
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4dca758915c846fda3a41942ab154b88", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4dca758915c846fda3a41942ab154b88", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // inject must follow setContentView so the ids resolve. The adapter is attached before the
        // receiver is registered, so the first ACTION_FOUND already finds a non-null
        // deviceAdapter.
        super.onCreate(bundle);
        setContentView(R.layout.activity_bluetooth_bond);
        ButterKnife.inject(this);
        this.deviceAdapter = new DeviceListAdapter(this, null, false);
        this.bluetoothDevices.setAdapter(this.deviceAdapter);
        this.bluetoothDevices.setEmptyView(this.mTxtEmptyView);
        this.mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.mBtAdapter == null) {
            showToast("蓝牙不可用");
            finish();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction("action_bluetooth_status_connected");
        intentFilter.addAction("action_bluetooth_status_disconnect");
        // Listens for system discovery results plus the two custom connection actions; paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(this.mReceiver, intentFilter);
        showToast("下拉以自动搜索蓝牙");
        this.mRefreshView.setHeaderRefreshable(true);
        // A pull-down restarts the search and then ends the refresh animation at once, because
        // discovery results arrive later through mReceiver and not within this call.
        this.mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.meituanwaimaibusiness.util.widget.pulltorefresh.PullToRefreshView.OnHeaderRefreshListener
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "3aa2af3e2cb747a55d6ffa2fff66c14f", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "3aa2af3e2cb747a55d6ffa2fff66c14f", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                BtBondActivity.this.searchDeviceOrOpenBluetooth();
                BtBondActivity.this.mRefreshView.onHeaderRefreshComplete();
            }
        });
        // Only pull-down refresh is used; refreshing from the footer is turned off.
        this.mRefreshView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a45c3388451abb86b0efb6f7e280a756", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a45c3388451abb86b0efb6f7e280a756", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every return to this screen, so each visit redraws the panel and starts a fresh
        // search or shows an enable prompt.
        updateBluetoothDeviceStatus();
        searchDeviceOrOpenBluetooth();
    }

    /**
     * The panel is drawn first, then the list, then the title, because updateTitle reads the
     * adapter count that setDeviceList has just set.
     */
    private void updateBluetoothDeviceStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c394bc8e514c54c46a4627e2a3e7a54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c394bc8e514c54c46a4627e2a3e7a54", new Class[0], Void.TYPE);
            return;
        }
        setConnectDeviceInfo();
        setDeviceList();
        updateTitle();
    }

    /**
     * Navigates only when a printer is connected; a disconnect broadcast leaves the user on this
     * screen with the panel hidden or redrawn.
     */
    private void connectStatusChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e92fd340d4f5df8f12d419ce397a83cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e92fd340d4f5df8f12d419ce397a83cc", new Class[0], Void.TYPE);
        } else if (AutoPrintConfig.isPrinterConnected()) {
            startActivity(new Intent(this, PrinterSettingActivity.class));
            finish();
        }
    }

    /**
     * Rebuilds the adapter contents from mDeviceList on every call instead of appending, so the
     * saved-device rule is applied again each time. Example: if devices A and B are found, B has
     * the saved address, and PrintQueue is in state 3, the adapter gets only A; in any other state
     * it gets A and B.
     */
    private void setDeviceList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd46c473821adf75f26ea79efd193635", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd46c473821adf75f26ea79efd193635", new Class[0], Void.TYPE);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.mDeviceList.size(); i++) {
            BluetoothDevice bluetoothDevice = this.mDeviceList.get(i);
            // The saved printer is left out of the list while it is in state 3; it is shown in the connected-device panel instead.
            if (PrinterUtils.getSavedDeviceAddress(this).equals(bluetoothDevice.getAddress())) {
                if (PrintQueue.getInstance().getState() != 3) {
                    arrayList.add(bluetoothDevice);
                }
            } else {
                arrayList.add(bluetoothDevice);
            }
        }
        this.deviceAdapter.setDevices(arrayList);
    }

    /**
     * Synchronized on the activity. With zero devices the title becomes GONE, and the empty label
     * is VISIBLE unless the queue is in state 3, in which case it becomes INVISIBLE and still
     * keeps its space. Example: count 0 in state 3 gives title GONE and label INVISIBLE; count 2
     * gives title VISIBLE and leaves the label to the ListView empty-view handling set in
     * onCreate.
     */
    private void updateTitle() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9ce737c9328df8b7cef5c1ab46e661", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9ce737c9328df8b7cef5c1ab46e661", new Class[0], Void.TYPE);
                return;
            }
            if (this.deviceAdapter == null || this.deviceAdapter.getCount() == 0) {
                this.mTxtDeviceTitle.setVisibility(View.GONE);
                if (PrintQueue.getInstance().getState() == 3) {
                    this.mTxtEmptyView.setVisibility(View.INVISIBLE);
                } else {
                    this.mTxtEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                this.mTxtDeviceTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The panel appears only when the saved device is bonded and the queue is in state 3. Its name
     * and address come from the saved values, not from a discovered device. The status label is
     * restyled as the disconnect button that the view injector wires to disconnectDevice.
     */
    private void setConnectDeviceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d06abf1d8ef89f1cc9b4285767887ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d06abf1d8ef89f1cc9b4285767887ce", new Class[0], Void.TYPE);
        } else if (PrinterUtils.isDeviceBonded(this, this.mBtAdapter) && PrintQueue.getInstance().getState() == 3) {
            this.mLlConnectedDeviceInfo.setVisibility(View.VISIBLE);
            this.mBluetoothDeviceName.setText(PrinterUtils.getSavedDeviceName(this));
            this.mBluetoothDeviceMac.setText(PrinterUtils.getSavedDeviceAddress(this));
            this.mBluetoothDeviceConnectStatus.setText("断开");
            this.mBluetoothDeviceConnectStatus.setTextColor(getResources().getColor(R.color.print_test));
            this.mBluetoothDeviceConnectStatus.setBackgroundResource(R.drawable.bg_rect_blue);
        } else {
            this.mLlConnectedDeviceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * With Bluetooth off, this method only launches the system enable prompt; a later successful
     * result redraws the panel but starts no search. With Bluetooth on, any running scan is
     * cancelled and the list is emptied and redrawn, so stale devices disappear before
     * startDiscovery begins a new scan.
     */
    private void searchDeviceOrOpenBluetooth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f45a2f83102a53cc49e133c536b736b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f45a2f83102a53cc49e133c536b736b9", new Class[0], Void.TYPE);
        } else if (!this.mBtAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            showToast("正在打开蓝牙");
        } else {
            if (this.mBtAdapter.isDiscovering()) {
                this.mBtAdapter.cancelDiscovery();
            }
            this.mDeviceList.clear();
            setDeviceList();
            updateTitle();
            this.mBtAdapter.startDiscovery();
            showToast("正在搜索蓝牙设备");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd6f3f7bbbbc615424c116ed9f334ecf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd6f3f7bbbbc615424c116ed9f334ecf", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Discovery runs on the shared adapter, so it is cancelled here so it does not outlive the
        // screen. The null check covers hardware without an adapter.
        if (this.mBtAdapter != null && this.mBtAdapter.isDiscovering()) {
            this.mBtAdapter.cancelDiscovery();
        }
        unregisterReceiver(this.mReceiver);
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "519391c6363179e35c97fb659ba7571d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "519391c6363179e35c97fb659ba7571d", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result for request 100, including the user
        // declining, closes the screen. super is called for every request code.
        if (i == 100) {
            if (i2 == -1) {
                setConnectDeviceInfo();
            } else {
                showToast("蓝牙打开失败");
                finish();
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @OnClick({2131689813})
    public void searchDevice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e97147b4c9a50282a06cd35769de095", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e97147b4c9a50282a06cd35769de095", new Class[0], Void.TYPE);
        } else if (!this.mRefreshView.isRefreshing()) {
            this.mRefreshView.startHeaderRefresh();
        }
    }
}
