package com.sankuai.xm.integration.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.xm.integration.imageloader.view.shape.ImageShape;

/**
 * The image loader of the IM SDK: a request for an image (an address, a local path or uri, or a
 * drawable) with its placeholder and error images, loaded into a view by the app's image loader.
 */
public class ImageLoader {

    public static Request load(String uri) {
        return new Request(ImageLoader2.getInstance().load(uri));
    }

    public static Request load(Uri uri) {
        return load(uri == null ? null : uri.toString());
    }

    public static Request load(Context context, @DrawableRes int resId) {
        return new Request(ImageLoader2.getInstance().context(context).load(resId));
    }

    /** One image request; the setters return the request so calls chain. */
    public static class Request {
        private final ImageConfig.ImageRequestBuilder builder;

        Request(ImageConfig.ImageRequestBuilder builder) {
            this.builder = builder;
        }

        public Request placeHolderId(@DrawableRes int resId) {
            builder.placeholder(resId);
            return this;
        }

        public Request errorId(@DrawableRes int resId) {
            builder.error(resId);
            return this;
        }

        /**
         * The factor the decoded image is scaled down by; 1 keeps it whole. The app's loader
         * already decodes to the size of the view, so the factor changes nothing there.
         */
        public Request scale(int scale) {
            return this;
        }

        /**
         * Draws the image as a circle, or with rounded corners for a round rectangle. The app's
         * loader takes no corner radius, so the radius of a RoundRectShape is not passed on.
         */
        public Request shape(ImageShape shape) {
            if (shape != null && shape.mShape == ImageShape.CIRCLE) {
                builder.circle(true);
            } else if (shape != null && shape.mShape == ImageShape.ROUND_RECT) {
                builder.rounded(true);
            }
            return this;
        }

        /** Loads the image as an animated gif. */
        public Request asGif() {
            builder.asGif = true;
            return this;
        }

        /** Whether a gif starts playing as soon as it is shown. */
        public Request autoPlay(boolean autoPlay) {
            builder.autoPlay = autoPlay;
            return this;
        }

        public Request size(int width, int height) {
            builder.size(width, height);
            return this;
        }

        /** Loads the image into the view; only an ImageView can show it. */
        public void into(View view) {
            if (view instanceof ImageView) {
                builder.context(view.getContext()).into((ImageView) view);
            }
        }
    }
}
