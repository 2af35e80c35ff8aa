/*
 * Provides an ImageView subclass whose constructors hand straight to ImageView and whose detach
 * handling only calls the parent, while each method can be taken over by a redirect installed in
 * quickRedirect through PatchProxy.
 */
package com.sankuai.meituan.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@SuppressLint({"AppCompatCustomView"})
public class RecyclerImageView extends ImageView {
    // The redirect that each PatchProxy check below consults.
    public static ChangeQuickRedirect quickRedirect;

    public RecyclerImageView(Context context) {
        super(context);
        // The super call runs before the PatchProxy check, so a redirect can only add work to an
        // already built view; nothing follows the dispatch.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "9479465ab059878800fa1bb24c7c0e93", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "9479465ab059878800fa1bb24c7c0e93", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "a50cb054681eabbb048d613c876a47f2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "a50cb054681eabbb048d613c876a47f2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public RecyclerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "ff5325ca27b6705477fe028ea25ca283", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "ff5325ca27b6705477fe028ea25ca283", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cdc6412f178fcc1833f511f660a35823", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cdc6412f178fcc1833f511f660a35823", new Class[0], Void.TYPE);
            // Unlike in the constructors, a redirect here returns early, so the patched code also
            // replaces the super.onDetachedFromWindow call.
            return;
        }
        // Without a redirect, detaching behaves exactly as in ImageView.
        super.onDetachedFromWindow();
    }
}
