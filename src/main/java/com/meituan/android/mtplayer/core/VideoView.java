/*
 * Abstract base for a video player built as a FrameLayout, so subclasses can place child views
 * inside it. Constructors forward to FrameLayout, and unlike the TextureView-based base, listener
 * handling is left abstract, so every concrete subclass must supply it.
 */
package com.meituan.android.mtplayer.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class VideoView extends FrameLayout implements VideoPlayer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoView(Context context) {
        super(context);
        // When PatchProxy reports a patch for this constructor, it runs after FrameLayout has been
        // set up.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "03bd3b5fe5b3beb71cf9d0e06d070f6d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "03bd3b5fe5b3beb71cf9d0e06d070f6d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9fef3e993664fce53fe9494d20ce04df", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9fef3e993664fce53fe9494d20ce04df", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Suppresses lint's API-level warning for the three-argument constructor.
     */
    @SuppressLint("NewApi")
    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "edcbea8f80bac896183302784cb703c2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "edcbea8f80bac896183302784cb703c2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Every concrete subclass must store the callback and decide when to invoke it.
     */
    public abstract void addListener(PlayerControllerCallback listener);

    /**
     * Undoes addListener for the given callback in the subclass's own storage.
     */
    public abstract void removeListener(PlayerControllerCallback listener);
}
