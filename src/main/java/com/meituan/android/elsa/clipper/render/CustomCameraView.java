/*
 * Camera view that supplies a single cached CustomCameraPreviewer and, once its surface is ready,
 * sets it up for the active camera: back-facing gets rotation 90 with flip on, any other facing
 * gets rotation 270 with flip off.
 */
package com.meituan.android.elsa.clipper.render;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.edfupreviewer.api.Previewer;
import com.meituan.android.paladin.Paladin;

public class CustomCameraView extends EdfuCameraView {

    public Previewer previewer;

    static {
        Paladin.record(396255387281835220L);
    }

    public CustomCameraView(Context context) {
        super(context);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final Previewer createPreviewer(Context context) {
        if (previewer == null) previewer = new CustomCameraPreviewer(context);
        return previewer;
    }

    @Override
    public final void onSurfaceReady(Object surface, CameraSize surfaceSize) {
        // Base surface setup runs first; the casts rely on getPreviewer returning the object built
        // by createPreviewer.
        super.onSurfaceReady(surface, surfaceSize);
        ((CustomCameraPreviewer) getPreviewer()).setCameraRotation(getCameraController().facing == CAMERA_BACK ? 90 : 270);
        ((CustomCameraPreviewer) getPreviewer()).setFlip(getCameraController().facing == CAMERA_BACK);
    }
}
