/*
 * Carries commands from Java to the Chromium side and takes reports back from it. sendCommand
 * checks a remote feature switch and registers an optional one-shot callback. It then queues the
 * command while disconnected, or passes it to a bridge class called by reflection in
 * callBridgeCommand. Chromium calls report, which sets the connection flag, flushes the queue on
 * connect, completes callbacks and forwards other report types to EnvReporter or the logger. Each
 * connect also sends a verify command that ChannelVerifyTask checks ten seconds later.
 */
package com.meituan.mtwebkit.internal.channel;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.internal.Hack;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.MTWebViewFeatureList;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class MessageChannelManager {

    static {
        Paladin.record(1960168277996658195L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "MessageChannelManager";

    /**
     * One-shot callbacks keyed by commandId concatenated with command; dispatchCallback removes an
     * entry after invoking it, so that key can be registered again.
     */
    public static final ConcurrentHashMap<String, MTValueCallback<String>> callbacks =
            new ConcurrentHashMap<>();

    public static final String CHANNEL_VERIFY = "channel verify";

    /**
     * Holds a command sent while disconnected until onMojoConnect dispatches it.
     */
    static final class PendingCommand {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String commandId;
        public String command;
        public PendingCommand(String commandId, String command) {
            this.commandId = commandId;
            this.command = command;
        }

        private String getCommandId() {
            return commandId;
        }

        private String getCommand() {
            return command;
        }
    }

    /**
     * Always accessed under pendingLock, because sendCommand may add while onMojoConnect iterates
     * and clears.
     */
    public static final List<PendingCommand> pendingCommands = new LinkedList<>();
    public static final Object pendingLock = new Object();
    public static final String BRIDGE_CLASS =
        "com.meituan.mtwebview.chromium.reporter.MTWebKitMessageChannelBridge";
    public static volatile Method bridgeMethod;
    public static volatile Hack bridgeHack;
    public static volatile boolean bridgeInitialized = false;

    /**
     * Appended to CHANNEL_VERIFY so each connect sends a distinct id, e.g. "channel verify0" then
     * "channel verify1".
     */
    public static int verifyCounter = 0;
    /**
     * Filled by report when a channelVerify reply arrives; read by ChannelVerifyTask on its
     * scheduler thread.
     */
    public static volatile List<String> verifiedChannels = new ArrayList<>();

    /**
     * False until the first connect report, so commands sent before it are queued.
     */
    public static volatile boolean connected = false;

    /**
     * Sends a command to be handled in Chromium
     *
     * @param commandId A string distinguishing this command with others
     * @param command Content of the command
     * @param callback To be called when the command is done
     * @return Code indicating possible outcomes
     */
    public static int sendCommand(@NonNull String commandId, String command, MTValueCallback<String> callback) {
        // When PatchProxy reports support, the call goes through accessDispatch and the body is
        // skipped; every method here opens with this guard.
        if (PatchProxy.isSupport(new Object[]{commandId, command, callback}, null, changeQuickRedirect, true, "f744e339335ce8ca0a7fc7a61091b0e1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{commandId, command, callback}, null, changeQuickRedirect, true, "f744e339335ce8ca0a7fc7a61091b0e1");
        }
        MTWebViewLogger.log(TAG, "commandId: " + commandId + ", cmd: " + command);

        // Code 5: with the double-channel switch off, nothing is registered, queued or sent.
        if (!MTWebViewFeatureList.checkRemoteIfSupport(
            "feature_mtwebview_double_channel")) {
            MTWebViewLogger.log(TAG, "自研内核包不支持该功能");
            return 5;
        }
        // Code 4: a non-null callback already waits under the same commandId+command key, so the
        // command is neither queued nor sent.
        if (!registerCallback(commandId, command, callback)) {
            MTWebViewLogger.log(TAG, "callback不为空的方法调用重复");
            return 4;
        }
        if (!isConnected()) {
            synchronized (pendingLock) {
                // With a limit of 10, a command is still queued when 10 are waiting, so the list
                // can reach 11 before code 3 is returned; otherwise code 2 means queued.
                if (pendingCommands.size() > MTWebViewConfigManager.getMaxPendingCommands()) {
                    return 3;
                }
                PendingCommand pendingCommand =
                        new PendingCommand(commandId, command);
                pendingCommands.add(pendingCommand);
                return 2;
            }
        }
        // Code 1 means the command was handed to the bridge; callBridgeCommand catches its own
        // failures, so this is returned even when the bridge call failed.
        dispatchCommand(commandId, command);
        MTWebViewLogger.log(TAG, "command执行成功,命令发送完成");
        return 1;
    }

    private static void dispatchCommand(@NonNull String commandId, String command) {
        if (PatchProxy.isSupport(new Object[]{commandId, command}, null, changeQuickRedirect, true, "bc5e63db7261eae7896f5cf1e54c3b42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commandId, command}, null, changeQuickRedirect, true, "bc5e63db7261eae7896f5cf1e54c3b42");
            return;
        }
        callBridgeCommand(commandId, command);
    }

    private static void removeCallback(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "79e201531f55715c963e0ac6f20de77c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "79e201531f55715c963e0ac6f20de77c");
            return;
        }
        MTWebViewLogger.log(TAG, "removeFromChannelCallBack: " + key);
        callbacks.remove(key);
    }

    private static boolean registerCallback(@NonNull String commandId, String command, MTValueCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{commandId, command, callback}, null, changeQuickRedirect, true, "275cc0c68f8c2b9dccd9490c276406ba", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{commandId, command, callback}, null, changeQuickRedirect, true, "275cc0c68f8c2b9dccd9490c276406ba");
        }
        // A null callback is accepted without an entry, so duplicate checks apply only to calls
        // with a callback.
        if (callback == null) {
            return true;
        } else {
            // Example: commandId "netTraffic" and command "stats" give key "netTrafficstats",
            // which report("netTraffic", "stats", value) later matches.
            String key = commandId + command;
            if (!callbacks.containsKey(key)) {
                MTWebViewLogger.log(TAG, "registerChannelCallBack" + key);
                callbacks.put(key, callback);
                return true;
            }
            return false;
        }
    }

    private static void scheduleChannelVerify()
            throws ExecutionException, InterruptedException {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "9d23f2eee21e6e2c97907fcd5f93fbf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "9d23f2eee21e6e2c97907fcd5f93fbf2");
            return;
        }
        if (!MTWebViewFeatureList.checkRemoteIfSupport(
                "feature_mtwebview_message_channel_report"
        )) {
            return;
        }
        String verifyId = CHANNEL_VERIFY + verifyCounter++;
        // Sent directly instead of through sendCommand, since this runs from onMojoConnect after
        // connected is set; the reply arrives as a channelReport whose value report adds to
        // verifiedChannels.
        dispatchCommand("channelVerify", verifyId);
        // After 10000 ms ChannelVerifyTask reports status 0 if verifyId has not come back.
        Jarvis.newSingleThreadScheduledExecutor("MessageChannelManager")
                .schedule(new ChannelVerifyTask(verifyId),
                10000L, TimeUnit.MILLISECONDS);
    }

    private static void onMojoConnect() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "19ceb9a62e85497710a7c2be185687ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "19ceb9a62e85497710a7c2be185687ae");
            return;
        }
        // Set before flushing so that sendCommand calls made from this point on dispatch directly.
        connected = true;
        // Exceptions from verify scheduling are swallowed so the queued commands are still
        // flushed.
        try {
            scheduleChannelVerify();
        } catch (Exception ignored) {
            // Do nothing
        }
        // Queued commands go out in insertion order, after the verify command.
        synchronized (pendingLock) {
            for (PendingCommand pendingCommand : pendingCommands) {
                MTWebViewLogger.log(TAG, "onMojoConnect " + pendingCommand.commandId +
                        " " + pendingCommand.command);
                dispatchCommand(pendingCommand.commandId, pendingCommand.command);
            }
            pendingCommands.clear();
        }
    }

    private static void onMojoDisconnect() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "7ad31ec92866f7f5fc25a1900dab4ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "7ad31ec92866f7f5fc25a1900dab4ef3");
            return;
        }
        // Later sendCommand calls queue again until the next connect; status 4 records the
        // disconnect.
        connected = false;
        EnvReporter.reportChannel("MTWebViewChannelStatusReport", "4");
    }

    private static void dispatchCallback(@NonNull String commandId, String command, String value) {
        if (PatchProxy.isSupport(new Object[]{commandId, command, value}, null, changeQuickRedirect, true, "6f4217d5babb53fd0cd5ed003eca03e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commandId, command, value}, null, changeQuickRedirect, true, "6f4217d5babb53fd0cd5ed003eca03e2");
            return;
        }
        // Built like registerCallback's key, so report's type and key must match sendCommand's
        // commandId and command; the first match is invoked once and removed, and an unmatched key
        // does nothing.
        String key = commandId + command;
        for (Map.Entry<String, MTValueCallback<String>> entry : callbacks.entrySet()) {
            if (key != null && key.equals(entry.getKey())) {
                entry.getValue().onReceiveValue(value);
                removeCallback(key);
                break;
            }
        }
    }

    private static boolean isConnected() {
        return connected;
    }

    /**
     * Returns the live list rather than a copy, so ChannelVerifyTask sees additions made by
     * report.
     */
    public static List getVerifiedChannels() {
        return verifiedChannels;
    }

    /**
     * Receives a report from Chromium
     *
     * @param type Type of the reported event
     * @param key Reported key
     * @param value Reported value
     */
    public static void report(String type, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{type, key, value}, null, changeQuickRedirect, true, "ae3ce3606ed55d4093a1078764cf11eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, key, value}, null, changeQuickRedirect, true, "ae3ce3606ed55d4093a1078764cf11eb");
            return;
        }
        MTWebViewLogger.log(TAG, "Report: " + type + " " + key + " " + value);
        if ("mojoConnect".equals(type)) {
            if ("connect".equals(key)) {
                onMojoConnect();
            } else if ("disconnect".equals(key)) {
                onMojoDisconnect();
            }
        } else if ("mtwebviewTest".equals(type) || "netTraffic".equals(type)) {
            dispatchCallback(type, key, value);
        } else if ("babel".equals(type)) {
            EnvReporter.reportBabel(key, value);
        } else if ("logan".equals(type)) {
            MTWebViewLogger.log(key, value);
        } else if ("channelReport".equals(type)) {
            // A channelVerify reply carries the id sent by scheduleChannelVerify, e.g. "channel
            // verify0"; other keys are forwarded as channel status reports.
            if (key.equals("channelVerify")) {
                verifiedChannels.add(value);
            } else {
                EnvReporter.reportChannel(key, value);
            }
        } else if ("netTrafficReport".equals(type)) {
            EnvReporter.reportNetTraffic(key, value);
        } else if ("hyperPluginReport".equals(type)) {
            EnvReporter.reportHyperPlugin(key, value);
        }
    }

    private static void callBridgeCommand(String commandId, String command) {
        if (PatchProxy.isSupport(new Object[]{commandId, command}, null, changeQuickRedirect, true, "ddc58bcc83f2505b4fbc142a762577de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commandId, command}, null, changeQuickRedirect, true, "ddc58bcc83f2505b4fbc142a762577de");
            return;
        }
        try {
            // The bridge class is looked up by name through MTWebView's WebView class loader on
            // the first call only, and its handle is kept for later calls.
            if (!bridgeInitialized) {
                bridgeInitialized = true;
                bridgeHack = Hack.forClass(BRIDGE_CLASS, MTWebView.getWebViewClassLoader());
            }
            MTWebViewLogger.log(TAG, "mtwebkitToChromiumChannel 开始调用");
            Object[] args = new Object[] {
                    Hack.param(commandId, String.class),
                    Hack.param(command, String.class)
            };
            Object result = bridgeHack.invoke("commandFromJava", args).result;
        } catch (Throwable e) {
            MTWebViewLogger.log(TAG, "mtwebkitToChromiumChannel 调用失败");
            EnvReporter.reportChannel("MTWebViewChannelStatusReport", "1");
            e.printStackTrace();
        }
    }
}
