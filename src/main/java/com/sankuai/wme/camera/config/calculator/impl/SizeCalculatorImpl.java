/*
 * Keeps the camera's size configuration (aspect ratio, requested preview size, media quality, and
 * the supported picture and preview sizes) and turns it into a chosen preview size and picture
 * size for each camera type through CameraUtils. Results are cached in two maps keyed by
 * CameraType. Every configure call or setter replaces state and then empties both maps, so the
 * next getter recomputes. getPictureSize depends on getPreviewSize for the same camera type, which
 * is why clearCache always clears the two caches together.
 */
package com.sankuai.wme.camera.config.calculator.impl;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.camera.config.calculator.SizeCalculator;
import com.sankuai.wme.camera.config.size.AspectRatio2;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraType;
import com.sankuai.wme.camera.enums.MediaQuality;
import com.sankuai.wme.camera.util.CameraUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SizeCalculatorImpl implements SizeCalculator {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6296490688583540378L);
    }

    /**
     * 画面比例
     */
    public AspectRatio2 aspectRatio;

    /**
     * 预览的尺寸
     */
    public CameraSize previewSize;

    /**
     * 媒体质量
     */
    public MediaQuality mediaQuality;

    /**
     * 支持的拍照尺寸
     */
    public List<CameraSize> pictureSizes;

    /**
     * 支持的预览尺寸
     */
    public List<CameraSize> previewSizes;

    /**
     * {@link SizeCalculatorImpl#getPreviewSize(CameraType)}计算结果的缓存
     */
    public Map<CameraType, CameraSize> previewCache;

    /**
     * {@link SizeCalculatorImpl#getPictureSize(CameraType)}计算结果的缓存
     */
    public Map<CameraType, CameraSize> pictureCache;


    /**
     * Lists start empty and quality starts at QUALITY_AUTO, while aspectRatio and previewSize stay
     * null until configure or a setter supplies them. A getter called before that passes those
     * nulls straight to CameraUtils.
     */
    public SizeCalculatorImpl() {
        this.pictureSizes = new ArrayList<>();
        this.previewSizes = new ArrayList<>();
        this.mediaQuality = MediaQuality.QUALITY_AUTO;
        this.previewCache = new HashMap<>();
        this.pictureCache = new HashMap<>();
    }

    @Override
    public final void configure(@NotNull AspectRatio2 aspectRatio, @Nullable CameraSize previewSize,
                                MediaQuality mediaQuality, @NotNull List<CameraSize> pictureSizes,
                                @NotNull List<CameraSize> previewSizes) {
        Object[] args = {aspectRatio, previewSize, mediaQuality, pictureSizes, previewSizes};
        // When PatchProxy.isSupport reports a redirect for this method, PatchProxy.accessDispatch
        // runs instead and the method returns at once, leaving fields and caches untouched. Each
        // public method in this class opens with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cfbc7aded0136d82ec5e3dba953443b5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cfbc7aded0136d82ec5e3dba953443b5");
            return;
        }
        this.aspectRatio = aspectRatio;
        this.previewSize = previewSize;
        this.mediaQuality = mediaQuality;
        // The lists are stored by reference, so later edits to the caller's lists show up in new
        // computations but do not clear results already cached.
        this.pictureSizes = pictureSizes;
        this.previewSizes = previewSizes;
        // Clearing only after all five fields are assigned means no cached size from the old
        // configuration survives this call.
        clearCache();
    }

    @Override
    public final void setAspectRatio(@NotNull AspectRatio2 aspectRatio) {
        Object[] args = {aspectRatio};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fabce06ed8748828edd3f985de46aa91",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fabce06ed8748828edd3f985de46aa91");
            return;
        }
        this.aspectRatio = aspectRatio;
        clearCache();
    }

    @Override
    public final void setPreviewSize(@NotNull CameraSize previewSize) {
        Object[] args = {previewSize};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3336f85be819d507419ecf0cf91bdf4f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3336f85be819d507419ecf0cf91bdf4f");
            return;
        }
        this.previewSize = previewSize;
        clearCache();
    }

    @Override
    public final void setMediaQuality(MediaQuality mediaQuality) {
        Object[] args = {mediaQuality};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d1f3b387e4004466e94fb6607a79f791",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d1f3b387e4004466e94fb6607a79f791");
            return;
        }
        this.mediaQuality = mediaQuality;
        clearCache();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public final CameraSize getPreviewSize(CameraType cameraType) {
        Object[] args = {cameraType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fa29f7cdbe324ac2918476b8e2db9800",
                4611686018427387904L)) {
            return (CameraSize) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fa29f7cdbe324ac2918476b8e2db9800");
        }
        // The camera type only selects the cache slot and is not passed to choosePreviewSize, so
        // with one configuration every type computes from the same inputs. A null result is stored
        // but reads back like a miss, so it is recomputed on each call.
        CameraSize result = previewCache.get(cameraType);
        if (result != null) {
            return result;
        }
        // 结果按相机类型缓存，配置变化时清空
        result = CameraUtils.choosePreviewSize(previewSizes, aspectRatio, previewSize, mediaQuality);
        previewCache.put(cameraType, result);
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public final CameraSize getPictureSize(CameraType cameraType) {
        Object[] args = {cameraType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "feee00f3f7e006479d9e67c3d6ac4c78",
                4611686018427387904L)) {
            return (CameraSize) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "feee00f3f7e006479d9e67c3d6ac4c78");
        }
        CameraSize result = pictureCache.get(cameraType);
        if (result != null) {
            return result;
        }
        // 拍照尺寸依据同一相机的预览尺寸来选择
        result = CameraUtils.choosePictureSize(pictureSizes, getPreviewSize(cameraType));
        // The getPreviewSize call above may fill previewCache as a side effect, so after one
        // getPictureSize call both maps have a key for this camera type.
        pictureCache.put(cameraType, result);
        return result;
    }

    /**
     * Empties both caches; configure and each setter call it last, and the getters never call it.
     */
    private void clearCache() {
        this.previewCache.clear();
        this.pictureCache.clear();
    }
}
