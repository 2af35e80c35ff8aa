/*
 * Handles the parsed result of a chooseImage call by passing its ImageCommand.ImageData to a
 * native ViewListener and relaying that listener's answer back to JavaScript. The Activity is used
 * when it implements ImageCommand.ViewListener. Otherwise the bridge's view listener is used, and
 * with neither an error reply is sent at once. The listener answers through an
 * InternalImageLisenter, which keeps the call id and a weak bridge reference so the reply can come
 * after this method returns.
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

public class ImageResponseHandler extends JsAbstractResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("55048b1af00b5b266595532b7b29bb2e");
    }

    public ImageResponseHandler(JsBridge jsBridge) {
        super(jsBridge);
        if (PatchProxy.isSupport(new Object[]{jsBridge}, this, changeQuickRedirect, false, "cac37e8f2f454aeed6e2e5048c4d1430", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{jsBridge}, this, changeQuickRedirect, false, "cac37e8f2f454aeed6e2e5048c4d1430");
            return;
        }
    }

    /**
     * Handles only status-10 results. A null parse result gets a status-11 reply.
     */
    @Override
    public void onHanderResult(JsCommandResult message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e5710ed2250d8c02832dbd7583b5134c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e5710ed2250d8c02832dbd7583b5134c");
        } else if (message.status == 10) {
            // A null conversion result goes to the error reply at the bottom instead of to any
            // listener.
            ImageCommand.ImageData imageData = getDataInstance(message.data, ImageCommand.ImageData.class);
            if (imageData != null) {
                Activity activity = this.jsBridge.getActivity();
                // The priority matches the download handler: an Activity implementing ViewListener
                // gets the call even when the bridge also has a view listener.
                if (activity == null || !(activity instanceof ImageCommand.ViewListener)) {
                    ImageCommand.ViewListener listener = this.jsBridge.getViewListener();
                    if (listener != null) {
                        // No reply is sent here; the listener completes the call through
                        // onImageResult on the object passed in.
                        listener.onImage(imageData, new InternalImageLisenter(this.jsBridge, message.id));
                    } else {
                        JsCommandResult resp = new JsCommandResult();
                        resp.id = message.id;
                        // Status 11 with this text tells JavaScript that no native side handles
                        // the action.
                        resp.status = 11;
                        resp.data = "Image method not implemented.";
                        this.jsBridge.jsResponseCallback(getDataString(resp));
                    }
                } else {
                    ((ImageCommand.ViewListener) activity).onImage(imageData, new InternalImageLisenter(this.jsBridge, message.id));
                }
            } else {
                JsCommandResult resp = new JsCommandResult();
                resp.id = message.id;
                resp.status = 11;
                resp.data = "Image data is null";
                this.jsBridge.jsResponseCallback(getDataString(resp));
            }
        }
    }

    /**
     * Turns the ImageCommand.Listener callback into a bridge reply for one call id.
     */
    public static class InternalImageLisenter implements ImageCommand.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The reference is weak, so a listener that outlives the page does not hold the bridge;
         * after collection the reply is silently dropped.
         */
        private WeakReference<JsBridge> bridge;
        private String id;

        public InternalImageLisenter(JsBridge jsBridge, String id) {
            if (PatchProxy.isSupport(new Object[]{jsBridge, id}, this, changeQuickRedirect, false, "97a6d535c5f89b2e56a01a36cf76d5a9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{jsBridge, id}, this, changeQuickRedirect, false, "97a6d535c5f89b2e56a01a36cf76d5a9");
                return;
            }
            this.bridge = new WeakReference<>(jsBridge);
            this.id = id;
        }

        @Override
        public void onImageResult(ImageCommand.ImageResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5e9abaad2952cec8e7c6873e8894c642", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5e9abaad2952cec8e7c6873e8894c642");
            } else if (!TextUtils.isEmpty(this.id)) {
                JsCommandResult resp = new JsCommandResult();
                resp.id = this.id;
                // The response is passed through unchecked: even null goes out with status 10,
                // whereas the download notifier turns null into an error.
                resp.data = response;
                resp.status = 10;
                if (this.bridge.get() != null) {
                    this.bridge.get().jsResponseCallback(JsAbstractResponseHandler.getDataString(resp));
                }
            }
        }
    }
}
