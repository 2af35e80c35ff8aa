/*
 * Builds and shows a message dialog from a title and body text, with the negative button hidden
 * and one positive button that dismisses it. The body scrolls inside a height cap of 280 dp.
 */
package com.sankuai.meituan.retail.util.product.list;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class RejectDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8698833418104425048L);
    }

    public static void showRejectDialog(Context context, String str, String str2) {
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch for this method replaces the whole dialog setup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77f0493c8e7f80c9e8f55acb6043014d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77f0493c8e7f80c9e8f55acb6043014d");
            return;
        }
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context).setTitle(str).setContent(str2);
        // Sets the content text color through the builder's own patch gate. If a patch is
        // registered, the dispatch returns the builder to continue with; otherwise the color is
        // applied to builder.dialog directly.
        Object[] objArr2 = {new Integer(-10066330)};
        ChangeQuickRedirect changeQuickRedirect3 = MessageDialog.MessageDialogBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, builder, changeQuickRedirect3, false, "4ac60dbe053953f68eed8074247ad7fc", 4611686018427387904L)) {
            builder = (MessageDialog.MessageDialogBuilder) PatchProxy.accessDispatch(objArr2, builder, changeQuickRedirect3, false, "4ac60dbe053953f68eed8074247ad7fc");
        } else {
            MessageDialog.setContentColor(builder.dialog, -10066330);
        }
        // The button label and color come from resources, and the button's listener only dismisses
        // the dialog.
        MessageDialog messageDialog = builder.setNegativeHidden(true).setPositiveColor(TextResources.getColor4(R.color.retail_audit_normal_button_color)).setPositiveButton(TextResources.getString13(R.string.retail_audit_reject_dialog_button), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        }).dialog;
        // The scrolling movement method together with a max height lets long text scroll instead
        // of growing the dialog past 280 dp, which is converted to pixels for the current screen.
        messageDialog.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageDialog.setMaxHeight(DisplayUtil2.dpToPx(280.0f));
        // show() runs last, after scrolling and the height cap are set.
        messageDialog.show();
    }
}
