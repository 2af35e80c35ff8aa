/*
 * Wires a PropertyEditDynamicView to the views inside an inflated layout and later detaches them.
 * The constructor keeps the component as target and fills six of its fields by looking up each id
 * under the given root. unbind clears target and the same six fields, so it must come after the
 * constructor and can run only once.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class PropertyEditDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read only by the constructor's PatchProxy guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PropertyEditDynamicView target;

    static {
        Paladin.record(2606500140181418042L);
    }

    @UiThread
    public PropertyEditDynamicView_ViewBinding(PropertyEditDynamicView propertyEditDynamicView, View view) {
        Object[] objArr = {propertyEditDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and none of the
        // fields below are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdefa1e031f12561db4bc9936816cd72", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdefa1e031f12561db4bc9936816cd72");
            return;
        }
        this.target = propertyEditDynamicView;
        propertyEditDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        propertyEditDynamicView.mPropertyList = Utils.findRequiredViewAsType(view, R.id.propertyList, "field 'mPropertyList'", LinearLayoutCompat.class);
        propertyEditDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        propertyEditDynamicView.mPropertyLl = Utils.findRequiredViewAsType(view, R.id.ll_property, "field 'mPropertyLl'", LinearLayoutCompat.class);
        propertyEditDynamicView.mTitleLl = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'mTitleLl'", LinearLayout.class);
        propertyEditDynamicView.mEditPropertyBtn = Utils.findRequiredViewAsType(view, R.id.btn_edit_property, "field 'mEditPropertyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyEditDynamicView propertyEditDynamicView = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // succeeding.
        if (propertyEditDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        propertyEditDynamicView.labelLayout = null;
        propertyEditDynamicView.mPropertyList = null;
        propertyEditDynamicView.mErrorHint = null;
        propertyEditDynamicView.mPropertyLl = null;
        propertyEditDynamicView.mTitleLl = null;
        propertyEditDynamicView.mEditPropertyBtn = null;
    }
}
