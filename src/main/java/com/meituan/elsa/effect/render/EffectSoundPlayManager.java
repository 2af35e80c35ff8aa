package com.meituan.elsa.effect.render;

import android.content.Context;

/**
 * Plays the sounds of effects for the native effect algorithm, which receives the manager's
 * PlayControlListener through JNIRetouchAlgorithm.registerSoundPlayer. Written for the build from
 * its callers: no version of it exists in the tree. The calls the native side makes on the
 * listener are not known here (the native libraries are not in this build), so the listener has
 * no members and nothing is played.
 */
public class EffectSoundPlayManager {

    private static volatile EffectSoundPlayManager sInstance;

    private final Context mContext;
    private final PlayControlListener mPlayControlListener = new PlayControlListener() {
    };

    private EffectSoundPlayManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static EffectSoundPlayManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EffectSoundPlayManager.class) {
                if (sInstance == null) {
                    sInstance = new EffectSoundPlayManager(context);
                }
            }
        }
        return sInstance;
    }

    public PlayControlListener getPlayControlListener() {
        return mPlayControlListener;
    }

    /** Drops the shared instance; the next getInstance builds a new one. */
    public void release() {
        synchronized (EffectSoundPlayManager.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    /** Sound control handed to the native algorithm. */
    public interface PlayControlListener {
    }
}
