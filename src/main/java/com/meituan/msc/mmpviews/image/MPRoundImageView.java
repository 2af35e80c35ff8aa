package com.meituan.msc.mmpviews.image;

import com.meituan.msc.views.image.LoadLogger;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.lib.interfaces.IFileModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Image view of the MSC image component: loads its src (with the optional placeholder and request
 * headers) once it is attached and visible, and lets its image go when it leaves the screen
 * (release, onItemDetached, detachImage) so long lists keep only the images on screen.
 */
public class MPRoundImageView extends ImageView {

    private String source;
    private String placeHolder;
    private Map<String, String> headers;
    private boolean transformToWebp;
    private IFileModule fileModule;
    /** The source last handed to the loader; null when nothing is loaded. */
    private String loadedSource;
    private final Rect visibleRect = new Rect();

    public MPRoundImageView(Context context) {
        super(context);
    }

    public void setFileModule(IFileModule fileModule) {
        this.fileModule = fileModule;
    }

    public void setTransformToWebp(boolean transformToWebp) {
        this.transformToWebp = transformToWebp;
    }

    public void setSource(String source) {
        this.source = source;
        loadIfVisible();
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setHeaders(MSCWritableMap headerMap) {
        if (headerMap == null) {
            headers = null;
            return;
        }
        headers = new HashMap<>();
        for (Map.Entry<String, Object> entry : headerMap.toHashMap().entrySet()) {
            if (entry.getValue() != null) {
                headers.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /** Where the image shown comes from (the source the page gave), or null when it gave none. */
    public LoadLogger getImageSource() {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        LoadLogger imageSource = new LoadLogger(getContext());
        imageSource.fileModule = fileModule;
        imageSource.setSource(source);
        return imageSource;
    }

    /** Loads the source when the view is on screen and the source is not loaded yet. */
    public void loadIfVisible() {
        if (TextUtils.isEmpty(source) || TextUtils.equals(source, loadedSource)) {
            return;
        }
        if (getWindowToken() == null || !getGlobalVisibleRect(visibleRect)) {
            return;
        }
        loadedSource = source;
        DrawableRequestBuilder<?> request;
        String path = resolvePath(source);
        if (headers != null && !headers.isEmpty() && path.startsWith("http")) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            request = Glide.with(getContext()).load(new GlideUrl(path, builder.build()));
        } else {
            request = Glide.with(getContext()).load(path);
        }
        if (!TextUtils.isEmpty(placeHolder)) {
            request = request.thumbnail(Glide.with(getContext()).load(resolvePath(placeHolder)));
        }
        request.into(this);
    }

    private String resolvePath(String src) {
        if (fileModule != null && !src.contains("://") && !src.startsWith("data:")) {
            String resolved = fileModule.resolvePath(src);
            if (!TextUtils.isEmpty(resolved)) {
                return resolved;
            }
        }
        return src;
    }

    public void attachImage() {
        loadIfVisible();
    }

    public void detachImage() {
        release();
    }

    public void onItemAttached() {
        attachImage();
    }

    public void onItemDetached() {
        detachImage();
    }

    /** Lets the loaded image go; the next loadIfVisible loads the source again. */
    public void release() {
        Glide.clear(this);
        setImageDrawable(null);
        loadedSource = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadIfVisible();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadIfVisible();
    }
}
