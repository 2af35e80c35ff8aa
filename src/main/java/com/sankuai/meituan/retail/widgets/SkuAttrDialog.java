/*
 * Builds and shows an input dialog for adding or editing one SKU attribute value. The short
 * overload fixes the length limit at 30 and delegates to the full one. The full one sets the title
 * by whether a value already exists, prefills the input, wires Cancel to dismiss, and wires OK to
 * hand the entered text to an AttrConfirmListener before dismissing.
 */
package com.sankuai.meituan.retail.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.InputDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.text.TextResources;

public final class SkuAttrDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called from the OK button with the still-open dialog and the input text as it stands; the
     * dialog is dismissed right after onConfirm returns.
     */
    public interface AttrConfirmListener {
        void onConfirm(Dialog dialog, String str);
    }

    static {
        Paladin.record(-4267979291736191686L);
    }

    public static void showEditDialog(Context context, String attrName, String attrValue, AttrConfirmListener listener) {
        Object[] objArr = new Object[]{context, attrName, attrValue, listener};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrDialog.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the default body below does not run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "98aa5c799b9a7e1ce0445c47da868391", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "98aa5c799b9a7e1ce0445c47da868391");
        } else {
            // Default input limit of 30 characters.
            showEditDialog(context, attrName, attrValue, 30, listener);
        }
    }

    public static void showEditDialog(Context context, String attrName, String attrValue, int maxInput, final AttrConfirmListener listener) {
        Object[] objArr = new Object[]{context, attrName, attrValue, new Integer(maxInput), listener};
        ChangeQuickRedirect changeQuickRedirect = SkuAttrDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "660728ab6ad01a1fb4207e4fb22a2ab5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "660728ab6ad01a1fb4207e4fb22a2ab5");
            return;
        }
        String prefix;
        final InputDialog inputDialog = new InputDialog(context);
        inputDialog.setInputMaxLength(maxInput);
        // TextUtils.isEmpty treats null and "" alike, so either gives the add prefix. For example,
        // attrName "Color" with no value gives the add string followed by "Color", while a value
        // "Red" gives the edit string followed by "Color".
        if (TextUtils.isEmpty(attrValue)) {
            prefix = TextResources.getString(R.string.retail_sku_attr_add);
        } else {
            prefix = TextResources.getString(R.string.retail_sku_attr_edit);
        }
        inputDialog.setTitle(prefix + attrName);
        inputDialog.setInputContent(attrValue);
        inputDialog.setNegativeButton(TextResources.getString(R.string.cancel), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
        inputDialog.setPositiveButton(TextResources.getString(R.string.retail_ok), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                // A null listener is allowed; OK then only closes the dialog.
                if (listener != null) {
                    listener.onConfirm(dialog, inputDialog.getInputContent());
                }
                dialog.dismiss();
            }
        });
        inputDialog.show();
    }
}
