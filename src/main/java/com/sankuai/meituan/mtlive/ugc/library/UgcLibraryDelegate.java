/*
 * Wraps another UgcEditor and forwards each interface call to it, so callers use one editor type
 * while the recording, playback and editing work happens in the wrapped instance. Nearly every
 * method first packs its arguments into an Object array and asks PatchProxy, through the shared
 * static changeQuickRedirect hook, whether a replacement implementation should run. If so, the
 * dispatch result is returned, or the call ends there, and the wrapped editor is not called.
 * Otherwise the arguments go unchanged to the delegate, and its result comes back unchanged.
 * setMuted and release skip the check and always forward directly, and the only instance state is
 * the delegate reference.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EditorController;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EffectCallback;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor;

/**
 * Declared final, so subclassing cannot change the forwarding; any change in behaviour goes
 * through the delegate or the PatchProxy hook.
 */
public final class UgcLibraryDelegate implements UgcEditor {
    /**
     * Static and shared by every instance, so whatever it holds decides for all instances at once
     * whether calls are redirected. Each method copies it into a local first, so both PatchProxy
     * calls in that method see the same value even if the field is reassigned meanwhile.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped editor that receives every forwarded call. It is public and not final, so other
     * code can swap it, and each method reads it at call time, so a swap takes effect on the next
     * call. Nothing here checks it for null, so with a null delegate any forwarded call throws
     * NullPointerException.
     */
    public UgcEditor delegate;

    static {
        // Runs once, when the class is first initialized and before any instance exists; the long
        // constant is passed as is and is not used anywhere else in this class.
        Paladin.record(8142856219668350230L);
    }

