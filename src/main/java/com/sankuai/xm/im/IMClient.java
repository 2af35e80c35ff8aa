package com.sankuai.xm.im;

import android.content.Context;

import com.sankuai.xm.base.IMError;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.message.opposite.GroupOppositeController;
import com.sankuai.xm.im.message.opposite.OppositeController;
import com.sankuai.xm.im.message.opposite.PubOppositeController;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.session.entry.UnreadChangeEvent;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.network.setting.EnvType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the IM SDK: the account, the connection state, the listeners and the messages and
 * sessions of the account.
 * <p>
 * The connection to the IM server (the login channel and the message processor) is not part of
 * this build, so the client never reaches {@link ConnectStatus#CONNECTED}: messages and sessions
 * are kept in memory on this device, and every send is stored as failed and reported to its
 * callback with {@link IMError#ERR_NOT_LOGIN}.
 */
public class IMClient {

    /** A listener registered on this channel hears every channel. */
    private static final short ALL_CHANNEL = -1;

    private static final IMClient INSTANCE = new IMClient();

    private volatile Context mContext;
    private volatile long mUid;
    private volatile short mAppId;
    private volatile String mNickName;
    private volatile String mSwimlane;
    private volatile boolean mSupportMultiDevices;
    private volatile ConnectStatus mConnectStatus = ConnectStatus.DISCONNECTED;

    private final Set<Short> mSupportChannels = Collections.synchronizedSet(new HashSet<Short>());
    private final Map<Short, boolean[]> mImageOverLimitSend = Collections.synchronizedMap(new HashMap<Short, boolean[]>());

    /** Messages of each session, oldest first. */
    private final Map<SessionId, List<IMMessage>> mMessages = new LinkedHashMap<>();
    private final Map<SessionId, Session> mSessions = new LinkedHashMap<>();

    private final Map<Short, List<ReceiveMessageListener>> mReceiveListeners = new HashMap<>();
    private final Map<Short, List<OnSessionChangeListener>> mSessionListeners = new HashMap<>();
    private final List<IConnectListener> mConnectListeners = new CopyOnWriteArrayList<>();
    private final List<SyncMessageListener> mSyncListeners = new CopyOnWriteArrayList<>();
    private final List<ReceiveNoticeListener> mNoticeListeners = new CopyOnWriteArrayList<>();
    private final List<OnReceiveDataMsgListener> mDataMsgListeners = new CopyOnWriteArrayList<>();
    private final Map<Short, List<GroupOppositeController.OnGroupOppositeChangeListener>> mGroupOppositeListeners = new HashMap<>();
    private final Map<Short, List<OppositeController.OnOppositeChangeListener>> mOppositeListeners = new HashMap<>();
    private final Map<Short, List<PubOppositeController.PubOppositeChangeListener>> mPubOppositeListeners = new HashMap<>();
    private final Map<Class<?>, Object> mServices = Collections.synchronizedMap(new HashMap<Class<?>, Object>());
    private final List<com.sankuai.xm.im.transfer.download.DownloadOperationListener> mMediaDownloadListeners = new CopyOnWriteArrayList<>();
    private android.media.MediaPlayer mVoicePlayer;
    private int mRecordMaxDuration;

    public static IMClient getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- account and settings

    /**
     * Takes the app context, the app id and the account; the version, the server environment and
     * the business channel are for the connection, which this build does not have.
     */
    public void init(Context context, short appId, String appVersion, EnvType envType, long uid, short bizId) {
        mContext = context == null ? null : context.getApplicationContext();
        mAppId = appId;
        AccountManager.getInstance().setAppId(appId);
        if (uid != 0) {
            mUid = uid;
        }
    }

    /**
     * Registers the implementation of an SDK service (e.g. MsgAdditionService) under its
     * interface; a later call replaces it.
     */
    public <T> void registerService(Class<T> type, T service) {
        mServices.put(type, service);
    }

    /**
     * The implementation registered for the service interface.
     *
     * @throws com.sankuai.xm.base.service.ServiceNotAvailableException when none is registered
     */
    public <T> T getService(Class<T> type) {
        Object service = mServices.get(type);
        if (service == null) {
            throw new com.sankuai.xm.base.service.ServiceNotAvailableException("no service registered for " + type.getName());
        }
        return type.cast(service);
    }

    private final com.sankuai.xm.im.session.SessionProcessor mSessionProcessor = new com.sankuai.xm.im.session.SessionProcessor();

    /**
     * The sessions the user is in now.
     */
    public com.sankuai.xm.im.session.SessionProcessor getSessionProcessor() {
        return mSessionProcessor;
    }

    public void joinSession(SessionId sessionId) {
        mSessionProcessor.joinSession(sessionId);
    }

    public void leaveSession(SessionId sessionId) {
        mSessionProcessor.leaveSession(sessionId);
    }

    public Context getContext() {
        return mContext;
    }

    public long getUid() {
        return mUid;
    }

    /**
     * How long (ms) local message data is kept; older @-me records are cleaned. 30 days (value
     * not given anywhere in the sources; chosen default).
     */
    public long getMessageKeepTime() {
        return 30L * 24 * 60 * 60 * 1000;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public short getAppId() {
        return mAppId;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
        AccountManager.getInstance().setNick(nickName);
    }

    public void setSwimlane(String swimlane) {
        mSwimlane = swimlane;
    }

    public void setSupportMultiDevices(boolean support) {
        mSupportMultiDevices = support;
    }

    /**
     * The channels this app handles; with none set, every channel is handled.
     */
    public void setSupportChannels(Set<Short> channels) {
        synchronized (mSupportChannels) {
            mSupportChannels.clear();
            if (channels != null) {
                mSupportChannels.addAll(channels);
            }
        }
    }

    public boolean supportChannel(short channel) {
        synchronized (mSupportChannels) {
            return mSupportChannels.isEmpty() || mSupportChannels.contains(channel);
        }
    }

    /**
     * Read receipts of peer chats are exchanged over the server, which this client cannot reach.
     */
    public boolean supportOppositeChannel(short channel) {
        return false;
    }

    public boolean supportPubOppositeChannel(short channel) {
        return false;
    }

    public boolean supportGroupOppositeChannel(short channel) {
        return false;
    }

    /**
     * Whether an image over the size limit may be sent on the channel, as original and as
     * compressed image.
     */
    public void setOpenImageOverLimitSend(short channel, boolean originOpen, boolean compressOpen) {
        mImageOverLimitSend.put(channel, new boolean[]{originOpen, compressOpen});
    }

    /**
     * Where files of a message type are kept: files/elephant/im/&lt;type&gt; under the app's data.
     */
    public String getMediaFolder(int msgType) {
        return FileUtils.makePath(getRootFolder(), "media_" + msgType);
    }

    public String getThumbnailImageFolder() {
        return FileUtils.makePath(getRootFolder(), "img_thumbnail");
    }

    public File getMediaMessageFile(int msgType, String url) {
        return new File(FileUtils.makePath(getMediaFolder(msgType), FileUtils.getCacheFileName(url)));
    }

    private String getRootFolder() {
        Context context = mContext;
        File base = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getFilesDir();
        return FileUtils.makePath(base.getAbsolutePath(), "elephant/im");
    }

    /**
     * Drops the messages and sessions kept for the account.
     */
    public void cleanCache(int config) {
        List<Session> removed;
        synchronized (this) {
            removed = new ArrayList<>(mSessions.values());
            mSessions.clear();
            mMessages.clear();
        }
        notifySessionDeleted(removed);
    }

    // ---------------------------------------------------------------- connection

    public ConnectionClient getConnectionClient() {
        return ConnectionClient.getInstance();
    }

    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    /**
     * Records the account; the login cannot be made, so the state ends as disconnected.
     */
    public void connect(long uid, String token) {
        mUid = uid;
        AccountManager.getInstance().setAccount(uid, token);
        startLogin();
    }

    public void connect(String passport, String token) {
        AccountManager.getInstance().getAuthInfo().setPassport(passport);
        startLogin();
    }

    private void startLogin() {
        setConnectStatus(ConnectStatus.CONNECTING);
        setConnectStatus(ConnectStatus.DISCONNECTED);
    }

    public void disconnect() {
        setConnectStatus(ConnectStatus.DISCONNECTED);
    }

    public void logoff() {
        mUid = 0;
        AccountManager.getInstance().setAccount(0, null);
        setConnectStatus(ConnectStatus.LOGOFF);
        for (IConnectListener listener : mConnectListeners) {
            listener.onLogoff(false);
        }
    }

    private void setConnectStatus(ConnectStatus status) {
        if (mConnectStatus == status) {
            return;
        }
        mConnectStatus = status;
        for (IConnectListener listener : mConnectListeners) {
            listener.onStatusChanged(status);
        }
    }

    public void registerReceiveNoticeListener(ReceiveNoticeListener listener) {
        if (listener != null && !mNoticeListeners.contains(listener)) {
            mNoticeListeners.add(listener);
        }
    }

    public void unregisterReceiveNoticeListener(ReceiveNoticeListener listener) {
        mNoticeListeners.remove(listener);
    }

    public void registerReceiveDataMsgListener(OnReceiveDataMsgListener listener) {
        if (listener != null && !mDataMsgListeners.contains(listener)) {
            mDataMsgListeners.add(listener);
        }
    }

    public void unregisterReceiveDataMsgListener(OnReceiveDataMsgListener listener) {
        mDataMsgListeners.remove(listener);
    }

    public void registerIConnectListener(IConnectListener listener) {
        if (listener != null && !mConnectListeners.contains(listener)) {
            mConnectListeners.add(listener);
        }
    }

    public void unregisterIConnectListener(IConnectListener listener) {
        mConnectListeners.remove(listener);
    }

    public void registerSyncMessageListener(SyncMessageListener listener) {
        if (listener != null && !mSyncListeners.contains(listener)) {
            mSyncListeners.add(listener);
        }
    }

    public void unregisterSyncMessageListener(SyncMessageListener listener) {
        mSyncListeners.remove(listener);
    }

    // ---------------------------------------------------------------- listeners

    private final java.util.concurrent.ConcurrentMap<String, okhttp3.Call> mDownloadCalls = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile okhttp3.OkHttpClient mDownloadClient;

    /**
     * Downloads the file of the url to the local path for the media message (null for a file
     * that belongs to no message); the media download listeners are told under the message's
     * uuid, or under the url without message.
     */
    public void addDownload(MediaMessage message, String url, String path, int fileType) {
        startDownload(message == null ? url : message.getMsgUuid(), url, path);
    }

    /**
     * Downloads the file of the url to the local path; the listeners are told under the url.
     */
    public void addDownload(String url, String path, int fileType, boolean notify) {
        startDownload(url, url, path);
    }

    /**
     * Same download, for a file that needs the sender's download token (FilePreviewActivity). How
     * the SDK hands the token to its server is not in the sources, so this stand-in does not send it.
     */
    public void addDownload(String url, String path, int fileType, boolean notify, String token) {
        addDownload(url, path, fileType, notify);
    }

    /**
     * Stops the download of the url.
     */
    public void cancelDownload(String url) {
        if (url == null) {
            return;
        }
        okhttp3.Call call = mDownloadCalls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private void startDownload(final String key, final String url, final String path) {
        if (url == null || path == null || mDownloadCalls.containsKey(url)) {
            return;
        }
        if (mDownloadClient == null) {
            synchronized (this) {
                if (mDownloadClient == null) {
                    mDownloadClient = new okhttp3.OkHttpClient();
                }
            }
        }
        okhttp3.Call call = mDownloadClient.newCall(new okhttp3.Request.Builder().url(url).build());
        mDownloadCalls.put(url, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                mDownloadCalls.remove(url, call);
                notifyDownloadFailure(key, path, IMError.ERR_FAIL, e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        notifyDownloadFailure(key, path, response.code(), response.message());
                        return;
                    }
                    File file = new File(path);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    java.io.InputStream in = response.body().byteStream();
                    java.io.OutputStream out = new java.io.FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                for (com.sankuai.xm.im.transfer.download.DownloadOperationListener listener : mMediaDownloadListeners) {
                                    listener.onProgress(key, path, progress);
                                }
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    for (com.sankuai.xm.im.transfer.download.DownloadOperationListener listener : mMediaDownloadListeners) {
                        listener.onSuccess(key, path);
                    }
                } catch (java.io.IOException e) {
                    notifyDownloadFailure(key, path, IMError.ERR_FAIL, e.getMessage());
                } finally {
                    mDownloadCalls.remove(url, call);
                    response.close();
                }
            }
        });
    }

    private void notifyDownloadFailure(String key, String path, int code, String message) {
        for (com.sankuai.xm.im.transfer.download.DownloadOperationListener listener : mMediaDownloadListeners) {
            listener.onFailure(key, path, code, message);
        }
    }

    /**
     * Told about the downloads of the files of media messages.
     */
    public void registerMediaMessageDownloadListener(com.sankuai.xm.im.transfer.download.DownloadOperationListener listener) {
        if (listener != null && !mMediaDownloadListeners.contains(listener)) {
            mMediaDownloadListeners.add(listener);
        }
    }

    public void unregisterMediaMessageDownloadListener(com.sankuai.xm.im.transfer.download.DownloadOperationListener listener) {
        mMediaDownloadListeners.remove(listener);
    }

    /**
     * Plays the voice message from its file path or url, stopping the one playing; the listener
     * is told when it is ready, has ended or failed.
     */
    public synchronized void playVoiceMail(String msgUuid, String voiceUrl, com.sankuai.xm.base.voicemail.IAudioPlayListener listener) {
        stopPlayVoiceMail();
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        player.setOnCompletionListener(listener);
        player.setOnErrorListener(listener);
        try {
            player.setDataSource(voiceUrl);
            player.prepareAsync();
            mVoicePlayer = player;
        } catch (Exception e) {
            player.release();
            if (listener != null) {
                listener.onError(player, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public synchronized void stopPlayVoiceMail() {
        if (mVoicePlayer != null) {
            try {
                mVoicePlayer.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            mVoicePlayer.release();
            mVoicePlayer = null;
        }
    }

    /**
     * Plays voice messages through the speaker (true) or the earpiece (false); resume tells a
     * voice playing now to go on in the new mode (it is not restarted either way).
     */
    public void changeSpeakPhoneMode(boolean speakerOn, boolean resume) {
        Context context = mContext;
        if (context == null) {
            return;
        }
        android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(speakerOn);
        }
    }

    private android.media.MediaRecorder mVoiceRecorder;
    private File mVoiceFile;
    private long mVoiceStart;
    private com.sankuai.xm.base.voicemail.IRecordListener mRecordListener;

    /**
     * Records a voice message (AMR) into the app's cache; the listener is told when it starts and
     * when it is stopped. 0 when started, {@link IMError#ERR_NO_PERMISSION} without the record
     * audio permission, {@link IMError#ERR_FAIL} when the recorder cannot start.
     */
    public synchronized int startRecordVoice(com.sankuai.xm.base.voicemail.IRecordListener listener) {
        Context context = mContext;
        if (context == null || listener == null) {
            return IMError.ERR_FAIL;
        }
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.RECORD_AUDIO) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return IMError.ERR_NO_PERMISSION;
        }
        cancelRecordVoice();
        File dir = new File(context.getCacheDir(), "xm_voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mVoiceFile = new File(dir, java.util.UUID.randomUUID().toString() + ".amr");
        android.media.MediaRecorder recorder = new android.media.MediaRecorder();
        try {
            recorder.setAudioSource(android.media.MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mVoiceFile.getAbsolutePath());
            if (mRecordMaxDuration > 0) {
                recorder.setMaxDuration(mRecordMaxDuration * 1000);
            }
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            listener.onError(e.getMessage());
            return IMError.ERR_FAIL;
        }
        mVoiceRecorder = recorder;
        mVoiceStart = android.os.SystemClock.elapsedRealtime();
        mRecordListener = listener;
        listener.onStart("amr");
        return 0;
    }

    /**
     * The longest a voice recording may run, in seconds (0: no limit); the recorder stops there.
     */
    public synchronized void setRecordMaxDuration(int seconds) {
        mRecordMaxDuration = seconds;
    }

    /**
     * Ends the recording; the listener gets the file.
     */
    public synchronized void stopRecordVoice() {
        if (mVoiceRecorder == null) {
            return;
        }
        com.sankuai.xm.base.voicemail.IRecordListener listener = mRecordListener;
        File file = mVoiceFile;
        long duration = android.os.SystemClock.elapsedRealtime() - mVoiceStart;
        boolean stopped = true;
        try {
            mVoiceRecorder.stop();
        } catch (RuntimeException e) {
            // stopped right after the start: nothing was recorded
            stopped = false;
        }
        mVoiceRecorder.release();
        mVoiceRecorder = null;
        mRecordListener = null;
        if (listener != null) {
            if (stopped) {
                listener.onFinish(duration, file.length(), file);
            } else {
                file.delete();
                listener.onError("record too short");
            }
        }
    }

    /**
     * Ends the recording and drops its file; the listener is not told.
     */
    public synchronized void cancelRecordVoice() {
        if (mVoiceRecorder == null) {
            return;
        }
        try {
            mVoiceRecorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        mVoiceRecorder.release();
        mVoiceRecorder = null;
        mRecordListener = null;
        if (mVoiceFile != null) {
            mVoiceFile.delete();
        }
    }

    /**
     * The loudest level of the recording since the last call (0 when not recording).
     */
    public synchronized int getAmplitude() {
        return mVoiceRecorder == null ? 0 : mVoiceRecorder.getMaxAmplitude();
    }

    public synchronized boolean isVoiceMailPlaying() {
        return mVoicePlayer != null && mVoicePlayer.isPlaying();
    }

    public void registerReceiveMessageListener(short channel, ReceiveMessageListener listener) {
        register(mReceiveListeners, channel, listener);
    }

    public void unregisterReceiveMessageListener(short channel, ReceiveMessageListener listener) {
        unregister(mReceiveListeners, channel, listener);
    }

    public void registerSessionChangeListener(short channel, OnSessionChangeListener listener) {
        register(mSessionListeners, channel, listener);
    }

    public void unregisterSessionChangeListener(short channel, OnSessionChangeListener listener) {
        unregister(mSessionListeners, channel, listener);
    }

    public void registerOppositeChangeListener(short channel, OppositeController.OnOppositeChangeListener listener) {
        register(mOppositeListeners, channel, listener);
    }

    public void unregisterOppositeChangeListener(short channel, OppositeController.OnOppositeChangeListener listener) {
        unregister(mOppositeListeners, channel, listener);
    }

    public void registerPubOppositeChangeListener(short channel, PubOppositeController.PubOppositeChangeListener listener) {
        register(mPubOppositeListeners, channel, listener);
    }

    public void unregisterPubOppositeChangeListener(short channel, PubOppositeController.PubOppositeChangeListener listener) {
        unregister(mPubOppositeListeners, channel, listener);
    }

    public void registerGroupOppositeChangeListener(short channel, GroupOppositeController.OnGroupOppositeChangeListener listener) {
        register(mGroupOppositeListeners, channel, listener);
    }

    public void unregisterGroupOppositeChangeListener(short channel, GroupOppositeController.OnGroupOppositeChangeListener listener) {
        unregister(mGroupOppositeListeners, channel, listener);
    }

    private static <L> void register(Map<Short, List<L>> map, short channel, L listener) {
        if (listener == null) {
            return;
        }
        synchronized (map) {
            List<L> list = map.get(channel);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                map.put(channel, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    private static <L> void unregister(Map<Short, List<L>> map, short channel, L listener) {
        synchronized (map) {
            List<L> list = map.get(channel);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    private static <L> List<L> listenersOf(Map<Short, List<L>> map, short channel) {
        List<L> result = new ArrayList<>();
        synchronized (map) {
            List<L> list = map.get(channel);
            if (list != null) {
                result.addAll(list);
            }
            if (channel != ALL_CHANNEL) {
                List<L> all = map.get(ALL_CHANNEL);
                if (all != null) {
                    result.addAll(all);
                }
            }
        }
        return result;
    }

    private void notifySessionChanged(Collection<Session> sessions) {
        for (Map.Entry<Short, List<Session>> entry : byChannel(sessions).entrySet()) {
            for (OnSessionChangeListener listener : listenersOf(mSessionListeners, entry.getKey())) {
                listener.onSessionChanged(entry.getValue());
            }
        }
    }

    private void notifySessionDeleted(Collection<Session> sessions) {
        for (Map.Entry<Short, List<Session>> entry : byChannel(sessions).entrySet()) {
            for (OnSessionChangeListener listener : listenersOf(mSessionListeners, entry.getKey())) {
                listener.onSessionDeleted(entry.getValue());
            }
        }
    }

    private static Map<Short, List<Session>> byChannel(Collection<Session> sessions) {
        Map<Short, List<Session>> map = new LinkedHashMap<>();
        if (sessions == null) {
            return map;
        }
        for (Session session : sessions) {
            short channel = session.getSessionId() == null ? 0 : session.getSessionId().getChannel();
            List<Session> list = map.get(channel);
            if (list == null) {
                list = new ArrayList<>();
                map.put(channel, list);
            }
            list.add(session);
        }
        return map;
    }

    // ---------------------------------------------------------------- sending

    /**
     * Stores the message as sent by the current user and reports it failed: there is no
     * connection to carry it. Returns the error code.
     */
    public int sendMessage(IMMessage message, boolean resend, SendMessageCallback callback) {
        if (message == null) {
            return IMError.ERR_PARAM;
        }
        if (!SessionId.obtain(message).isValid()) {
            if (callback != null) {
                callback.onFailure(message, IMError.ERR_PARAM);
            }
            return IMError.ERR_PARAM;
        }
        message.setDirection(IMConstant.Message.DIRECTION_OUT);
        if (message.getFromUid() == 0) {
            message.setFromUid(mUid);
        }
        if (message.getFromName() == null) {
            message.setFromName(mNickName);
        }
        if (message.getFromAppId() == 0) {
            message.setFromAppId(mAppId);
        }
        if (!resend || message.getCts() == 0) {
            message.setCts(System.currentTimeMillis());
        }
        message.setMsgStatus(IMConstant.Message.STATE_SENDING);
        storeMessages(Collections.singletonList(message), true);
        if (callback != null) {
            callback.onAttached(message);
            callback.onStatusChanged(message, IMConstant.Message.STATE_SENDING);
        }
        message.setMsgStatus(IMConstant.Message.STATE_SEND_FAILED);
        storeMessages(Collections.singletonList(message), true);
        if (callback != null) {
            callback.onStatusChanged(message, IMConstant.Message.STATE_SEND_FAILED);
            callback.onFailure(message, IMError.ERR_NOT_LOGIN);
        }
        return IMError.ERR_NOT_LOGIN;
    }

    public int sendMediaMessage(MediaMessage message, boolean resend, SendMediaMessageCallback callback) {
        return sendMessage(message, resend, callback);
    }

    /**
     * Lets the callback prepare the message first; the prepared message is then sent as by
     * {@link #sendMessage}.
     */
    public int sendPreProcessableMessage(IMMessage message, final boolean resend, final SendMessagePreProcessableCallback callback) {
        if (message == null) {
            return IMError.ERR_PARAM;
        }
        if (callback == null) {
            return sendMessage(message, resend, null);
        }
        final int[] result = {IMError.ERR_NOT_LOGIN};
        callback.onPreProcess(message, new com.sankuai.xm.base.callback.Callback<IMMessage>() {
            @Override
            public void onSuccess(IMMessage prepared) {
                result[0] = sendMessage(prepared, resend, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = code;
            }
        });
        return result[0];
    }

    /**
     * A data message is sent like any other message.
     */
    public int sendDataMessage(DataMessage message, SendMessageCallback callback) {
        return sendMessage(message, false, callback);
    }

    /**
     * Cancelling a sent message is a request to the server; it fails like a send.
     */
    public int sendCancelMessage(IMMessage message, SendMessageCallback callback) {
        if (message == null) {
            return IMError.ERR_PARAM;
        }
        if (callback != null) {
            callback.onFailure(message, IMError.ERR_NOT_LOGIN);
        }
        return IMError.ERR_NOT_LOGIN;
    }

    /**
     * Read state goes to the server; with no connection nothing is sent.
     */
    public void sendPubOpposite(SessionId sessionId, long stamp) {
    }

    public void sendGroupOpposite(SessionId sessionId, List<IMMessage> messages) {
    }

    public void sendOpposite(SessionId sessionId, List<Long> msgIds) {
    }

    /**
     * Asking the server for read states: with no connection no answer comes, and the opposite
     * listeners hear nothing.
     */
    public void queryOpposite(SessionId sessionId, List<Long> sentMsgIds, List<Long> receivedMsgIds) {
    }

    public void queryGroupOpposite(SessionId sessionId, List<IMMessage> messages) {
    }

    public void queryPubOpposite(SessionId sessionId) {
    }

    // ---------------------------------------------------------------- local messages

    /**
     * Keeps the messages on this device and updates their sessions; the listeners of the
     * channels hear the changed sessions.
     */
    public void insertLocalMessages(List<IMMessage> messages, boolean notify, OperationCallback<List<IMMessage>> callback) {
        if (messages == null || messages.isEmpty()) {
            if (callback != null) {
                callback.onFailure(IMError.ERR_PARAM, "no message");
            }
            return;
        }
        for (IMMessage message : messages) {
            if (message.getCts() == 0) {
                message.setCts(System.currentTimeMillis());
            }
        }
        List<IMMessage> stored = storeMessages(messages, notify);
        if (callback != null) {
            if (stored.isEmpty()) {
                callback.onFailure(IMError.ERR_PARAM, "no message with a valid session");
            } else {
                callback.onSuccess(stored);
            }
        }
    }

    /**
     * Keeps the messages that name a valid session and returns them.
     */
    private List<IMMessage> storeMessages(List<IMMessage> messages, boolean notify) {
        List<Session> changed = new ArrayList<>();
        List<IMMessage> stored = new ArrayList<>();
        synchronized (this) {
            for (IMMessage message : messages) {
                if (message == null || !SessionId.obtain(message).isValid()) {
                    continue;
                }
                stored.add(message);
                SessionId sessionId = SessionId.obtain(message);
                List<IMMessage> list = mMessages.get(sessionId);
                if (list == null) {
                    list = new ArrayList<>();
                    mMessages.put(sessionId, list);
                }
                int index = indexOf(list, message.getMsgUuid());
                if (index >= 0) {
                    list.set(index, message);
                } else {
                    list.add(message);
                    Collections.sort(list, (a, b) -> Long.compare(stampOf(a), stampOf(b)));
                }
                Session session = mSessions.get(sessionId);
                if (session == null) {
                    session = new Session();
                    session.setSessionId(sessionId);
                    mSessions.put(sessionId, session);
                }
                IMMessage last = list.get(list.size() - 1);
                session.setIMMessage(last);
                if (index < 0 && message.getDirection() == IMConstant.Message.DIRECTION_IN
                        && message.getMsgStatus() != IMConstant.Message.STATE_READ) {
                    session.setUnRead(session.getUnRead() + 1);
                }
                if (!changed.contains(session)) {
                    changed.add(session);
                }
            }
        }
        if (notify) {
            notifySessionChanged(changed);
        }
        return stored;
    }

    private static long stampOf(IMMessage message) {
        return message.getSts() != 0 ? message.getSts() : message.getCts();
    }

    private static int indexOf(List<IMMessage> list, String msgUuid) {
        if (msgUuid == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (msgUuid.equals(list.get(i).getMsgUuid())) {
                return i;
            }
        }
        return -1;
    }

    private synchronized IMMessage findMessage(String msgUuid) {
        for (List<IMMessage> list : mMessages.values()) {
            int index = indexOf(list, msgUuid);
            if (index >= 0) {
                return list.get(index);
            }
        }
        return null;
    }

    public void updateMessage(IMMessage message, OperationCallback<IMMessage> callback) {
        updateMessage(message, true, callback);
    }

    /**
     * Replaces the stored message with the same uuid; fails when there is none.
     */
    public void updateMessage(IMMessage message, boolean notify, OperationCallback<IMMessage> callback) {
        if (message == null || findMessage(message.getMsgUuid()) == null) {
            if (callback != null) {
                callback.onFailure(IMError.ERR_NO_LOCAL_DATA, "no such message");
            }
            return;
        }
        storeMessages(Collections.singletonList(message), notify);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void modifyMessageStatus(String msgUuid, int status, int category, Callback<IMMessage> callback) {
        IMMessage message = findMessage(msgUuid);
        if (message == null || (category != 0 && message.getCategory() != category)) {
            if (callback != null) {
                callback.onFailure(IMError.ERR_NO_LOCAL_DATA, "no such message");
            }
            return;
        }
        message.setMsgStatus(status);
        storeMessages(Collections.singletonList(message), true);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void deleteMessage(IMMessage message, Callback<IMMessage> callback) {
        if (message == null) {
            if (callback != null) {
                callback.onFailure(IMError.ERR_PARAM, "no message");
            }
            return;
        }
        Session changed = null;
        Session deleted = null;
        boolean found = false;
        synchronized (this) {
            SessionId sessionId = SessionId.obtain(message);
            List<IMMessage> list = mMessages.get(sessionId);
            int index = list == null ? -1 : indexOf(list, message.getMsgUuid());
            if (index >= 0) {
                found = true;
                list.remove(index);
                Session session = mSessions.get(sessionId);
                if (session != null) {
                    if (list.isEmpty()) {
                        mMessages.remove(sessionId);
                        mSessions.remove(sessionId);
                        deleted = session;
                    } else {
                        session.setIMMessage(list.get(list.size() - 1));
                        changed = session;
                    }
                }
            }
        }
        if (changed != null) {
            notifySessionChanged(Collections.singletonList(changed));
        }
        if (deleted != null) {
            notifySessionDeleted(Collections.singletonList(deleted));
        }
        if (callback != null) {
            if (found) {
                callback.onSuccess(message);
            } else {
                callback.onFailure(IMError.ERR_NO_LOCAL_DATA, "no such message");
            }
        }
    }

    public void getMessage(int category, String msgUuid, OperationCallback<IMMessage> callback) {
        IMMessage message = findMessage(msgUuid);
        if (message != null && category != 0 && message.getCategory() != category) {
            message = null;
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * The stored message with this server id (category 0: any category), or null. Only messages
     * kept on this device exist here, so the last flag changes nothing.
     */
    public synchronized IMMessage getMessageByID(int category, long msgId, boolean localOnly) {
        for (List<IMMessage> list : mMessages.values()) {
            for (IMMessage message : list) {
                if (message.getMsgId() == msgId && (category == 0 || message.getCategory() == category)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * The stored message with this server id, handed to the callback (null when not stored).
     */
    public void getMessageByID(int category, long msgId, OperationCallback<IMMessage> callback) {
        IMMessage message = getMessageByID(category, msgId, true);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Up to limit messages of the session older than stamp (0: the newest), oldest first.
     */
    public void getMessages(SessionId sessionId, long stamp, int limit, OperationCallback<List<IMMessage>> callback) {
        getMessages(sessionId, 0, stamp == 0 ? Long.MAX_VALUE : stamp, limit, callback);
    }

    /**
     * Up to limit of the newest messages of the session with a stamp from start to end.
     */
    public void getMessages(SessionId sessionId, long start, long end, int limit, OperationCallback<List<IMMessage>> callback) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> list = sessionId == null ? null : mMessages.get(sessionId);
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && (limit <= 0 || result.size() < limit); i--) {
                    long stamp = stampOf(list.get(i));
                    if (stamp >= start && stamp < end) {
                        result.add(0, list.get(i));
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getMessagesByTimeRange(SessionId sessionId, long start, long end, int limit, short channel, OperationCallback<List<IMMessage>> callback) {
        getMessages(sessionId, start, end, limit, callback);
    }

    /**
     * Server history of the session from the message msgId on, in the direction (0 older, 1
     * newer): a request to the server, so without a connection it fails with
     * {@link IMError#ERR_NOT_LOGIN}.
     */
    public void queryMessagesByIDWithDirection(SessionId sessionId, long msgId, int limit, int direction,
                                               com.sankuai.xm.im.message.history.HistoryController.HistoryMessageCallback callback) {
        failHistory(callback);
    }

    /**
     * Server history of the session with a stamp from start to end; fails like
     * {@link #queryMessagesByIDWithDirection}.
     */
    public void queryMessagesByTimeRange(SessionId sessionId, long start, long end, int limit,
                                         com.sankuai.xm.im.message.history.HistoryController.HistoryMessageCallback callback) {
        failHistory(callback);
    }

    /**
     * Server history of the session older than the message msgId (and the stamp); fails like
     * {@link #queryMessagesByIDWithDirection}.
     */
    public void queryMessageByMsgId(SessionId sessionId, long msgId, long stamp, int limit, boolean fromLocal,
                                    com.sankuai.xm.im.message.history.HistoryController.HistoryMessageCallback callback) {
        failHistory(callback);
    }

    private void failHistory(com.sankuai.xm.im.message.history.HistoryController.HistoryMessageCallback callback) {
        if (callback != null) {
            callback.onFailure(IMError.ERR_NOT_LOGIN, "not connected");
        }
    }

    /**
     * The extensions the server keeps for the sessions; without a connection the query fails with
     * {@link IMError#ERR_NOT_LOGIN}.
     */
    public void getSessionExtension(short channel, List<SessionId> sessionIds, Callback<Map<SessionId, org.json.JSONObject>> callback) {
        if (callback != null) {
            callback.onFailure(IMError.ERR_NOT_LOGIN, "not connected");
        }
    }

    /**
     * The received messages of the session not yet read.
     */
    public void getUnreadMessages(SessionId sessionId, OperationCallback<List<IMMessage>> callback) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            Session session = sessionId == null ? null : mSessions.get(sessionId);
            List<IMMessage> list = sessionId == null ? null : mMessages.get(sessionId);
            int unread = session == null ? 0 : session.getUnRead();
            if (list != null) {
                for (int i = list.size() - 1; i >= 0 && result.size() < unread; i--) {
                    if (list.get(i).getDirection() == IMConstant.Message.DIRECTION_IN) {
                        result.add(0, list.get(i));
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * The latest message sent by the current user and the latest from others in the session,
     * searched among the newest limit messages: result[0] own, result[1] other, null if none.
     */
    public void queryOwnerOrOtherLatestMessage(SessionId sessionId, short channel, int limit, int offset, Callback<IMMessage[]> callback) {
        IMMessage[] result = new IMMessage[2];
        synchronized (this) {
            List<IMMessage> list = sessionId == null ? null : mMessages.get(sessionId);
            if (list != null) {
                int seen = 0;
                for (int i = list.size() - 1 - Math.max(offset, 0); i >= 0 && (limit <= 0 || seen < limit); i--, seen++) {
                    IMMessage message = list.get(i);
                    boolean own = message.getDirection() == IMConstant.Message.DIRECTION_OUT
                            || (mUid != 0 && message.getFromUid() == mUid);
                    if (own && result[0] == null) {
                        result[0] = message;
                    } else if (!own && result[1] == null) {
                        result[1] = message;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * The creation stamp of the newest message kept.
     */
    public synchronized long getLastCts() {
        long last = 0;
        for (List<IMMessage> list : mMessages.values()) {
            for (IMMessage message : list) {
                last = Math.max(last, message.getCts());
            }
        }
        return last;
    }

    // ---------------------------------------------------------------- sessions

    public void getSession(SessionId sessionId, OperationCallback<Session> callback) {
        Session session;
        synchronized (this) {
            session = sessionId == null ? null : mSessions.get(sessionId);
        }
        if (callback != null) {
            callback.onSuccess(session);
        }
    }

    public void getAllSession(OperationCallback<List<Session>> callback) {
        List<Session> result;
        synchronized (this) {
            result = sortedSessions(mSessions.values());
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * The session with the newest message (the first of getAllSession's order), or null when
     * there is none.
     */
    public void getLatestSession(OperationCallback<Session> callback) {
        Session latest;
        synchronized (this) {
            List<Session> sessions = sortedSessions(mSessions.values());
            latest = sessions.isEmpty() ? null : sessions.get(0);
        }
        if (callback != null) {
            callback.onSuccess(latest);
        }
    }

    public void getAllSessionByChannel(short channel, OperationCallback<List<Session>> callback) {
        List<Session> result = new ArrayList<>();
        synchronized (this) {
            for (Session session : sortedSessions(mSessions.values())) {
                if (channel == ALL_CHANNEL || session.getSessionId().getChannel() == channel) {
                    result.add(session);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Tells the session listeners of the channel (-1: all) about the sessions of the category
     * (0: all) again, as after a reload.
     */
    public void querySession(int category, short channel) {
        List<Session> result = new ArrayList<>();
        synchronized (this) {
            for (Session session : mSessions.values()) {
                SessionId id = session.getSessionId();
                if ((category == 0 || id.getCategory() == category)
                        && (channel == ALL_CHANNEL || channel == 0 || id.getChannel() == channel)) {
                    result.add(session);
                }
            }
        }
        notifySessionChanged(result);
    }

    private static List<Session> sortedSessions(Collection<Session> sessions) {
        List<Session> result = new ArrayList<>(sessions);
        Collections.sort(result, (a, b) -> Long.compare(stampOf(b), stampOf(a)));
        return result;
    }

    private static long stampOf(Session session) {
        return session.getIMMessage() == null ? 0 : stampOf(session.getIMMessage());
    }

    public int getUnreadByChannel(short channel) {
        int unread = 0;
        synchronized (this) {
            for (Session session : mSessions.values()) {
                if (channel == ALL_CHANNEL || session.getSessionId().getChannel() == channel) {
                    unread += session.getUnRead();
                }
            }
        }
        return unread;
    }

    public void getUnreadByChannel(short channel, Callback<Integer> callback) {
        if (callback != null) {
            callback.onSuccess(getUnreadByChannel(channel));
        }
    }

    /**
     * Marks the sessions read; the callback gets the keys of the sessions changed.
     */
    public void readSessionSync(List<SessionId> sessionIds, Callback<String> callback) {
        HashMap<SessionId, Long> map = new HashMap<>();
        if (sessionIds != null) {
            for (SessionId id : sessionIds) {
                map.put(id, Long.MAX_VALUE);
            }
        }
        readSessionsWithStamp(map, callback);
    }

    /**
     * Marks the received messages of each session up to its stamp read.
     */
    public void readSessionsWithStamp(HashMap<SessionId, Long> sessions, Callback<String> callback) {
        List<Session> changed = new ArrayList<>();
        StringBuilder keys = new StringBuilder();
        synchronized (this) {
            if (sessions != null) {
                for (Map.Entry<SessionId, Long> entry : sessions.entrySet()) {
                    Session session = mSessions.get(entry.getKey());
                    if (session == null) {
                        continue;
                    }
                    long until = entry.getValue() == null ? Long.MAX_VALUE : entry.getValue();
                    int unread = 0;
                    List<IMMessage> messages = mMessages.get(entry.getKey());
                    if (messages == null) {
                        continue;
                    }
                    for (IMMessage message : messages) {
                        if (message.getDirection() != IMConstant.Message.DIRECTION_IN) {
                            continue;
                        }
                        if (stampOf(message) <= until) {
                            if (message.getMsgStatus() < IMConstant.Message.STATE_READ) {
                                message.setMsgStatus(IMConstant.Message.STATE_READ);
                            }
                        } else if (message.getMsgStatus() != IMConstant.Message.STATE_READ) {
                            unread++;
                        }
                    }
                    if (session.getUnRead() != unread) {
                        session.setUnRead(unread);
                        changed.add(session);
                        keys.append(keys.length() == 0 ? "" : ",").append(entry.getKey().getIDKey());
                    }
                }
            }
        }
        notifySessionChanged(changed);
        if (callback != null) {
            callback.onSuccess(keys.toString());
        }
    }

    public void deleteSessionSync(SessionId sessionId, boolean withMessages, Callback<Void> callback) {
        Session removed;
        synchronized (this) {
            removed = sessionId == null ? null : mSessions.remove(sessionId);
            if (removed != null && withMessages) {
                mMessages.remove(sessionId);
            }
        }
        if (removed != null) {
            notifySessionDeleted(Collections.singletonList(removed));
        }
        if (callback != null) {
            if (removed != null) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(IMError.ERR_NO_LOCAL_DATA, "no such session");
            }
        }
    }

    public void deleteAllSession(boolean withMessages, Callback<Void> callback) {
        List<Session> removed;
        synchronized (this) {
            removed = new ArrayList<>(mSessions.values());
            mSessions.clear();
            if (withMessages) {
                mMessages.clear();
            }
        }
        notifySessionDeleted(removed);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Deletes the sessions of the channels and categories (either empty: all) whose last message
     * is older than the stamp (0: any), with their messages.
     */
    public void cleanSessions(short[] channels, int[] categories, long stamp, Callback<Void> callback) {
        List<Session> removed = new ArrayList<>();
        synchronized (this) {
            Iterator<Map.Entry<SessionId, Session>> it = mSessions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<SessionId, Session> entry = it.next();
                SessionId id = entry.getKey();
                if (contains(channels, id.getChannel()) && contains(categories, id.getCategory())
                        && (stamp == 0 || stampOf(entry.getValue()) < stamp)) {
                    it.remove();
                    mMessages.remove(id);
                    removed.add(entry.getValue());
                }
            }
        }
        notifySessionDeleted(removed);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    private static boolean contains(short[] values, short value) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (short v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(int[] values, int value) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- listener types

    public interface ReceiveMessageListener {
        void onReceived(List<IMMessage> messages, boolean isOffline);
    }

    /**
     * Server notices (see IMNotice), e.g. group changes.
     */
    public interface ReceiveNoticeListener {
        void onReceived(List<IMNotice> notices);
    }

    /**
     * Data messages; remain tells whether more of the same batch follow.
     */
    public interface OnReceiveDataMsgListener {
        void onReceived(List<DataMessage> messages, boolean remain);
    }

    /**
     * Unread counts of sessions changed.
     */
    public interface UnreadChangeListener {
        void onUnreadChanged(List<UnreadChangeEvent> events);
    }

    public interface OnSessionChangeListener {
        void onSessionChanged(List<Session> sessions);

        void onSessionDeleted(List<Session> sessions);
    }

    public interface IConnectListener {
        void onStatusChanged(ConnectStatus status);

        void onConnected(long uid, String xsid, String alToken, String deviceId);

        void onAuthError(int code);

        void onLogoff(boolean force);

        void onKickedOut(long uid, int reason);
    }

    public interface ConnectListener {
        void onStatusChanged(ConnectStatus status);

        void onConnected(long uid, String xsid);

        void onAuthError(int code);
    }

    /**
     * Read stamps of sessions synchronised from the account's other devices.
     */
    public interface SynReadChangeListener {
        void onSyncReadChange(List<com.sankuai.xm.im.message.bean.SyncRead> list);
    }

    public interface SyncMessageListener {
        void onSyncMessageStart(boolean fromLogin);

        void onSyncMessageProgress(int progress);

        void onSyncMessageComplete();
    }

    public interface SendMessageCallback {
        void onAttached(IMMessage message);

        void onSuccess(IMMessage message);

        void onFailure(IMMessage message, int code);

        void onStatusChanged(IMMessage message, int status);
    }

    public interface SendMediaMessageCallback extends SendMessageCallback {
        void onProgress(MediaMessage message, double current, double total);

        void onMediaStatusChanged(MediaMessage message, int status);
    }

    public interface SendMessagePreProcessableCallback extends SendMediaMessageCallback {
        void onPreProcess(IMMessage message, com.sankuai.xm.base.callback.Callback<IMMessage> callback);
    }

    /**
     * A callback with one result method: a failure gives null.
     */
    public static abstract class OperationCallback<T> implements Callback<T> {
        public abstract void onResult(T result);

        @Override
        public void onSuccess(T result) {
            onResult(result);
        }

        @Override
        public void onFailure(int code, String message) {
            onResult(null);
        }
    }
}
