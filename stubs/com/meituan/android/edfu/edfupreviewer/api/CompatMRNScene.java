// Stand-in for Edfu previewer's CompatMRNScene (com.meituan.android.edfu.edfupreviewer.api, not in the build): written from the app's calls (not the original).
package com.meituan.android.edfu.edfupreviewer.api;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.meituan.android.edfu.edfupreviewer.surface.PreviewRenderer;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;

/** A previewer view that draws camera frames from a SurfaceTexture through a PreviewRenderer. */
public interface CompatMRNScene extends Previewer {
    void setDataSource(SurfaceTexture dataSource);

    void setRender(PreviewRenderer renderer);

    void setProduct(PreviewProduct product);

    void setPreviewSize(int previewWidth, int previewHeight);

    void setDisplayOrientation(int displayOrientation, boolean isBack);

    void setRenderCallback(PreviewSurface callback);

    void setSurfaceCallback(Callback2 callback);

    SurfaceTexture getSurface();

    void setRenderEnable(boolean enable);

    PreviewRenderer getRenderer();

    int getViewWidth();

    int getViewHeight();

    Bitmap getBitmap();

    View getView();
}
