/*
 * Renders a gyro layer as an image. bind creates a fresh image view and transformer for the layer,
 * load resolves the image source through ImageInfo and builds a Picasso request aimed at that
 * view, and render reports whether load got that far. Calls must come in the order bind, load,
 * render, because load reads the view and imageInfo that bind creates, and render reads loaded.
 */
package com.sankuai.waimai.irmo.render.engine.gyro;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.sankuai.waimai.irmo.render.bean.assets.Asset;
import com.sankuai.waimai.irmo.render.bean.layers.GyroLayer;
import com.sankuai.waimai.irmo.render.bean.layers.Layer;
import com.sankuai.waimai.irmo.render.engine.RenderListener;

import java.io.File;

public final class ImageLayerRenderer extends LayerRenderer<View> {

    static {
        Paladin.record(-2233549953199556799L);
    }

    /**
     * Built in bind; records whether any image source exists and whether it is a local file or a
     * URL.
     */
    public ImageInfo imageInfo;
    /**
     * True only after load has built a request and handed it the view.
     */
    public boolean loaded;

    public ImageLayerRenderer() {
        loaded = false;
    }

    @Override
    public final void bind(@NonNull Layer layer, View view) {
        this.layer = layer;
        this.imageInfo = new ImageInfo(layer);
        // The view argument is ignored; each bind makes its own image view, which getView later
        // returns.
        this.view = new AppCompatImageView(ContextHolder.getContext());
        this.transformer = new GyroTransformer(this.view, layer);

        // 提高cameraDistance,实现3d视角
        float scale = this.view.getResources().getDisplayMetrics().density;
        // Camera distance scales with screen density, e.g. density 3 gives 48000, so the
        // transformer's rotationX and rotationY read as a 3D tilt.
        this.view.setCameraDistance(scale * 16000);
    }

    @Override
    public final void load() {
        // An empty format blocks loading even when a file or URL exists.
        if (view != null && imageInfo != null && imageInfo.available
                && !TextUtils.isEmpty(imageInfo.format)) {
            Context context = ContextHolder.getContext();
            ae requestCreator = null;
            if (imageInfo.remote) {
                requestCreator = Picasso.k(context).a(Uri.parse(imageInfo.url));
            } else {
                requestCreator = Picasso.k(context).a(imageInfo.file);
            }
            // Only png and gif, matched without case, get an extra call before the request is
            // aimed at the view; other formats skip both.
            if (PNG_FORMAT.equalsIgnoreCase(imageInfo.format)) {
                requestCreator.e();
            } else if (GIF_FORMAT.equalsIgnoreCase(imageInfo.format)) {
                requestCreator.d();
            }
            requestCreator.a((ImageView) view);
            loaded = true;
        } else {
            // A failed check clears loaded, so a later load with no source undoes an earlier
            // success.
            loaded = false;
        }
    }

    private AppCompatImageView getImageView() {
        return (AppCompatImageView) view;
    }

    @Override
    public final boolean render(RenderListener callback) {
        boolean svgaSuc = true;
        // With no callback or no view the method returns true whatever loaded holds; otherwise it
        // reports loaded to the callback and returns it.
        if (callback != null && view != null) {
            callback.onRendered(layer, loaded);
            svgaSuc = svgaSuc & loaded;
        }
        return svgaSuc;
    }

    @Override
    public final View getView() {
        return (AppCompatImageView) view;
    }

    final class ImageInfo {
        public boolean available;
        public boolean remote;
        @Nullable
        public String url;
        @Nullable
        public File file;
        @Nullable
        public String format;

        public ImageInfo(@NonNull Layer layer) {
            available = false;
            if (layer == null) {
                return;
            }
            GyroLayer data = null;
            if (layer.data instanceof GyroLayer) {
                data = (GyroLayer) layer.data;
            }
            if (data == null) {
                available = false;
                return;
            }
            Asset asset = layer.getAsset(data.assetId);
            if (asset == null) {
                available = false;
                return;
            }
            // 优先使用本地文件，不存在时回退到网络地址
            if (!TextUtils.isEmpty(layer.resourceDir) && !TextUtils.isEmpty(asset.fileName)) {
                remote = false;
                file = new File(layer.resourceDir, asset.fileName);
                // A missing file leaves available false so the URL branch below can take over;
                // file stays set even when the file does not exist.
                available = file.exists();
                format = asset.format;
            }
            // The URL is not checked, so any non-empty url makes the image available as a remote
            // source.
            if (!available && !TextUtils.isEmpty(asset.url)) {
                available = true;
                remote = true;
                url = asset.url;
                format = asset.format;
            }
        }
    }

    public static final String PNG_FORMAT = "png";
    public static final String GIF_FORMAT = "gif";
}
