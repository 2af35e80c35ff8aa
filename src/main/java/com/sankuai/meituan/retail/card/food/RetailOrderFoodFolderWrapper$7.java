/*
 * Click listener for the detail button of the wrapper's detail dialog. It holds the url chosen
 * when the dialog was built and opens it through KnbWebLauncher with that dialog's context.
 * Whether the button is visible at all is decided in showDetailDialog.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.utils.text.StringUtils2;

public final class RetailOrderFoodFolderWrapper$7 implements DialogInterface.OnClickListener {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final Context context;
    public final String url;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$7(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, String str, Context context) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.url = str;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The which-button index is boxed because PatchProxy takes every argument as an Object.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "07bf9dec68589716b26e62227484922c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "07bf9dec68589716b26e62227484922c");
        } else if (!StringUtils2.isEmpty(this.url)) {
            // Opens the url in the web page. An empty url does nothing, and the button is
            // hidden in that case anyway.
            KnbWebLauncher.openUrl(this.context, this.url);
        }
    }
}
