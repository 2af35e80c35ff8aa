/*
 * Answers calls from Dart on the method channel named by CHANNEL_NAME. It returns chat sessions
 * and at-me group ids from the messaging client, sends data messages, reports a static connection
 * flag and the server time, and saves image bytes to shared external storage. onMethodCall
 * dispatches by method name. Each asynchronous branch hands its Result to a nested callback or
 * Runnable, which builds plain maps and lists and then posts a second Runnable to the UI thread
 * type to complete the Result. The handler is active only between registerWith or
 * onAttachedToEngine and onDetachedFromEngine.
 */
package com.sankuai.wme.im.flutter;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.utils.DateFormatUtils;
import com.sankuai.wme.im.utils.FansGroupHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.waimai.gallery.util.ApplicationUtil;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.chatbridge.UIMessageHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMWaiMaiFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL_NAME = "com.sankuai.wme/im";

    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000. This still fits in an int, whose
     * maximum is about 2.147e9, and it widens to long when compared in isSessionRecent.
     */
    public static final int SESSION_RECENT_WINDOW_MS = 7 * 24 * 60 * 60 * 1000;

    /**
     * The local broadcast action sent by startConnect.
     */
    public static final String START_CONNECT_ACTION = "ACTION_WMB_IM_START_CONNECT";

    /**
     * Static and shared by every plugin instance. In the code shown, only startConnect writes it,
     * setting it to true, and isIMConnected reads it.
     */
    public static boolean imConnected = false;

    /**
     * Replaced on each registration and nulled on detach, so it always refers to the most recent
     * engine binding.
     */
    public MethodChannel methodChannel;

    /**
     * Set only by the registrar path; the binding path in onAttachedToEngine leaves it untouched.
     */
    public PluginRegistry.Registrar registrar;

    /**
     * Appended to a millisecond timestamp to form each saved file name, as in
     * "<millis>_fans_qr.png".
     */
    public static final String QR_FILE_SUFFIX = "_fans_qr.png";

    static {
        Paladin.record(-1604425575411768195L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check makes a repeated detach, or a detach without a prior attach, do nothing.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull final MethodCall call, @NonNull final MethodChannel.Result result) {
        final String method = call.method;
        AppLogger.logInfo("IMWaiMaiFlutterPlugin onMethodCall: " + method);
        switch (method) {
            case "getAllSession": {
                fetchAllSessions(result);
                break;
            }
            case "getLatestSession": {
                fetchLatestSession(result);
                break;
            }
            case "getAtMeInfoList": {
                fetchAtMeInfoList(result);
                break;
            }
            case "sendDataMessage": {
                // All four arguments are read as Strings; any that is absent arrives as null and
                // is passed on unchanged.
                String data = (String) call.argument("data");
                String cmdType = (String) call.argument("cmd");
                String msgUUID = (String) call.argument("uuid");
                String fromUid = (String) call.argument("uid");
                int ret = DataMessageSender.sendDataMessage(cmdType, data, fromUid, msgUUID);
                // A return of -1 is reported as an error with code "-1" and empty message and
                // details. Any other value, including other negatives, counts as success and is
                // returned inside a text message.
                if (ret == -1) {
                    result.error("-1", "", "");
                } else {
                    String msg = "消息发送:" + ret;
                    result.success(msg);
                }
                break;
            }
            case "isIMConnected": {
                result.success(imConnected);
                break;
            }
            case "currentServerTime": {
                fetchServerTime(result);
                break;
            }
            case "saveImage": {
                final byte[] imageBytes = (byte[]) call.argument("imageData");
                // A grantResult above zero counts as already granted, which goes straight to
                // saving. Otherwise the permission is requested from the current activity, and a
                // result of zero or below answers false and shows a toast. In both paths the
                // Result is completed exactly once.
                Privacy.createPermissionGuard().checkPermissionAsync(AppEnv.getAppContext(), "Storage.write", "dj-b0c0618d4d2f56ac", new PermissionCallback() {
                    @Override
                    public final void onResult(String permission, int grantResult) {
                        if (grantResult > 0) {
                            saveImageAsync(imageBytes, result);
                        } else {
                            Privacy.createPermissionGuard().requestPermission(ActivityStackTracker.getCurrentActivityIfIncluded(), "Storage.write", "dj-b0c0618d4d2f56ac", new PermissionCallback() {
                                @Override
                                public final void onResult(String permission, int requestResult) {
                                    if (requestResult <= 0) {
                                        result.success(false);
                                        ToastUtils2.showToast("请授予存储权限以便保存二维码");
                                    } else {
                                        saveImageAsync(imageBytes, result);
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            }
            case "jumpSelectPhoto": {
                // The boolean or error from the helper is forwarded to Dart unchanged.
                FansGroupHelper.checkStoragePermission(new FansGroupHelper.FansGroupCallback() {
                    @Override
                    public final void onComplete(@Nullable boolean isSuccess) {
                        result.success(isSuccess);
                    }

                    @Override
                    public final void onError(String code, @Nullable String message) {
                        result.error(code, message, null);
                    }
                });
                break;
            }
            default: {
                result.notImplemented();
                break;
            }
        }
    }

    /**
     * Sets the shared flag before broadcasting, so a receiver that then asks isIMConnected already
     * sees true.
     */
    public static void startConnect() {
        imConnected = true;
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(new Intent(START_CONNECT_ACTION));
    }

    private void fetchAllSessions(MethodChannel.Result result) {
        // The client answers through GetAllSessionCallback, which converts and replies on the UI
        // thread.
        IMManager.getInstance().getIMClient().getAllSession(new GetAllSessionCallback(this, result));
    }

    /**
     * A null list yields an empty result. Example: input [A(channel 1036), B(recent), C(channel
     * 1036), D(older than 7 days)] gives A at index 0, then B appended, then C inserted at index
     * 1, while D is skipped, ending as [A, C, B]. Channel 1036 sessions skip the recency check
     * entirely.
     */
    private List<Map<String, Object>> buildSessionMaps(List<Session> sessions) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (sessions != null) {
            // One timestamp is taken for the whole loop, so every session is judged against the
            // same instant.
            long curTs = System.currentTimeMillis();
            int insertIndex = 0;
            for (Session session : sessions) {
                // sessions of channel 1036 go to the front, keeping their order
                if (session.getIMMessage() != null && session.getIMMessage().getChannel() == 1036) {
                    result.add(insertIndex++, buildSessionMap(session));
                    continue;
                }
                if (isSessionRecent(session, curTs)) {
                    result.add(buildSessionMap(session));
                }
            }
        }
        return result;
    }

    /**
     * A session or message that is null counts as not recent. The comparison is strict: a message
     * exactly 604,800,000 ms old is excluded. A timestamp later than curTs gives a negative
     * difference and counts as recent.
     */
    private boolean isSessionRecent(Session session, long curTs) {
        return session != null
                && session.getIMMessage() != null && curTs - session.getIMMessage().getSts()
                < SESSION_RECENT_WINDOW_MS;
    }

    /**
     * Flattens the session's last message into a map of plain values for the channel codec. A null
     * session or a session without a message yields an empty map rather than null.
     */
    private Map<String, Object> buildSessionMap(Session session) {
        Map<String, Object> imLastSession = new HashMap<>();
        if (session != null && session.getIMMessage() != null) {
            IMMessage msg = session.getIMMessage();
            imLastSession.put("category", msg.getCategory());
            imLastSession.put("chatId", msg.getChatId());
            imLastSession.put("unread", session.getUnRead());
            imLastSession.put("stamp", msg.getSts());
            imLastSession.put("timeString", DateFormatUtils.formatMessageTime(msg.getSts()));
            imLastSession.put("msgUuid", msg.getMsgUuid());
            imLastSession.put("fromUid", msg.getFromUid());
            imLastSession.put("msgType", msg.getMsgType());
            imLastSession.put("msgStatus", msg.getMsgStatus());
            imLastSession.put("fromName", msg.getFromName());
            imLastSession.put("extension", msg.getExtension());
            imLastSession.put("peerAppId", msg.getPeerAppId());
            imLastSession.put("groupName", msg.getGroupName());
            imLastSession.put("contentSummary", UIMessageHandler.getDefaultContentSummary(session));
            imLastSession.put("channel", msg.getChannel());
            long peerUid = msg.getPeerUid();
            // When the peer uid is 0 and category is 3 with pubCategory 5, the sub-chat id from a
            // SessionId built from the message is sent as peerUid instead.
            if (peerUid == 0
                    && msg.getCategory() == 3
                    && msg.getPubCategory() == 5) {
                peerUid = SessionId.obtain(msg).getSubChatId();
            }
            imLastSession.put("peerUid", peerUid);
            imLastSession.put("direction", msg.getDirection());
            // Only GeneralMessage carries a body. Its bytes are decoded as UTF-8. If decoding
            // throws, including on null data, the exception is printed and the "body" key is left
            // out.
            if (msg instanceof GeneralMessage) {
                byte[] data = ((GeneralMessage) msg).getData();
                try {
                    String str = new String(data, "utf-8");
                    imLastSession.put("body", str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return imLastSession;
    }

    /**
     * Holds the plugin to reach buildSessionMaps and holds the Result to reply later. Being
     * static, it keeps no other link to the outer instance.
     */
    private static final class GetAllSessionCallback extends IMClient.OperationCallback {
        private final IMWaiMaiFlutterPlugin plugin;

        private final MethodChannel.Result result;

        private GetAllSessionCallback(IMWaiMaiFlutterPlugin plugin, MethodChannel.Result result) {
            this.plugin = plugin;
            this.result = result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void onResult(Object data) {
            // The data is cast to a list of sessions. The maps are built on whatever thread the
            // client calls back on, and only the finished list crosses to the UI thread.
            List<Session> list = (List<Session>) data;
            List<Map<String, Object>> sessionMapList = plugin.buildSessionMaps(list);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetAllSessionRunnable(this, sessionMapList));
        }

        /**
         * Same conversion and UI-thread reply as onResult, for a list that is already typed.
         */
        private void handleSessions(List<Session> sessions) {
            List<Map<String, Object>> sessionMapList = plugin.buildSessionMaps(sessions);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetAllSessionRunnable(this, sessionMapList));
        }
    }

    /**
     * Completes the getAllSession Result on the UI thread, reaching it through the callback it
     * holds.
     */
    private static final class GetAllSessionRunnable implements Runnable {
        private final GetAllSessionCallback callback;

        private final List<Map<String, Object>> list;

        private GetAllSessionRunnable(GetAllSessionCallback callback, List<Map<String, Object>> list) {
            this.callback = callback;
            this.list = list;
        }

        @Override
        public final void run() {
            AppLogger.logInfo("IMWaiMaiFlutterPlugin getAllSession success, list size = " + list.size());
            // success is called once per Runnable, and each callback posts one Runnable per
            // onResult, so a second onResult for the same call would reply twice.
            callback.result.success(list);
        }
    }

    private void fetchLatestSession(MethodChannel.Result result) {
        IMManager.getInstance().getIMClient().getLatestSession(new GetLatestSessionCallback(this, result));
    }

    /**
     * Single-session counterpart of GetAllSessionCallback. No recency filter or reordering applies
     * here.
     */
    private static final class GetLatestSessionCallback extends IMClient.OperationCallback {
        private final IMWaiMaiFlutterPlugin plugin;

        private final MethodChannel.Result result;

        private GetLatestSessionCallback(IMWaiMaiFlutterPlugin plugin, MethodChannel.Result result) {
            this.plugin = plugin;
            this.result = result;
        }

        @Override
        public final void onResult(Object data) {
            // A null session becomes an empty map, so Dart receives {} rather than null.
            Session session = (Session) data;
            Map<String, Object> sessionMap = plugin.buildSessionMap(session);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetLatestSessionRunnable(this, sessionMap));
        }

        /**
         * Same conversion and reply as onResult, for a session that is already typed.
         */
        private void handleSession(Session session) {
            Map<String, Object> sessionMap = plugin.buildSessionMap(session);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetLatestSessionRunnable(this, sessionMap));
        }
    }

    /**
     * Completes the getLatestSession Result on the UI thread.
     */
    private static final class GetLatestSessionRunnable implements Runnable {
        private final GetLatestSessionCallback callback;

        private final Map<String, Object> map;

        private GetLatestSessionRunnable(GetLatestSessionCallback callback, Map<String, Object> map) {
            this.callback = callback;
            this.map = map;
        }

        @Override
        public final void run() {
            AppLogger.logInfo("IMWaiMaiFlutterPlugin getLatestSession success");
            callback.result.success(map);
        }
    }

    private void fetchAtMeInfoList(MethodChannel.Result result) {
        // The reply arrives in GetAtMeInfoListCallback.
        IMKit.getInstance().getAtMeInfoList(null, new GetAtMeInfoListCallback(this, result));
    }

    private void fetchServerTime(MethodChannel.Result result) {
        // Answered synchronously on the calling thread, with no callback.
        result.success(TimeUtil2.getServerTimeMillis());
    }

    private void saveImageAsync(byte[] imageBytes, MethodChannel.Result result) {
        // File writing is moved off the calling thread; SaveImageRunnable then posts the outcome
        // back to the UI thread.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new SaveImageRunnable(this, imageBytes, result));
    }

    private static final class GetAtMeInfoListCallback extends IMClient.OperationCallback {
        private final IMWaiMaiFlutterPlugin plugin;

        private final MethodChannel.Result result;

        private GetAtMeInfoListCallback(IMWaiMaiFlutterPlugin plugin, MethodChannel.Result result) {
            this.plugin = plugin;
            this.result = result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onResult(Object data) {
            // Keeps only each entry's gid, in the order received, duplicates included. A null list
            // gives an empty list, so Dart never receives null.
            List<AtMeInfo> list = (List<AtMeInfo>) data;
            List<Long> gidList = new ArrayList<>();
            if (list != null) {
                for (AtMeInfo info : list) {
                    gidList.add(info.getGid());
                }
            }
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetAtMeInfoListRunnable(this, gidList));
        }

        /**
         * Same gid extraction and UI-thread reply as onResult, for a list that is already typed.
         */
        private void handleAtMeInfos(List<AtMeInfo> atInfos) {
            List<Long> gidList = new ArrayList<>();
            if (atInfos != null) {
                for (AtMeInfo info : atInfos) {
                    gidList.add(info.getGid());
                }
            }
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new GetAtMeInfoListRunnable(this, gidList));
        }
    }

    private static final class GetAtMeInfoListRunnable implements Runnable {
        private final GetAtMeInfoListCallback callback;

        private final List<Long> list;

        private GetAtMeInfoListRunnable(GetAtMeInfoListCallback callback, List<Long> list) {
            this.callback = callback;
            this.list = list;
        }

        @Override
        public final void run() {
            // Replies before logging, so the log runs after Dart has been answered.
            callback.result.success(list);
            AppLogger.logInfo("IMWaiMaiFlutterPlugin getAtMeInfoList success, list size = " + list.size());
        }
    }

    private static final class SaveImageRunnable implements Runnable {
        private final IMWaiMaiFlutterPlugin plugin;

        private final byte[] imageBytes;

        private final MethodChannel.Result result;

        private SaveImageRunnable(IMWaiMaiFlutterPlugin plugin, byte[] imageBytes, MethodChannel.Result result) {
            this.plugin = plugin;
            this.imageBytes = imageBytes;
            this.result = result;
        }

        @Override
        public final void run() {
            // Runs on the background thread. Only the boolean outcome is handed to the UI thread.
            boolean saved = plugin.saveImageToFile(imageBytes);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new SaveImageResultRunnable(this, saved));
        }
    }

    /**
     * Returns true only when the write, the close and the scan broadcast all finish without an
     * IOException. If the folder cannot be created, opening the stream throws
     * FileNotFoundException, which is an IOException, and the method returns false.
     */
    private boolean saveImageToFile(byte[] imageBytes) {
        FileOutputStream fos = null;
        final String appName = ApplicationUtil.getAppName(AppEnv.getAppContext());
        // The folder sits in the root of shared external storage and is named after the app. mkdir
        // creates only this one level, which is enough because the storage root already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), appName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Names are unique per millisecond, so saves in different milliseconds never overwrite
        // each other.
        File imageFile = new File(dir, System.currentTimeMillis() + QR_FILE_SUFFIX);
        try {
            fos = new FileOutputStream(imageFile);
            fos.write(imageBytes);
            // The stream is closed before the scan broadcast so the scanner reads a complete file.
            // Closing a FileOutputStream a second time in finally has no effect.
            fos.close();
            // Asks the media scanner to index the new file so it shows up in gallery apps.
            AppEnv.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imageFile.getAbsoluteFile())));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Completes the saveImage Result on the UI thread with the boolean produced in the background,
     * reaching the Result through the task it holds.
     */
    private static final class SaveImageResultRunnable implements Runnable {
        private final SaveImageRunnable task;

        private final boolean saved;

        private SaveImageResultRunnable(SaveImageRunnable task, boolean saved) {
            this.task = task;
            this.saved = saved;
        }

        @Override
        public final void run() {
            task.result.success(saved);
            AppLogger.logInfo("IMWaiMaiFlutterPlugin saveImage success");
        }
    }
}
