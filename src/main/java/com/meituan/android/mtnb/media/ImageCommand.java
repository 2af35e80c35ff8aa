package com.meituan.android.mtnb.media;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractNativeCommand;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * chooseImage: parses the page's image specs into ImageData and tags the result with the call id;
 * ImageResponseHandler then hands the specs to the native ViewListener.
 */
public class ImageCommand extends JsAbstractNativeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object onExecute(JsCommandResult result) {
        ImageData imageData = null;
        result.status = 11;
        try {
            imageData = new Gson().fromJson(message.getData(), ImageData.class);
        } catch (Exception e) {
        }
        result.status = 10;
        result.id = message.getId();
        return imageData;
    }

    /**
     * Image specs sent by the page (see ResizeImageTask for their use).
     */
    public static class ImageData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String returnType;
        private int width;
        private int height;
        private int maxWidth;
        private int maxHeight;
        private int quality;
        private boolean ensureUpright;

        public String getReturnType() {
            return returnType;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public int getQuality() {
            return quality;
        }

        public boolean isEnsureUpright() {
            return ensureUpright;
        }
    }

    public static class PhotoInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String localId;
        private int width;
        private int height;
        private String orientation;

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

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }
    }

    public static class ImageInfoResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<PhotoInfo> photoInfos;

        public List<PhotoInfo> getPhotoInfos() {
            return photoInfos;
        }

        public void setPhotoInfos(List<PhotoInfo> photoInfos) {
            this.photoInfos = photoInfos;
        }
    }

    /**
     * The answer relayed to the page: status 0 is success.
     */
    public static class ImageResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int status;
        private String message;
        private ImageInfoResponse data;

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

        public ImageInfoResponse getData() {
            return data;
        }

        public void setData(ImageInfoResponse data) {
            this.data = data;
        }
    }

    /**
     * Receives the finished image result for the page.
     */
    public interface Listener {
        void onImageResult(ImageResponse response);
    }

    /**
     * Native side that lets the user pick images with the given specs and answers through the
     * listener.
     */
    public interface ViewListener {
        void onImage(ImageData imageData, Listener listener);
    }
}
