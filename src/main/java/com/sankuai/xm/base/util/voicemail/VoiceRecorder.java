/*
 * Records voice clips to .amr files in a configured folder and plays audio back, by handing every
 * call to one VoiceMailEngine held by a process-wide singleton. Callers get the object from
 * getInstance, call init with a context, a folder and a duration in milliseconds, and then call
 * startRecord, stopRecord or cancelRecord, and startPlay or stopPlay. release frees the engine and
 * drops the singleton, so the next getInstance builds a new recorder. Every method first asks
 * PatchProxy whether a replacement body is registered; if so, the call is dispatched there and the
 * code below it is skipped.
 */
package com.sankuai.xm.base.util.voicemail;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.Utils;
import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.base.voicemail.IRecordListener;

import java.io.File;

public class VoiceRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, created lazily by getInstance and cleared by release.
     */
    private static VoiceRecorder sInstance;
    private Context mContext;
    /**
     * Created in the constructor and never reassigned here, so the null checks below only matter
     * if construction was redirected through PatchProxy.
     */
    private VoiceMailEngine mVoiceMailEngine;
    /**
     * Set only by init; startRecord builds each file path from it.
     */
    private String mFolder;


    public VoiceRecorder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3c71b75b904b458ce6216bbae16a0a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3c71b75b904b458ce6216bbae16a0a8", new Class[0], Void.TYPE);

            return;
        }
        // The context stays null until init succeeds, and startRecord hands this value to the
        // permission check.
        this.mContext = null;
        this.mVoiceMailEngine = new VoiceMailEngine(60000);
    }

    public static VoiceRecorder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "97f679b14271fd433910b652dff7ea30", 4611686018427387904L, new Class[0], VoiceRecorder.class)) {
            return (VoiceRecorder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "97f679b14271fd433910b652dff7ea30", new Class[0], VoiceRecorder.class);
        }
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two recorders.
        if (sInstance == null) {
            synchronized (VoiceRecorder.class) {
                if (sInstance == null) {
                    sInstance = new VoiceRecorder();
                }
            }
        }
        return sInstance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a409d12713e263368ca63ac2f6376654", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a409d12713e263368ca63ac2f6376654", new Class[0], Void.TYPE);

            return;
        }
        // The engine is released before the reference is cleared; callers that still hold the old
        // instance keep an object whose engine has already been released.
        if ((sInstance != null) && (sInstance.mVoiceMailEngine != null)) {
            sInstance.mVoiceMailEngine.release();
        }
        sInstance = null;
    }

    public int init(Context paramContext, String paramString, int paramInt) {
        if (PatchProxy.isSupport(new Object[]{paramContext, paramString, new Integer(paramInt)}, this, changeQuickRedirect, false, "66946c4a7208437f4bad243ffe2e788b", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{paramContext, paramString, new Integer(paramInt)}, this, changeQuickRedirect, false, "66946c4a7208437f4bad243ffe2e788b", new Class[]{Context.class, String.class, Integer.TYPE}, Integer.TYPE);
        }
        // Returns 1 and leaves the earlier context, folder and duration unchanged when any
        // argument is invalid. For example, init(ctx, "/sdcard/voice", 500) fails because 500 is
        // below the 1000 minimum.
        if ((paramContext == null) || (TextUtils.isEmpty(paramString)) || (paramInt < 1000)) {
            return 1;
        }

        this.mContext = paramContext;
        this.mFolder = paramString;
        File localFile = new File(this.mFolder);
        // Creates the folder and any missing parents so that later recordings have a place to be
        // written.
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        if (this.mVoiceMailEngine != null) {
            // Overrides the 60000 passed to the engine's constructor, so this value is in the same
            // unit as paramInt.
            this.mVoiceMailEngine.setMaxRecordDuration(paramInt);
        }
        return 0;
    }

    public int startRecord(IRecordListener paramIRecordListener) {
        if (PatchProxy.isSupport(new Object[]{paramIRecordListener}, this, changeQuickRedirect, false, "847db17a95e088a1a3b8bc452cd24d53", 4611686018427387904L, new Class[]{IRecordListener.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{paramIRecordListener}, this, changeQuickRedirect, false, "847db17a95e088a1a3b8bc452cd24d53", new Class[]{IRecordListener.class}, Integer.TYPE);
        }
        // Return codes: 1 for a missing listener or engine, 2 when the audio-record permission
        // check fails, and 0 once recording has been handed to the engine.
        if (paramIRecordListener == null) {
            return 1;
        }
        if (!Utils.checkSelfAudioRecordPermission(this.mContext)) {
            return 2;
        }
        if (this.mVoiceMailEngine != null) {
            // Each call builds a new file name from Utils.uuid() plus ".amr" inside the folder set
            // by init, so init has to run before this.
            String str = FileUtils.makePath(this.mFolder, Utils.uuid() + ".amr");
            this.mVoiceMailEngine.startRecordVoice(str, paramIRecordListener);
            return 0;
        }
        return 1;
    }

    public void stopRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008d1c7c194c0f2ce243be9ce9366281", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008d1c7c194c0f2ce243be9ce9366281", new Class[0], Void.TYPE);

            return;
        }
        if (this.mVoiceMailEngine != null) {
            this.mVoiceMailEngine.stopRecordVoice();
        }
    }

    public void cancelRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94efd0769871726c7086ef68a91df3b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94efd0769871726c7086ef68a91df3b0", new Class[0], Void.TYPE);

            return;
        }
        if (this.mVoiceMailEngine != null) {
            this.mVoiceMailEngine.cancelRecordVoice();
        }
    }

    public void startPlay(String paramString, IAudioPlayListener paramIAudioPlayListener, int paramInt) {
        if (PatchProxy.isSupport(new Object[]{paramString, paramIAudioPlayListener, new Integer(paramInt)}, this, changeQuickRedirect, false, "e2f7bbefb44476a918629538c3751e9f", 4611686018427387904L, new Class[]{String.class, IAudioPlayListener.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramString, paramIAudioPlayListener, new Integer(paramInt)}, this, changeQuickRedirect, false, "e2f7bbefb44476a918629538c3751e9f", new Class[]{String.class, IAudioPlayListener.class, Integer.TYPE}, Void.TYPE);

            return;
        }
        if (this.mVoiceMailEngine != null) {
            // The path, listener and int are passed through unchanged; this method checks none of
            // them.
            this.mVoiceMailEngine.playVoiceMail(paramString, paramIAudioPlayListener, paramInt);
        }
    }

    public void stopPlay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac3f44b97b9c37e8194bcd473660839f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac3f44b97b9c37e8194bcd473660839f", new Class[0], Void.TYPE);

            return;
        }
        if (this.mVoiceMailEngine != null) {
            this.mVoiceMailEngine.stopPlayVoiceMail();
        }
    }
}
