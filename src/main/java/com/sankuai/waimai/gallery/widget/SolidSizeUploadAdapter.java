/*
 * Variant of UploadImageAdapter whose cells use a separate solid-size layout and a fixed width of
 * 66 dp; binding and click handling are inherited unchanged. SingleLineGalleryUploadView reads the
 * public itemSize to size its row.
 */
package com.sankuai.waimai.gallery.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.GalleryCore;

public final class SolidSizeUploadAdapter extends UploadImageAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3576903177972437622L);
    }

    public final int itemSize;

    public SolidSizeUploadAdapter(@NonNull final Activity activity, @NonNull final GalleryCore gallery,
                           final int maxImageCount, final int placeholderRes) {
        super(activity, gallery, maxImageCount, placeholderRes);
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        // Converts 66 dp to pixels, rounding to the nearest pixel: at density 3.0, 198 + 0.5 =
        // 198.5 truncates to 198 px; at 1.5, 99.5 becomes 99 px.
        itemSize = (int) (66 * dm.density + 0.5f);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.gallery_adapter_upload_solid_size_item), parent, false);
    }

    private int getItemSize() {
        return itemSize;
    }
}
