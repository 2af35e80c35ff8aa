/*
 * Takes camera preview frames, gives each buffer straight back to the camera, and turns at most
 * one frame per second into a bitmap through the owning CameraPreview. It then finds the dominant
 * colour with Palette asynchronously and sends that swatch's HSL values to the preview's focus
 * listener. It stores the swatch's lightness only when it moves by at least 0.2.
 */
package com.meituan.android.paybase.idcard.widgets;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.support.v7.graphics.Palette;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraPreview$1 implements Camera.PreviewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wall-clock time of the last processed frame; because it starts at 0, the first frame is
     * always processed.
     */
    public long lastFrameTime;
    public float lastLightness;
    public final CameraPreview cameraPreview;

    public CameraPreview$1(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // When PatchProxy.isSupport reports a replacement, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{data, camera}, this, changeQuickRedirect, false, "7ac955762bdd9421f920e1e825b7f858", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, camera}, this, changeQuickRedirect, false, "7ac955762bdd9421f920e1e825b7f858", new Class[]{byte[].class, Camera.class}, Void.TYPE);
            return;
        }
        // The buffer is queued back before any early return, so the camera still has a buffer to
        // fill for the next frame even when this frame is skipped.
        CameraPreview.getCamera(this.cameraPreview).addCallbackBuffer(data);

        //每秒处理一次帧数据
        long now = System.currentTimeMillis();
        // For example, with lastFrameTime 5000, a frame at 5900 returns here and one at 6000 is
        // processed.
        if (now - lastFrameTime < 1000) {
            return;
        }
        lastFrameTime = now;

        //TODO 优化转换过程
        Bitmap bitmap = CameraPreview.previewToBitmap(this.cameraPreview, data, camera);
        // A null bitmap drops the frame; lastFrameTime has already moved on, so the next attempt
        // is a second later.
        if (bitmap == null) {
            return;
        }

        //TODO 确定是否需要取不同位置的像素值，例如截取扫描框中的图像而不是整个界面
        Palette.from(bitmap)
                .generate(this::onPaletteGenerated);
    }

    private void onPaletteGenerated(Palette palette) {
        if (PatchProxy.isSupport(new Object[]{palette}, this, changeQuickRedirect, false, "6a6ee893b9e51226fe7c89b4a85eed7f", 4611686018427387904L, new Class[]{Palette.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{palette}, this, changeQuickRedirect, false, "6a6ee893b9e51226fe7c89b4a85eed7f", new Class[]{Palette.class}, Void.TYPE);
            return;
        }
        if (palette == null) {
            return;
        }
        final Palette.Swatch swatch = palette.getDominantSwatch();
        if (swatch == null) {
            return;
        }

        if (CameraPreview.getFocusListener(cameraPreview) != null) {
            CameraPreview.getFocusListener(cameraPreview).onHslChanged(swatch.getHsl());
        }

        //TODO 根据亮度设置闪光灯

        //亮度变化不足阈值时不更新记录的亮度
        if (Math.abs(swatch.getHsl()[2] - lastLightness) < 0.2) {
            return;
        }

        lastLightness = swatch.getHsl()[2];
    }

}
