/*
 * Task-center tab strip that reuses SGTabLayout as it is and only changes the default layout
 * params given to children. Each constructor first runs the matching super constructor, as Java
 * requires, and then checks the PatchProxy hook. Since nothing follows that check, a patch can add
 * work but cannot replace the super call. generateDefaultLayoutParams is the one behavioral
 * override, and it is final, so subclasses keep these defaults.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.widget.tablayout.SGTabLayout;

/**
 * The type Task center tab layout.
 */
public class TaskCenterTabLayout extends SGTabLayout {
    /**
     * Static hook read by PatchProxy in every constructor and method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("fbcd3d93d7f13639865ccd6beacefc54");
    }

    /**
     * Instantiates a new Task center tab layout.
     *
     * @param context the context
     */
    public TaskCenterTabLayout(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unlike the methods, the constructors do not return after dispatch; none is needed
        // because the body ends here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cae3a4655ef0a7a3625960623c810b5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cae3a4655ef0a7a3625960623c810b5c");
        }
    }

    /**
     * Instantiates a new Task center tab layout.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TaskCenterTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98690f6416e8e883dd2872e4a29ee339", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98690f6416e8e883dd2872e4a29ee339");
        }
    }

    /**
     * Instantiates a new Task center tab layout.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public TaskCenterTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is boxed so it can travel in the Object array handed to PatchProxy.
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c61106c16a34b013b1d773b18a8ed6e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c61106c16a34b013b1d773b18a8ed6e");
        }
    }

    @Override // com.sankuai.meituan.retail.widget.tablayout.SGTabLayout
    public final LinearLayoutCompat.LayoutParams generateDefaultLayoutParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched version supplies the params instead, cast from the Object that accessDispatch
        // returns.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7f068e6d544b7bbcada0a519815733e", 4611686018427387904L)) {
            return (LinearLayoutCompat.LayoutParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7f068e6d544b7bbcada0a519815733e");
        }
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so a child added without its own params sizes
        // its width to its content and fills the strip's height.
        return new LinearLayoutCompat.LayoutParams(-2, -1);
    }
}
