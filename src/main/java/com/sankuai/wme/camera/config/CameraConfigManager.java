package com.sankuai.wme.camera.config;

import android.content.Context;

import com.sankuai.wme.camera.config.creator.CameraManagerCreator;
import com.sankuai.wme.camera.config.creator.PreviewCreator;
import com.sankuai.wme.camera.config.creator.impl.CameraManagerCreatorImpl;
import com.sankuai.wme.camera.config.creator.impl.PreviewCreatorImpl;

/**
 * Process-wide camera configuration: the creators CameraView builds its preview and camera with,
 * and the application context of the last screen that registered (AiCameraActivity registers in
 * onCreate).
 */
public final class CameraConfigManager {

    private static volatile CameraConfigManager instance;

    public Context context;
    public PreviewCreator previewCreator = new PreviewCreatorImpl();
    public CameraManagerCreator cameraManagerCreator = new CameraManagerCreatorImpl();

    private CameraConfigManager() {
    }

    public static CameraConfigManager getInstance() {
        if (instance == null) {
            synchronized (CameraConfigManager.class) {
                if (instance == null) {
                    instance = new CameraConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context, not the screen itself, so the screen is not leaked.
     */
    public void register(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public PreviewCreator getPreviewCreator() {
        return previewCreator;
    }

    public CameraManagerCreator getCameraManagerCreator() {
        return cameraManagerCreator;
    }
}
