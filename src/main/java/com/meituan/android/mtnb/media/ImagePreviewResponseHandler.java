/*
 * Routes a parsed previewImage result to native code and replies to JavaScript right away. Unlike
 * the download and image handlers, it gives the listener no callback object. Once onImagePreview
 * returns the reply is "OK" with status 10, and when no listener exists it is status 11.
 */
package com.meituan.android.mtnb.media;

import android.app.Activity;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImagePreviewResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("b7db89d64ab679ee314f70a776ec2f39");
    }

    public ImagePreviewResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "7b03ef12dc264123f700b666ea6203b2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "7b03ef12dc264123f700b666ea6203b2");
            return;
        }
    }

    @Override
    public void onHanderResult(JsCommandResult message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "24554ccc1bb7c201d317f5c97299637e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "24554ccc1bb7c201d317f5c97299637e");
        } else if (message != null && message.status == 10) {
            ImagePreviewCommand.ImagePreviewData data = getDataInstance(message.data, ImagePreviewCommand.ImagePreviewData.class);
            JsCommandResult resp = new JsCommandResult();
            resp.id = message.id;
            // resp.id is set before this check, so the early error reply still carries the call's
            // id.
            if (data == null) {
                resp.status = 11;
                resp.data = "Image data is null";
                this.jsBridge.jsResponseCallback(getDataString(resp));
                return;
            }
            boolean isSolvedAsJava = false;
            Activity activity = this.jsBridge.getActivity();
            // The Activity wins when it implements the listener, and the bridge's listener is then
            // skipped, so only one of them sees each request.
            if (activity != null && (activity instanceof ImagePreviewCommand.ImagePreviewListener)) {
                ((ImagePreviewCommand.ImagePreviewListener) activity).onImagePreview(data);
                isSolvedAsJava = true;
                resp.status = 10;
                resp.data = "OK";
            }
            // isSolvedAsJava records whether a listener took the request, and it decides between
            // the OK reply and the not-implemented reply.
            if (!isSolvedAsJava) {
                ImagePreviewCommand.ImagePreviewListener listener = this.jsBridge.getImagePreviewListener();
                if (listener != null) {
                    listener.onImagePreview(data);
                    isSolvedAsJava = true;
                    resp.status = 10;
                    resp.data = "OK";
                }
            }
            if (!isSolvedAsJava) {
                resp.status = 11;
                resp.data = "Image method not implemented.";
            }
            // Each handled message gets exactly one reply, sent after the listener returns, so an
            // exception thrown by onImagePreview means no reply is sent.
            this.jsBridge.jsResponseCallback(getDataString(resp));
        }
    }
}
