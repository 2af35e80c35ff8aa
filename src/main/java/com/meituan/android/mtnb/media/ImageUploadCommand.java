/*
 * Parses the JSON payload of an uploadImage call into an ImageUploadData listing local image ids,
 * and declares the types for the native upload round trip. A native ImageUploadListener receives
 * the parsed data with an ImageUploadNotifier. It answers with an ImageUploadResponse whose data,
 * an ImageUploadInfoResponse, holds a list of ImageUploadInfo entries.
 */
package com.meituan.android.mtnb.media;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractNativeCommand;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ImageUploadCommand extends JsAbstractNativeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("b9addf190c8ac5b4bf1d66db595b1c82");
    }

    @Override
    public Object onExecute(JsCommandResult result) {
        // When a patched version is present, it returns in place of this body.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a240f6c24da46198748b8a218f290219", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a240f6c24da46198748b8a218f290219");
        }
        ImageUploadData imageUploadData = null;
        result.status = 11;
        try {
            // Gson exceptions are swallowed. A malformed or missing payload yields null while the
            // status still ends as 10, so callers must check the returned object for null.
            imageUploadData = new Gson().fromJson(message.getData(), ImageUploadData.class);
        } catch (Exception e) {
        }
        result.status = 10;
        result.id = message.getId();
        return imageUploadData;
    }

    /**
     * 图片上传JSON数据对象
     */
    public static class ImageUploadData {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * Gson fills this from the payload key localIds; when that key is absent it stays null,
         * not an empty list.
         */
        private List<String> localIds;

        public List<String> getLocalIds() {
            return localIds;
        }

        public void setLocalIds(List<String> localIds) {
            this.localIds = localIds;
        }
    }

    /**
     * Shaped like ImageDownloadResponse, but its data holds upload information instead of image
     * data.
     */
    public static class ImageUploadResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;
        private String message;

        private ImageUploadInfoResponse data;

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

        public ImageUploadInfoResponse getData() {
            return data;
        }

        public void setData(ImageUploadInfoResponse data) {
            this.data = data;
        }
        
    }

    public static class ImageUploadInfoResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This stays null until setPhotoInfos is called or Gson fills it.
         */
        private List<ImageUploadInfo> photoInfos;

        public ImageUploadInfoResponse() {
        }

        public List<ImageUploadInfo> getPhotoInfos() {
            return photoInfos;
        }

        public void setPhotoInfos(List<ImageUploadInfo> photoInfos) {
            this.photoInfos = photoInfos;
        }
    }

    /**
     * The upload listener reports its ImageUploadResponse through notify.
     */
    public interface ImageUploadNotifier {
        void notify(ImageUploadResponse response);
    }

    /**
     * Native 委托
     */
    public interface ImageUploadListener {
        void onImageUpload(ImageUploadData uploadData, ImageUploadNotifier notifier);
    }

    /**
     * One entry of photoInfos; its ints default to 0 and its strings to null until set.
     */
    public static class ImageUploadInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        private int width;
        private String localId;
        private int height;
        private String picKey;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getPicKey() {
            return picKey;
        }

        public void setPicKey(String picKey) {
            this.picKey = picKey;
        }
    }
}
