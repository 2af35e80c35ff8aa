package com.sankuai.wme.camera.manager.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.PreviewType;
import com.sankuai.wme.camera.listener.ActionListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.preview.PreviewSurfaceCallback;
import com.sankuai.wme.camera.util.ImageHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera on the android.hardware.camera2 API (chosen by CameraManagerCreatorImpl on API 21+ when
 * the useCamera2 switch is on). The camera and its session run on a background thread; preview
 * frames go to the frame listener as NV21 on that thread, pictures and errors on the main thread.
 * init must have been called before open.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class Camera2Manager extends BaseCameraManager {

    public HandlerThread cameraThread;
    public Handler cameraHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession session;
    public CaptureRequest.Builder previewRequest;
    public ImageReader frameReader;
    public ImageReader pictureReader;
    public CameraCharacteristics characteristics;
    public int sensorOrientation;
    public boolean opening;

    public Camera2Manager(PreviewSurface preview, String unionId) {
        super(preview, unionId);
        preview.setCallback(new PreviewSurfaceCallback() {
            @Override
            public void onSurfaceReady(PreviewSurface surface) {
                if (cameraDevice != null && session == null) {
                    startSession();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void open() {
        if (cameraDevice != null || opening) {
            return;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            notifyError(new SecurityException("camera permission not granted, token " + unionId));
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(android.content.Context.CAMERA_SERVICE);
        int wanted = cameraFace == CameraFace.FACE_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            String id = null;
            for (String candidate : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(candidate).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wanted) {
                    id = candidate;
                    break;
                }
            }
            if (id == null) {
                notifyError(new IllegalStateException("no camera facing " + cameraFace));
                return;
            }
            cameraId = id;
            characteristics = manager.getCameraCharacteristics(id);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 0;
            if (cameraThread == null) {
                cameraThread = new HandlerThread("Camera2Manager");
                cameraThread.start();
                cameraHandler = new Handler(cameraThread.getLooper());
            }
            opening = true;
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    opening = false;
                    cameraDevice = camera;
                    notifyOpened();
                    if (preview.isReady()) {
                        startSession();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    opening = false;
                    camera.close();
                    if (cameraDevice == camera) {
                        cameraDevice = null;
                        session = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    onDisconnected(camera);
                    notifyError(new IllegalStateException("camera " + camera.getId() + " error " + error));
                }
            }, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            opening = false;
            notifyError(e);
        }
    }

    /**
     * Chooses the sizes, then opens a session over the preview surface, the NV21 frame reader and
     * the JPEG reader, and repeats the preview request on it.
     */
    private void startSession() {
        try {
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Class<?> previewClass = preview.getPreviewType() == PreviewType.TEXTURE_VIEW
                    ? SurfaceTexture.class : SurfaceHolder.class;
            chooseSizes(CameraSize.fromSizes(map.getOutputSizes(previewClass)),
                    CameraSize.fromSizes(map.getOutputSizes(ImageFormat.JPEG)));
            Surface previewSurface;
            if (preview.getPreviewType() == PreviewType.TEXTURE_VIEW) {
                preview.getSurfaceTexture().setDefaultBufferSize(previewSize.width, previewSize.height);
                previewSurface = new Surface(preview.getSurfaceTexture());
            } else {
                preview.getSurfaceHolder().setFixedSize(previewSize.width, previewSize.height);
                previewSurface = preview.getSurfaceHolder().getSurface();
            }
            closeReaders();
            frameReader = ImageReader.newInstance(previewSize.width, previewSize.height, ImageFormat.YUV_420_888, 2);
            frameReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireLatestImage();
                    if (image == null) {
                        return;
                    }
                    byte[] nv21 = ImageHelper.imageToNv21(image);
                    image.close();
                    FrameListener listener = frameListener;
                    if (listener != null) {
                        // The frame is a fresh array, so there is nothing to hand back.
                        listener.onFrame(nv21, previewSize, frameRotation(sensorOrientation), new ActionListener() {
                            @Override
                            public void onAction() {
                            }
                        });
                    }
                }
            }, cameraHandler);
            pictureReader = ImageReader.newInstance(pictureSize.width, pictureSize.height, ImageFormat.JPEG, 1);
            previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.addTarget(previewSurface);
            previewRequest.addTarget(frameReader.getSurface());
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, frameReader.getSurface(), pictureReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            if (cameraDevice == null) {
                                return;
                            }
                            session = captureSession;
                            applySettings();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            notifyError(new IllegalStateException("camera session configuration failed"));
                        }
                    }, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            notifyError(e);
        }
    }

    /**
     * Sets flash and zoom on the preview request and repeats it.
     */
    @Override
    public void applySettings() {
        if (session == null || previewRequest == null) {
            return;
        }
        try {
            applyTo(previewRequest);
            session.setRepeatingRequest(previewRequest.build(), null, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            notifyError(e);
        }
    }

    private void applyTo(CaptureRequest.Builder request) {
        switch (flashMode) {
            case FLASH_ON:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case FLASH_AUTO:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case FLASH_TORCH:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            case FLASH_OFF:
            default:
                request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (active != null) {
            float scale = Math.max(1f, Math.min(zoom, maxZoom != null ? maxZoom : 1f));
            int cropWidth = (int) (active.width() / scale);
            int cropHeight = (int) (active.height() / scale);
            int left = (active.width() - cropWidth) / 2;
            int top = (active.height() - cropHeight) / 2;
            request.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropWidth, top + cropHeight));
        }
    }

    @Override
    public void release() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        closeReaders();
    }

    private void closeReaders() {
        if (frameReader != null) {
            frameReader.close();
            frameReader = null;
        }
        if (pictureReader != null) {
            pictureReader.close();
            pictureReader = null;
        }
    }

    /**
     * Captures one still with the current flash and zoom and saves its JPEG to file.
     */
    @Override
    public void takePicture(final File file, final PictureListener listener) {
        if (session == null || pictureReader == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("camera is not opened"));
            }
            return;
        }
        try {
            pictureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireNextImage();
                    if (image == null) {
                        return;
                    }
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    image.close();
                    savePicture(data, file, listener);
                }
            }, cameraHandler);
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            request.addTarget(pictureReader.getSurface());
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            request.set(CaptureRequest.JPEG_ORIENTATION, frameRotation(sensorOrientation));
            applyTo(request);
            session.capture(request.build(), null, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    @Override
    public boolean isOpened() {
        return cameraDevice != null;
    }
}
