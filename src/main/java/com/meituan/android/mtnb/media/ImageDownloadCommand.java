/*
 * Parses the JSON payload of a downloadImage call into an ImageDownloadData and declares the types
 * the download round trip uses afterwards. onExecute returns the parsed object with status 10 and
 * the call's id. A native ImageDownloadListener then receives that data with an
 * ImageDownloadNotifier and reports back through notify with an ImageDownloadResponse whose data
 * carries the image.
 */
package com.meituan.android.mtnb.media;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractNativeCommand;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageDownloadCommand extends JsAbstractNativeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("290377290f542fc7e8c87d5d93e52901");
    }

    @Override
    public Object onExecute(JsCommandResult result) {
        // When a patched version is present, it supplies the return value and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a07fcb80c6be684a15c7b70ec663f9d0", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a07fcb80c6be684a15c7b70ec663f9d0");
        }
        ImageDownloadData imageDownloadData = null;
        result.status = 11;
        try {
            // Any parse exception is swallowed and leaves null, but the method still ends with
            // status 10, so a bad or empty payload shows up only as a null result.
            imageDownloadData = new Gson().fromJson(message.getData(), ImageDownloadData.class);
        } catch (Exception e) {
        }
        result.status = 10;
        // This id is what the later reply is matched against, since the response handler copies it
        // into every answer.
        result.id = message.getId();
        return imageDownloadData;
    }

    /**
     * 图片下载JSON数据对象
     */
    public static class ImageDownloadData {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Gson fills type and imageUrl by field name from the payload; a missing key leaves 0 or
         * null.
         */
        private int type;

        private String imageUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

    }

    /**
     * 返回的数据对象
     */
    public static class ImageDownloadResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;
        private String message;

        private ImageDownloadResponseData data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ImageDownloadResponseData getData() {
            return data;
        }

        public void setData(ImageDownloadResponseData data) {
            this.data = data;
        }
    }

    /**
     * 图片数据
     */
    public static final class ImageDownloadResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This is a public field, so the native side sets it directly before handing the response
         * to notify.
         */
        public String imageData;
    }

    /**
     * 下载结果通知
     */
    public interface ImageDownloadNotifier {
        void notify(final ImageDownloadResponse response);
    }

    /**
     * Native 委托
     */
    public interface ImageDownloadListener {
        void onImageDownload(ImageDownloadData downloadData, ImageDownloadNotifier notifier);
    }
}
