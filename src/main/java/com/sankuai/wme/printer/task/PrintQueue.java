/*
 * Queues print tasks and sends their bytes to a Bluetooth printer, or hands each call to the
 * service-side PrintQueue when PrintSdkProxy.isPrintEnabled() is true. Tasks enter through add,
 * which may prepend a header and then enqueue them in the TaskQueue base. The process override
 * receives each queued item and passes it to connectAndPrint, which writes the bytes through write
 * when the link is connected. If the link is not connected, the task is parked in primaryTasks or
 * secondaryTasks until a flush method prints it. The singleton, the static printing flag, the
 * lazily built adapter and btService, and lastWriteTime are shared by all of these paths.
 */
package com.sankuai.wme.printer.task;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.print.bluetooth.BluetoothPrintService;
import com.sankuai.meituan.print.common.util.TextLayoutUtil;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.retail.IRetail;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.print.template.base.TaskQueue;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.print.template.command.PrintTask;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.printer.PrinterSettings;
import com.sankuai.wme.printer.mtprinter.MtPrinterUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 打印队列
 * 使得打印按照队列顺序进行
 */
public final class PrintQueue extends TaskQueue {

    public static final String TAG = "PrintQueue";
    public static final String PRIVACY_KEY = "YOUR_PRIVACY_TOKEN";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Minimum gap in milliseconds between two writes; write schedules a delayed write when the
     * previous one was closer than this.
     */
    public long writeInterval;
    /**
     * Time in milliseconds of the last write pass. Zero means no write has happened yet, and write
     * skips the spacing check in that case.
     */
    public long lastWriteTime;
    /**
     * Monitor held by write so that only one thread at a time reads lastWriteTime and hands bytes
     * to btService.
     */
    public Object lock;
    public String tryConnectResultKey;
    public static final String KEY_ENABLE_BLUETOOTH_NEW_CONNECT = "key_enable_bluetooth_new_connect";

    public static final int CAPACITY = 100;

    /**
     * Tasks parked by connectAndPrint while the printer is disconnected; task.primary chooses
     * which of the two lists gets the task.
     */
    public List<PrintTask> primaryTasks;
    public List<PrintTask> secondaryTasks;

    /**
     * Static flag, true while process or printNow is inside connectAndPrint; it is read and
     * written only through the synchronized static accessors.
     */
    public static boolean printing;

    public MtBluetoothAdapter adapter;

    /**
     * Singleton created lazily by getInstance; the listener callbacks in createBtService reach the
     * queue through it.
     */
    public static PrintQueue INSTANCE;

    /**
     * Created on first use by connectAndPrint, tryConnect, write or connect, and set back to null
     * by release so the next use builds a new one.
     */
    public BluetoothPrintService btService;

    static {
        Paladin.record(4979013275599230202L);
        printing = false;
    }

