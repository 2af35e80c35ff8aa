/*
 * Queues print jobs for one Bluetooth receipt printer and drives the connection they need.
 * Commands enter through addTask, which may prepend a length-and-checksum header before calling
 * enqueue. consume, the base-queue override, hands each one to doPrint. doPrint writes through
 * writeData when the Bluetooth service reports state 3. Otherwise it starts a connection, parks
 * the command in urgentTasks (auto) or normalTasks (manual), and reports a failed result. The
 * connection callbacks built in createBtService replay normalTasks on connect and discard them on
 * a failed connection, while the adapter and service are created lazily and dropped by
 * disconnectService.
 */
package com.sankuai.meituan.print.service.queue;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.bluetooth.BluetoothPrintService;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintMonitor;
import com.sankuai.meituan.print.common.ToastUtils2;
import com.sankuai.meituan.print.common.util.TextLayoutUtil;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.print.connect.mtprinter.MtPrinterUtil;
import com.sankuai.meituan.print.service.PrintLog;
import com.sankuai.meituan.print.service.PrintResult;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class PrintQueue extends AsyncTaskQueue {
    public static final String TAG = "PrintQueue";
    /**
     * Passed to the base queue constructor as its size argument.
     */
    public static final int QUEUE_SIZE = 100;

    public long writeInterval = 400L;//两次打印之间的最小时间间隔

    /**
     * Zero means nothing has been written yet, which makes writeData skip the spacing check for
     * the first job.
     */
    public long lastWriteTime = 0;//上次打印时间，用于动态调整时间间隔

    public Object lock = new Object();

    /**
     * 打印机状态监听
     */
    public StatusListener listener;

    /**
     * 未连接时暂存的自动打印任务队列
     */
    public List<PrintOrderCommand> urgentTasks = new LinkedList<PrintOrderCommand>();
    /**
     * 未连接时暂存的非自动打印任务队列
     */
    public List<PrintOrderCommand> normalTasks = new LinkedList<PrintOrderCommand>();
    /**
     * 是否自动重连的标志，默认为true
     */
    public boolean reconnectEnabled;

    /**
     * Static, and accessed only through the class-synchronized isPrinting and setPrinting; true
     * while consume or printTask is inside doPrint.
     */
    public static boolean printing = false;

    public static PrintQueue sInstance = null;

    public PrintQueue() {
        super(QUEUE_SIZE);
        reconnectEnabled = true;
    }

    /**
     * Created lazily on the first call; isEmpty and the connection callbacks reach the queue
     * through this method, so they act on this shared instance.
     */
    public static PrintQueue getInstance() {
        if (sInstance == null) {
            sInstance = new PrintQueue();
        }
        return sInstance;
    }

    /**
     * Created lazily by doPrint, writeData, tryConnect and the connect methods; disconnectService
     * stops it and nulls it, so the next use builds a fresh one with reconnectEnabled reset to
     * true.
     */
    public BluetoothPrintService btService;

    /**
     * Obtained lazily from the privacy wrapper; tryConnect returns early when it reports Bluetooth
     * disabled.
     */
    public MtBluetoothAdapter bluetoothAdapter;

    @Override
    public void consume(Object item) {
        // addTask enqueues only PrintOrderCommand objects; any other item type would throw
        // ClassCastException here.
        PrintOrderCommand printOrderCommand = (PrintOrderCommand) item;
        PrintLog.logConsume(printOrderCommand.orderId);
        // The flag spans the whole attempt, including the not-connected path, so isPrinting stays
        // true until doPrint returns.
        setPrinting(true);
        doPrint(printOrderCommand);
        setPrinting(false);
    }

    private void setListener(StatusListener l) {
        if (l != null) {
            listener = l;
        }
    }

    public interface StatusListener {
        void onStatusChanged(boolean connected);
    }

    public static synchronized boolean isPrinting() {
        return printing;
    }

    /**
     * True when neither task list of the shared queue holds a task.
     */
    public static boolean isEmpty() {
        // Looks only at the two parked lists, not at commands already handed to enqueue and still
        // waiting for consume.
        PrintQueue queue = getInstance();
        return queue.urgentTasks.isEmpty() && queue.normalTasks.isEmpty();
    }

    private static synchronized void setPrinting(boolean print) {
        printing = print;
    }

    public synchronized void addTask(PrintOrderCommand printOrderCommand) {
        // A null command or one without a byte list is dropped with only a log line, and nothing
        // is enqueued.
        if (printOrderCommand == null || printOrderCommand.commandBytes == null) {
            PrintLogger.infoWithTag(TAG, "PrintQueue add function, before juding NULL");
            return;
        }
        // 该状态下需要在指令前添加 11 字节的头部
        if (PrintPreferences.getBluetoothState() == 7) {
            // Each entry of commandBytes is a separate chunk; they are concatenated first.
            // Example: chunks of 3 and 5 bytes give totalLength 8, and the checksum is summed over
            // those 8 copied bytes.
            int totalLength = 0;
            for (int i = 0; i < printOrderCommand.commandBytes.size(); i++) {
                totalLength += printOrderCommand.commandBytes.get(i).length;
            }
            byte[] totalByte = new byte[totalLength];
            int index = 0;
            for (int i = 0; i < printOrderCommand.commandBytes.size(); i++) {
                byte[] bytes = printOrderCommand.commandBytes.get(i);
                System.arraycopy(bytes, 0, totalByte, index, bytes.length);
                index += bytes.length;
            }

            // The receipt type is fixed at 0 for every header built here.
            int receiptType = 0;
            int checkSum = TextLayoutUtil.sumBytes(totalByte, 0, totalByte.length);
            byte[] header = PrintPreferences.buildCommandHeader(totalLength, receiptType, checkSum);
            // Inserted at index 0 so the header is written before the body. totalLength was
            // measured before the insertion, so the header does not count itself, and commandBytes
            // must be a mutable list.
            printOrderCommand.commandBytes.add(0, header);
            PrintLogger.infoWithTag(TAG, "PrintQueue add function - already add 11 bytes head");
        }
        PrintLog.logEnqueue(printOrderCommand.orderId);

        // Records a tracking event for every accepted task, after any header has been added.
        Sniffer.normal("business_print_sdk", "wme_print_task", "type_add_task");

        enqueue(printOrderCommand);
    }

    /**
     * Same sequence as consume, used to replay the parked lists synchronously on the calling
     * thread.
     */
    private void printTask(PrintOrderCommand item) {
        PrintLog.logConsume(item.orderId);
        setPrinting(true);
        doPrint(item);
        setPrinting(false);
    }

    /**
     * 打印紧急队列中的任务后清空该队列
     */
    public synchronized void clearQueue() {
        printList(urgentTasks);
        urgentTasks.clear();
    }

    /**
     * 打印普通队列中的任务后清空该队列
     */
    public void shutdownPools() {
        // Called from the onConnected callback, so manual jobs parked while disconnected are
        // printed once a connection is reported; unlike clearQueue it is not synchronized.
        printList(normalTasks);
        normalTasks.clear();
    }

    private void printList(List<PrintOrderCommand> printOrderCommandList) {
        if (printOrderCommandList != null) {
            // The size is read once, so a command that doPrint appends back to this same list
            // during the loop is not visited in this pass.
            int count = printOrderCommandList.size();
            for (int i = 0; i < count; i++) {
                printTask(printOrderCommandList.get(i));
            }
        }
    }

    /**
     * 计算紧急队列中订单数（与订单号有关）
     *
     * @return 紧急队列中订单数
     */
    public int countDistinctUrgentTasks() {
        // Example: urgent tasks with order ids 5, 5 and 9 count as 2, because repeated ids
        // collapse in the set.
        if (urgentTasks == null || urgentTasks.size() == 0) {
            return 0;
        }
        Set<Long> orderSet = new HashSet<Long>();
        for (int i = 0; i < urgentTasks.size(); i++) {
            orderSet.add(urgentTasks.get(i).orderId);
        }
        return orderSet.size();
    }

    /**
     * 清除所有的紧急打印任务
     */
    private void clearUrgentTasks() {
        if (urgentTasks != null && !urgentTasks.isEmpty()) {
            urgentTasks.clear();
        }
    }

    /**
     * 清除普通打印列表中的非自动打印任务
     */
    public synchronized void clearNormalTasks() {
        // Called from the onDisconnected callback, which discards manual jobs that were waiting
        // for a connection.
        if (normalTasks != null && !normalTasks.isEmpty()) {
            normalTasks.clear();
        }

    }

    /**
     * Synchronized on the instance, so a print cannot overlap writeData, addTask, clearQueue or
     * the connect methods on this object. Every path except an exception ends in
     * notifyPrintFinish.
     */
    private synchronized void doPrint(PrintOrderCommand printOrderCommand) {
        try {
            if (PrintSDK.getInstance().printService != null) {
                PrintSDK.getInstance().printService.onConnectionLost();
            }

            if (printOrderCommand == null) {
                // With no command to read from, failure is reported with order id -1 and isAuto
                // false.
                notifyPrintFinish(false, -1, false);
                PrintMonitor.reportPrintOtherError("", "printOrderCommand == null");
                return;
            }
            if (bluetoothAdapter == null) {
                bluetoothAdapter = Privacy.createBluetoothAdapter("YOUR_PRIVACY_TOKEN");
            }
            if (btService == null) {
                btService = createBtService();
            }
            // 3 为已连接状态
            if (btService.getState() != 3) {
                PrintLogger.infoWithTag(TAG, "print - BtService not connected");
                // Starts a connection attempt to the saved address but does not wait for it; the
                // command is parked rather than retried here.
                if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                    PrintLogger.infoWithTag(TAG, "bt address not empty");
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(PrintSettings
                            .defaultDeviceAddress);
                    btService.connect(device, true);
                }
                if (printOrderCommand.toastIfNotConnect) {
                    ToastUtils2.showToast("打印机未连接");
                }

                PrintLogger.debugWithTag(TAG, "打印机未连接");
                PrintLog.logBtDisconnectWhilePrinting(printOrderCommand);

                // Auto jobs go to urgentTasks and manual ones to normalTasks; the onConnected
                // callback replays only normalTasks.
                if (printOrderCommand.isAuto) {
                    urgentTasks.add(printOrderCommand);
                } else {
                    normalTasks.add(printOrderCommand);
                }

                // Broadcast locally so in-app receivers see the disconnected state, before the
                // print service is told the job failed.
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
                LocalBroadcastManager.getInstance(PrintSDK.getInstance().getConfig().getContext()).sendBroadcast(intent);
                notifyPrintFinish(false, printOrderCommand.orderId, printOrderCommand.isAuto);
                PrintMonitor.reportPrintWhenBluetoothDisconnected("dis_connect",
                        "BtService not connected");
                return;
            }

            PrintLogger.infoWithTag(TAG, "print - BtService connected");
            PrintLog.logStartPrint(printOrderCommand.orderId);

            // writeData checks the connection again and returns false if it has dropped meanwhile;
            // its result is what the print service receives.
            boolean result = writeData(printOrderCommand.commandBytes, printOrderCommand.orderId);

            if (printOrderCommand.isAuto) {
                long orderId = printOrderCommand.orderId;
            }
            notifyPrintFinish(result, printOrderCommand.orderId, printOrderCommand.isAuto);
        } catch (Exception e) {
            // Exceptions are only logged, so no result is delivered for that command.
            PrintLogger.logStackTrace(e);
        }
    }

    private void notifyPrintFinish(boolean result, long orderId, boolean isAuto) {
        PrintLogger.infoWithTag(TAG, "printFinish result: " + result + " - taskID: " + orderId);
        // Skipped when the SDK has no print service registered; in that case only the log line
        // above records the outcome.
        if (PrintSDK.getInstance().printService != null) {
            PrintSDK.getInstance().printService.onPrintResult(new PrintResult(result, orderId, isAuto));
        }
    }

    /**
     * Drops both lazily created objects, so the next call that needs them creates new ones.
     */
    public synchronized void disconnectService() {
        try {
            PrintLogger.infoWithTag(TAG, "BtService disconnect");
            if (btService != null) {
                btService.stopConnectTimer();
                btService.stop();
                btService = null;
            }
            if (bluetoothAdapter != null) {
                bluetoothAdapter = null;
            }
        } catch (Exception e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        }
    }

    /**
     * Connects to the saved printer unless Bluetooth is off or the service already reports
     * connected. The connect itself is delegated to MtPrinterUtil.connectPrinter rather than
     * btService.connect.
     */
    public synchronized void tryConnect(boolean reconnect) {
        PrintLogger.debugWithTag(TAG, "tryConnectWithTimer");
        try {
            if (!TextUtils.isEmpty(PrintSettings.defaultDeviceName) && !TextUtils.isEmpty
                    (PrintSettings.defaultDeviceAddress)) {
                PrintLogger.debugWithTag(TAG, "PrintInfo.btName: " + PrintSettings
                        .defaultDeviceName + " - PrintInfo.btAddress: " + PrintSettings
                        .defaultDeviceAddress);
            }
            if (bluetoothAdapter == null) {
                bluetoothAdapter = Privacy.createBluetoothAdapter("YOUR_PRIVACY_TOKEN");
            }

            // A new service forces reconnectEnabled to true, so the reconnect argument only
            // applies when a service already existed. Example: onWriteFailed calls
            // tryConnect(false) on the existing service, setting the flag false, so a later
            // onDisconnected shows no toast.
            if (btService == null) {
                btService = createBtService();
            } else {
                reconnectEnabled = reconnect;
            }

            if (!bluetoothAdapter.isEnabled()) {
                return;
            }
            if (btService.isConnected()) {
                return;
            }
            if (TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                // The fallback is written into the shared setting, so later calls, including
                // doPrint and writeData, also use the inner address.
                PrintSettings.defaultDeviceAddress = PrintSettings.innerBtAddress;
                PrintLogger.info("PrintQueue try to connect with empty address, " +
                        "use the innerBtAddress:" + PrintSettings.innerBtAddress);
            }
            if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress) && bluetoothAdapter
                    != null && btService != null) {
                if (btService.getState() != 3) {
                    PrintLogger.info("PrintQueue try to connect with state:" + btService
                            .getState() + ", address:" + PrintSettings.defaultDeviceAddress);
                    if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(PrintSettings
                                .defaultDeviceAddress);

                        MtPrinterUtil.connectPrinter(PrintSDK.getInstance().getConfig().getContext(), device,
                                reconnect);
                    }
                }
            } else {
                PrintLogger.info("Error when PrintQueue try to connect, mAdapter=" + bluetoothAdapter +
                        ", mBtService="+ btService + ", address=" +PrintSettings.defaultDeviceAddress);
            }
        } catch (Exception e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        } catch (Error e){
            PrintLogger.logStackTraceWithTag(TAG, e);
        }
    }

    // 与 tryConnect 流程相同，但通过 MtPrinterUtil.reconnectPrinter 发起连接
    public synchronized void tryConnectAlternate(boolean reconnect) {
        try {
            if (!TextUtils.isEmpty(PrintSettings.defaultDeviceName) && !TextUtils.isEmpty
                    (PrintSettings.defaultDeviceAddress)) {
                PrintLogger.debugWithTag(TAG, "PrintInfo.btName: " + PrintSettings
                        .defaultDeviceName + " - PrintInfo.btAddress: " + PrintSettings
                        .defaultDeviceAddress);
            }
            if (bluetoothAdapter == null) {
                bluetoothAdapter = Privacy.createBluetoothAdapter("YOUR_PRIVACY_TOKEN");
            }

            if (btService == null) {
                btService = createBtService();
            } else {
                reconnectEnabled = reconnect;
            }

            if (!bluetoothAdapter.isEnabled()) {
                return;
            }
            if (btService.isConnected()) {
                return;
            }
            if (TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                PrintSettings.defaultDeviceAddress = PrintSettings.innerBtAddress;
                PrintLogger.info("PrintQueue try to connect with empty address, " +
                        "use the innerBtAddress:" + PrintSettings.innerBtAddress);
            }
            if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress) && bluetoothAdapter
                    != null && btService != null) {
                if (btService.getState() != 3) {
                    PrintLogger.info("PrintQueue try to connect with state:" + btService
                            .getState() + ", address:" + PrintSettings.defaultDeviceAddress);
                    if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(PrintSettings
                                .defaultDeviceAddress);

                        MtPrinterUtil.reconnectPrinter(PrintSDK.getInstance().getConfig().getContext(), device,
                                reconnect);
                    }
                }
            } else {
                PrintLogger.info("Error when PrintQueue try to connect, mAdapter=" + bluetoothAdapter +
                        ", mBtService="+ btService + ", address=" +PrintSettings.defaultDeviceAddress);
            }
        } catch (Exception e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
        } catch (Error e){
            PrintLogger.logStackTraceWithTag(TAG, e);
        }
    }

    @NonNull
    private BluetoothPrintService createBtService() {
        // Reset to true for every new service, which overrides any value that tryConnect or
        // connect would otherwise have passed in.
        reconnectEnabled = true;
        return new BluetoothPrintService(new BluetoothPrintService.ConnectionListener() {
            @Override
            public void onDisconnected() {
                // The toast appears only while reconnectEnabled is true; calling tryConnect or
                // connect with false on an existing service suppresses it.
                if (reconnectEnabled) {
                    ToastUtils2.showToast("蓝牙连接失败，请关闭正在使用蓝牙功能的程序，并重启蓝牙打印机，重新连接");
                }
                // Manual jobs parked while disconnected are discarded when the connection fails;
                // urgentTasks are left untouched.
                getInstance().clearNormalTasks();
                PrintMonitor.reportConnectFailed("onConnectFailed");
            }

            @Override
            public void onConnected(BluetoothDevice device) {
                Context context = PrintSDK.getInstance().getConfig().getContext();
                // With no context, saving the device, the broadcast and the listener call are all
                // skipped, but monitoring and the replay below still run.
                if (context != null) {
                    PrintPreferences.setDefaultDeviceName(context, device.getName());
                    PrintPreferences.setDefaultDeviceAddress(context, device.getAddress());

                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
                    LocalBroadcastManager.getInstance(context).sendBroadcast
                            (intent);
                    PrintLog.logBtConnect();
                    if (listener != null) {
                        listener.onStatusChanged(true);
                    }
                }
                PrintMonitor.reportConnectSuccess();

                // Replays parked manual jobs now that a connection exists; each one goes back
                // through doPrint, which writes it if the state is 3.
                getInstance().shutdownPools();
            }

            @Override
            public void onRestart() {
                // Handled like a disconnect: it is logged, broadcast locally and passed to the
                // listener as false.
                PrintLog.logBtDisconnect();

                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
                LocalBroadcastManager.getInstance(PrintSDK.getInstance().getConfig().getContext()).sendBroadcast(intent);
                if (listener != null) {
                    listener.onStatusChanged(false);
                }
            }

            @Override
            public void onWriteFailed() {

                tryConnect(false);
            }
        });
    }

    /**
     * Returns true once the data has been handed to write or writeDelayed, not when the printer
     * has finished printing.
     */
    private synchronized boolean writeData(List<byte[]> data, long orderId) {
        try {
            PrintLogger.infoWithTag(TAG, "write - orderId: " + orderId);
            if (data == null) {
                return false;
            }
            if (bluetoothAdapter == null) {
                bluetoothAdapter = Privacy.createBluetoothAdapter("YOUR_PRIVACY_TOKEN");
            }
            if (btService == null) {
                btService = createBtService();
            }
            if (btService.getState() != 3) {
                // When no default address is set, the method does not return here and goes on to
                // the write below even though the state is not 3.
                if (!TextUtils.isEmpty(PrintSettings.defaultDeviceAddress)) {
                    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(PrintSettings
                            .defaultDeviceAddress);
                    btService.connect(device, true);

                    PrintMonitor.reportPrintWhenBluetoothDisconnected("dis_connect",
                            "mBtService.getState() != BluetoothConstant.STATE_CONNECTED");
                    return false;
                }
            } else {
                PrintMonitor.reportNormalConnectWhenPrint();
            }

            PrintLogger.infoWithTag(TAG,
                    "write - BluetoothConstant.STATE_CONNECTED orderId: " + orderId);

            // Keeps writes at least writeInterval apart. Example: with writeInterval 400 and the
            // last write 150 ms ago, the data goes to writeDelayed with 250 ms; at 400 ms or more,
            // or on the first write, it goes straight to write.
            if (0L != lastWriteTime && System.currentTimeMillis() - lastWriteTime < writeInterval) {
                btService.writeDelayed(data, writeInterval - (System.currentTimeMillis() -
                        lastWriteTime));
            } else {
                btService.write(data);
            }
            PrintMonitor.reportPrintSuccess();

            // Set when the write is handed off, not when a delayed write runs, so the next gap is
            // measured from this moment.
            lastWriteTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
            PrintMonitor.reportPrintFailed("write_exception", "Exception: " + e
                    .getLocalizedMessage());
            return false;
        }
    }

    /**
     * Same setup as connect, but asks the service to schedule the attempt instead of connecting at
     * once; autoReconnect updates reconnectEnabled only when the service already existed.
     */
    public synchronized void connectWithTimer(BluetoothDevice printDevice, boolean autoReconnect) {
        if (btService == null) {
            btService = createBtService();
        } else {
            reconnectEnabled = autoReconnect;
        }
        if (btService != null) {
            btService.scheduleConnect(printDevice, autoReconnect);
            PrintLogger.infoWithTag(TAG,
                    "PrintQueue connectWithTimer function, mBtService not null, " +
                            "calling mBtService connect method");
        } else {
            PrintLogger.infoWithTag(TAG, "PrintQueue connectWithTimer function, mBtService null");
        }
    }

    public synchronized void connect(BluetoothDevice printDevice, boolean autoReconnect) {
        if (btService == null) {
            btService = createBtService();
        } else {
            reconnectEnabled = autoReconnect;
        }
        if (btService != null) {
            btService.connect(printDevice, autoReconnect);
            PrintLogger.infoWithTag(TAG,
                    "PrintQueue connect function, mBtService not null, " +
                            "calling mBtService connect method");
        } else {
            PrintLogger.infoWithTag(TAG, "PrintQueue connect function, mBtService null");
        }
    }

    private int getBtServiceValue() {
        return btService != null ? btService.state : -1;
    }

    /**
     * Returns -1 when no service exists; otherwise it returns the service's state, where 3 is the
     * connected value the checks above rely on.
     */
    public int getBtServiceState() {
        return btService != null ? btService.getState() : -1;
    }
}
