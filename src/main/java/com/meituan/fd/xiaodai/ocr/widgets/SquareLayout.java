/*
 * A RelativeLayout that measures itself and its children with the width constraint passed for both
 * dimensions, so its height is bounded the same way as its width.
 */
package com.meituan.fd.xiaodai.ocr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareLayout extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;


    /**
     * Only the Context-plus-AttributeSet constructor exists, so it can be inflated from XML but
     * has no single-argument constructor.
     */
    public SquareLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "81be3406a14cd460a13903a4dd2152f1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "81be3406a14cd460a13903a4dd2152f1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "150aa866a18d4f272126be0150b79157", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "150aa866a18d4f272126be0150b79157", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Passing the width spec twice means an exact width of 720 pixels also becomes an exact
        // height of 720, which gives a square; the real height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
