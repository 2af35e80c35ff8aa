/*
 * Builds Glide requests for a single ImageView that is held by a weak reference, so a load does
 * nothing once the view has been collected. The static with factories create an instance bound to
 * Glide.with(context), optionally with a caller listener. Each load method attaches that listener,
 * or a shared static GlideListener, then adds an optional placeholder and error resource, an
 * optional rounded-corner transform and an optional size override, and finally calls into.
 * GlideRoundTransform first center-crops the decoded bitmap to the requested size and then paints
 * it into a rounded rectangle. At each step it falls back to the bitmap it already has if that
 * step throws.
 */
package com.meituan.doraemon.api.component.imagepicker.impls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared listener, created in the static block, that serves every loader built without its
     * own listener.
     */
    private static GlideListener gListener;
    private Context mContext;
    /**
     * Weak so that a loader kept past its screen does not keep the view alive. Both load methods
     * return silently once get() yields null.
     */
    private WeakReference<ImageView> mImageViewRef;
    private RequestListener listener;
    /**
     * Corner radius in dp, which GlideRoundTransform converts to pixels. Rounding is applied only
     * when the value is above 0, and both constructors start it at 0.
     */
    private int mRoundRectRadius;
    private RequestManager mRequestManager;

    static {
        Paladin.trace("c0303ed9af5b116744f71d6a1cdfcdd8");
        gListener = new GlideListener();
    }

    /**
     * Inner rather than static, so each instance is tied to the ImageLoader that created it. Its
     * constructor therefore includes ImageLoader.this in the redirect arguments.
     */
    public class GlideRoundTransform extends BitmapTransformation {
        public static ChangeQuickRedirect changeQuickRedirect;
        private float radius;

        @Override
        public String getId() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "183aad681b2472acebb048e9423d9aa8", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, redirect, false, "183aad681b2472acebb048e9423d9aa8");
            }
            // Glide uses this id to tell transformations apart in its cache, so it includes the
            // pixel radius. A radius of 8 dp at density 3.0 gives 24.0, so the id is the class
            // name followed by "24".
            return getClass().getName() + Math.round(this.radius);
        }

        public GlideRoundTransform(Context context, int i) {
            super(context);
            Object[] args = {ImageLoader.this, context, new Integer(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "665013bf2b5810bc842180004f3c072b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "665013bf2b5810bc842180004f3c072b");
                return;
            }
            // Converts dp to pixels with the system display density. For example, i = 4 at density
            // 2.75 gives 11.0f.
            this.radius = Resources.getSystem().getDisplayMetrics().density * ((float) i);
        }

        @Override
        public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
            Object[] args = {bitmapPool, bitmap, new Integer(i), new Integer(i2)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7af1269ebdbf7a35d00d0d60ee1c3db9", 4611686018427387904L)) {
                return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "7af1269ebdbf7a35d00d0d60ee1c3db9");
            }
            // Cropping comes first so the rounded corners land on the visible frame. If ClipBitmap
            // throws, the error is logged and the full decoded bitmap is rounded instead.
            Bitmap clipped = null;
            try {
                clipped = ClipBitmap(bitmap, i, i2);
            } catch (Throwable throwable) {
                Log.e("", "", throwable);
            }
            if (clipped == null) {
                clipped = bitmap;
            }
            return roundCrop(bitmapPool, clipped);
        }

        private Bitmap roundCrop(BitmapPool bitmapPool, Bitmap bitmap) {
            Object[] args = {bitmapPool, bitmap};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "9d66ba930d2465f152148e4df5bf4605", 4611686018427387904L)) {
                return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "9d66ba930d2465f152148e4df5bf4605");
            } else if (bitmap == null) {
                return null;
            } else {
                Bitmap rounded = null;
                try {
                    // A pooled bitmap of the same size is reused when one is available; otherwise
                    // a new one is allocated. ARGB_8888 keeps an alpha channel, so the corners
                    // outside the rounded rectangle stay transparent.
                    rounded = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if (rounded == null) {
                        rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(rounded);
                    Paint paint = new Paint();
                    // With CLAMP tiling, the shader samples the source at the same coordinates it
                    // draws. Drawing the full-size rounded rectangle therefore copies the image
                    // and leaves only the corners empty.
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    paint.setAntiAlias(true);
                    canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), this.radius, this.radius, paint);
                } catch (Throwable throwable) {
                    Log.e("", "", throwable);
                }
                // rounded is still null only when getting or creating the target bitmap threw. In
                // that case the cropped input is returned unrounded.
                if (rounded != null) {
                    bitmap = rounded;
                }
                return bitmap;
            }
        }

        // Center-crops the bitmap to the aspect ratio of the requested size.
        private Bitmap ClipBitmap(Bitmap bitmap, int i, int i2) {
            Object[] args = {bitmap, new Integer(i), new Integer(i2)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "029392cf9742df445bf94ac0ff34fdde", 4611686018427387904L)) {
                return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "029392cf9742df445bf94ac0ff34fdde");
            }
            Bitmap cropped = null;
            // The requested shape is wider than the source, so rows are trimmed. For a 200x100
            // request (2.0) on a 400x400 source (1.0), cropHeight = 400*100/200 = 200 and the top
            // is (400-200)/2 = 100, which keeps the middle 400x200 band. Integer division rounds
            // the sizes down.
            if (((float) i) / ((float) i2) > ((float) bitmap.getWidth()) / ((float) bitmap.getHeight())) {
                int cropHeight = (bitmap.getWidth() * i2) / i;
                cropped = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - cropHeight) / 2, bitmap.getWidth(), cropHeight);
            } else {
                // The requested shape is narrower or equal, so columns are trimmed. For a 100x200
                // request on a 400x400 source, cropWidth = 400*100/200 = 200, starting at x = 100.
                int cropWidth = (bitmap.getHeight() * i) / i2;
                cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2, 0, cropWidth, bitmap.getHeight());
            }
            return cropped;
        }
    }

    /**
     * The private constructor means the only instance is gListener.
     */
    public static class GlideListener implements RequestListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GlideListener() {
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean z, boolean z2) {
            // Returning false leaves Glide to put the resource into the target as usual.
            return false;
        }

        @Override
        public boolean onException(Exception exc, Object model, Target target, boolean z) {
            Object[] args = {exc, model, target, Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "5467148a19d30a6a94415efa9e04bb50", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5467148a19d30a6a94415efa9e04bb50")).booleanValue();
            } else if (!(target instanceof ViewTarget) || !(((ViewTarget) target).getView() instanceof ImageView) || ((ViewTarget) target).getView().getTag(com.sankuai.meituan.meituanwaimaibusiness.R.id.id_image_load_image_tag) == null) {
                return false;
            } else {
                ((ViewTarget) target).getView().setTag(com.sankuai.meituan.meituanwaimaibusiness.R.id.id_image_load_image_tag, "");
                return false;
            }
        }
    }

    /**
     * The request manager comes from Glide.with(context), so the lifetime of the requests follows
     * that context.
     */
    public static ImageLoader with(Context context, ImageView imageView) {
        Object[] args = {context, imageView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1c98c870f338613c654ccb5292562da9", 4611686018427387904L)) {
            return (ImageLoader) PatchProxy.accessDispatch(args, null, redirect, true, "1c98c870f338613c654ccb5292562da9");
        }
        return new ImageLoader(context, imageView, Glide.with(context));
    }

    /**
     * The given listener replaces gListener for this loader's requests; the two are not combined.
     */
    public static ImageLoader with(Context context, ImageView imageView, RequestListener listener) {
        Object[] args = {context, imageView, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c089edd719a9b9536ecfcfd67746275b", 4611686018427387904L)) {
            return (ImageLoader) PatchProxy.accessDispatch(args, null, redirect, true, "c089edd719a9b9536ecfcfd67746275b");
        }
        return new ImageLoader(context, imageView, Glide.with(context), listener);
    }

    public ImageLoader(Context context, ImageView imageView, RequestManager requestManager) {
        Object[] args = {context, imageView, requestManager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d586c1ab5ed0192df45a23c9f99db9b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d586c1ab5ed0192df45a23c9f99db9b8");
            return;
        }
        this.mRoundRectRadius = 0;
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.mImageViewRef = new WeakReference<>(imageView);
    }

    public ImageLoader(Context context, ImageView imageView, RequestManager requestManager, RequestListener listener) {
        Object[] args = {context, imageView, requestManager, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "19c6bb34b191971379102cbc4a1f9187", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "19c6bb34b191971379102cbc4a1f9187");
            return;
        }
        this.mRoundRectRadius = 0;
        this.mContext = context;
        this.mRequestManager = requestManager;
        this.mImageViewRef = new WeakReference<>(imageView);
        this.listener = listener;
    }

    /**
     * i is a drawable resource used as both placeholder and error image. i2 and i3 are the target
     * width and height in pixels.
     */
    public void load(Uri uri, int i, int i2, int i3) {
        Object[] args = {uri, new Integer(i), new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "56306a28b09ce2e93064d72b09341425", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "56306a28b09ce2e93064d72b09341425");
            return;
        }
        ImageView imageView = this.mImageViewRef.get();
        if (imageView != null && this.mRequestManager != null) {
            DrawableTypeRequest request = this.mRequestManager.load(uri);
            request.listener((this.listener == null ? gListener : this.listener));
            // A resource id of 0 means no placeholder and no error image.
            if (i != 0) {
                request.placeholder(i).error(i);
            }
            if (this.mRoundRectRadius > 0) {
                request.transform(new BitmapTransformation[]{new GlideRoundTransform(this.mContext, this.mRoundRectRadius)});
            }
            // The size is overridden only when both dimensions are positive. With 300x0, Glide
            // sizes the image from the view instead.
            if (i2 > 0 && i3 > 0) {
                request.override(i2, i3);
            }
            // Only this Uri variant asks for the cross-fade; the string variant does not.
            request.crossFade();
            request.into(imageView);
        }
    }

    public void load(String str, int i) {
        Object[] args = {str, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7e35c082717e05f21641c3e2aa384c47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7e35c082717e05f21641c3e2aa384c47");
            return;
        }
        ImageView imageView = this.mImageViewRef.get();
        if (imageView != null && this.mRequestManager != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // A null or empty string is passed to Glide as a null model instead of an empty path.
            DrawableTypeRequest request = this.mRequestManager.load((!TextUtils.isEmpty(str) ? str : null));
            request.listener((this.listener == null ? gListener : this.listener));
            if (i != 0) {
                request.placeholder(i).error(i);
            }
            if (this.mRoundRectRadius > 0) {
                request.transform(new BitmapTransformation[]{new GlideRoundTransform(this.mContext, this.mRoundRectRadius)});
            }
            // The size is taken from the layout params only when both are fixed positive pixel
            // sizes. MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail this test, and Glide then
            // measures the view itself.
            if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                request.override(layoutParams.width, layoutParams.height);
            }
            request.into(imageView);
        }
    }
}
