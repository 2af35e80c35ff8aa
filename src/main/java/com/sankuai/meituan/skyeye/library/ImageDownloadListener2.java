/*
 * Reports image-load outcomes from a Picasso listener to the monitor, gated at every step by the
 * image_download module switch. The start callback records an owner string in `belongs`, taken
 * from `DebugConfig.getBelong()`. Later, the failure or completion callback reads that owner back
 * and sends one report. That report covers only loads whose string id `ImageReporter` is tracking.
 * Completion sorts a load by its recorded byte size into a normal success or a large-image
 * failure, with GIFs always counted as normal. Both end callbacks clear the id's stats in
 * `ImageReporter` and drop the map entry. The two private helpers hold the same reporting logic as
 * the inline branches.
 */
package com.sankuai.meituan.skyeye.library;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.SwitchManager;
import com.sankuai.meituan.skyeye.library.image.ImageReporter;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class ImageDownloadListener2 implements Picasso.h {

    /**
     * `PatchProxy` reads this field. Unless it reports a patch for a method's key, the method runs
     * its own body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // owner recorded when a load starts, keyed by its target
    public WeakHashMap<Object, String> belongs = new WeakHashMap<>();

    static {
        Paladin.record(7074013967700615376L);
    }

    @Override
    public final void a(final Object tag) {
        // Arguments are boxed into an array for `PatchProxy`. When a patch claims this method,
        // `accessDispatch` runs instead and the body is skipped.
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fc1f89c94e6d8fd5dada6d17e1527d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fc1f89c94e6d8fd5dada6d17e1527d2");
            return;
        }
        // With the switch off, nothing is recorded, so any later report for this target carries a
        // null belong.
        if (!SwitchManager.getInstance().isEnabled(SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, null, false)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, "null"));
            }
        } else {
            // A repeated start for the same tag overwrites the owner. Because the keys are weak,
            // an entry does not keep its target alive.
            belongs.put(tag, DebugConfig.getBelong());
        }
    }

    @Override
    public final void a(final Exception exception, Object obj, final Object tag, boolean z) {
        // Failure callback. The exception and the boolean are passed to the patch hook but are not
        // used in the report itself.
        Object[] objArr = {exception, obj, tag, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de19406275366c23992dfc352636fd2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de19406275366c23992dfc352636fd2b");
            return;
        }
        if (!SwitchManager.getInstance().isEnabled(SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, null, false)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, "null"));
            }
            // This early return skips the `belongs.remove` at the end, so the entry stays until
            // its weak key is collected.
            return;
        } else {
            Object[] objArr2 = {exception, obj, tag, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Uses the same patch key as `reportFailure`, so a patch of that helper replaces this
            // inline branch.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "13dead3714d818d2d3d3018705337906", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "13dead3714d818d2d3d3018705337906");
            } else if ((obj instanceof String) && ImageReporter.isMonitored((String) obj)) {
                String id = (String) obj;
                HashMap hashMap = new HashMap();
                // Looked up by `tag`, the same key the start callback stored under.
                hashMap.put("belong", this.belongs.get(tag));
                hashMap.put("imageUrlString", obj);
                hashMap.put("imageDataSize", ImageReporter.getDataSize(id));
                // Empty strings stand in for the dimensions because no image was decoded on
                // failure.
                hashMap.put("imageWidth", "");
                hashMap.put("imageHeight", "");
                if (DebugConfig.isDebug()) {
                    System.out.println("Bussiness-Monitor:Image:onException:" + hashMap.toString());
                }
                DebugConfig.getMonitor().reportFailure("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_OTHER, "图片下载监控-其他", hashMap);
                // Clearing the id keeps its stats from carrying over into a later load of the same
                // id.
                ImageReporter.clear(id);
            }
        }
        // Runs whether or not a report was sent, as long as the switch was on.
        this.belongs.remove(tag);
    }

    @Override
    public final void a(final Object responseData, final Object tag, final Object imageView, final boolean fromCache, final boolean z) {
        // Booleans are packed as bytes 1 or 0 in the patch argument array.
        Object[] objArr = {responseData, tag, imageView, Byte.valueOf(fromCache ? (byte) 1 : (byte) 0), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b78ea5a3121c50468293ab17421b0fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b78ea5a3121c50468293ab17421b0fe");
            return;
        }
        if (!SwitchManager.getInstance().isEnabled(SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, null, false)) {
            if (DebugConfig.blockLogEnabled) {
                System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, "null"));
                return;
            }
            return;
        }
        Object[] objArr2 = {responseData, tag, imageView};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Uses the same patch key as `reportComplete`, so a patch of that helper replaces this
        // inline branch.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4ca2ad6efe41c745f74008301110cefa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4ca2ad6efe41c745f74008301110cefa");
        } else if (((responseData instanceof Drawable) || (responseData instanceof Bitmap)) && (tag instanceof String) && ImageReporter.isMonitored((String) tag)) {
            String id = (String) tag;
            int height = 0;
            int width;
            // `Drawable` intrinsic sizes can be -1 when the drawable has no intrinsic size, and
            // that value is reported as-is.
            if (responseData instanceof Drawable) {
                height = ((Drawable) responseData).getIntrinsicHeight();
                width = ((Drawable) responseData).getIntrinsicWidth();
            } else if (responseData instanceof Bitmap) {
                height = ((Bitmap) responseData).getHeight();
                width = ((Bitmap) responseData).getWidth();
            } else {
                width = 0;
            }
            // Example: if `getLargeSizeKb()` returns 300, the limit is 307200 bytes. A 400000-byte
            // non-GIF image goes to the large branch, while exactly 307200 bytes, or a GIF of any
            // size, counts as normal.
            long b = ImageReporter.getDataSize(id);
            // images above the threshold (in KB) are reported as large, except GIFs
            if (b <= ImageReporter.getLargeSizeKb() * 1024L || TextUtils.equals(ImageReporter.getFormat(id), "gif")) {
                HashMap hashMap = new HashMap();
                // Keyed by `imageView` here, so the owner is found only if the start callback
                // stored under this same object.
                hashMap.put("belong", this.belongs.get(imageView));
                if (DebugConfig.isDebug()) {
                    System.out.println("Bussiness-Monitor:Image:Normal:");
                }
                // A success report carries only the owner. The size and dimensions go out only for
                // large images.
                DebugConfig.getMonitor().reportSuccess("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_SUCCESS, hashMap);
            } else {
                // The large-image report includes the id, the decoded width and height, and the
                // byte size compared above.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("belong", this.belongs.get(imageView));
                hashMap2.put("imageUrlString", tag);
                hashMap2.put("imageWidth", width);
                hashMap2.put("imageHeight", height);
                hashMap2.put("imageDataSize", b);
                if (DebugConfig.isDebug()) {
                    System.out.println("Bussiness-Monitor:Image:Large:" + hashMap2.toString());
                }
                DebugConfig.getMonitor().reportFailure("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_BIG, "图片下载监控-大图", hashMap2);
            }
            // Cleared after either branch, so the next load of this id starts with fresh stats.
            ImageReporter.clear(id);
        }
        // Removes by `imageView`, the same key used for the lookups above.
        this.belongs.remove(imageView);
    }

    /**
     * Same report as the inline branch in the failure callback, guarded by the same patch key. It
     * does not check the switch or touch `belongs`.
     */
    private void reportFailure(final Exception exception, Object obj, final Object tag, boolean z) {
        Object[] objArr = {exception, obj, tag, Byte.valueOf(!z ? (byte) 0 : (byte) 1)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13dead3714d818d2d3d3018705337906", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13dead3714d818d2d3d3018705337906");
            return;
        }
        // Non-string ids and ids `ImageReporter` does not monitor are ignored.
        if ((obj instanceof String) && ImageReporter.isMonitored((String) obj)) {
            String id = (String) obj;
            HashMap hashMap = new HashMap();
            hashMap.put("belong", this.belongs.get(tag));
            hashMap.put("imageUrlString", obj);
            hashMap.put("imageDataSize", ImageReporter.getDataSize(id));
            hashMap.put("imageWidth", "");
            hashMap.put("imageHeight", "");
            if (DebugConfig.isDebug()) {
                System.out.println("Bussiness-Monitor:Image:onException:" + hashMap.toString());
            }
            DebugConfig.getMonitor().reportFailure("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_OTHER, "图片下载监控-其他", hashMap);
            ImageReporter.clear(id);
        }
    }

    /**
     * Same classification and report as the inline branch in the completion callback, guarded by
     * the same patch key. It does not check the switch or remove the map entry.
     */
    private void reportComplete(final Object responseData, final Object tag, final Object imageView) {
        Object[] objArr = {responseData, tag, imageView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ca2ad6efe41c745f74008301110cefa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ca2ad6efe41c745f74008301110cefa");
            return;
        }
        if ((responseData instanceof Drawable) || (responseData instanceof Bitmap)) {
            if ((tag instanceof String) && ImageReporter.isMonitored((String) tag)) {
                String id = (String) tag;
                int height = 0;
                int width;
                if (responseData instanceof Drawable) {
                    height = ((Drawable) responseData).getIntrinsicHeight();
                    width = ((Drawable) responseData).getIntrinsicWidth();
                } else if (responseData instanceof Bitmap) {
                    height = ((Bitmap) responseData).getHeight();
                    width = ((Bitmap) responseData).getWidth();
                } else {
                    width = 0;
                }
                long b = ImageReporter.getDataSize(id);
                // Sizes up to `getLargeSizeKb() * 1024` bytes, and any image whose recorded format
                // is `"gif"`, are reported as success.
                if (b <= ImageReporter.getLargeSizeKb() * 1024L || TextUtils.equals(ImageReporter.getFormat(id), "gif")) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("belong", this.belongs.get(imageView));
                    if (DebugConfig.isDebug()) {
                        System.out.println("Bussiness-Monitor:Image:Normal:");
                    }
                    DebugConfig.getMonitor().reportSuccess("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_SUCCESS, hashMap);
                } else {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("belong", this.belongs.get(imageView));
                    hashMap2.put("imageUrlString", tag);
                    hashMap2.put("imageWidth", width);
                    hashMap2.put("imageHeight", height);
                    hashMap2.put("imageDataSize", b);
                    if (DebugConfig.isDebug()) {
                        System.out.println("Bussiness-Monitor:Image:Large:" + hashMap2.toString());
                    }
                    DebugConfig.getMonitor().reportFailure("sdk_skyeye", SkyeyeConstants.MODULE_IMAGE_DOWNLOAD, SkyeyeConstants.IMAGE_DOWNLOAD_BIG, "图片下载监控-大图", hashMap2);
                }
                ImageReporter.clear(id);
            }
        }
    }
}
