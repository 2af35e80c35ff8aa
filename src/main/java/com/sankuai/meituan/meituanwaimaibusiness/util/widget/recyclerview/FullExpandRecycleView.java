/*
 * Makes a RecyclerView measure its height as if nearly unlimited space were offered, so it sizes
 * itself to all of its items instead of to the height the parent allows. Width measuring is passed
 * through unchanged. The one- and two-argument constructors chain to the three-argument one with a
 * null attribute set and a default style of 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class FullExpandRecycleView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;

    public FullExpandRecycleView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "49355c65caf577f3265e49ad49fd554c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "49355c65caf577f3265e49ad49fd554c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FullExpandRecycleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "3b6b8ce0a2470095a7c823e1fc93dcdc", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "3b6b8ce0a2470095a7c823e1fc93dcdc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FullExpandRecycleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "454ba29dc4b43263f1b84b74689ae206", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "454ba29dc4b43263f1b84b74689ae206", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /** Measures with an effectively unbounded AT_MOST height so every item is laid out. */
    @Override
    public void onMeasure(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the normal measuring below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "c0ea956e6afab3f7f66c0ce34671b82a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "c0ea956e6afab3f7f66c0ce34671b82a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parent's height spec i2 is ignored: even an EXACTLY spec becomes AT_MOST 2^30 - 1,
        // so with 20 rows of 60 px the list measures 1200 px even if the parent offers 500.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST));
    }
}
