/*
 * Dialog click handler that adds a chosen photo to the activity's picture view and stores it in
 * the product data. onClick ignores which button was pressed. It clears the activity's
 * isShowValidDialog flag, adds the photo, writes its path into mProductValueData, rebinds the
 * pictures and reloads SPU data, in that order.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;

import pnf.this_.object.does.not.Exist;

public final class RetailEditFoodActivity$11 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean flag;
    public final String photoPath;
    public final RetailEditFoodActivity this$0;

    public RetailEditFoodActivity$11(RetailEditFoodActivity activity, String photoPath, boolean flag) {
        this.this$0 = activity;
        this.photoPath = photoPath;
        // the passed flag is kept for the add and record calls
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is registered in changeQuickRedirect for this method, the call goes
        // to the patch and the steps below are skipped.
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b67a88caa00043e394d13598b24abc92", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b67a88caa00043e394d13598b24abc92", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.this$0.isShowValidDialog = false;
        this.this$0.mPictureView.addPhoto(this.photoPath, this.flag);
        // The index is read after addPhoto, so it reflects the photo just added; the same path
        // fills both path arguments.
        EditProductHelper.setPicValue(this.this$0.mProductValueData, this.this$0.mPictureView.getLastPhotoIndex() - 1, this.photoPath, this.photoPath, this.flag);
        this.this$0.bindPics();
        this.this$0.getSpudate();
    }
}
