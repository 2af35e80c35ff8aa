/*
 * Loads a remote image into this ImageView through the mtimageloader request builder, using four
 * XML attributes for its settings. Each constructor creates one builder for the view.
 * readAttributes copies the error and placeholder resource ids, the webp flag and the auto-size
 * flag into fields. loadWithCallback then writes those fields, the enclosing FragmentActivity and
 * the URL onto that same builder. It either loads straight into the view or loads a bitmap and
 * reports progress through ImageLoadCallback2 via CallbackAdapter. The guarded methods first ask
 * PatchProxy.isSupport; when it agrees, they hand the call to PatchProxy.accessDispatch and skip
 * their own body.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

public class CandyImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per view and changed in place by every load, so settings made through
     * getConfigBuilder or by an earlier call carry over to later loads.
     */
    public ImageConfig.ImageRequestBuilder configBuilder;
    /**
     * These ids hold -1 when a TypedArray lacks the attribute; with the context-only constructor
     * no TypedArray is read and they keep Java's default 0.
     */
    public int errorImageResId;
    public int placeholderImageResId;
    /**
     * Defaults to true when read from attributes but stays false with the context-only
     * constructor; autoSizeEnabled defaults to false either way.
     */
    public boolean webpEnabled;
    public boolean autoSizeEnabled;

    static {
        Paladin.record(329973176466005028L);
    }

    public CandyImageView(Context context) {
        super(context);
        this.configBuilder = ImageLoaderConfig.createConfig();
        readAttributes(null);
    }

    public CandyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.configBuilder = ImageLoaderConfig.createConfig();
        // The TypedArray index of each attribute is its position in this array, and readAttributes
        // relies on that: autoSize 0, error_image 1, placeholder_image 2, webp 3.
        readAttributes(getContext().obtainStyledAttributes(attrs, new int[]{
                R.attr.autoSize, R.attr.error_image, R.attr.placeholder_image, R.attr.webp
        }, 0, 0));
    }

    public CandyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.configBuilder = ImageLoaderConfig.createConfig();
        // Same attribute array as the two-argument constructor, but defStyleAttr lets a theme
        // style supply default values.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{
                R.attr.autoSize, R.attr.error_image, R.attr.placeholder_image, R.attr.webp
        }, defStyleAttr, 0);
        readAttributes(typedArray);
    }

    private void readAttributes(TypedArray typedArray) {
        Object[] objArr = {typedArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a08590f060c2ef3059499071e198e4d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a08590f060c2ef3059499071e198e4d5");
            return;
        }
        // A null array leaves all four fields untouched; otherwise the array is recycled after
        // reading and must not be used again.
        if (typedArray != null) {
            this.errorImageResId = typedArray.getResourceId(1, -1);
            this.placeholderImageResId = typedArray.getResourceId(2, -1);
            this.webpEnabled = typedArray.getBoolean(3, true);
            this.autoSizeEnabled = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        if (context == null) {
            return null;
        }
        while ((context instanceof ContextWrapper) && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        return null;
    }

    private void load(String imageUrl) {
        loadWithCallback(imageUrl, null);
    }

    public ImageConfig.ImageRequestBuilder getConfigBuilder() {
        return this.configBuilder;
    }

    public final void loadWithCallback(String imageUrl, ImageLoadCallback2 callback) {
        Object[] objArr = {imageUrl, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb88129cd53814e4eaecb644674e976c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb88129cd53814e4eaecb644674e976c");
            return;
        }
        // Context and webp are overwritten on each call, while errorResId, placeholderResId and
        // sizeMode are set only when their condition holds; otherwise they keep what an earlier
        // call or a getConfigBuilder user left there.
        ImageConfig.ImageRequestBuilder configBuilder2 = this.configBuilder;
        // This is null when no FragmentActivity is found in the context chain.
        configBuilder2.context = getRealContext();
        configBuilder2.webp = this.webpEnabled;
        this.configBuilder = configBuilder2;
        // With the two- and three-argument constructors a missing error_image gives -1 and is
        // skipped; with the context-only constructor the field is 0, which passes this test and is
        // written to errorResId.
        if (this.errorImageResId != -1) {
            ImageConfig.ImageRequestBuilder configBuilder3 = this.configBuilder;
            configBuilder3.errorResId = this.errorImageResId;
            this.configBuilder = configBuilder3;
        }
        if (this.placeholderImageResId != -1) {
            ImageConfig.ImageRequestBuilder configBuilder4 = this.configBuilder;
            configBuilder4.placeholderResId = this.placeholderImageResId;
            this.configBuilder = configBuilder4;
        }
        if (this.autoSizeEnabled) {
            ImageConfig.ImageRequestBuilder configBuilder6 = this.configBuilder;
            configBuilder6.sizeMode = 1;
            this.configBuilder = configBuilder6;
        }
        ImageConfig.ImageRequestBuilder configBuilder5 = this.configBuilder;
        configBuilder5.optionEnabled = true;
        this.configBuilder = configBuilder5.url(imageUrl);
        // Without a callback the loader targets the view directly. With one, the start and
        // prepared callbacks fire synchronously before the bitmap request, and the adapter puts
        // the bitmap on the view before it reports success.
        if (callback == null) {
            this.configBuilder.into(this);
            return;
        }
        callback.onLoadStart(this);
        callback.onLoadPrepared(this);
        this.configBuilder.loadBitmap(new CallbackAdapter(callback));
    }

    /**
     * Follows getBaseContext through nested ContextWrappers and returns the first
     * FragmentActivity; it returns null once it reaches a context that is not a ContextWrapper and
     * is no FragmentActivity.
     */
    public FragmentActivity getRealContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72ce78df4efdeba94bfdadedcb93e77b", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72ce78df4efdeba94bfdadedcb93e77b");
        }
        Context context = getContext();
        if (context != null) {
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    break;
                } else if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
        }
        return null;
    }

    /**
     * loadWithCallback calls these in the order onLoadStart, onLoadPrepared, then onLoadSuccess or
     * onLoadFailed, as the loader reports through CallbackAdapter.
     */
    public interface ImageLoadCallback2 {
        void onLoadFailed(CandyImageView candyImageView);

        void onLoadPrepared(CandyImageView candyImageView);

        void onLoadStart(CandyImageView candyImageView);

        void onLoadSuccess(CandyImageView candyImageView, Bitmap bitmap);
    }

    /**
     * Bridges the loader's LoadCallback to ImageLoadCallback2 and is bound to the enclosing view,
     * so the bitmap is shown before the caller is told.
     */
    protected final class CallbackAdapter implements ImageConfig.LoadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageLoadCallback2 callback;

        public CallbackAdapter(ImageLoadCallback2 imageLoadCallback) {
            Object[] objArr = {CandyImageView.this, imageLoadCallback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0062926aa06773e6f1cedcca586ce24", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0062926aa06773e6f1cedcca586ce24");
                return;
            }
            this.callback = imageLoadCallback;
        }

        @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.LoadCallback
        public final void onSuccess(Bitmap bitmap) {
            CandyImageView.this.setImageBitmap(bitmap);
            this.callback.onLoadSuccess(CandyImageView.this, bitmap);
        }

        @Override // com.sankuai.meituan.mtimageloader.config.ImageConfig.LoadCallback
        public final void onFailed() {
            this.callback.onLoadFailed(CandyImageView.this);
        }
    }
}
