/*
 * Implements the audio controller interface by passing every call straight to one
 * MCAudioPlayerWrapper built from the given Context. Each method first asks PatchProxy whether a
 * replacement is installed through the static changeQuickRedirect. If so, accessDispatch runs it
 * with the packed arguments and its result is returned; otherwise the wrapper handles the call.
 * The class keeps no playback state of its own, so any order that setDataSource, prepare, start,
 * pause, reset and release need comes from the wrapper.
 */
package com.meituan.doraemon.api.media.audioplayer;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The class is final, so no subclass can change how calls reach the wrapper.
 */
public final class MCAudioPlayer implements IMCAudioPlayerController {
    /**
     * Static hook shared by every instance. Each method copies it to a local before the check, so
     * one read serves both isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only when the constructor body runs; no method here checks it for null or replaces
     * it.
     */
    private MCAudioPlayerWrapper wrapper;

    static {
        b.a("c0ab5c7ee2ba29831e31f9b47e25cd81");
    }

    /**
     * The Context goes only to the wrapper; this class keeps no reference to it.
     */
    public MCAudioPlayer(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement takes the constructor over, the wrapper is never created and the
        // field stays null for later calls.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "878064fd8119bfe2857852aea08fb90c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "878064fd8119bfe2857852aea08fb90c");
        } else {
            this.wrapper = new MCAudioPlayerWrapper(context);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setMixWithOther(boolean mixWithOthers) {
        // Booleans are packed as Byte 1 or 0 in the argument array handed to PatchProxy;
        // setLooping does the same.
        Object[] objArr = {Byte.valueOf(mixWithOthers ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c46f97be157f73ee6f964a6bd59e6d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c46f97be157f73ee6f964a6bd59e6d3a");
        } else {
            this.wrapper.setMixWithOther(mixWithOthers);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setDataSource(MCAudioPlayerParam dataSource) {
        Object[] objArr = {dataSource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdc4c10cc930e735e53cce139628e9c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdc4c10cc930e735e53cce139628e9c9");
        } else {
            this.wrapper.setDataSource(dataSource);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final MCAudioPlayerParam getDataSource() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9618448869b23735a7d5cbefede80e13", 4611686018427387904L)) {
            // accessDispatch returns Object, so each value-returning method casts the result to
            // its declared type.
            return (MCAudioPlayerParam) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9618448869b23735a7d5cbefede80e13");
        }
        return this.wrapper.getDataSource();
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void prepare() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec908ce42f1fb6f858fb9e3a5b6f9ced", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec908ce42f1fb6f858fb9e3a5b6f9ced");
        } else {
            this.wrapper.prepare();
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dfa7c21b48e8f36e2ec57b65e42026c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dfa7c21b48e8f36e2ec57b65e42026c");
        } else {
            this.wrapper.start();
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void pause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c40025e34251366cd61952d3da5b3e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c40025e34251366cd61952d3da5b3e8");
        } else {
            this.wrapper.pause();
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void seekTo(int ms) {
        Object[] objArr = {Integer.valueOf(ms)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3584cf292254524851785f1bba219752", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3584cf292254524851785f1bba219752");
        } else {
            this.wrapper.seekTo(ms);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void seekTo(float progress) {
        Object[] objArr = {Float.valueOf(progress)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6fb0414ce286a93c145963ecfc76c5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6fb0414ce286a93c145963ecfc76c5f");
        } else {
            this.wrapper.seekTo(progress);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final boolean isPlaying() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4d79253223a8ec3fdef45f049c6d271", 4611686018427387904L)) {
            // A boxed Boolean from the replacement is unboxed with booleanValue before it is
            // returned.
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4d79253223a8ec3fdef45f049c6d271")).booleanValue();
        }
        return this.wrapper.isPlaying();
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setVolume(float leftVolume, float rightVolume) {
        Object[] objArr = {Float.valueOf(leftVolume), Float.valueOf(rightVolume)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "726b0bab7a1c99fe6e34ac6885f74a43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "726b0bab7a1c99fe6e34ac6885f74a43");
        } else {
            this.wrapper.setVolume(leftVolume, rightVolume);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3c28dd99eb62fd6f14f4cc23efa2f60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3c28dd99eb62fd6f14f4cc23efa2f60");
        } else {
            this.wrapper.reset();
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f426601537fbab4938d6bb5df393cc71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f426601537fbab4938d6bb5df393cc71");
        } else {
            this.wrapper.release();
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setLooping(boolean looping) {
        Object[] objArr = {Byte.valueOf(looping ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d566d0d3d97c51a1600c8afefdef6c68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d566d0d3d97c51a1600c8afefdef6c68");
        } else {
            this.wrapper.setLooping(looping);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final int getDuration() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51ae4afc36956fd71e2b7bbbb2c3f3d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51ae4afc36956fd71e2b7bbbb2c3f3d0")).intValue();
        }
        return this.wrapper.getDuration();
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final int getCurrentPosition() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40679bcc5779cfd14b65d2e50d7ec901", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40679bcc5779cfd14b65d2e50d7ec901")).intValue();
        }
        return this.wrapper.getCurrentPosition();
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setPlaySpeed(float playSpeedRatio) {
        Object[] objArr = {Float.valueOf(playSpeedRatio)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2826d0a023f631ae66d3f4178c3e5f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2826d0a023f631ae66d3f4178c3e5f9");
        } else {
            this.wrapper.setPlaySpeed(playSpeedRatio);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final void setPlayEventListener(IMCAudioPlayerEventListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32d3135ef8f3d4c6c04fb27256f46e32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32d3135ef8f3d4c6c04fb27256f46e32");
        } else {
            this.wrapper.setPlayEventListener(listener);
        }
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final IMCAudioPlayerEventListener getPlayEventListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81ef241972b90198b43f3f73960c2547", 4611686018427387904L)) {
            return (IMCAudioPlayerEventListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81ef241972b90198b43f3f73960c2547");
        }
        return this.wrapper.getPlayEventListener();
    }

    @Override // com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerController
    public final int getCurrentPlayState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a0774e1168c219496e3d3a1a0cf42f2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a0774e1168c219496e3d3a1a0cf42f2")).intValue();
        }
        return this.wrapper.getCurrentPlayState();
    }
}
