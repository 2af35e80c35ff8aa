/*
 * Binds four child views of a RetailTabActionBarView into its fields by id and clears them again
 * on unbind. The public constructor searches the given root view, while the private one uses the
 * target itself as the root. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailTabActionBarView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailTabActionBarView target;

    static {
        Paladin.record(162697762949433025L);
    }

    @UiThread
    private RetailTabActionBarView_ViewBinding(RetailTabActionBarView retailTabActionBarView) {
        // Passes the target as its own root view, so the ids are looked up inside it.
        this(retailTabActionBarView, retailTabActionBarView);
        Object[] objArr = new Object[]{retailTabActionBarView};
        ChangeQuickRedirect changeQuickRedirect = RetailTabActionBarView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78a280ef4d58ed57fb2b94f0d3aecc54", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78a280ef4d58ed57fb2b94f0d3aecc54");
        }
    }

    @UiThread
    public RetailTabActionBarView_ViewBinding(RetailTabActionBarView retailTabActionBarView, View view) {
        Object[] objArr = new Object[]{retailTabActionBarView, view};
        ChangeQuickRedirect changeQuickRedirect = RetailTabActionBarView_ViewBinding.changeQuickRedirect;
        // If the patch proxy handles this constructor, it returns before target is stored or any
        // view is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "678366253907390bd638b5853e5a697e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "678366253907390bd638b5853e5a697e");
            return;
        }
        this.target = retailTabActionBarView;
        // Each lookup throws if the id is missing or the view has the wrong type, with the quoted
        // field name in the message.
        retailTabActionBarView.mImgEnd = Utils.findRequiredViewAsType(view, R.id.img_food_search, "field 'mImgEnd'", ImageView.class);
        retailTabActionBarView.mLeftCheckbox = Utils.findRequiredViewAsType(view, R.id.cb_left, "field 'mLeftCheckbox'", AppCompatCheckBox.class);
        retailTabActionBarView.mRightCheckbox = Utils.findRequiredViewAsType(view, R.id.cb_right, "field 'mRightCheckbox'", AppCompatCheckBox.class);
        retailTabActionBarView.mImgStart = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'mImgStart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailTabActionBarView retailTabActionBarView = this.target;
        if (retailTabActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above, and the nulls
        // below release the view references.
        this.target = null;
        retailTabActionBarView.mImgEnd = null;
        retailTabActionBarView.mLeftCheckbox = null;
        retailTabActionBarView.mRightCheckbox = null;
        retailTabActionBarView.mImgStart = null;
    }
}
