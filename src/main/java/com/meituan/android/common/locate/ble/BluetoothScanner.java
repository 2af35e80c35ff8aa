/*
 * Collects nearby classic Bluetooth devices seen during discovery into a bounded queue of
 * BeaconInfo and hands back a deduplicated, signal-sorted snapshot. A single lazily created
 * instance owns a looper thread and its Handler. startScan registers a broadcast receiver and
 * starts discovery on that thread. The receiver reposts each found-device broadcast to the same
 * thread, where it is filtered and appended to the queue. stopScan tears discovery down after the
 * configured scan duration, and getBeacons can be called at any time to read the queue without
 * draining it.
 */
package com.meituan.android.common.locate.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.babel.LocateBabel;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.BeaconInfo;
import com.meituan.android.common.locate.reporter.LocateReporterConfig;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.PermissionUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothScanner {
    public LooperThread scanThread;
    public static final String[] REQUIRED_PERMISSIONS;

    static {
        Paladin.record(1078979219748149686L);
        // Checked on the scan thread before discovery starts; the result only feeds the report and
        // does not stop discovery.
        REQUIRED_PERMISSIONS = new String[]{"android.permission.BLUETOOTH_SCAN",};
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what later
     * checks see.
     */
    public static String[] getRequiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }

    public Handler handler;
    // 是否正在扫描
    public AtomicBoolean discovering = new AtomicBoolean(false);
    // 蓝牙 适配器
    public MtBluetoothAdapter bluetoothAdapter;
    // 蓝牙监听
    public final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // A broadcast that arrives when the constructor never built a Handler is dropped,
                // because there is no scan thread to hand it to.
                if (BluetoothScanner.this.handler == null) {
                    return;
                }
                // Reposting moves device parsing and queue writes off the thread that delivered
                // the broadcast and onto the scan thread.
                BluetoothScanner.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleDeviceFound(intent);
                    }
                });
            }
        }
    };
    /**
     * 缓存api请求的蓝牙beacon
     */
    public final LinkedBlockingDeque<BeaconInfo> beaconQueue = new LinkedBlockingDeque<>();
    public Context context = AppContextHolder.getAppContext();
    // Instance for a singleton
    public static volatile BluetoothScanner INSTANCE = null;

    /**
     * @return Get an instance of Bluetooth scanner
     */
    public static BluetoothScanner getInstance() {
        // Double-checked locking on the volatile field builds at most one instance, even when
        // several threads call at once.
        if (INSTANCE == null) {
            synchronized (BluetoothScanner.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BluetoothScanner();
                }
            }
        }
        return INSTANCE;
    }

    public BluetoothScanner() {

        // Without an application context the instance stays half-built, with a null adapter,
        // thread and handler; startScan then returns at its context check before it touches them.
        if (context == null) {
            return;
        }

        this.bluetoothAdapter = Privacy.createBluetoothAdapter("pt-c140c5921e4d3392");

        if (scanThread == null) {
            scanThread = new LooperThread("loc_bluetooth_scan_thread");
        }

        // The Handler is only created on the branch that starts the thread, because getLooper
        // needs a started thread.
        if (!scanThread.isAlive()) {
            scanThread.start();
            if (handler == null) {
                handler = new Handler(scanThread.getLooper());
            }
        }

    }

    @SuppressLint("MissingPermission")
    private void handleDeviceFound(Intent intent) {

        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        // A missing RSSI falls back to Short.MIN_VALUE (-32768), which passes the check below, so
        // such devices are still kept.
        short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
        // 只保留信号强度不大于0的设备
        if (rssi > 0) {
            return;
        }
        // 蓝牙地址
        String address = device.getAddress();
        // 蓝牙name
        String name = "";
        try {
            name = device.getName();
        } catch (Throwable e) {
            LogUtils.log(e);
        }
        // Devices with a null or empty name, including ones whose name lookup threw, are skipped.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // 蓝牙设备大类
        int major = BluetoothClass.Device.Major.UNCATEGORIZED;
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass != null) {
            major = bluetoothClass.getMajorDeviceClass();
        }
        // 缓存实例化
        BeaconInfo beaconInfo = new BeaconInfo(BeaconInfo.Type.BLUETOOTH, System.currentTimeMillis(),
                address, null, -1, -1, -1, rssi, "", name, "", null, null, null, false);
        beaconInfo.setMajorDeviceClass(major);
        beaconQueue.add(beaconInfo);
        // The limit is read again on every add, and the oldest entries are dropped from the head.
        // With a limit of 50 and 51 queued, one head entry is removed and the 50 newest remain.
        while (beaconQueue.size() > LocateReporterConfig.getInstance(context).getBleCacheLimit(BleScanManager.BleSource.STORE)) {
            // 头部淘汰
            beaconQueue.removeFirst();
        }

    }

    public void startScan() {

        if (!LocateReporterConfig.getInstance(context).isBluetoothScanEnabled()) {
            return;
        }

        // A scan that is already running is not started twice; the flag is only set once discovery
        // has really begun on the scan thread.
        if (discovering.get()) {
            return;
        }

        if (context == null || bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            this.discovering.set(false);
            return;
        }

        if (!scanThread.isAlive()) {
            scanThread.start();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Conditions are checked again on the scan thread, because the flag or adapter
                // state can change between posting and running.
                if (discovering.get() || context == null || bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    return;
                }
                boolean hasPer = false;
                String exceptionInfo = "none";
                try {
                    // 校验权限
                    hasPer = PermissionUtil.hasAllPermissions(context, getRequiredPermissions());
                    // 过滤条件 device found
                    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                    context.registerReceiver(foundReceiver, filter);
                    //start discovery
                    bluetoothAdapter.startDiscovery();
                    // The flag is set only after registration and startDiscovery both return. If
                    // either throws, the receiver is unregistered and the flag stays false, so a
                    // later startScan can retry.
                    discovering.set(true);
                } catch (Exception ex) {
                    exceptionInfo = String.valueOf(ex.getLocalizedMessage());
                    try {
                        context.unregisterReceiver(foundReceiver);
                    } catch (Exception e) {
                        LocateLogger.log("unregister blue Receiver e:" + e.getLocalizedMessage(), 3);
                    }
                }
                // The report records whether permissions were present and any exception message,
                // or "none" if there was none.
                if (LocateReporterConfig.getInstance(context).isBluetoothScanReportEnabled()) {
                    ConcurrentHashMap configMap = new ConcurrentHashMap();
                    configMap.put("hasPer", String.valueOf(hasPer));
                    configMap.put("exceptionInfo", exceptionInfo);
                    configMap.put("logType", "blueScan");
                    LocateBabel.report("maplocatesdksnapshot", configMap);
                }
            }
        });

    }

    public void stopScan() {
        if (!discovering.get()) {
            return;
        }
        // Teardown is delayed by the configured scan duration, so discovery keeps running for that
        // long after stopScan is called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again after the delay, so a scan that already ended is not cancelled
                // twice.
                if (discovering.get()) {
                    try {
                        context.unregisterReceiver(foundReceiver);
                    } catch (Exception e) {
                        LocateLogger.log("unregister blue Receiver e:" + e.getLocalizedMessage(), 3);
                    }

                    bluetoothAdapter.cancelDiscovery();
                    discovering.set(false);
                }
            }
        }, LocateReporterConfig.getInstance(context).getBluetoothScanDuration());
    }

    /**
     * Reads the queue without removing anything; each call returns a new list built from whatever
     * is cached now.
     */
    public synchronized List<BeaconInfo> getBeacons() {

        List<BeaconInfo> beaconInfoList = new ArrayList<>();
        if (beaconQueue == null || beaconQueue.isEmpty()) {
            return beaconInfoList;
        }
        //写入缓寸后，在去重、排序
        Set<BeaconInfo> tmpSet = new HashSet<>(beaconQueue);
        List<BeaconInfo> tmpList = new ArrayList<>(tmpSet);
        Collections.sort(tmpList, new Comparator<BeaconInfo>() {
            @Override
            public int compare(BeaconInfo beaconInfo0, BeaconInfo beaconInfo1) {
                // Sorts strongest signal first. For rssi -70 against -40 this gives -40 - (-70) =
                // 30, which is positive, so the -40 entry comes first.
                return beaconInfo1.rssi - beaconInfo0.rssi;
            }
        });

        beaconInfoList.addAll(tmpList);

        return beaconInfoList;

    }

}
