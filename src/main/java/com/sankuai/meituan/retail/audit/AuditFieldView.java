/*
 * Abstract audit panel that keeps a form component, its container view, its label and a hint
 * string, with the panel's showBeforeChange hook implemented. That hook records the given value as
 * the hint and hides the container.
 */
package com.sankuai.meituan.retail.audit;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

public abstract class AuditFieldView implements AuditStatusPanel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public View container;
    public TextView label;
    public DynamicAttrComponent2 component;
    public String hint;

    public AuditFieldView(DynamicAttrComponent2 component, View container, TextView tvLabel) {
        // When a Robust patch is registered for this constructor, the patch runs instead and the
        // fields below are left unassigned.
        if (PatchProxy.isSupport(new Object[]{component, container, tvLabel}, this, changeQuickRedirect, false, "b9f628149d6637eff85e8f9271a3c75a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{component, container, tvLabel}, this, changeQuickRedirect, false, "b9f628149d6637eff85e8f9271a3c75a");
            return;
        }
        this.component = component;
        this.container = container;
        this.label = tvLabel;
    }

    @Override
    public void showBeforeChange(String value, boolean needCheck) {
        // The value is recorded whether or not a container exists, and needCheck does not change
        // what this implementation does.
        hint = value;
        final View container = this.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
