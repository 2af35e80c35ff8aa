/*
 * Abstract base for a video player drawn on a TextureView: it adds the VideoPlayer contract to the
 * platform view and leaves playback to subclasses. Its constructors pass their arguments straight
 * to TextureView, and listener registration defaults to doing nothing.
 */
package com.meituan.android.mtplayer.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class VideoTextureView extends TextureView implements VideoPlayer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoTextureView(Context context) {
        super(context);
        // If PatchProxy reports a patch for this constructor, the patch runs after the TextureView
        // super call; there is no early return because nothing follows it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8f3d72388b9550d463d0a9c6e98ce56b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8f3d72388b9550d463d0a9c6e98ce56b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3af978ffa4cd50ff572fbe8665ee1c86", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3af978ffa4cd50ff572fbe8665ee1c86", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Suppresses lint's API-level check on this three-argument constructor.
     */
    @SuppressLint("NewApi")
    public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "549823e1f56679e8f9f622ea61ff1cc8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "549823e1f56679e8f9f622ea61ff1cc8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Empty by default: a subclass that keeps this body silently drops listeners, so one that
     * reports playback events must override both methods.
     */
    public void addListener(PlayerControllerCallback listener) {
    }

    public void removeListener(PlayerControllerCallback listener) {
    }
}
