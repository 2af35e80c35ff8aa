/*
 * Parses the JSON payload of a previewImage call into an ImagePreviewData holding the current
 * image and a list of URLs. It also declares the listener a native screen implements to show them.
 * onExecute returns the parsed object with status 10 and the call's id.
 */
package com.meituan.android.mtnb.media;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractNativeCommand;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ImagePreviewCommand extends JsAbstractNativeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("eb6914240f7569bbbc1b353f8061f307");
    }

    @Override
    public Object onExecute(JsCommandResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d6800ea70b183ddbbdcc69685f688af7", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d6800ea70b183ddbbdcc69685f688af7");
        }
        ImagePreviewData imagePreviewData = null;
        try {
            // A parse exception is ignored and null is returned with status 10, so failures are
            // caught later by the null check in the preview response handler.
            imagePreviewData = new Gson().fromJson(message.getData(), ImagePreviewData.class);
        } catch (Exception e) {
        }
        result.status = 10;
        result.id = message.getId();
        return imagePreviewData;
    }

    /**
     * 图片JSON数据对象
     */
    public static class ImagePreviewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson maps the payload keys current and urls onto these fields; absent keys leave null.
         */
        private String current;
        private List<String> urls;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * Native 委托
     */
    public interface ImagePreviewListener {
        void onImagePreview(ImagePreviewData imageData);
    }
}
