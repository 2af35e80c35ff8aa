/*
 * Binds the cell's two view fields by id from the inflated view and clears them again on unbind.
 * The constructor stores the cell as target and assigns tvImperfectTitle and flImperfection;
 * unbind nulls both fields and the target, so it can succeed only once per binding.
 */
package com.sankuai.wme.wmproduct.food.edit.optimize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class EditFoodOptimizeCell_ViewBinding<T extends EditFoodOptimizeCell> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("45fdc3bb7cdf08f52abd481947be97bd");
    }

    @UiThread
    public EditFoodOptimizeCell_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "dfac73690b7c3cea72029e288ec4e1fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "dfac73690b7c3cea72029e288ec4e1fe");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        t.tvImperfectTitle = Utils.findRequiredViewAsType(view, R.id.tvImperfectTitle, "field 'tvImperfectTitle'", TextView.class);
        t.flImperfection = Utils.findRequiredViewAsType(view, R.id.flImperfection, "field 'flImperfection'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2e338dc0cbdb8a06ba627dcf14081e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2e338dc0cbdb8a06ba627dcf14081e7");
            return;
        }
        final T target = this.target;
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvImperfectTitle = null;
        target.flImperfection = null;
        this.target = null;
    }
}
