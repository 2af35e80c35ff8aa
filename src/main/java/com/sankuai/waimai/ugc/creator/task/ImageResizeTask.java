/*
 * Prepares picked images by optionally resizing each one to the requested width and height, then
 * setting its knbUri from the resulting path. processImages and doInBackground run the same loop
 * over the images field. Each first defers to PatchProxy when it reports a replacement.
 */
package com.sankuai.waimai.ugc.creator.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.utils.MediaFileUtils;
import com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageResizeTask extends BackgroundTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ImageData> images;
    public int width;
    public int height;

    /**
     * Stores the list and target size without checking them; validation happens nowhere before the
     * loop runs.
     */
    private ImageResizeTask(List<ImageData> images, int width, int height) {
        Object[] objArr = {images, Integer.valueOf(width), Integer.valueOf(height)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7128b41751a8e4464716ddc43323fadf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7128b41751a8e4464716ddc43323fadf");
            return;
        }
        this.images = images;
        this.width = width;
        this.height = height;
    }

    private List<ImageData> processImages() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24493f4311dd072462fa691ad67b4781", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24493f4311dd072462fa691ad67b4781");
        }
        // The new list holds the same ImageData objects, not copies, so changes below show in the
        // caller's items too.
        ArrayList arrayList = new ArrayList();
        // Only resize when a size other than the default 100 x 100 is requested
        boolean needResize = this.width != 100 || this.height != 100;
        // images must be non-null, since iterating a null list throws; an empty list yields an
        // empty result.
        for (ImageData imageData : this.images) {
            if (needResize) {
                // Reads from rawPath and overwrites path, so resizing starts from the raw file
                // each time; e.g. 100 x 200 resizes, while 100 x 100 keeps path unchanged.
                imageData.path = MediaFileUtils.resizeImage(imageData.rawPath, this.width, this.height);
            }
            // Runs for every image, resized or not, so at 100 x 100 the URI comes from whatever
            // path already held.
            imageData.knbUri = MediaFileUtils.toKnbUri(imageData.path);
            arrayList.add(imageData);
        }
        return arrayList;
    }

    @Override // com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask
    public final Object doInBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24493f4311dd072462fa691ad67b4781", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24493f4311dd072462fa691ad67b4781");
        }
        ArrayList arrayList = new ArrayList();
        // Only resize when a size other than the default 100 x 100 is requested
        boolean needResize = this.width != 100 || this.height != 100;
        for (ImageData imageData : this.images) {
            if (needResize) {
                imageData.path = MediaFileUtils.resizeImage(imageData.rawPath, this.width, this.height);
            }
            // Set after the resize so the URI points at the resized file when one was made.
            imageData.knbUri = MediaFileUtils.toKnbUri(imageData.path);
            arrayList.add(imageData);
        }
        // The list has the same order and size as images.
        return arrayList;
    }
}
