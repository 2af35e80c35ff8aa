/*
 * Takes the parsed result of a downloadImage call, hands it to native code, and sends the outcome
 * back to JavaScript through the bridge. An Activity that implements ImageDownloadListener takes
 * precedence. Otherwise the bridge's registered listener is used, and when neither exists a
 * status-11 error goes out at once. The listener answers later through
 * InternalImageDownloadNotifier, which holds the call id and a weak bridge reference, so the reply
 * can arrive after this handler has returned.
 */
package com.meituan.android.mtnb.media;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractResponseHandler;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ImageDownloadResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("6055b7ebbe21cbb5c6c1718bf4782b5e");
    }

    public ImageDownloadResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        // super(jsBridge) has already run when this patch check happens, so a patch cannot skip
        // the base setup.
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "7dc7f3b2189925765ca2e4afdc4f8376", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "7dc7f3b2189925765ca2e4afdc4f8376");
            return;
        }
    }

    /**
     * The status of the incoming result is not checked here. A null parse result gets a status-11
     * reply carrying the same id.
     */
    @Override
    public void onHanderResult(JsCommandResult message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e07075e5aaec87272c6debe1b73d5def", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e07075e5aaec87272c6debe1b73d5def");
            return;
        }
        ImageDownloadCommand.ImageDownloadData imageData = getDataInstance(message.data, ImageDownloadCommand.ImageDownloadData.class);
        if (imageData != null) {
            Activity activity = this.jsBridge.getActivity();
            // A null activity would fail the instanceof test anyway. For example, a plain Activity
            // plus a registered bridge listener sends the request to that listener.
            if (activity == null || !(activity instanceof ImageDownloadCommand.ImageDownloadListener)) {
                ImageDownloadCommand.ImageDownloadListener listener = this.jsBridge.getImageDownloadListener();
                if (listener != null) {
                    // Nothing is sent now; the listener must call notify on this notifier to
                    // complete the JavaScript call.
                    listener.onImageDownload(imageData, new InternalImageDownloadNotifier(this.jsBridge, message.id));
                } else {
                    JsCommandResult resp = new JsCommandResult();
                    resp.id = message.id;
                    resp.data = "ImageDownload method not implemented.";
                    // Status 11 marks a failure, and data carries the error text instead of a
                    // response object.
                    resp.status = 11;
                    this.jsBridge.jsResponseCallback(getDataString(resp));
                }
            } else {
                ((ImageDownloadCommand.ImageDownloadListener) activity).onImageDownload(imageData, new InternalImageDownloadNotifier(this.jsBridge, message.id));
            }
        } else {
            JsCommandResult resp = new JsCommandResult();
            resp.id = message.id;
            resp.status = 11;
            resp.data = "Image data is null";
            this.jsBridge.jsResponseCallback(getDataString(resp));
        }
    }

    /**
     * Carries one call's id to a later, possibly asynchronous, notify, so the listener never deals
     * with the bridge or ids itself.
     */
    public static class InternalImageDownloadNotifier implements ImageDownloadCommand.ImageDownloadNotifier {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The reference is weak, so a notifier held by a long-running download does not keep the
         * bridge alive; once the bridge is collected, the reply is dropped.
         */
        private WeakReference<JsBridge> bridge;
        private String id;

        public InternalImageDownloadNotifier(JsBridge jsBridge, String id) {
            if (PatchProxy.isSupport(new Object[]{jsBridge, id}, this, changeQuickRedirect, false, "d56cdf0fefd35087fa693d05ecb7156c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{jsBridge, id}, this, changeQuickRedirect, false, "d56cdf0fefd35087fa693d05ecb7156c");
                return;
            }
            this.bridge = new WeakReference<>(jsBridge);
            this.id = id;
        }

        @Override
        public void notify(ImageDownloadCommand.ImageDownloadResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "293362b72805f95a49c77999c155b9a2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "293362b72805f95a49c77999c155b9a2");
            } else if (!TextUtils.isEmpty(this.id)) {
                JsCommandResult resp = new JsCommandResult();
                resp.id = this.id;
                // A non-null response is sent with status 10 whatever its own status field says;
                // only a null response becomes the status-11 error.
                if (response != null) {
                    resp.data = response;
                    resp.status = 10;
                } else {
                    resp.status = 11;
                    resp.data = "Invalid operation.";
                }
                if (this.bridge.get() != null) {
                    // The reply goes out as the string getDataString builds from resp.
                    this.bridge.get().jsResponseCallback(JsAbstractResponseHandler.getDataString(resp));
                }
            }
        }
    }
}
