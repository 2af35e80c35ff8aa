package com.meituan.android.uitool.biz.attr.dialog.viewholder;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.dialog.mode.PxeBaseAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Row type for attributes whose value is a Bitmap. bind leaves the row unchanged.
 */
public final class BitmapViewHolder extends ViewHolderBase<String, Bitmap> {


    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5486319835307287050L);
    }

    public BitmapViewHolder(ViewGroup parent) {
        super(parent);
        Object[] broken = {parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch is registered for this constructor, it runs in place of the rest of the body.
        // Otherwise parent is the row view; callers pass a new LinearLayout.
        if (PatchProxy.isSupport(broken, this, redirect, false, "daff30530045af747c62820e904ac6c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(broken, this, redirect, false, "daff30530045af747c62820e904ac6c0");
            return;
        }
    }

    @Override
    public final void bind(PxeBaseAttr<String, Bitmap> attr) {
    }
}
