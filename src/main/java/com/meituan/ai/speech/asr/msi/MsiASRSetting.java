/*
 * Holds the recognition state in one shared instance and drives the microphone. A start request
 * sets the session fields and isRecording. startRecord then opens a 16 kHz mono 16-bit recorder
 * through PrivacySceneUtils using the stored privacy token. readRecordData loops on its caller's
 * thread, passing each chunk to SpeechRecognizer.instance and optionally caching it per session
 * id, until stopRecordAndAsr clears isRecording and releases the recorder.
 */
package com.meituan.ai.speech.asr.msi;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.ai.speech.base.privacy.PrivacySceneUtils;
import com.meituan.ai.speech.sdk.SpeechRecognizer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 目前只支持单线程录音，如果需要支持多线程录音共存录音要改造这个类
 */
@Keep
public class MsiASRSetting {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static initializer; the API class and this class both reach the shared
     * state through it.
     */
    public static MsiASRSetting instance;
    public boolean init = false;
    /**
     * Set by startRecord from getMinBufferSize and used by readRecordData as the size of every
     * read buffer, so it must be set before reading begins.
     */
    public int recBufSize = 0;
    /**
     * True from an accepted start request until stopRecord; it gates startRecord and ends the read
     * loop.
     */
    public AtomicBoolean isRecording = new AtomicBoolean();
    public String appKey = "";
    public String privacySceneToken = "";
    /**
     * Replaced by each start request that passes the param and context checks. It is empty until
     * then, and saveRecordData skips an empty id.
     */
    public String sessionId = "";
    /**
     * Maps a session id to all cached samples of that session, in recording order.
     */
    public final HashMap<String, List<Short>> audioData = new HashMap<>();

    static {
        Paladin.record(-9213372740264986572L);
        instance = new MsiASRSetting();
    }

    public boolean startRecord(ApiRequest2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3eae510969bdc9a693b5604a0a735c58",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3eae510969bdc9a693b5604a0a735c58");
        }
        // Returns false without touching the recorder unless init and isRecording are both true.
        if (init && isRecording.get()) {
            try {
                int mChannels = AudioFormat.CHANNEL_IN_MONO;
                int mEncoding = AudioFormat.ENCODING_PCM_16BIT;
                int mSampleRateInHz = 16000;
                int mAudioSource = MediaRecorder.AudioSource.MIC;
                // Errors while sizing or creating the recorder are swallowed here; the
                // initialization check that follows catches them and reports -106.
                recBufSize = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannels, mEncoding);
                PrivacySceneUtils.INSTANCE.createMtAudioRecord(privacySceneToken, mAudioSource, mSampleRateInHz, mChannels, mEncoding, recBufSize);
            } catch (Exception e) {
            }

            if (!PrivacySceneUtils.INSTANCE.checkInitMtAudioRecord()) {
                request.onError(-106, "AudioRecord没有成功初始化");
                return false;
            }
            try {
                // A start failure also reports -106 and returns false; true means recording has
                // begun.
                PrivacySceneUtils.INSTANCE.startMtAudioRecord();
            } catch (Exception e) {
                request.onError(-106, "开始录音失败");
                return false;
            }
            return true;
        }
        return false;
    }

    public void stopRecordAndAsr(final ApiRequest2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "62a0e9e3a87782233fec1c804426f0c4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "62a0e9e3a87782233fec1c804426f0c4");
            return;
        }
        if (isRecording.get()) {
            try {
                // Clearing the flag first lets readRecordData's loop end after its current read.
                // The recognizer's end is posted 100 ms later on the activity's decor view rather
                // than called here.
                stopRecord();
                request.pageContext.host.getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SpeechRecognizer.instance.end(request.pageContext.host.getActivity().getApplicationContext());
                    }
                }, 100);
            } catch (Exception e) {
                // Any exception here, such as a missing activity or window, is reported as -1 with
                // its message.
                request.onError(-1, e.getMessage());
            }
        }
    }

    private void stopRecord() {
        // The flag is cleared even if stopping or releasing the recorder throws, and release runs
        // only when the recorder reports as initialized.
        isRecording.set(false);
        try {
            if (PrivacySceneUtils.INSTANCE.checkInitMtAudioRecord()) {
                PrivacySceneUtils.INSTANCE.stopMtAudioRecord();
                PrivacySceneUtils.INSTANCE.releaseMtAudioRecord();
            }
        } catch (Exception e) {
        }
    }

    public void readRecordData(Context context, boolean isNeedCacheAudio) {
        Object[] args = {context, new Byte(isNeedCacheAudio ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4249f9c8107c1749e63370d01e206ad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4249f9c8107c1749e63370d01e206ad");
            return;
        }
        // Blocks the calling thread while isRecording is true. Example: a read of 640 samples
        // sends a 640-element boxed copy to the recognizer and, with caching on, appends 640
        // samples to the session's list.
        while (isRecording.get()) {
            short[] audiodata = new short[recBufSize];
            int readsize = PrivacySceneUtils.INSTANCE.readMtAudioRecord(audiodata, 0, recBufSize);
            synchronized (audiodata) {
                // Chunks reported with a negative error code are dropped and never reach the
                // recognizer.
                if (readsize >= 0) {
                    Short[] shorts = new Short[readsize];
                    for (int f = 0; f < readsize; f++) {
                        shorts[f] = audiodata[f];
                    }
                    // sessionId is read for each chunk, so a new start request during recording
                    // switches the cache key.
                    if (isNeedCacheAudio) {
                        saveRecordData(sessionId, Arrays.copyOf(audiodata, readsize));//缓存录音
                    }
                    SpeechRecognizer.instance.recognize(
                            context,
                            shorts
                    );
                }
            }
        }
    }

    private void saveRecordData(String sessionId, short[] data) {
        Object[] args = {sessionId, data};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a45263d61598a5b0a84f1511002a14d9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a45263d61598a5b0a84f1511002a14d9");
            return;
        }
        // A null chunk or an empty id is skipped. A session's first chunk creates its list, and
        // later chunks append to it.
        if (data == null || TextUtils.isEmpty(sessionId)) {
            return;
        }
        List<Short> shorts = audioData.get(sessionId);

        if (shorts == null) {
            shorts = new ArrayList<>();
            audioData.put(sessionId, shorts);
        }
        for (Short item : data) {
            shorts.add(item);
        }
    }

    public List<Short> getCacheRecordData(String sessionId) {
        Object[] args = {sessionId};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8643a5e6a33570bac0c11a2dc4a5894d",
                4611686018427387904L)) {
            return (List<Short>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8643a5e6a33570bac0c11a2dc4a5894d");
        }
        // Returns the map's own list when it has samples, so changes to that list change the
        // cache. An unknown or empty session gives a new empty list.
        List<Short> shorts = audioData.get(sessionId);
        if (shorts == null || shorts.isEmpty()) {
            return new ArrayList<>();
        }
        return shorts;
    }

    public void removeCacheRecordData(String sessionId) {
        Object[] args = {sessionId};
        ChangeQuickRedirect redirect = MsiASRSetting.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cacac7bf10bf9f3457945988d9b18c8a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cacac7bf10bf9f3457945988d9b18c8a");
            return;
        }
        // Drops a session's cached samples; an unknown id changes nothing.
        audioData.remove(sessionId);
    }
}
