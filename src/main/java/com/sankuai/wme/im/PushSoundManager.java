/*
 * Plays IM push sounds through SoundManager, downloading each sound by URL into the app's im/sound
 * folder when no usable local copy exists. playInternal checks a name-to-URL map kept in
 * SpManager. A matching entry with an existing file plays locally; otherwise downloadAndPlay
 * fetches the file and then plays it. playSound records the current sound's type, name and URL,
 * which PushSoundPlaybackListener reads to match SoundManager callbacks and report start,
 * completion or error to the stored PlayStatusListener. A completed playback writes the
 * name-to-URL entry, so the next call with the same pair uses the cached file.
 */
package com.sankuai.wme.im;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.util.FileNameUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.download.DownloadListener2;
import com.sankuai.wme.download.DownloadRequest;
import com.sankuai.wme.download.WmeDownloadManager;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushSoundManager {

    public static final String TAG = "IMPushSoundManager";

    public static final String SOUND_MAP_KEY = "im_sound_map_key";

    public static final int STATUS_ERROR = 0;

    public static final int STATUS_START = 1;

    public static final int STATUS_COMPLETE = 2;

    //默认的通知声音
    public static final int SOUND_TYPE_DEFAULT = 0;

    public static final int SOUND_TYPE_ORDER = 1;

    //默认的告警声音
    public static final int SOUND_TYPE_ALERT = 2;

    /**
     * 声音地址
     */
    private String soundPath;

    /**
     * 播放类型
     */
    private int soundId;

    /**
     * 播放声音名称
     */
    private String soundName;

    private static PushSoundManager instance;

    private MediaService.MediaPlaybackListener playerListener;

    private boolean muted = false;

    private MediaPlayer mediaPlayer;

    /**
     * Receives statuses from setStatus. playInternal sets it when given a non-null listener, and
     * play clears it.
     */
    public PlayStatusListener listener;

    /**
     * Sound types the playback listener is registered for in SoundManager; registerSupportedTypes
     * fills it with four values.
     */
    private List<Integer> supportedTypes = new ArrayList<>();

    /**
     * These static accessors let PushSoundPlaybackListener read the state that playSound last
     * recorded.
     */
    public static int getSoundId(PushSoundManager manager) {
        return manager.soundId;
    }

    public static String getSoundName(PushSoundManager manager) {
        return manager.soundName;
    }

    public static String getSoundPath(PushSoundManager manager) {
        return manager.soundPath;
    }

    /**
     * Creation and both registrations run inside the class lock, so a second caller waits and gets
     * the same fully set-up instance.
     */
    public static PushSoundManager getInstance() {
        synchronized (PushSoundManager.class) {
            if (instance == null) {
                instance = new PushSoundManager();
                instance.registerListener();
                instance.registerSupportedTypes();
            }
        }
        return instance;
    }

    private void registerSupportedTypes() {
        supportedTypes.add(30);                   //新覆盖订单
        supportedTypes.add(36);                   //新覆盖退单
        supportedTypes.add(37);                   //新覆盖申请取消
        supportedTypes.add(29);                   //全局告警音
    }

    /**
     * Every call is logged; with no listener, or a status other than the three constants, nothing
     * more happens.
     */
    public final void setStatus(int status, String info) {
        AppLogger.i("MediaStatusListener", "setStatus--" + status + "soundName:" + info);
        if (listener == null) {
            return;
        }
        switch (status) {
            case STATUS_ERROR:
                listener.onError(info);
                break;
            case STATUS_START:
                listener.onStart(info);
                break;
            case STATUS_COMPLETE:
                listener.onComplete(info);
                break;
        }
    }

    public interface PlayStatusListener {
        void onStart(String soundName);

        void onComplete(String soundName);

        void onError(String soundName);
    }

    /**
     *
     * @param context 上下文
     * @param name  声音名称：区别于其他信息
     * @param url 声音地址
     * @param soundType 声音类型
     */
    public final void play(Context context, String name, String url, int soundType) {
        // Passing null keeps any listener stored by an earlier playInternal call, so that listener
        // still hears statuses sent during this call.
        playInternal(context, name, url, soundType, null);
        this.listener = null; //播放完之后置空
    }

    public final void playInternal(Context context, String name, String url, int soundType, PlayStatusListener listener) {
        // While muted, nothing is played, no listener is stored and no status is sent.
        if (muted) {
            return;
        }
        // The listener is stored before any status is sent, so it hears an immediate error too.
        // A null argument keeps the previous listener.
        if(listener != null){
            this.listener = listener;
        }
        // An empty name or URL plays nothing here and only reports STATUS_ERROR with the given
        // name.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            AppLogger.i(TAG, "playDefaultSound");
            setStatus(STATUS_ERROR, name); //播放默认通知音
        } else {
            // Both checks are needed: the stored entry must match this URL, and the file derived
            // from the URL must still exist in the sound folder.
            if (isSoundCached(name, url) && !TextUtils.isEmpty(getCachedFilePath(url))) {
                AppLogger.i(TAG, "playMediaPlayer");
                playSound(name, url, getCachedFilePath(url), soundType);
            } else {
                AppLogger.i(TAG, "downloadSound");
                downloadAndPlay(context, name, url, soundType);
            }
        }
    }

    private void downloadAndPlay(Context context,final String name, final String url, final int soundType) {
        // The file goes to the im/sound folder, tagged with the session id. A finished download is
        // played from its saved path, and abort and cancel both end as STATUS_ERROR.
        DownloadRequest request = WmeDownloadManager.getInstance().createRequest();
        request.url = url;
        request.directory = getSoundDir();
        request.title = DeviceInfo2.getSessionId();
        request.fileName = "";
        request.listener = new DownloadListener2() {
            @Override
            public void onStart(long totalBytes) {
                AppLogger.i(TAG, "downloadSound--onLoadStart:" + name);
            }

            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
                AppLogger.i(TAG, "downloadSound--onLoadProgress" + downloadedBytes + " totalBytes:" + totalBytes);
            }

            @Override
            public void onComplete(String filePath, boolean isMedia) {
                AppLogger.i(TAG, "downloadSound--onLoadComplete:" + name);
                playSound(name, url, filePath, soundType);
            }

            @Override
            public void onAbort() {
                AppLogger.i(TAG, "downloadSound--onLoadFailure:" + name);
                setStatus(STATUS_ERROR, name);
            }

            @Override
            public void onCancel() {
                AppLogger.i(TAG, "downloadSound--onLoadTimeOut:" + name);
                setStatus(STATUS_ERROR, name);
            }
        };
        request.start(context.getApplicationContext());
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        // Muting stops the sound type that playSound last recorded.
        if (this.muted) {
            SoundManager.stopSound(soundId);
        }
    }

    private void playSound(String soundName, String soundPath, String path, int soundType) {
        // A new alarm sound first stops any alarm already playing under the same type.
        if (soundType == 29) {  //告警音
            SoundManager.stopSound(29);
        }
        // These fields are set before playback starts, so a start callback already sees the new
        // type and name.
        this.soundId = soundType;
        this.soundName = soundName;
        this.soundPath = soundPath;
        // An empty local path falls back to playing straight from the URL.
        if (!TextUtils.isEmpty(path)) {
            SoundManager.playSound(soundType, path);
        } else {
            SoundManager.playSound(soundType, soundPath);
        }
    }

    private void registerListener() {
        // The listener is registered with the shared supportedTypes list, which getInstance fills
        // right after this call.
        playerListener = new PushSoundPlaybackListener(this);
        SoundManager.addPlayListener(playerListener, supportedTypes);
    }

    private void unregisterListener() {
        if (playerListener != null) {
            SoundManager.removePlayListener(playerListener);
        }
    }

    /**
     * Maps name to url, replacing an entry whose stored URL differs. If the
     * stored JSON parses to null, nothing is written.
     */
    void saveSoundMapping(String name, String url) {
        // The map is stored as JSON under SOUND_MAP_KEY and is read back by isSoundCached.
        String soundMap = SpManager.getInstance().getString(SOUND_MAP_KEY, null);

        HashMap map;
        if (TextUtils.isEmpty(soundMap)) {
            map = new HashMap();
        } else {
            map = GsonProvider2.getGson().fromJson(soundMap, HashMap.class);
        }

        if (map == null) {
            return;
        }

        map.put(name, url);
        String jsonStr = JsonUtils2.toJson(map);
        SpManager.getInstance().putString(SOUND_MAP_KEY, jsonStr);
        AppLogger.i(TAG, map.toString());
    }


    /**
     * Returns true only when the URL stored for this name equals url. If a different URL is
     * stored, its cached file is deleted and false is returned, so the caller downloads again. An
     * empty map also gives false.
     */
    private boolean isSoundCached(String name, String url) {
        String soundMap = SpManager.getInstance().getString(SOUND_MAP_KEY, null);
        HashMap map = GsonProvider2.getGson().fromJson(soundMap, HashMap.class);
        if (!CollectionUtil.isEmpty(map)) {
            String urlCached = String.valueOf(map.get(name));
            if (TextUtils.isEmpty(urlCached)) {
                return false;
            } else {
                if (url.equals(urlCached)) {
                    return true;
                } else {
                    // 老文件删除
                    deleteFile(getCachedFilePath(urlCached));
                }
            }
        }
        return false;
    }

    private void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Joins the sound folder with the file name and extension that FileNameUtils derives from the
     * URL. Returns null when the folder can't be made or no file exists there, so only files
     * already on disk come back.
     */
    private String getCachedFilePath(String urlCached) {
        if (getSoundDir() == null) {
            return null;
        }
        String path = getSoundDir() + File.separator + FileNameUtils.getFileName(urlCached) + FileNameUtils.getFileExtension(urlCached);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return path;
    }

    /**
     * Resolves to the im/sound folder under the app's internal files directory, creating it when
     * missing. Returns null if the files directory is unavailable or the folder can't be created.
     */
    private String getSoundDir() {
        File file = AppEnv.getAppContext().getFilesDir();
        if (null != file) {
            File mediaFile = new File(file, "im/sound");
            if (mediaFile.exists() || mediaFile.mkdirs()) {
                return mediaFile.getAbsolutePath();
            }
        }
        return null;
    }
}
