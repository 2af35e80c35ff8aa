/*
 * Fills IMDetailActivity's etUpdateContent and tvNum from views found under a source view, and
 * clears them again in unbind.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    public IMDetailActivity activity;

    static {
        Paladin.record(8433865628583820669L);
    }

    /**
     * Searches the window's decor view, handing the lookup to the two-argument constructor.
     */
    @UiThread
    private IMDetailActivity_ViewBinding(IMDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0dc9d2763114d21c6df85a132b1b36b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0dc9d2763114d21c6df85a132b1b36b");
        }
    }

    @UiThread
    public IMDetailActivity_ViewBinding(IMDetailActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2406e0da99133d15959ac3300b60e4a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2406e0da99133d15959ac3300b60e4a");
            return;
        }
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted field name goes into that error message.
        target.etUpdateContent = Utils.findRequiredViewAsType(source, R.id.retail_et_update_content, "field 'etUpdateContent'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.retail_tv_im_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMDetailActivity target = this.activity;
        // A second unbind finds null here and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // Drops the view references, so the activity no longer holds these views after
            // unbinding.
            target.etUpdateContent = null;
            target.tvNum = null;
        }
    }
}
