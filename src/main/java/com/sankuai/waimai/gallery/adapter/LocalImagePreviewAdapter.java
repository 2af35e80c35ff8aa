/*
 * Fills each preview page with a local image addressed by a String path, loaded through the shared
 * image loader at screen size with the config's preview placeholder. The item type is raw, so
 * every item must be a String for bindItem's cast to succeed. Tap handling is still left to a
 * subclass.
 */
package com.sankuai.waimai.gallery.adapter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

import uk.co.senab.photoview.PhotoView;

public abstract class LocalImagePreviewAdapter extends ImagePreviewAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * super runs first, so context and config are set even when PatchProxy takes over the rest of
     * this constructor.
     */
    public LocalImagePreviewAdapter(Context context, GalleryConfig config) {
        super(context, config);
        Object[] objArr = {context, config};
        ChangeQuickRedirect changeQuickRedirect = LocalImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79349237a95794b6afff323372627961", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79349237a95794b6afff323372627961");
        }
    }

    @Override
    public final void bindItem(Object item, PhotoView photoView) {
        // The cast happens before the PatchProxy check, so a non-String item throws
        // ClassCastException even when a replacement is dispatched.
        String path = (String) item;
        Object[] objArr = {path, photoView};
        ChangeQuickRedirect changeQuickRedirect = LocalImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7f6824c7d9980f667a9a47cbc94ed0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7f6824c7d9980f667a9a47cbc94ed0f");
            return;
        }
        // Builds a fresh request for every bind, setting context before load(path).
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = this.context;
        ImageConfig.ImageRequestBuilder request = builder.load(path);
        request.enabled = true;
        // Uses the config's preview placeholder id, which defaults to Builder.PLACEHOLDER_IMAGE.
        request.placeholderResId = this.config.imagePreviewPlaceHolder;
        // Requests the image resized to the screen width and height from DisplayUtil2, then loads
        // it into the pooled PhotoView.
        request.resize(DisplayUtil2.getScreenWidth(this.context), DisplayUtil2.getScreenHeight(this.context)).into(photoView);
    }

    /**
     * Builds the same request as bindItem with the path already typed as String, and uses
     * bindItem's PatchProxy key.
     */
    private void loadImage(String path, PhotoView photoView) {
        Object[] objArr = {path, photoView};
        ChangeQuickRedirect changeQuickRedirect = LocalImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7f6824c7d9980f667a9a47cbc94ed0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7f6824c7d9980f667a9a47cbc94ed0f");
            return;
        }
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = this.context;
        ImageConfig.ImageRequestBuilder request = builder.load(path);
        request.enabled = true;
        request.placeholderResId = this.config.imagePreviewPlaceHolder;
        request.resize(DisplayUtil2.getScreenWidth(this.context), DisplayUtil2.getScreenHeight(this.context)).into(photoView);
    }
}
