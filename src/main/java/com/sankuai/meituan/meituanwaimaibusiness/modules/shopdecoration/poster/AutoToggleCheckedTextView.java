/*
 * A checked text view that flips its own checked state on each click. Each of the three
 * constructors runs the superclass constructor first, as Java requires, and then installs the
 * click listener through initToggleClick, so views built in code and views inflated from XML
 * behave alike. As elsewhere, each method first lets PatchProxy take the call when a redirect
 * applies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoToggleCheckedTextView extends AppCompatCheckedTextView {
    public static ChangeQuickRedirect redirect;

    /**
     * Used when the view is created in code.
     */
    public AutoToggleCheckedTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "6b4a12b0049fa54c6c35f52811bf4491", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "6b4a12b0049fa54c6c35f52811bf4491", new Class[]{Context.class}, Void.TYPE);
        } else {
            initToggleClick();
        }
    }

    /**
     * Used when the view is inflated from XML.
     */
    public AutoToggleCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirect, false, "928fc1f42b45671369ed2903285d05c6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirect, false, "928fc1f42b45671369ed2903285d05c6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initToggleClick();
        }
    }

    /**
     * Used with a default style attribute, as for subclasses or themed creation.
     */
    public AutoToggleCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, redirect, false, "dcaa36d28d13368a2bfd3334837e0b16", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, redirect, false, "dcaa36d28d13368a2bfd3334837e0b16", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initToggleClick();
        }
    }

    /**
     * Installs the single OnClickListener a View holds; if a caller later calls setOnClickListener
     * with its own listener, it replaces this one and clicks stop toggling. Example: a view that
     * starts unchecked becomes checked on the first click and unchecked on the second.
     */
    private void initToggleClick() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "894c87c403a5a8fd7e3c4e842424e1e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "894c87c403a5a8fd7e3c4e842424e1e3", new Class[0], Void.TYPE);
        } else {
            setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "8cd30b95c8142e478425b8b3bdc91b60", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "8cd30b95c8142e478425b8b3bdc91b60", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // toggle calls setChecked with the opposite of the current state, which
                        // also refreshes the check mark.
                        toggle();
                    }
                }
            });
        }
    }
}
