/*
 * Sends group-meal print jobs to one Bluetooth printer, one at a time. Callers enqueue
 * PrintOrderCommand objects through add, and the TaskQueue base passes each one to process, which
 * runs doPrint and then print. When the service state is 3, print writes the byte commands through
 * writeData. For any other state it starts a connection to the address in
 * PrinterHelper.printerModel and does not write that job. The adapter and BluetoothPrintService
 * are created lazily by tryConnect, print, writeData and connect, and disconnect clears both; the
 * listener from createBtService saves the connected device, broadcasts status changes locally and
 * reconnects on restart.
 */
package com.sankuai.wme.printer.group;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.print.bluetooth.BluetoothPrintService;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.print.template.base.TaskQueue;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queue of PrintOrderCommand tasks sent to one Bluetooth printer, whose address is read from
 * PrinterHelper.printerModel on each attempt.
 */
public final class GroupPrintQueue extends TaskQueue {
    public static final String TAG = "GroupPrintQueue";
    /**
     * Shared instance, created on the first getInstance call; tryConnect routes its reconnect
     * through it.
     */
    public static GroupPrintQueue instance;
    /**
     * Static flag, true only while doPrint is inside print; it is read and written only through
     * the class-level synchronized accessors below.
     */
    public static boolean busy = false;
    /**
     * Passed to the TaskQueue constructor as the queue's capacity.
     */
    public static final int CAPACITY = 300; // 容量
    /**
     * Key passed to Privacy.createBluetoothAdapter whenever mAdapter has to be rebuilt.
     */
    public static final String ADAPTER_KEY = "YOUR_PRIVACY_TOKEN";
    /**
     * Both connection fields stay null until first use and are nulled again by disconnect, so the
     * next call builds fresh ones.
     */
    public MtBluetoothAdapter mAdapter;
    public BluetoothPrintService mBtService;
    public Object lock;

    /**
     * Called by the TaskQueue base for each enqueued task; the cast assumes add is the only
     * producer, and any other type throws ClassCastException.
     */
    @Override
    public final void process(Object task) {
        PrintOrderCommand printOrderCommand = (PrintOrderCommand) task;
        doPrint(printOrderCommand);
    }

    public GroupPrintQueue() {
        super(CAPACITY);
        lock = new Object();

    }

    public static GroupPrintQueue getInstance() {
        if (null == instance) {
            instance = new GroupPrintQueue();
        }
        return instance;
    }

    private static synchronized boolean isBusy() {
        return busy;
    }

    private static synchronized void setBusy(boolean busy) {
        GroupPrintQueue.busy = busy;
    }

    /**
     * A null command or a null commands list is only logged and never queued, so process never
     * receives them from here.
     */
    public final synchronized void add(PrintOrderCommand print) {
        if (null == print || print.commands == null) {
            AppLogger.logInfo(TAG, "PrintQueue add function, before juding NULL");
        } else {
            enqueue(print);
        }
    }

    /**
     * Holding the instance lock here keeps a print from overlapping add, connect or disconnect,
     * which lock on the same object.
     */
    private synchronized void doPrint(PrintOrderCommand printCommand) {
        setBusy(true);
        print(printCommand);
        setBusy(false);
    }

    public final boolean isEmpty() {
        return taskQueue.isEmpty();
    }

    /**
     * Returns false before the service exists or after disconnect has cleared it.
     */
    public final boolean isConnected() {
        if (mBtService != null) {
            return mBtService.isConnected();
        }
        return false;
    }

