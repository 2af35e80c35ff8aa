/*
 * Keeps a single shared manager that scans for nearby Bluetooth printers and publishes the device
 * list as JSON in an app-scoped "refresh_bluetooth_device_list" broadcast. It also sends adapter
 * on/off states in a "refresh_bluetooth_status" broadcast, routes connect and disconnect requests
 * to either the group print queue or the ordinary print queue, and forwards print, status and
 * config calls to the order and printer APIs. startObserveBloothStatus registers the receivers and
 * creates the adapter, and startBluetoothScanning then clears the list, adds bonded devices and
 * posts them after 500 ms. mBtFoundReceiver merges each discovered device into the same list and
 * rebroadcasts it. mNearDeviceList and mNamedDeviceCount are shared between threads and guarded by
 * the class lock.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.printer.group.GroupPrintQueue;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.printer.group.PrinterHelper;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.printer.task.PrinterConnectManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothPrinterManager {
    public static final String TAG = "BluetoothPrinterManager";
    /**
     * Values placed in the "data" extra of the refresh_bluetooth_status broadcast: "1" when the
     * adapter reaches STATE_OFF and "0" when it reaches STATE_ON.
     */
    public static final String BLUETOOH_OFF = "1";
    public static final String BLUETOOTH_ON = "0";
    public static final int REQUEST_CODE = 1327;
    /**
     * Passed both to Privacy.createBluetoothAdapter and to the location permission check.
     */
    public static final String BLUETOOTH_BUSINESS_ID = "your-privacy-business-id";
    /**
     * Created lazily by getInstance and never reset, so every caller shares the same list, adapter
     * and pending callback.
     */
    public static BluetoothPrinterManager sInstance;
    /**
     * True between startObserveBloothStatus and stopObserveBloothStatus. It lets stop skip
     * unregistering when nothing was registered, because unregistering an unknown receiver throws
     * IllegalArgumentException.
     */
    public boolean mObserverRegistered = false;
    /**
     * Stays null until supportBlueDevice or startObserveBloothStatus runs. Scanning then does
     * nothing, and isBluetoothDisabled reports true.
     */
    public MtBluetoothAdapter mBtAdapter;
    /**
     * Devices from the current scan, without duplicates. Named discoveries sit at the head,
     * followed by bonded devices and then unnamed discoveries. Only read or change it while
     * holding the BluetoothPrinterManager.class lock.
     */
    public ArrayList<BluetoothDevice> mNearDeviceList = new ArrayList<>();
    /**
     * Number of named discovered devices at the head of mNearDeviceList, which is also the index
     * where the next named device is inserted. It is reset to 0 together with the list.
     */
    public int mNamedDeviceCount = 0;
    /**
     * One-shot listener. It is cleared after it fires on a connected broadcast and also on any
     * disconnect, so it runs at most once per connect request.
     */
    public ConnectedCallback mConnectedCallBack;
    static {
        Paladin.record(5008504719745970056L);
    }

    /**
     * Double-checked creation under the class lock, so racing first calls still end with one
     * instance.
     */
    public static BluetoothPrinterManager getInstance() {
        if(sInstance == null) {
            synchronized (BluetoothPrinterManager.class) {
                if(sInstance == null) {
                    sInstance = new BluetoothPrinterManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Listens on LocalBroadcastManager, so the connected and disconnected actions must be sent
     * through the local manager to reach it.
     */
    public final BroadcastReceiver mBtConnectedStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The second clause only accepts the two "connected" actions, so both disconnect
            // actions pass the first clause and are then ignored.
            if(("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action)) &&
                    ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action) ||
                            "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action))) {
                if(mConnectedCallBack != null) {
                    mConnectedCallBack.onConnected();
                    mConnectedCallBack = null;
                }
            }
        }

    };

    /**
     * setPackage limits delivery to receivers in this app's own package.
     */
    public void sendDeviceList(Context context, List<BluetoothPrinterManager.DeviceItem> deviceItemList) {
        String message = getDeviceList(deviceItemList);
        Intent intent = new Intent("refresh_bluetooth_device_list");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", message);
        context.sendBroadcast(intent);
    }

    /**
     * Builds {"list":[{"UUID":address,"displayName":name},...]} in input order and skips null
     * items. Names judged empty by TextHighlightUtils get a fixed placeholder label. A failing
     * item is logged and left out, and if wrapping the array fails the method returns "".
     */
    public String getDeviceList(List<DeviceItem> deviceItemList) {
        String result = "";
        JSONArray array = new JSONArray();
        for (DeviceItem deviceItem : deviceItemList) {
            if (deviceItem != null) {
                try {
                    String uuid = deviceItem.getUuid();
                    String displayName = deviceItem.getDisplayName();
                    displayName = TextHighlightUtils.isEmptyOrNullText(displayName) ? "未知设备" : displayName;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("UUID", uuid);
                    jsonObj.put("displayName", displayName);
                    array.put(jsonObj);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }

        try {
            JSONObject resultObj = new JSONObject();
            resultObj.put("list", array);
            result = resultObj.toString();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return result;
    }



    /**
     * A pair of an address (stored as uuid) and a label. Its private getters are still reachable
     * from the enclosing class.
     */
    static final class DeviceItem{
        public String uuid;
        public String displayName;

        public DeviceItem(String uuid, String displayName) {
            this.uuid = uuid;
            this.displayName = displayName;
        }

        private String getUuid() {
            return uuid;
        }

        private String getDisplayName() {
            return displayName;
        }
    }

    /**
     * Replaces mBtAdapter with a new adapter on every call and reports whether one was obtained.
     */
    public boolean supportBlueDevice() {
        mBtAdapter = Privacy.createBluetoothAdapter(BLUETOOTH_BUSINESS_ID);
        if (mBtAdapter == null) {
            return false;
        }
        return true;
    }

    public boolean isBluetoothDisabled() {
        if (mBtAdapter == null) {
            return true;
        }
        return !mBtAdapter.isEnabled();
    }

    /**
     * The callback is stored before the lookup, so it stays pending even when no listed device
     * matches. The uuid is compared with MAC addresses from the last scan, and because the list
     * holds no duplicates at most one device is connected.
     */
    public void connectToBluetoothDevice(String uuid,ConnectedCallback connectedCallBack) {
        mConnectedCallBack = connectedCallBack;
        synchronized (BluetoothPrinterManager.class) {
            for (BluetoothDevice bluetoothDevice : mNearDeviceList) {
                if(!TextUtils.isEmpty(uuid) && uuid.equals(bluetoothDevice.getAddress())){
                    // Group printers are recognised by their device name
                    if (!TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().contains("TC-Meituan")){
                        GroupPrintQueue.getInstance().connect(bluetoothDevice);
                    }else {
                        PrintQueue.getInstance().connect(bluetoothDevice);
                    }
                }
            }
        }
    }

    /**
     * Without a tracked foreground activity, no permission dialog can be shown, so the user only
     * gets a toast.
     */
    public void requestLocationPermission() {
        if(ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
            AppLogger.logInfo(TAG,"scan bluetooth device requestPermission");
            requestLocationPermissionImpl(ActivityStackTracker.getCurrentActivityIfIncluded());
        } else {
            ToastUtils2.showToast("请打开定位权限保证蓝牙打印机可用！！");
        }
    }

    public void requestLocationPermissionImpl(Activity activity) {
        String clientDescription = "打开定位权限，才能连接蓝牙打印机，请开启权限后再使用\n" + "\n设置路径：系统设置—>示例应用—>权限";
        PermissionChecker2.checkWithAction(activity, new String[]{"Locate.once", "Locate.once"}, clientDescription, BLUETOOTH_BUSINESS_ID, true, null, null);
    }


    /**
     * A uuid equal to PrinterHelper.printerModel disconnects the group queue and sets its
     * manual-disconnect flag. Any other uuid, including an empty one, releases the ordinary queue
     * and sets the manual-disconnect status on PrinterConnectManager.
     */
    public void disconnectBluetoothDevice(String uuid) {
        if(!TextUtils.isEmpty(uuid)) {
            if(uuid.equals(PrinterHelper.printerModel)) {
                GroupPrintQueue.getInstance().disconnect();
                GroupPrintUtil.setManualDisconnect(true);
            } else {
                PrintQueue.getInstance().release();
                PrinterConnectManager.getInstance().setManualDisconnectStatus(true);
            }
        }else {
            PrintQueue.getInstance().release();
            PrinterConnectManager.getInstance().setManualDisconnectStatus(true);
        }
        mConnectedCallBack = null;
    }

    /**
     * Restarts discovery from an empty list and seeds it with bonded devices. If there are no
     * bonded devices it returns before posting, and the list is first sent when an ACTION_FOUND
     * arrives.
     */
    public void startBluetoothScanning() {
        if(mBtAdapter == null) {
            return;
        }
        // Discovery is cancelled first so the restarted discovery begins fresh against the cleared
        // list.
        if(mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        synchronized (BluetoothPrinterManager.class) {
            mNearDeviceList.clear();
            mNamedDeviceCount = 0;
        }
        mBtAdapter.startDiscovery();
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
        if(pairedDevices == null || pairedDevices.isEmpty()) {
            return;
        }
        List<BluetoothDevice> bondedDevices = new ArrayList<>();
        bondedDevices.addAll(pairedDevices);
        AppLogger.logInfo(TAG,"get bondDevices size " + bondedDevices.size());
        synchronized (BluetoothPrinterManager.class) {
            for(int i = 0; i < bondedDevices.size();i++) {
                // Discoveries may already have been added by the background found handler, so
                // contains() prevents duplicates.
                if(!mNearDeviceList.contains(bondedDevices.get(i))) {
                    mNearDeviceList.add(bondedDevices.get(i));
                }
            }
        }
        // Posts the list 500 ms later on a background thread and takes the lock so the snapshot is
        // not changed mid-transform.
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                synchronized (BluetoothPrinterManager.class) {
                    AppLogger.logInfo(TAG,"sendBonded DevicesList");
                    sendDeviceList(AppEnv.getAppContext(),transformBluetoothDevice(mNearDeviceList));
                }
            }
        },500);

    }

    public void stopBluetoothScanning() {
        if(mBtAdapter != null && mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
    }



    /**
     * Only the final OFF and ON states are broadcast, and the TURNING states are dropped. A
     * missing EXTRA_STATE defaults to STATE_OFF and is therefore reported as off.
     */
    public final BroadcastReceiver mBtSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.STATE_OFF);
                Intent statusIntent =  new Intent("refresh_bluetooth_status");
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        statusIntent.setPackage(context.getPackageName());
                        statusIntent.putExtra("data", BLUETOOH_OFF);
                        context.sendBroadcast(statusIntent);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        statusIntent.setPackage(context.getPackageName());
                        statusIntent.putExtra("data", BLUETOOTH_ON);
                        context.sendBroadcast(statusIntent);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Each found device is merged on a background thread under the class lock. Example: list
     * [B(bonded)] with count 0; found named N1 gives [N1,B] and count 1; found unnamed U gives
     * [N1,B,U]; found named N2 gives [N1,N2,B,U].
     */
    public final BroadcastReceiver mBtFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(BluetoothDevice.ACTION_FOUND.equals(action)) {
                AppLogger.logInfo(TAG,"bluetooth device ACTION_FOUND");
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public final void run() {
                        synchronized (BluetoothPrinterManager.class) {
                            if(!mNearDeviceList.contains(device)) {
                                // Named devices are kept ahead of unnamed ones
                                if(!TextUtils.isEmpty(device.getName())) {
                                    mNearDeviceList.add(mNamedDeviceCount++,device);
                                } else {
                                    mNearDeviceList.add(device);
                                }
                            }
                            // Rebroadcasts on every ACTION_FOUND, even when the device was already
                            // listed.
                            sendDeviceList(context,transformBluetoothDevice(mNearDeviceList));
                            AppLogger.logInfo("sendFounded DevicesList");
                        }
                    }
                });
            }
        }
    };

    /**
     * The two system actions go to the application context and the connection actions to
     * LocalBroadcastManager, then the adapter is created. Scanning needs this call or
     * supportBlueDevice first.
     */
    public void startObserveBloothStatus() {
        mObserverRegistered = true;
        IntentFilter btSwitchFilter = new IntentFilter();
        btSwitchFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        AppEnv.getAppContext().registerReceiver(mBtSwitchReceiver, btSwitchFilter);
        IntentFilter btFoundFilter = new IntentFilter();
        btFoundFilter.addAction(BluetoothDevice.ACTION_FOUND);
        AppEnv.getAppContext().registerReceiver(mBtFoundReceiver, btFoundFilter);
        IntentFilter btConnectedStatusChangeFilter = new IntentFilter();
        btConnectedStatusChangeFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        btConnectedStatusChangeFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        btConnectedStatusChangeFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect");
        btConnectedStatusChangeFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected");
        LocalBroadcastManager.getInstance(AppEnv.getAppContext())
                .registerReceiver(mBtConnectedStatusChangeReceiver, btConnectedStatusChangeFilter);
        mBtAdapter = Privacy.createBluetoothAdapter(BLUETOOTH_BUSINESS_ID);
    }

    /**
     * Clears the flag only after all three receivers are unregistered, so a second call does
     * nothing.
     */
    public void stopObserveBloothStatus() {
        if(mObserverRegistered) {
            AppEnv.getAppContext().unregisterReceiver(mBtSwitchReceiver);
            AppEnv.getAppContext().unregisterReceiver(mBtFoundReceiver);
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).unregisterReceiver(mBtConnectedStatusChangeReceiver);
            mObserverRegistered = false;
        }
    }

    /**
     * Returns a JSON object with "displayName" and "UUID" from saved preferences only when the
     * print API reports a connection and a saved address exists. Otherwise it returns "".
     */
    public String fetchConnectDevice(Context context) {
        if(isBtDeviceConnected()) {
            String deviceName = PrintPreferences.getDefaultDeviceName(context);
            String deviceAddress = PrintPreferences.getDefaultDeviceAddress(context);
            if (!TextUtils.isEmpty(deviceAddress)) {
                JSONObject data = new JSONObject();
                try {
                    data.put("displayName", deviceName);
                    data.put("UUID", deviceAddress);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
                return data.toString();
            }
        }
        return "";
    }

    public String fetchGroupPrintConnectDevice(Context context) {
        return GroupPrintQueue.getInstance().getDeviceInfo(context);
    }

    public String fetchConnectDeviceName(Context context) {
        return PrintPreferences.getDefaultDeviceName(context);
    }

    public void tryConnectBtPrinter() {
        OrderApi.getPrint().connectPrinter();
    }

    /**
     * A malformed order JSON only prints a stack trace, and nothing is sent to print.
     */
    public void doBluetoothPrint(Context ctx, String orderJSONStr, boolean isIgnoreTest) {
        Order order = new Order();
        try {
            Order.updateOrderWithJSON(order, new JSONObject(orderJSONStr));
            OrderApi.getPrint().printOrder(ctx, order, isIgnoreTest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void doPrintTest(Context ctx) {
        PrintTaskUtils.startPrintService(ctx);
    }

    public boolean isAutoPrint() {
        return OrderApi.getPrint().isAutoPrintEnabled();
    }

    public boolean isBtDeviceConnected() {
        return OrderApi.getPrint().isPrinterConnected();
    }

    /**
     * Both fetches are tagged with this class's simple name.
     */
    public void loadPrintConfig() {
        PrinterApi.fetchPrinterConfig(BluetoothPrinterManager.class.getSimpleName());
        PrinterApi.fetchTemplateOriginalConfig(BluetoothPrinterManager.class.getSimpleName());
    }

    public void updateSafeCardConfig() {
        PrinterApi.fetchSafeCardConfig(BluetoothPrinterManager.class.getSimpleName());
    }

    /**
     * Bonded devices are inserted at index 0 and labelled with a suffix, which moves them to the
     * front in reverse order. Example: [A(bonded), B, C(bonded)] becomes [C, A, B].
     */
    public List<BluetoothPrinterManager.DeviceItem> transformBluetoothDevice(List<BluetoothDevice> bluetoothDevices) {
        List<BluetoothPrinterManager.DeviceItem> deviceItemList = new ArrayList<>();
        for (BluetoothDevice device : bluetoothDevices) {
            int bondStatus = device.getBondState();
            if (bondStatus == BluetoothDevice.BOND_BONDED) {
                deviceItemList.add(0, new BluetoothPrinterManager.DeviceItem(device.getAddress(), device.getName() + "[已绑定]"));
            } else {
                deviceItemList.add(new BluetoothPrinterManager.DeviceItem(device.getAddress(), device.getName()));
            }
        }

        return deviceItemList;
    }


    public interface ConnectedCallback {
        void onConnected();
    }

}
