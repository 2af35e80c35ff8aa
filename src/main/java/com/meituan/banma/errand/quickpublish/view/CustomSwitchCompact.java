/*
 * A SwitchCompat that drops finger-move touch events and leaves down, up and cancel handling to
 * the parent class. Its three constructors only forward their arguments to the matching
 * SwitchCompat constructor and then consult PatchProxy, so the class adds no state of its own.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomSwitchCompact extends SwitchCompat {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.b.a("1c52e1d1973098d6a0b4abe4594c2248");
    }

    public CustomSwitchCompact(Context context) {
        // Java requires super to run first, so the PatchProxy check can only follow it and has no
        // further body to skip.
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cf34ab66597477c2255728bf04ad2dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cf34ab66597477c2255728bf04ad2dd");
        }
    }

    public CustomSwitchCompact(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "452f66cb97549af64db642c3ba92b7da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "452f66cb97549af64db642c3ba92b7da");
        }
    }

    public CustomSwitchCompact(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f8b06f9e26b181aba005ace89448a5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f8b06f9e26b181aba005ace89448a5c");
        }
    }

    // Swallows move events so dragging does not toggle the switch
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched implementation's boxed Boolean is unboxed and returned in place of the logic
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccab5b6af3c46b7743ec734674a36859", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccab5b6af3c46b7743ec734674a36859")).booleanValue();
        }
        // 2 is MotionEvent.ACTION_MOVE; returning false drops the move before SwitchCompat can
        // start dragging the thumb, while down, up and cancel still reach super, so a plain tap
        // still toggles.
        if (motionEvent.getAction() == 2) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }
}