    /**
     * If stop throws, the catch only logs, and mBtService keeps its old reference because the null
     * assignment is skipped.
     */
    public final synchronized void disconnect() {
        try {
            if (this.mBtService != null) {
                this.mBtService.stop();
                this.mBtService = null;
            }
            if (this.mAdapter != null) {
                this.mAdapter = null;
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "disconnect : Exception = " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the adapter is disabled or the service reports connected, and also when
     * no printer address is stored.
     */
    public final void tryConnect() {
        AppLogger.logInfo(TAG, "tryConnect GroupPrint ...");
        try {
            if (mAdapter == null) {
                mAdapter = Privacy.createBluetoothAdapter(ADAPTER_KEY);
            }
            if (!mAdapter.isEnabled()) {
                AppLogger.logInfo(TAG, "tryConnect : !mAdapter.isEnabled() return ");
                return;
            }
            if (mBtService == null) {
                mBtService = createBtService();
            }
            if (isConnected()) {
                AppLogger.logInfo(TAG, "tryConnect : isConnected false ");
                return;
            }

            String address = PrinterHelper.printerModel;
            if (TextUtils.isEmpty(address) || mAdapter == null || mBtService == null) {

                AppLogger.logInfo(
                        "Error when PrintQueue try to connect, mAdapter=" + mAdapter + ", mBtService=" + mBtService + ", address=" + address);
                return;
            }
            // Reconnects only when the state is not 3; disconnect nulls mBtService first, so
            // connect builds a new service and listener instead of reusing the old one.
            if (mBtService.getState() != 3) {
                AppLogger.logInfo(TAG,
                        "PrintQueue try to connect with state:" + mBtService.getState() + ", address:" + address);
                if (!TextUtils.isEmpty(address)) {
                    BluetoothDevice device = mAdapter.getRemoteDevice(address);
                    if (device != null) {
                        GroupPrintQueue.getInstance().disconnect();
                        GroupPrintQueue.getInstance().connect(device);
                        Log.d(TAG, "connectPrinter function, call PrintQueue.connect function");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "tryConnect : Exception = " + e.toString());
            e.printStackTrace();
        } catch (Error error) {
            AppLogger.logInfo(TAG, "tryConnect : Exception = " + error.toString());
            error.printStackTrace();
        }
    }

    private void print(PrintOrderCommand printCommand) {
        try {
            if (printCommand == null) {
                AppLogger.logInfo(TAG, "print : printCommand == null return");
                return;
            }
            if (mAdapter == null) {
                mAdapter = Privacy.createBluetoothAdapter(ADAPTER_KEY);
            }
            if (mBtService == null) {
                mBtService = createBtService();
            }
            // On a state other than 3 the job triggers a connection attempt but is not
            // re-enqueued, so this command is not printed.
            if (mBtService.getState() != 3) {
                AppLogger.logInfo(TAG, "BtService not connected");
                String address = PrinterHelper.printerModel;
                if (!TextUtils.isEmpty(address)) {
                    AppLogger.logInfo(TAG, "bt address not empty");
                    BluetoothDevice device = mAdapter.getRemoteDevice(address);
                    mBtService.connect(device, true);
                }
                // The toast is posted to the UI thread through ThreadManager, and only for
                // commands that ask for it.
                if (printCommand.toastIfNotConnect) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showToast(AppEnv.getAppContext(),"打印机未连接");
                        }
                    });

                }
            } else {
                writeData(printCommand.commands);

                // Debug-only log that decodes each byte array as GBK; it runs after the write, so
                // a decoding failure is caught below without affecting the printed output.
                if(AppEnv.isDebugMode()){
                    for (int i = 0; i < printCommand.commands.size(); i++) {
                        AppLogger.logInfo("GroupPrintQueue","团餐打印数据："+new String(printCommand.commands.get(i),"gbk"));
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "print : Exception = " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Repeats the lazy setup and the state check. If the state is not 3 and an address is set, it
     * starts connecting and returns without writing. If the address is empty, it writes anyway.
     */
    private void writeData(List<byte[]> commandsBuffer) {
        if (commandsBuffer == null) {
            return;
        }
        try {
            if (mAdapter == null) {
                mAdapter = Privacy.createBluetoothAdapter(ADAPTER_KEY);
            }
            if (mBtService == null) {
                mBtService = createBtService();
            }
            if (mBtService.getState() != 3 && !TextUtils.isEmpty(PrinterHelper.printerModel)) {
                BluetoothDevice device = mAdapter.getRemoteDevice(PrinterHelper.printerModel);
                mBtService.connect(device, true);
                return;
            }
            mBtService.writeWithTimeout(commandsBuffer, 0, 0);
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "write 打印失败 : " + AppLogger.describeThrowable(e));
            e.printStackTrace();
        }
    }

    /**
     * An existing connection is dropped first; because disconnect nulls mBtService, the null check
     * then creates a new service before connecting.
     */
    public final synchronized void connect(BluetoothDevice device) {
        if (isConnected()) {
            disconnect();
        }
        if (mBtService == null) {
            mBtService = createBtService();
        }
        if (null != mBtService) {
            mBtService.connect(device, true);
            AppLogger.logInfo(TAG, "PrintQueue connect function, mBtService not null, calling mBtService connect method");
        } else {
            AppLogger.logInfo(TAG, "PrintQueue connect function, mBtService null");
        }
    }

    private int getState() {
        if (mBtService != null) {
            return mBtService.getState();
        }
        return -1;
    }

    /**
     * Returns a JSON string with displayName and UUID taken from the values saved in onConnected.
     * It returns an empty string when there is no connected service or no saved address, and a
     * JSONException leaves whatever fields were already put.
     */
    public final String getDeviceInfo(Context context) {
        if (mBtService != null && mBtService.isConnected()) {
            String bluetoothName = GroupPrintUtil.getBluetoothName(context);
            String bluetoothAddress = GroupPrintUtil.getBluetoothAddress(context);
            if (!TextUtils.isEmpty(bluetoothAddress)) {
                JSONObject deviceInfo = new JSONObject();
                try {
                    deviceInfo.put("displayName", bluetoothName);
                    deviceInfo.put("UUID", bluetoothAddress);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
                return deviceInfo.toString();
            }
        }
        return "";
    }

    @NonNull
    private BluetoothPrintService createBtService() {
        // All four callbacks close over this queue; onRestart calls tryConnect on it directly.
        return new BluetoothPrintService(new BluetoothPrintService.ConnectionListener() {
            @Override
            public void onConnectFailed() {
                // Failure feedback is only a toast, posted to the UI thread.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast("蓝牙连接失败，请关闭正在使用蓝牙功能的程序，并重启蓝牙打印机，重新连接");
                    }
                });
            }

            @Override
            public void onConnected(BluetoothDevice device) {
                // With no application context, the device details are not saved and no broadcast
                // or sound follows.
                Context context = AppEnv.getAppContext();
                if (context != null) {
                    GroupPrintUtil.saveBluetoothName(context, device.getName());
                    GroupPrintUtil.saveBluetoothAddress(context, device.getAddress());
                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    SoundManager.playSound(10);
                }
            }

            // 连接断开
            @Override
            public void onDisconnected() {
                // The disconnect sound plays only when AutoAcceptHelper.isPoiOpen returns true.
                // The broadcast and the accept-mode update happen either way, and the broadcast
                // uses AppEnv.getApplication rather than getAppContext.
                PrintOrderLogger.logBtDisconnect();
                if(AutoAcceptHelper.isPoiOpen()){
                    SoundManager.playSound(60);
                }
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect");
                LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                AutoAcceptManager.getInstance().updateAcceptMode();
            }

            //恢复连接事件
            @Override
            public void onRestart() {
                // Goes through tryConnect, so the adapter-enabled and stored-address checks apply
                // before reconnecting.
                GroupPrintQueue.this.tryConnect();
            }
        });
    }
}
