/*
 * A MessageDialog whose body is inflated from its own layout and into which callers can append
 * arbitrary views. Setting a negative button also hides the divider between the buttons.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class CustomContentMessageDialog extends MessageDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1637312701908701824L);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater) {
        // Inflated with no parent; the custom_content container that setCustomView fills comes
        // from this layout.
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_common_custom_content_message_dialog), null);
    }

    public CustomContentMessageDialog(Context context) {
        super(context);
    }

    @Override
    public final void setNegativeButton(String str, SimpleViewDialog.OnViewCreatedListener onViewCreatedListener) {
        super.setNegativeButton(str, onViewCreatedListener);
        // The divider is hidden only after the parent has set up the button, so the parent's setup
        // cannot show it again.
        ViewUtils2.hide(this.buttonDivider);
    }

    @Override
    public final void setCustomView(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = CustomContentMessageDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c657515775e2f81675dc035f102fe195", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c657515775e2f81675dc035f102fe195");
            return;
        }
        // If the content view does not exist yet, the view is dropped silently. Each call appends
        // one more child to the custom_content LinearLayout, in call order. The cast fails if that
        // id is not a LinearLayout.
        if (this.contentView != null) {
            ((LinearLayout) this.contentView.findViewById(R.id.custom_content)).addView(view);
        }
    }
}
