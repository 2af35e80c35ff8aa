package com.sankuai.wme.camera.manager.impl;

import android.content.Context;

import com.sankuai.wme.camera.config.calculator.SizeCalculator;
import com.sankuai.wme.camera.config.calculator.impl.SizeCalculatorImpl;
import com.sankuai.wme.camera.config.size.AspectRatio2;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.config.size.SizeMap;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.CameraSizeFor;
import com.sankuai.wme.camera.enums.CameraType;
import com.sankuai.wme.camera.enums.FlashMode;
import com.sankuai.wme.camera.enums.MediaQuality;
import com.sankuai.wme.camera.listener.CameraErrorListener;
import com.sankuai.wme.camera.listener.CameraFaceListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.listener.SizeChangeListener;
import com.sankuai.wme.camera.manager.CameraManager2;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.util.ImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * State shared by Camera1Manager and Camera2Manager: the requested settings, the listeners and the
 * sizes chosen for the open camera. Subclasses open and drive the camera itself.
 */
public abstract class BaseCameraManager implements CameraManager2 {

    public final PreviewSurface preview;
    /**
     * Privacy token under which the camera is opened.
     */
    public final String unionId;
    public Context context;

    public int displayRotation;
    public CameraFace cameraFace = CameraFace.FACE_REAR;
    public String cameraId;
    public float zoom = 1f;
    @Nullable
    public AspectRatio2 aspectRatio;
    @Nullable
    public CameraSize expectedSize;
    public MediaQuality mediaQuality = MediaQuality.QUALITY_AUTO;
    public boolean frontMirror;
    public FlashMode flashMode = FlashMode.FLASH_OFF;

    public SizeChangeListener sizeChangeListener;
    public CameraFaceListener cameraFaceListener;
    public CameraErrorListener cameraListener;
    public FrameListener frameListener;

    public final SizeCalculator sizeCalculator = new SizeCalculatorImpl();
    public SizeMap previewSizeMap;
    public SizeMap pictureSizeMap;
    public CameraSize previewSize;
    public CameraSize pictureSize;

    public BaseCameraManager(PreviewSurface preview, String unionId) {
        this.preview = preview;
        this.unionId = unionId;
    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDisplayRotation(int rotation) {
        this.displayRotation = rotation;
    }

    @Override
    public void switchCamera(CameraFace face) {
        if (face == cameraFace) {
            return;
        }
        cameraFace = face;
        if (isOpened()) {
            release();
            open();
        }
        if (cameraFaceListener != null) {
            cameraFaceListener.onCameraFaceChanged(face);
        }
    }

    @Override
    public void setZoom(float zoom) {
        this.zoom = zoom;
        applySettings();
    }

    @Override
    public void setRatio(@NotNull AspectRatio2 ratio) {
        this.aspectRatio = ratio;
    }

    @Override
    public void setSize(@NotNull CameraSize size) {
        this.expectedSize = size;
    }

    @Override
    public void setMediaQuality(@NotNull MediaQuality quality) {
        this.mediaQuality = quality;
    }

    @Override
    public void setFrontMirror(boolean front) {
        this.frontMirror = front;
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
        applySettings();
    }

    @Override
    public void setSizeChangeListener(@NotNull SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    @Override
    public void setCameraFaceListener(@Nullable CameraFaceListener listener) {
        this.cameraFaceListener = listener;
    }

    @Override
    public void setCameraListener(CameraErrorListener listener) {
        this.cameraListener = listener;
    }

    @Override
    public void setFrameListener(@NotNull FrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public FlashMode getFlashMode() {
        return flashMode;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public float getRatio() {
        if (aspectRatio != null) {
            return (float) aspectRatio.getRatio();
        }
        return previewSize != null ? (float) previewSize.getRatio() : 0f;
    }

    @Override
    public boolean isMirror() {
        return frontMirror && cameraFace == CameraFace.FACE_FRONT;
    }

    @Nullable
    @Override
    public SizeMap getSizeMap(CameraSizeFor type) {
        return type == CameraSizeFor.SIZE_FOR_PICTURE ? pictureSizeMap : previewSizeMap;
    }

    @Override
    public AspectRatio2 getSizeConfig(CameraSizeFor type) {
        CameraSize size = getSize(type);
        return size != null ? AspectRatio2.fromSize(size) : null;
    }

    @Nullable
    @Override
    public CameraSize getSize(CameraSizeFor type) {
        return type == CameraSizeFor.SIZE_FOR_PICTURE ? pictureSize : previewSize;
    }

    @Override
    public CameraFace getCameraFace() {
        return cameraFace;
    }

    @Override
    public String getCameraId() {
        return cameraId;
    }

    /**
     * Pushes zoom and flash to the open camera; nothing while it is closed, since opening applies
     * them.
     */
    public abstract void applySettings();

    /**
     * Chooses the preview and picture sizes from what the camera offers. Without a size set by
     * setSize, the preview size closest in area to the preview view is taken. The size listener
     * hears both.
     */
    public final void chooseSizes(List<CameraSize> previewSizes, List<CameraSize> pictureSizes) {
        previewSizeMap = toSizeMap(previewSizes);
        pictureSizeMap = toSizeMap(pictureSizes);
        CameraSize expected = expectedSize;
        if (expected == null && preview.isReady()) {
            expected = preview.getPreviewSize();
        }
        sizeCalculator.configure(aspectRatio, expected, mediaQuality, pictureSizes, previewSizes);
        previewSize = sizeCalculator.getPreviewSize(CameraType.TYPE_PICTURE);
        pictureSize = sizeCalculator.getPictureSize(CameraType.TYPE_PICTURE);
        if (sizeChangeListener != null) {
            sizeChangeListener.onPreviewSizeChanged(previewSize);
            sizeChangeListener.onPictureSizeChanged(pictureSize);
        }
    }

    private static SizeMap toSizeMap(List<CameraSize> sizes) {
        SizeMap map = new SizeMap();
        for (CameraSize size : sizes) {
            AspectRatio2 ratio = AspectRatio2.fromSize(size);
            List<CameraSize> list = map.get(ratio);
            if (list == null) {
                list = new ArrayList<>();
                map.put(ratio, list);
            }
            list.add(size);
        }
        return map;
    }

    /**
     * Degrees the camera image must turn to stand upright on the display: the sensor orientation
     * against the display rotation, counted the other way for a front camera.
     */
    public final int frameRotation(int sensorOrientation) {
        if (cameraFace == CameraFace.FACE_FRONT) {
            return (sensorOrientation + displayRotation) % 360;
        }
        return (sensorOrientation - displayRotation + 360) % 360;
    }

    /**
     * Opening succeeded: the camera listener hears the face now in use, on the main thread.
     */
    public final void notifyOpened() {
        final CameraErrorListener listener = cameraListener;
        final CameraFace face = cameraFace;
        if (listener != null) {
            ImageHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraFaceChanged(face);
                }
            });
        }
    }

    public final void notifyError(final Throwable error) {
        final CameraErrorListener listener = cameraListener;
        if (listener != null) {
            ImageHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
        }
    }

    /**
     * Writes the JPEG bytes to file, then reports on the main thread.
     */
    public final void savePicture(final byte[] data, final File file, final PictureListener listener) {
        Throwable failure = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            failure = e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (listener == null) {
            return;
        }
        final Throwable error = failure;
        final CameraSize size = pictureSize;
        ImageHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onPictureTaken(data, file, size);
                }
            }
        });
    }
}