    /**
     * Private, so Java access rules keep other classes from calling it directly; it takes the
     * editor that all later calls are forwarded to.
     */
    private UgcLibraryDelegate(UgcEditor ugcEditor) {
        Object[] objArr = {ugcEditor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The constructor uses the same redirect check as the methods. When isSupport returns
        // true, the dispatch runs instead and the assignment below is skipped, leaving delegate at
        // its default null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3993f7f0ac6f8c33630c3802696aa89e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3993f7f0ac6f8c33630c3802696aa89e");
        } else {
            this.delegate = ugcEditor;
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setStateListener(UgcCallbacks.StateListener stateListener) {
        // Arguments are packed in declaration order, and the same array and string constant go to
        // both isSupport and accessDispatch, so a replacement implementation receives exactly
        // these values.
        Object[] objArr = {stateListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e32b6087e5aef7fa94907fc95af0c44a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e32b6087e5aef7fa94907fc95af0c44a");
        } else {
            // Reached only when no redirect applies; the listener goes to the wrapped editor
            // unchanged, and this class keeps no copy of it.
            this.delegate.setStateListener(stateListener);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int attachPlayer(UgcCallbacks.FilterParam filterParam, MTUgcView mTUgcView) {
        Object[] objArr = {filterParam, mTUgcView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Methods with a result use a conditional expression instead of if/else. The redirected
        // result must be a non-null Integer, because it is cast and unboxed with intValue();
        // anything else throws ClassCastException or NullPointerException. Example: with no
        // redirect, if the wrapped editor returns 0, then 0 comes back here unchanged.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b44c99848d472ed95107f92c61c9b6cc", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b44c99848d472ed95107f92c61c9b6cc")).intValue() : this.delegate.attachPlayer(filterParam, mTUgcView);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int attachRecorder(UgcCallbacks.ViewParam viewParam, MTUgcView mTUgcView) {
        Object[] objArr = {viewParam, mTUgcView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same shape as attachPlayer, with a ViewParam in place of a FilterParam; the view is
        // passed through, and the int result comes from whichever of the dispatch or the delegate
        // ran.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "581035b6d689cd3b714eef0fe4a431b6", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "581035b6d689cd3b714eef0fe4a431b6")).intValue() : this.delegate.attachRecorder(viewParam, mTUgcView);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setRotation(int i) {
        // The int is boxed with new Integer, so a replacement sees an Integer in slot 0. For
        // setRotation(90) the array is {90}, and with no redirect the delegate receives 90.
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0245f0e0235a7cad39a3b9f950606915", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0245f0e0235a7cad39a3b9f950606915");
        } else {
            this.delegate.setRotation(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setDuration(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b593a1f5ae739c5b4e818b6066b73a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b593a1f5ae739c5b4e818b6066b73a5");
        } else {
            this.delegate.setDuration(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void reset() {
        // Methods without parameters still pass an array, of length zero rather than null, to both
        // PatchProxy calls.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af41d9460efecdcfe92bb105af025851", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af41d9460efecdcfe92bb105af025851");
        } else {
            this.delegate.reset();
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final EditorController getController() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An object result is only cast, not unboxed, so a null from the dispatch passes through
        // as a null EditorController. A result that is not an EditorController throws
        // ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdbc38231faa858fb1bbe7fe63770a51", 4611686018427387904L) ? (EditorController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdbc38231faa858fb1bbe7fe63770a51") : this.delegate.getController();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setMuted(boolean z) {
        // No PatchProxy check here, so the call always reaches the wrapped editor and the hook
        // cannot redirect it. isMuted below, by contrast, can be redirected.
        this.delegate.setMuted(z);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getFrameCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The frame count comes straight from the wrapped editor unless redirected; this class
        // does no counting or caching, so each call asks again.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb2c33b36804bfe097e21f2f01f497b9", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb2c33b36804bfe097e21f2f01f497b9")).intValue() : this.delegate.getFrameCount();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrackWithLabel(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Both strings go into the array in parameter order, {str, str2}, so a replacement reads
        // slot 0 as the first argument; the int result is passed back untouched.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37345fb0875fc655f4fa696519510c67", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37345fb0875fc655f4fa696519510c67")).intValue() : this.delegate.addTrackWithLabel(str, str2);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrackWithMeta(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The three-string variant: the array order {str, str2, str3} matches the parameter order,
        // and the delegate's int result is returned without any check.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26af5a8cf366db3fe8b82008481e2a9f", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26af5a8cf366db3fe8b82008481e2a9f")).intValue() : this.delegate.addTrackWithMeta(str, str2, str3);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getPosition() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The position is read from the delegate on every call; there is no local copy to keep in
        // step with setPosition.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14905f89162d3111203d2dc26306eb98", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14905f89162d3111203d2dc26306eb98")).intValue() : this.delegate.getPosition();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void release() {
        // Like setMuted, release skips the PatchProxy check and always reaches the wrapped editor.
        // This class does not clear its delegate reference afterwards, so later calls still go to
        // the same editor.
        this.delegate.release();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getWidth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Width and height are fetched by separate calls, each with its own redirect check, and no
        // snapshot is shared between them.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cb9f4ebf03e1d07bfaafe24744fece3", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cb9f4ebf03e1d07bfaafe24744fece3")).intValue() : this.delegate.getWidth();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8916a671d4bb34d3d500ac9f24c8e70c", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8916a671d4bb34d3d500ac9f24c8e70c")).intValue() : this.delegate.getHeight();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean seekAllowed(float f) {
        // The float is boxed with new Float. For seekAllowed(0.5f) the array is {0.5f}, and with
        // no redirect the boolean returned is the delegate's answer for 0.5f.
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85474edccf974c1a915cbbf0b8f649bb", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85474edccf974c1a915cbbf0b8f649bb")).booleanValue() : this.delegate.seekAllowed(f);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean setLooping(boolean z) {
        // A boolean argument is boxed as a Byte holding 1 for true and 0 for false, not as a
        // Boolean, so a replacement reading this slot must treat it as a Byte. setLooping(true)
        // yields {(byte) 1}.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The redirected result, by contrast, must be a non-null Boolean, since it is cast to
        // Boolean and unboxed with booleanValue().
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3f5d77a316d93a26d936239a882958f", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3f5d77a316d93a26d936239a882958f")).booleanValue() : this.delegate.setLooping(z);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setVolume(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a255f5cb7e1bfe05bf0098d52bfc4c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a255f5cb7e1bfe05bf0098d52bfc4c2");
        } else {
            this.delegate.setVolume(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setErrorCallback(UgcCallbacks.ErrorCallback errorCallback) {
        Object[] objArr = {errorCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a8b0fe687a33b6f0adcccb2d83eaedb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a8b0fe687a33b6f0adcccb2d83eaedb");
        } else {
            // The error callback is handed on as is, not wrapped, so whatever the delegate calls
            // on it reaches the caller's object directly.
            this.delegate.setErrorCallback(errorCallback);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setPosition(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "373f4728ad2673c98166ac42347e3f74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "373f4728ad2673c98166ac42347e3f74");
        } else {
            // The position goes to the delegate unchanged. No range check is done here, so a
            // negative or out-of-range value is left to the delegate.
            this.delegate.setPosition(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setEditorFilter(UgcEditor.EditorFilter editorFilter) {
        Object[] objArr = {editorFilter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b17e760df029808150a366f1163bad75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b17e760df029808150a366f1163bad75");
        } else {
            // EditorFilter is a nested type of the UgcEditor interface itself, and it is passed on
            // without inspection.
            this.delegate.setEditorFilter(editorFilter);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setQuality(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9cc3b06f83565662df7afa33063e6d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9cc3b06f83565662df7afa33063e6d0");
        } else {
            this.delegate.setQuality(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setWidth(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f0ca83baa0a698851d539032ef2e0d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f0ca83baa0a698851d539032ef2e0d1");
        } else {
            // setWidth returns nothing, while trySetHeight below returns a boolean; the two
            // dimensions are forwarded independently.
            this.delegate.setWidth(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrack(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The array is {str}. A null str is still placed in the array and forwarded, since nothing
        // here checks it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc78a011e8fc0b483f4d3068d05546e3", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc78a011e8fc0b483f4d3068d05546e3")).intValue() : this.delegate.addTrack(str);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setCallback(UgcCallbacks.Callback2 callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26c3bb86b13efe564394074ca55d93f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26c3bb86b13efe564394074ca55d93f8");
        } else {
            this.delegate.setCallback(callback);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean trySetRange(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Both ints are boxed in order, so trySetRange(1000, 5000) gives {1000, 5000}. Nothing
        // here checks that the first is below the second; the delegate's boolean decides.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c4c5bd53673ba0c746b287631e6f327", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c4c5bd53673ba0c746b287631e6f327")).booleanValue() : this.delegate.trySetRange(i, i2);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isRecording() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // isRecording, isPlaying and isMuted each ask the dispatch or the delegate at call time;
        // nothing here caches playback or recording state.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b121a550171ed667bb6aec123be8559d", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b121a550171ed667bb6aec123be8559d")).booleanValue() : this.delegate.isRecording();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isPlaying() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df43d358cd3b0e57939e066c9eba5e27", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df43d358cd3b0e57939e066c9eba5e27")).booleanValue() : this.delegate.isPlaying();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isMuted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fed0ad569d95348d482a13aabbfa1969", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fed0ad569d95348d482a13aabbfa1969")).booleanValue() : this.delegate.isMuted();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean setCrop(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Two ints in order, {i, i2}; the boolean result comes from the dispatch when redirected,
        // otherwise from the delegate.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96c1d3e357190f40a4ce3f29eea5f8d6", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96c1d3e357190f40a4ce3f29eea5f8d6")).booleanValue() : this.delegate.setCrop(i, i2);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean applySpeed(float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The float is boxed as a Float. applySpeed(2.0f) passes {2.0f} and, with no redirect,
        // returns the delegate's boolean unchanged.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42a8b267796318f3e7a206ea42e7b32a", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42a8b267796318f3e7a206ea42e7b32a")).booleanValue() : this.delegate.applySpeed(f);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getTrackIndex(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The int index is returned exactly as the dispatch or the delegate gives it; no lookup
        // happens in this class.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ade5c4553a4bd9140634fbfaa286278d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ade5c4553a4bd9140634fbfaa286278d")).intValue() : this.delegate.getTrackIndex(str);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setWatermark(Bitmap bitmap, UgcLibraryConstants.Vec3 vec3) {
        // The Bitmap and Vec3 references go into the array as they are, without copying, so a
        // replacement and the delegate both see the caller's own objects.
        Object[] objArr = {bitmap, vec3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d26232523c459bd5b7aeeda4c6b0dcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d26232523c459bd5b7aeeda4c6b0dcf");
        } else {
            this.delegate.setWatermark(bitmap, vec3);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void overlayImages(Bitmap bitmap, float f, Bitmap bitmap2, float f2, float f3) {
        // Five arguments in parameter order: bitmap, f, bitmap2, f2, f3, with the three floats
        // boxed. Order matters because a replacement reads them by index; for example, f2 sits in
        // slot 3.
        Object[] objArr = {bitmap, new Float(f), bitmap2, new Float(f2), new Float(f3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7808249ba8648f95d6b60cde5739fe0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7808249ba8648f95d6b60cde5739fe0d");
        } else {
            this.delegate.overlayImages(bitmap, f, bitmap2, f2, f3);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean toggleFlash(boolean z) {
        // As with setLooping, the flag is passed as a Byte, 1 or 0, so toggleFlash(false) gives
        // {(byte) 0}, while the redirected result must come back as a Boolean.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28101f37a725ec7ab13e19d777a2bd94", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28101f37a725ec7ab13e19d777a2bd94")).booleanValue() : this.delegate.toggleFlash(z);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getDurationMs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The int is returned in whatever unit the dispatch or the delegate produces; nothing here
        // converts it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ac94d78b4ce050f54c5d5286253ec54", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ac94d78b4ce050f54c5d5286253ec54")).intValue() : this.delegate.getDurationMs();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean trySetHeight(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unlike setWidth, this forward returns a boolean, taken from the dispatch when
        // redirected, otherwise from the delegate.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6add74a09da425274e7517511b7fbd39", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6add74a09da425274e7517511b7fbd39")).booleanValue() : this.delegate.trySetHeight(i);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setScale(float f, float f2) {
        // Both floats are boxed in order, so setScale(1.5f, 0.5f) gives {1.5f, 0.5f}, and the
        // delegate receives them in the same order.
        Object[] objArr = {new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22ddfd29da4f80de1a79d263bec75145", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22ddfd29da4f80de1a79d263bec75145");
        } else {
            this.delegate.setScale(f, f2);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setFps(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd84fabd912c890fac8809c956db99f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd84fabd912c890fac8809c956db99f9");
        } else {
            // The frame rate is forwarded with no range check, so zero or negative values reach
            // the delegate as given.
            this.delegate.setFps(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setBitrate(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d6410e00cd67a06c9b6fa564a0fe9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d6410e00cd67a06c9b6fa564a0fe9d");
        } else {
            // The bitrate int is passed on unchanged; any limits are up to the delegate.
            this.delegate.setBitrate(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setAudioGain(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70a79b87d2640241432067689fd1a3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70a79b87d2640241432067689fd1a3c0");
        } else {
            // The gain int is boxed and forwarded as is; this class applies no clamping.
            this.delegate.setAudioGain(i);
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final EffectCallback getRenderer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The EffectCallback comes from the dispatch when redirected, otherwise from the delegate,
        // and is returned as is rather than wrapped in another delegate.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c051b5efb8abb4bb9bb9abb048141ad", 4611686018427387904L) ? (EffectCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c051b5efb8abb4bb9bb9abb048141ad") : this.delegate.getRenderer();
    }
}