    public PrintQueue() {
        super(CAPACITY);
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // PatchProxy.accessDispatch and the local body is skipped; the same guard opens most
        // methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4fdc84d9619686e63e41976f9fc6b3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4fdc84d9619686e63e41976f9fc6b3f");
            return;
        }
        writeInterval = 400L;
        lastWriteTime = 0L;
        lock = new Object();
        tryConnectResultKey = "Printer_Try_Connect_Result";
        primaryTasks = new LinkedList<>();
        secondaryTasks = new LinkedList<>();
    }

    public static PrintQueue getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b22904234ea4b8b4198fb0c22ffbad5", 4611686018427387904L)) {
            return (PrintQueue) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b22904234ea4b8b4198fb0c22ffbad5");
        }
        // The service-side listener is registered only when the instance is first created, so
        // repeated getInstance calls do not replace it.
        if (INSTANCE == null) {
            INSTANCE = new PrintQueue();
            com.sankuai.meituan.print.service.queue.PrintQueue serviceQueue = com.sankuai.meituan.print.service.queue.PrintQueue.getInstance();
            // Reacts to link changes reported by the service-side queue: on connect it stops sound
            // 10 and refreshes the auto-accept mode, and on disconnect it plays the disconnect
            // message only while the store is open.
            com.sankuai.meituan.print.service.queue.PrintQueue.StatusListener listener = new com.sankuai.meituan.print.service.queue.PrintQueue.StatusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onStatusChanged(boolean z) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "936f46a53e69b861d56dd890b33928e1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "936f46a53e69b861d56dd890b33928e1");
                        return;
                    }
                    EventTracker.track("BlueToothStatusChangeAction", null);
                    if (z) {
                        SoundManager.stopSound(10);
                        AutoAcceptManager.getInstance().updateAcceptMode();
                    } else if (AutoAcceptHelper.isPoiOpen()) {
                        SoundManager.playSound(60, AppContext.getApplication().getString(R.string.message_bt_disconnect));
                    }
                }
            };
            if (PatchProxy.isSupport(new Object[]{listener}, serviceQueue, com.sankuai.meituan.print.service.queue.PrintQueue.changeQuickRedirect, false, "2160088f5d408840a24e9889a8e82b58", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{listener}, serviceQueue, com.sankuai.meituan.print.service.queue.PrintQueue.changeQuickRedirect, false, "2160088f5d408840a24e9889a8e82b58");
            } else {
                // The listener is stored directly in the service queue's field unless that queue's
                // own guard redirects the setter.
                serviceQueue.listener = listener;
            }
        }
        return INSTANCE;
    }

    /**
     * Synchronized on the class, like setPrinting, so a reader on another thread sees the latest
     * value of the flag.
     */
    public static synchronized boolean isPrinting() {
        return printing;
    }

    /**
     * True when neither task list of the shared queue holds a task.
     */
    public static boolean isEmpty() {
        // Reads both lists without taking the queue's lock, so the answer may already be stale
        // when a thread prints tasks at the same moment.
        PrintQueue queue = getInstance();
        return queue.primaryTasks.isEmpty() && queue.secondaryTasks.isEmpty();
    }

    private static synchronized void setPrinting(boolean state) {
        printing = state;
    }

    /**
     * Consumes one item taken from the base queue. The printing flag is true only around
     * connectAndPrint, which catches its own exceptions, so the flag returns to false after an
     * Exception.
     */
    @Override
    public final void process(Object item) {
        PrintTask task = (PrintTask) item;
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "2abce18fc9303810fbc8c0244cd4b018", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "2abce18fc9303810fbc8c0244cd4b018");
            return;
        }
        PrintOrderLogger.logConsumePrintTask((int) task.printId);
        setPrinting(true);
        connectAndPrint(task);
        setPrinting(false);
    }

    /**
     * Synchronized on the queue, which is also the lock used by connectAndPrint and
     * printPrimaryTasks, so a task is never enqueued in the middle of those steps.
     */
    public final synchronized void add(PrintTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "65f4a162b927c65089da1253b4180f82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "65f4a162b927c65089da1253b4180f82");
            return;
        }
        // With the print SDK enabled, the task's fields are copied into a service-side command,
        // and nothing below runs: no header, no logging, no enqueue.
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().addTask(new com.sankuai.meituan.print.service.command.PrintOrderCommand(task.data, task.primary, task.showToast, task.orderId));
            return;
        }
        // A null task or a task without data is dropped with a log line and never reaches the
        // queue.
        if (task == null || task.data == null) {
            LogUtil.log("PrintQueue add function, before juding NULL");
            return;
        }
        // Printer type 7 expects a header with the total length and a checksum of the payload
        if (PrinterSettings.getPrinterType() == 7) {
            // The header needs the total byte count and a byte sum over all chunks joined end to
            // end. For example, chunks of 3 and 5 bytes give totalLength 8, an 8-byte payload with
            // the first chunk at offsets 0 to 2 and the second at 3 to 7, and that sum.
            int totalLength = 0;
            for (int i = 0; i < task.data.size(); i++) {
                totalLength += task.data.get(i).length;
            }
            byte[] payload = new byte[totalLength];
            int offset = 0;
            for (int i = 0; i < task.data.size(); i++) {
                byte[] chunk = task.data.get(i);
                System.arraycopy(chunk, 0, payload, offset, chunk.length);
                offset += chunk.length;
            }
            byte[] header = PrinterSettings.buildHeader(totalLength, 0, TextLayoutUtil.sumBytes(payload, 0, payload.length));
            // The header is inserted at index 0, so it is sent before every data chunk; this
            // changes task.data itself, which the caller still holds.
            task.data.add(0, header);
            LogUtil.log("PrintQueue add function - already add 11 bytes head");
        }
        PrintOrderLogger.logProductPrintTask((int) task.printId);
        SeedManager.getInstance().logService.savePmLog("71000021", "print_task_add_action", "submit");
        Sniffer.normal(Constants.DEFAULT_BUSINESS, "wme_print_task", "type_add_task");
        // Logging happens before enqueue, so a task is recorded as produced even if the base queue
        // does not accept it.
        enqueue(task);
    }

    /**
     * Queues the bytes of one order command; see add.
     */
    public final void addTask(PrintOrderCommand command) {
        add(PrintTask.from(command));
    }

    /**
     * Prints one parked task straight away, bypassing the base queue, with the same flag handling
     * as process.
     */
    private void printNow(PrintTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "2abce18fc9303810fbc8c0244cd4b018", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "2abce18fc9303810fbc8c0244cd4b018");
            return;
        }
        PrintOrderLogger.logConsumePrintTask((int) task.printId);
        setPrinting(true);
        connectAndPrint(task);
        setPrinting(false);
    }

    /**
     * Prints the parked primary tasks in order; with the print SDK enabled it instead calls
     * clearQueue on the service-side queue.
     */
    public final void printPrimaryTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "933767db6e4bc030edf11726f403190d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "933767db6e4bc030edf11726f403190d");
        } else if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().clearQueue();
        } else {
            // Each task is printed in list order. The list is cleared only after every task has
            // been attempted; the lock keeps the queue thread from parking a task in between.
            synchronized (this) {
                printAll(this.primaryTasks);
                this.primaryTasks.clear();
            }
        }
    }

    /**
     * Called from onConnected to flush tasks parked while the link was down. Unlike
     * printPrimaryTasks, it does not lock the queue around the print and clear steps.
     */
    public final void printSecondaryTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be5116a032c8b94c6db8ea6c0fa3243d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be5116a032c8b94c6db8ea6c0fa3243d");
        } else if (PrintSdkProxy.isPrintEnabled()) {
            // With the print SDK enabled this branch calls shutdownPools on the service-side queue
            // and prints nothing here.
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().shutdownPools();
        } else {
            printAll(this.secondaryTasks);
            this.secondaryTasks.clear();
        }
    }

    /**
     * A null list is ignored. Each entry goes through printNow, so a task that still finds the
     * link down is appended to its list again.
     */
    private void printAll(List<PrintTask> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5d88ac8da4f83ba7b6d44413a0befba1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5d88ac8da4f83ba7b6d44413a0befba1");
        } else if (list != null) {
            int count = list.size();
            // The count is taken once before the loop, so entries appended during the loop are not
            // printed in this pass; the caller's clear then removes them together with the rest.
            for (int i = 0; i < count; i++) {
                printNow(list.get(i));
            }
        }
    }

    /**
     * Counts distinct printIds rather than entries, so a print job split into several parked tasks
     * counts once.
     */
    public final int getPrimaryTaskCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e22efe6bce06c91146f2fbc14960d2a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e22efe6bce06c91146f2fbc14960d2a")).intValue();
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            return com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().countDistinctUrgentTasks();
        }
        if (this.primaryTasks == null || this.primaryTasks.size() == 0) {
            return 0;
        }
        // Example: parked tasks with printIds 5, 5 and 9 put two values into the set, so the
        // method returns 2.
        HashSet hashSet = new HashSet();
        for (int i = 0; i < this.primaryTasks.size(); i++) {
            hashSet.add(this.primaryTasks.get(i).printId);
        }
        return hashSet.size();
    }

    /**
     * Drops parked primary tasks without printing them; with the print SDK enabled it empties the
     * service queue's urgentTasks list instead.
     */
    public final void clearPrimaryTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "976a9cbf2893792342ad762d061a6047", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "976a9cbf2893792342ad762d061a6047");
            return;
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue serviceQueue = com.sankuai.meituan.print.service.queue.PrintQueue.getInstance();
            // The service queue's own guard can redirect this step; otherwise urgentTasks is
            // cleared only when it exists and holds at least one task.
            if (PatchProxy.isSupport(new Object[0], serviceQueue, com.sankuai.meituan.print.service.queue.PrintQueue.changeQuickRedirect, false, "b8d8061e6f2cdc3f548a78b164cc07cc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], serviceQueue, com.sankuai.meituan.print.service.queue.PrintQueue.changeQuickRedirect, false, "b8d8061e6f2cdc3f548a78b164cc07cc");
            } else if (serviceQueue.urgentTasks != null && !serviceQueue.urgentTasks.isEmpty()) {
                serviceQueue.urgentTasks.clear();
            }
            return;
        }
        if (this.primaryTasks != null && !this.primaryTasks.isEmpty()) {
            this.primaryTasks.clear();
        }
    }

    /**
     * Drops parked secondary tasks without printing them. The onConnectFailed callback also calls
     * it, so a failed connect discards those tasks.
     */
    public final synchronized void clearSecondaryTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56dfc23a86891b6a7ddf99bb034f111d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56dfc23a86891b6a7ddf99bb034f111d");
            return;
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().clearNormalTasks();
            return;
        }
        if (this.secondaryTasks != null && !this.secondaryTasks.isEmpty()) {
            this.secondaryTasks.clear();
        }
    }

    /**
     * Synchronized on the queue, so only one task at a time goes through the connection check and
     * the write. Any Exception, including one from the write or the order update, is caught and
     * only printed.
     */
    private synchronized void connectAndPrint(PrintTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "731e3f01b4acc4d9b5342a9b5debd8e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "731e3f01b4acc4d9b5342a9b5debd8e5");
            return;
        }
        if (task == null) {
            return;
        }
        try {
            if (this.adapter == null) {
                // The adapter and service are built on first use, so this method can run before
                // tryConnect or connect has been called.
                this.adapter = Privacy.createBluetoothAdapter(PRIVACY_KEY);
            }
            if (this.btService == null) {
                this.btService = createBtService();
            }
            // state 3: connected
            if (this.btService.getState() != 3) {
                LogUtil.log("BtService not connected");
                // A connect is started only when an address is stored; the current task is parked
                // in either case and is not retried here.
                if (!TextUtils.isEmpty(PrintConfig.bluetoothAddress)) {
                    LogUtil.log("bt address not empty");
                    BluetoothDevice remoteDevice = this.adapter.getRemoteDevice(PrintConfig.bluetoothAddress);
                    this.btService.connect(remoteDevice, true);
                }
                if (task.showToast) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            ToastUtil.showWithContext(AppContext.getContext(), "打印机未连接");
                        }
                    });
                }
                PrintOrderLogger.logBtDisconnectWhilePrinting(new com.sankuai.wme.print.template.command.PrintOrderCommand(task.data, task.primary, task.showToast, (int) task.printId, task.orderId));
                // The primary flag chooses the list the task is parked in, which decides whether
                // printPrimaryTasks or printSecondaryTasks prints it later.
                if (task.primary) {
                    this.primaryTasks.add(task);
                } else {
                    this.secondaryTasks.add(task);
                }
                AutoAcceptManager.getInstance().updateAcceptMode();
                return;
            }
            PrintOrderLogger.logStartPrint((int) task.printId, task.orderId);
            write(task.data, task.orderId);
            // A finished primary task with a positive order id is reported to the order API with
            // operation 40300. Within this branch task.primary is true, so the JSON body is
            // {"reportType":true}.
            if (task.primary && task.orderId > 0L) {
                JSONObject object = new JSONObject();
                try {
                    object.put("reportType", task.primary);
                } catch (Exception e) {
                }
                // The update is sent right after write returns. write can return without sending
                // bytes when it starts a connect, so the update does not confirm that the bytes
                // were printed.
                OrderApi.getOrderOperations().updateOrder(40300, "" + task.orderId, 0, object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the print SDK enabled this disconnects the service-side queue. Otherwise it stops and
     * drops the local service and adapter, and the next call that needs them builds new ones.
     */
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85682836f2edda3a0ff22d91fb11f890", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85682836f2edda3a0ff22d91fb11f890");
            return;
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().disconnectService();
            return;
        }
        try {
            if (btService != null) {
                btService.stop();
                btService = null;
            }
            if (adapter != null) {
                adapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the print SDK enabled, the stored flag KEY_ENABLE_BLUETOOTH_NEW_CONNECT chooses between
     * tryConnectAlternate and tryConnect on the service-side queue. Otherwise it connects the
     * stored printer only when Bluetooth is on and the link is not already connected.
     */
    public final void tryConnect(boolean z) {
        boolean connected = false;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8047ed2b831fc868fde596267e4e0a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8047ed2b831fc868fde596267e4e0a8");
            return;
        }
        LogUtil.logWithTag("PrintQueue", "tryConnect " + PrintSdkProxy.isPrintEnabled());
        if (PrintSdkProxy.isPrintEnabled()) {
            if (SpManager.getInstance().getBoolean(KEY_ENABLE_BLUETOOTH_NEW_CONNECT, false)) {
                com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().tryConnectAlternate(z);
            } else {
                com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().tryConnect(z);
            }
            return;
        }
        try {
            if (!TextUtils.isEmpty(PrintConfig.printerName) && !TextUtils.isEmpty(PrintConfig.bluetoothAddress)) {
                SeedManager.getInstance().logService.savePmLog("71000023", "printer_device_info", "submit", PrintConfig.printerName + "_" + PrintConfig.bluetoothAddress);
            }
            if (this.adapter == null) {
                this.adapter = Privacy.createBluetoothAdapter(PRIVACY_KEY);
            }
            // With Bluetooth switched off on the device, it returns without building the service
            // or starting a connect.
            if (!this.adapter.isEnabled()) {
                return;
            }
            if (this.btService == null) {
                this.btService = createBtService();
            }
            // Reads the service's state field directly; state 3 counts as connected here, as in
            // connectAndPrint, and ends the attempt.
            if (this.btService.state == 3) {
                connected = true;
            }
            if (connected) {
                return;
            }
            // An empty address is replaced by innerBtAddress. The replacement is stored in
            // PrintConfig.bluetoothAddress and stays for later calls.
            if (TextUtils.isEmpty(PrintConfig.bluetoothAddress)) {
                // The value copied in is PrintConfig.printerModel. If that is empty too, the check
                // below logs the error and returns.
                PrintConfig.bluetoothAddress = PrintConfig.printerModel;
                LogUtil.log("PrintQueue try to connect with empty address, use the innerBtAddress:" + PrintConfig.printerModel);
            }
            if (TextUtils.isEmpty(PrintConfig.bluetoothAddress) || this.adapter == null || this.btService == null) {
                LogUtil.log("Error when PrintQueue try to connect, mAdapter=" + this.adapter + ", mBtService=" + this.btService + ", address=" + PrintConfig.bluetoothAddress);
                return;
            }
            // This path connects through MtPrinterUtil.connectPrinter rather than
            // btService.connect, which connectAndPrint and write use.
            if (this.btService.getState() != 3) {
                LogUtil.log("PrintQueue try to connect with state:" + this.btService.getState() + ", address:" + PrintConfig.bluetoothAddress);
                if (!TextUtils.isEmpty(PrintConfig.bluetoothAddress)) {
                    BluetoothDevice remoteDevice = this.adapter.getRemoteDevice(PrintConfig.bluetoothAddress);
                    MtPrinterUtil.connectPrinter(AppContext.getContext(), remoteDevice);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends one task's byte chunks under lock. If the link is down and an address is stored, it
     * starts a connect and returns, so these bytes are not written on this call.
     */
    private void write(List<byte[]> list, long orderId) {
        if (PatchProxy.isSupport(new Object[]{list, new Long(orderId)}, this, changeQuickRedirect, false, "8336398bd86bf13d7145c885633ff3de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, new Long(orderId)}, this, changeQuickRedirect, false, "8336398bd86bf13d7145c885633ff3de");
            return;
        }
        synchronized (lock) {
            if (list == null) {
                return;
            }
            try {
                if (this.adapter == null) {
                    this.adapter = Privacy.createBluetoothAdapter(PRIVACY_KEY);
                }
                if (this.btService == null) {
                    this.btService = createBtService();
                }
                // Without a stored address, a disconnected service does not take this branch, and
                // the checks below log the state and still run the success logging.
                if (this.btService.getState() != 3 && !TextUtils.isEmpty(PrintConfig.bluetoothAddress)) {
                    BluetoothDevice remoteDevice = this.adapter.getRemoteDevice(PrintConfig.bluetoothAddress);
                    this.btService.connect(remoteDevice, true);
                    return;
                }
                // Keep at least writeInterval ms between two consecutive writes. A link that
                // turns out broken while writing is reported through onRestart, which leads to
                // tryConnect(true) through the listener in createBtService.
                if (this.btService.getState() != 3) {
                    Log.d("printer", "[BtService write] state is not STATE_CONNECTED return.");
                } else if (0L != this.lastWriteTime && System.currentTimeMillis() - this.lastWriteTime < writeInterval) {
                    // The delay is the remaining part of the interval. Example: writeInterval 400
                    // and a previous write 150 ms ago give writeDelayed with 250 ms; after 400 ms
                    // or more, write is called at once.
                    this.btService.writeDelayed(list, writeInterval - (System.currentTimeMillis() - this.lastWriteTime));
                } else {
                    this.btService.write(list);
                }
                // The success log and lastWriteTime update run whether or not bytes were handed to
                // the service.
                SeedManager.getInstance().logService.savePmLog("71000022", "print_task_success_action", "submit");
                Sniffer.normal(Constants.DEFAULT_BUSINESS, "wme_print_task", "type_print_task");
                // Updated after a delayed write too, so the next write's spacing is counted from
                // when the write was scheduled, not from when it runs.
                this.lastWriteTime = System.currentTimeMillis();
            } catch (Exception e) {
                Sniffer.smell("wme_print_task", "type_print_task", "打印失败", LogUtil.getStackTrace(e), "write");
                e.printStackTrace();
            }
        }
    }

    /**
     * Connects to a device chosen by the caller. With the print SDK enabled the device goes to the
     * service-side queue, and the local service is left untouched.
     */
    public final void connect(BluetoothDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "26af2ee7737c73be3f3e210121987bb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "26af2ee7737c73be3f3e210121987bb3");
            return;
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().connect(device, true);
            return;
        }
        if (this.btService == null) {
            this.btService = createBtService();
        }
        if (this.btService != null) {
            this.btService.connect(device, true);
            LogUtil.log("PrintQueue connect function, mBtService not null, calling mBtService connect method");
        } else {
            LogUtil.log("PrintQueue connect function, mBtService null");
        }
    }

    /**
     * Returns the service's connection state, with 3 meaning connected elsewhere in this class; -1
     * means no local service has been built yet.
     */
    public final int getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "285f2a397c9593fb2f9200d4cf74cc7f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "285f2a397c9593fb2f9200d4cf74cc7f")).intValue();
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            return com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().getBtServiceState();
        }
        if (this.btService != null) {
            return this.btService.getState();
        }
        return -1;
    }

    /**
     * Builds a print service whose callbacks tie link events to the queue. A connect saves the
     * device, sends a broadcast and flushes the secondary tasks; a failure drops them; a restart
     * calls tryConnect(true).
     */
    @NonNull
    private BluetoothPrintService createBtService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fbff47f7913b3eb719e2454394f6d1c", 4611686018427387904L)) {
            return (BluetoothPrintService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fbff47f7913b3eb719e2454394f6d1c");
        }
        BluetoothPrintService bluetoothService = new BluetoothPrintService(new BluetoothPrintService.ConnectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Shows a toast on the UI thread and then discards the parked secondary tasks; primary
            // tasks stay parked.
            @Override
            public final void onConnectFailed() {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        ToastUtil.show("蓝牙连接失败，请关闭正在使用蓝牙功能的程序，并重启蓝牙打印机，重新连接");
                    }
                });
                PrintQueue.getInstance().clearSecondaryTasks();
            }

            // The device name and address are saved and the connected broadcast is sent only when
            // an app context exists. The secondary tasks are flushed and the accept mode updated
            // either way.
            @Override
            public final void onConnected(BluetoothDevice bluetoothDevice) {
                Context context = AppContext.getContext();
                if (context != null) {
                    PrinterSettings.saveName(context, bluetoothDevice.getName());
                    PrinterSettings.saveAddress(context, bluetoothDevice.getAddress());
                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    PrintOrderLogger.logBtConnect();
                    SoundManager.stopSound(10);
                }
                // Secondary tasks parked by connectAndPrint are printed as soon as the link is up;
                // primary tasks wait for printPrimaryTasks.
                PrintQueue.getInstance().printSecondaryTasks();
                AutoAcceptManager.getInstance().updateAcceptMode();
            }

            // Logs the disconnect, plays the disconnect message only while the store is open,
            // sends the disconnect broadcast and updates the accept mode.
            @Override
            public final void onDisconnected() {
                PrintOrderLogger.logBtDisconnect();
                if (AutoAcceptHelper.isPoiOpen()) {
                    SoundManager.playSound(60, AppContext.getApplication().getString(R.string.message_bt_disconnect));
                }
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(intent);
                AutoAcceptManager.getInstance().updateAcceptMode();
            }

            // Forwards the restart callback to tryConnect(true) on this queue instance.
            @Override
            public final void onRestart() {
                PrintQueue.this.tryConnect(true);
            }
        });
        // Retail accounts apply the retail module's buffer time to the new service; other
        // accounts, or a missing retail module, keep the service default.
        if (AccountHelper.isRetailAccount()) {
            IRetail retail = OrderApi.getRetail();
            if (retail != null) {
                bluetoothService.setBufferTime(retail.getSmPrinterBufferTime());
            }
        }
        return bluetoothService;
    }
}
