/*
 * Runs a full-screen camera capture screen on the legacy android.hardware.Camera API, saves each
 * shot as a JPEG in an output directory, and passes the file path to the subclass through
 * onIDCardCaptured; a path picked from the photo selector is passed the same way. onCreate finds
 * the cameras, reads the real screen size, resolves the output directory, binds the buttons and
 * sets up an orientation listener, while onResume and onPause open and close the camera each time
 * the screen is shown or hidden. The shutter path is takePicture, then onPictureTaken, then
 * SaveImageTask, which decodes, rotates and writes the image off the main thread and reports back
 * in onPostExecute. The orientation listener writes mScreenExifOrientation, and create later reads
 * it so the saved image matches how the device was held.
 */
package com.meituan.android.paybase.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.asynctask.BaseAsyncTask;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.meituan.android.paybase.idcard.utils.AnalyseParams;
import com.meituan.android.paybase.idcard.widgets.CameraPreview;
import com.meituan.android.paybase.idcard.widgets.ConfirmationDialog;
import com.meituan.android.paybase.idcard.widgets.rotate.RotateImageView;
import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Subclasses supply onIDCardCaptured; this class handles clicks for its own cancel, shutter,
 * gallery and flash buttons.
 */
public abstract class OcrCaptureActivity extends PayBaseActivity implements View.OnClickListener {

    /**
     * PatchProxy checks this holder at the top of each method. When it reports support,
     * accessDispatch handles the call and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String TAG;

    /**
     * Upper bounds passed to chooseOptimalSize for both the preview size and the picture size, so
     * neither is ever chosen above 1920x1080 from the filtered candidates.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    /**
     * SELECT_PIC_REQ links the gallery launch in onClick to onActivityResult.
     * PERMISSION_CAMERA_REQ links the request in onCreate to onRequestPermissionsResult.
     */
    protected static final int SELECT_PIC_REQ = 2;
    protected static final int PREVIEW_REQ = 1;
    protected static final int PERMISSION_CAMERA_REQ = 5;

    protected View root_container;
    protected View bottom_layout;
    protected RotateImageView img_mask;
    protected RotateImageView img_mask_desc;
    protected RotateImageView img_cancel;
    /**
     * Rebuilt on every successful openCamera, and it replaces whatever sat in
     * camera_preview_container before.
     */
    public CameraPreview mPreviewView;
    /**
     * Non-null only between a successful Camera.open in openCamera and closeCamera, which releases
     * it and sets it back to null. Callbacks check it before touching the camera.
     */
    protected Camera mCamera;
    protected RotateImageView img_take_pic, img_photo;
    protected RotateImageView img_flash;
    /**
     * Filled once in onCreate with the display's pixel size. openCamera passes it with width and
     * height swapped, because camera sizes are measured in landscape.
     */
    protected Point mWindowSize;
    /**
     * Both start at -1, meaning no camera of that facing was found. curCameraId starts at 0 and
     * changes only after openCamera completes without an exception.
     */
    protected int cameraFacingBackId;
    protected int cameraFacingFrontId;
    protected int curCameraId;
    protected OrientationEventListener orientationEventListener;
    /**
     * Device tilt rounded to 0, 90, 180 or 270 by the orientation listener. It drives the button
     * rotation and is added to the display orientation when the saved bitmap is rotated.
     */
    protected int mScreenExifOrientation;
    protected FrameLayout camera_preview_container;
    /**
     * Directory for saved JPEGs, taken from the "outputDir" extra or, when that is empty, a folder
     * under the app cache.
     */
    protected String outputDir;
    /**
     * Set in onCreate from the device feature flag. Every flash-mode change and every flash-button
     * reveal checks it first.
     */
    protected boolean flashSupport;

    public OcrCaptureActivity() {
        // Field defaults are assigned below only when the call is not routed through PatchProxy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a2a4357bfde682dae09b63e1e341ece", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a2a4357bfde682dae09b63e1e341ece", new Class[0], Void.TYPE);
            return;
        }
        TAG = "CaptureActivity";
        mWindowSize = new Point();
        cameraFacingBackId = -1;
        cameraFacingFrontId = -1;
        curCameraId = 0;
    }

    /**
     * Puts outputDir into the "outputDir" extra that onCreate reads. A null or empty value makes
     * the screen fall back to its cache directory.
     */
    public static void startActivityForResult(Activity activity, String outputDir, int requestCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, outputDir, new Integer(requestCode)}, null, changeQuickRedirect, true, "008b0263b8554a1f635a35abff9146cc", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, outputDir, new Integer(requestCode)}, null, changeQuickRedirect, true, "008b0263b8554a1f635a35abff9146cc", new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            Intent intent = new Intent(activity, OcrCaptureActivity.class);
            intent.putExtra("outputDir", outputDir);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7374a089fa50fed22f9edd297d3832", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7374a089fa50fed22f9edd297d3832", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The window feature has to be requested before setContentView, and Android throws if it
        // is requested afterwards, so these window calls come ahead of super.onCreate and the
        // layout.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.paybase__ocr_activity_capture);

        // When the device reports no cameras, a toast says no camera is available and the screen
        // finishes. The return keeps the view setup below from running on a closing activity.
        int cc = Camera.getNumberOfCameras();
        if (cc == 0) {
            ToastUtils.showToast(this, "没有可用的摄像头");
            finish();
            return;
        }
        // Each index is sorted by facing, and a later camera overwrites an earlier one of the same
        // facing. If getCameraInfo throws, the failure is logged and the index is sorted by
        // whatever facing the fresh CameraInfo holds.
        for (int i = 0; i < cc; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(i, info);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraFacingFrontId = i;
            } else {
                cameraFacingBackId = i;
            }
        }

        // getRealSize, available from API 17, counts the full panel including system bars. Older
        // releases only offer getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealSize(mWindowSize);
        } else {
            getWindowManager().getDefaultDisplay().getSize(mWindowSize);
        }

        Log.d("CaptureActivity", "屏幕尺寸:" + mWindowSize.x + "," + mWindowSize.y);
        //输出目录，如果没有传递，获取默认目录
        outputDir = getIntent().getStringExtra("outputDir");
        // mkdirs is safe to call when the folder already exists. SaveImageTask calls mkdirs again
        // before each save.
        if (TextUtils.isEmpty(outputDir)) {
            File cache = getCacheDir();
            File dir = new File(cache, "meituan_idcard_ocr/pic");
            dir.mkdirs();
            outputDir = dir.toString();
        }
        root_container = findViewById(R.id.root_container);
        bottom_layout = findViewById(R.id.bottom_layout);
        img_photo = (RotateImageView) findViewById(R.id.img_photo);
        img_flash = (RotateImageView) findViewById(R.id.img_flash);
        img_take_pic = (RotateImageView) findViewById(R.id.img_take_pic);
        img_cancel = (RotateImageView) findViewById(R.id.img_cancel);
        img_mask = (RotateImageView) findViewById(R.id.img_mask);
        img_mask_desc = (RotateImageView) findViewById(R.id.img_mask_desc);
        camera_preview_container = (FrameLayout) findViewById(R.id.camera_preview_container);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        img_cancel.setOnClickListener(this);
        img_take_pic.setOnClickListener(this);
        img_photo.setOnClickListener(this);
        img_flash.setOnClickListener(this);

        img_take_pic.setVisibility(View.VISIBLE);
        // The flash button is shown only when the device reports a flash. changeFlashLight and the
        // brightness callback can still hide or show it later.
        flashSupport = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (flashSupport) {
            img_flash.setVisibility(View.VISIBLE);
        } else {
            img_flash.setVisibility(View.GONE);
        }
        //监听方向旋转
        orientationEventListener = new OrientationEventListener(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onOrientationChanged(int degree) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(degree)}, this, changeQuickRedirect, false, "190d148eef9b31d218b82f80e39d5f10", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(degree)}, this, changeQuickRedirect, false, "190d148eef9b31d218b82f80e39d5f10", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Rounds the reported angle to the nearest quarter turn. For example, 100 maps to
                // 90, 300 maps to 270, and both 330 and 20 map to 0. The listener's unknown value
                // of -1, reported when the device lies flat, also falls to 0.
                int formOrientation = mScreenExifOrientation;
                if (45 <= degree && degree < 135) {
                    mScreenExifOrientation = 90;
                } else if (135 <= degree && degree < 225) {
                    mScreenExifOrientation = 180;
                } else if (225 <= degree && degree < 315) {
                    mScreenExifOrientation = 270;
                } else {
                    mScreenExifOrientation = 0;
                }
                // Button rotation runs only when the rounded value changes, not on every sensor
                // event.
                if (formOrientation != mScreenExifOrientation) {
                    rotateView(mScreenExifOrientation);
                }
            }
        };
        //权限检测
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is only started here. openCamera checks the permission again and returns
            // without opening anything while it is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQ);
        }
    }

    public void rotateView(int mScreenExifOrientation) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(mScreenExifOrientation)}, this, changeQuickRedirect, false, "47621b18318e0d8c6d893a21e1c072ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mScreenExifOrientation)}, this, changeQuickRedirect, false, "47621b18318e0d8c6d893a21e1c072ef", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each button is turned against the device tilt so its icon stays upright. A tilt of 90
        // gives a rotation of 270, and a tilt of 0 gives 360, which looks the same as 0. The mask
        // images are not rotated here.
        img_cancel.setRotation(360 - mScreenExifOrientation);
        img_take_pic.setRotation(360 - mScreenExifOrientation);
        img_photo.setRotation(360 - mScreenExifOrientation);
        img_flash.setRotation(360 - mScreenExifOrientation);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7230e01e0387f0591fc97cbc47acd252", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7230e01e0387f0591fc97cbc47acd252", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The shutter and gallery clicks log an analytics event before acting. The gallery result
        // comes back through onActivityResult under SELECT_PIC_REQ.
        int id = v.getId();
        if (id == R.id.img_take_pic) {
            AnalyseUtils.a(getPageName(), "点击拍摄", AnalyseParams.getCategory(), AnalyseParams.getLabel());
            takePicture();
        } else if (id == R.id.img_cancel) {
            onBackPressed();
        } else if (id == R.id.img_flash) {
            changeFlashLight();
        } else if (id == R.id.img_photo) {
            AnalyseUtils.a(getPageName(), "点击去相册", AnalyseParams.getCategory(), AnalyseParams.getLabel());
            PhotoSelectorActivity.startActivityForResult(this, 1, SELECT_PIC_REQ);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d0e90ed33903ca7fe33021809b6ee57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d0e90ed33903ca7fe33021809b6ee57", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Pairs with closeCamera in onPause, so the camera is held only while the screen is in the
        // foreground. It reopens the camera last recorded in curCameraId.
        openCamera(curCameraId);
        orientationEventListener.enable();
    }

    @Override // android.app.Activity
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aa621e7746b1ced5e9b5a496c22f6a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aa621e7746b1ced5e9b5a496c22f6a0", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The listener stops before the camera closes, so no rotation work runs while the screen
        // is hidden.
        orientationEventListener.disable();
        closeCamera();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7452e7f70b9ae249443c838a50ae5359", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7452e7f70b9ae249443c838a50ae5359", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Dropping the listener is safe because onPause has already disabled it.
        orientationEventListener = null;
    }

    private void changeFlashLight() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82ba9e457c208177c375c3d37516e608", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82ba9e457c208177c375c3d37516e608", new Class[0], Void.TYPE);
            return;
        }
        // Toggles the torch. With no open camera or no flash hardware, the button is hidden
        // instead.
        if (mCamera != null && flashSupport) {
            img_flash.setVisibility(View.VISIBLE);
            Camera.Parameters mParameters;
            try {
                mParameters = mCamera.getParameters();
            } catch (Exception e) {
                ExceptionLogger.log(e);
                return;
            }
            // The icon shows the action the next tap will perform. When the torch is on, tapping
            // turns it off and shows the "flash on" icon; otherwise a window flag is added and the
            // torch is turned on.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                img_flash.setImageResource(R.drawable.paybase__ocr_icon_flash_on);
            } else {
                getWindow().addFlags(128);
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                img_flash.setImageResource(R.drawable.paybase__ocr_icon_flash_off);
            }
            // Parameters returned by getParameters are a copy, so nothing takes effect until they
            // are written back here.
            mCamera.setParameters(mParameters);
            return;
        }
        img_flash.setVisibility(View.GONE);
    }

    @Override // android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "7fb80153d693dcded6a7f4594e2d2f4c", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "7fb80153d693dcded6a7f4594e2d2f4c", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request code is handled. The loop stops at the first permission not
        // granted, and then a dialog says the camera permission is required and how to enable it
        // in system settings.
        switch (requestCode) {
            case PERMISSION_CAMERA_REQ: {
                boolean hasDenied = false;
                for (int i = 0; i < permissions.length; i++) {
                    boolean show = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.d("CaptureActivity", "" + permissions[i] + "," + grantResults[i] + show);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied = true;
                        break;
                    }
                }
                if (hasDenied) {
                    ConfirmationDialog.newInstance("相机权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限").showSafely(getSupportFragmentManager(), "dialog");
                }
                break;
            }
            default:
        }
    }

    public void openCamera(int cameraId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(cameraId)}, this, changeQuickRedirect, false, "b0e0233b70f9e7a9c6dbf4cd9eb8b739", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cameraId)}, this, changeQuickRedirect, false, "b0e0233b70f9e7a9c6dbf4cd9eb8b739", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Without the permission this returns silently, leaving mCamera null, so the shutter later
        // shows the camera-error toast.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // A -1 id, meaning none found, falls back to camera 0.
            mCamera = Camera.open(cameraId != -1 ? cameraId : 0);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // 宽和高用反的
            Camera.Size mPreviewSize = chooseOptimalSize(mSupportedPreviewSizes, mWindowSize.y, mWindowSize.x, MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT, mWindowSize.y, mWindowSize.x);
            // With a portrait screen of 1080x2340, for example, the minimum passed is 2340x1080
            // and the target ratio is 1080/2340, about 0.46. Since 2340 is above the 1920 cap, no
            // size is big enough, and the largest capped size within 0.1 of that ratio is chosen.
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            Log.d("CaptureActivity", "setPreviewSize:" + mPreviewSize.width + "," + mPreviewSize.height);

            List<Camera.Size> mSupportedPictureSizes = parameters.getSupportedPictureSizes();
            // The picture size uses the same bounds and ratio as the preview, so the saved photo
            // keeps the framing the user saw.
            Camera.Size mPictureSize = chooseOptimalSize(mSupportedPictureSizes, mWindowSize.y, mWindowSize.x, MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT, mWindowSize.y, mWindowSize.x);
            Log.d("CaptureActivity", "setPictureSize:" + mPictureSize.width + "," + mPictureSize.height);
            parameters.setPictureSize(mPictureSize.width, mPictureSize.height);

            List<String> mSupportedFocusMode = parameters.getSupportedFocusModes();

            // Continuous-picture focus is used only where the camera lists it. Otherwise the
            // camera's default focus mode stays in place.
            if (mSupportedFocusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Each open starts with the flash off, and the icon is reset to "flash on" below, so
            // the torch state and the button agree after resuming.
            if (flashSupport) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            mCamera.setParameters(parameters);
            // Makes the preview upright for the current display rotation; create later uses the
            // same value when it rotates the saved bitmap.
            int displayOrientation = getCameraDisplayOrientation(cameraId);
            mCamera.setDisplayOrientation(displayOrientation);
            img_flash.setImageResource(R.drawable.paybase__ocr_icon_flash_on);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The shutter-sound switch exists only from API 17 on, so older devices keep the
                // system sound.
                mCamera.enableShutterSound(false);
            }

            // The listener receives the preview's brightness as HSL, with hsl[2] the lightness
            // from 0 to 1. When the torch is already on, the button is left untouched so the user
            // can still switch it off. Below 0.1 lightness the button is revealed on flash
            // devices, and otherwise it is hidden.
            mPreviewView = new CameraPreview(this, mCamera, mPreviewSize, new CameraPreview.FocusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onHslChanged(float[] hsl) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{hsl}, this, changeQuickRedirect, false, "11a05d2726eee8f417da9504d5f944b1", 4611686018427387904L, new Class[]{float[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{hsl}, this, changeQuickRedirect, false, "11a05d2726eee8f417da9504d5f944b1", new Class[]{float[].class}, Void.TYPE);
                    } else if (mCamera != null && !OcrCaptureActivity.this.isFinishing()) {
                        Camera.Parameters mParameters;
                        try {
                            mParameters = mCamera.getParameters();
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                            return;
                        }
                        if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                        } else if (hsl[2] < 0.1F && flashSupport) {
                            img_flash.setVisibility(View.VISIBLE);
                        } else {
                            img_flash.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public final void onAutoFocus(boolean success) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4d700be9e24f53c3070b70949e66c2a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4d700be9e24f53c3070b70949e66c2a", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (mCamera != null && !OcrCaptureActivity.this.isFinishing()) {
                        // Forwarded only while a camera is open and the screen is not finishing,
                        // so subclass overrides never run during teardown.
                        OcrCaptureActivity.this.onAutoFocus(success);
                    }
                }
            });
            // Clearing the container first means a reopen after onResume never stacks two
            // previews.
            camera_preview_container.removeAllViews();
            camera_preview_container.addView(mPreviewView, 0);
            // The preview is sized to the full window ratio rather than the chosen camera size.
            mPreviewView.setAspectRatio(mWindowSize.x, mWindowSize.y);

            // Recorded last, so a failed open keeps the previous id for the next onResume.
            curCameraId = cameraId;
        } catch (Exception e) {
            // Any failure while opening or configuring, including a camera held by another app, is
            // logged and shown with the same permission dialog.
            ExceptionLogger.log(e);
            ConfirmationDialog.newInstance("相机权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限").showSafely(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Only logs the focus result here. Subclasses can override it to react to focus.
     */
    public void onAutoFocus(boolean result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b26e4fc0812c7ce8868a8e1f187ece25", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b26e4fc0812c7ce8868a8e1f187ece25", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            Log.d("CaptureActivity", "onAutoFocus:" + result);
        }
    }

    public void closeCamera() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a0e2aa9ff86f65516f67f8f6e1399e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a0e2aa9ff86f65516f67f8f6e1399e", new Class[0], Void.TYPE);
            return;
        }
        // The preview surface is torn down before stopPreview and release, and the reference is
        // cleared so the checks elsewhere see the camera as closed. Any exception is logged and
        // not thrown.
        try {
            if (mCamera != null) {
                if (mPreviewView != null) {
                    mPreviewView.surfaceDestroyed(mPreviewView.getHolder());
                }
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    public void takePicture() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "035b30bf94aba411df4f4a9d1b3ffe8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "035b30bf94aba411df4f4a9d1b3ffe8c", new Class[0], Void.TYPE);
        } else if (mPreviewView == null || !mPreviewView.isPreviewing()) {
            ToastUtils.showToast(this, "相机出现异常,请重新打开");
        } else {
            // The shutter stays disabled until the save finishes, which blocks a second
            // takePicture while one is pending. enableTakePicBtn re-enables it from SaveImageTask,
            // or it is re-enabled right here if the camera has gone.
            img_take_pic.setEnabled(false);
            Camera.PictureCallback mCall = (data, camera) -> onPictureTaken(data, camera);
            if (mCamera != null) {
                // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                mCamera.takePicture(null, null, mCall);
            } else {
                ToastUtils.showToast(this, "相机出现异常,请重新打开");
                img_take_pic.setEnabled(true);
            }
        }
    }

    final void onPictureTaken(byte[] data, Camera camera) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data, camera}, this, changeQuickRedirect, false, "b9fd5ce42c23120e075f75155f44edc1", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, camera}, this, changeQuickRedirect, false, "b9fd5ce42c23120e075f75155f44edc1", new Class[]{byte[].class, Camera.class}, Void.TYPE);
        } else {
            // Autofocus is cancelled before the decode and file write run on a background task.
            // The data is wrapped in a byte[][] so the task receives it as its argument array.
            camera.cancelAutoFocus();
            new SaveImageTask(outputDir, this).execute(new byte[][]{data});
        }
    }

    /**
     * Holds the activity only weakly, so a pending save does not keep a closed screen reachable.
     * Each step checks that the activity still exists and is not finishing.
     */
    static final class SaveImageTask extends BaseAsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * startTime is set when saving begins, for the elapsed-time log. file is assigned just
         * before the write and read on success.
         */
        private long startTime;
        private File file;
        private String outputDir;
        private WeakReference<OcrCaptureActivity> wf;

        public SaveImageTask(String outputDir, OcrCaptureActivity activity) {
            if (PatchProxy.isSupport(new Object[]{outputDir, activity}, this, changeQuickRedirect, false, "05f938a00217134f0c5d51e29aa827ea", 6917529027641081856L, new Class[]{String.class, OcrCaptureActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{outputDir, activity}, this, changeQuickRedirect, false, "05f938a00217134f0c5d51e29aa827ea", new Class[]{String.class, OcrCaptureActivity.class}, Void.TYPE);
                return;
            }
            this.outputDir = outputDir;
            wf = new WeakReference<>(activity);
        }

        @Override
        public final Object doInBackground(Object... dataList) {
            Exist.b(Exist.a() ? 1 : 0);
            // onPictureTaken hands execute a byte[][], so the argument array is cast back to that
            // type. The returned String is null on success and a user-facing message on failure.
            return saveImage((byte[][]) dataList);
        }

        @Override
        public final void onPostExecute(Object o) {
            Exist.b(Exist.a() ? 1 : 0);
            String error = (String) o;
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "4142a49eddc6bfa2ddb39462e8a5dcae", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "4142a49eddc6bfa2ddb39462e8a5dcae", new Class[]{String.class}, Void.TYPE);
            } else {
                OcrCaptureActivity activity = wf.get();
                // If the activity is gone or finishing, nothing is shown and only the timing is
                // logged.
                if (activity != null && !activity.isFinishing()) {
                    if (error == null) {
                        AnalyseUtils.a("SaveImageTask", "拍照成功", AnalyseParams.getCategory(), null);
                        activity.onIDCardCaptured(file.getPath());
                    } else {
                        AnalyseUtils.a("SaveImageTask", "拍照失败", AnalyseParams.getCategory(), error);
                        ToastUtils.showToast(activity, error);
                    }
                    // The shutter is re-enabled after both success and failure, so the user can
                    // try again.
                    activity.enableTakePicBtn();
                }
                Log.d("SaveImageTask", "耗时:" + (System.currentTimeMillis() - startTime));
            }
        }

        private String saveImage(byte[]... dataList) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, "d82bcdbad51d307425baaca7e16f0183", 4611686018427387904L, new Class[]{byte[][].class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, false, "d82bcdbad51d307425baaca7e16f0183", new Class[]{byte[][].class}, String.class);
            }
            // Empty or null data returns a message that the image data could not be read. The
            // folder is created before the space check because StatFs needs an existing path.
            startTime = System.currentTimeMillis();
            if (dataList[0] == null || dataList[0].length == 0) {
                return "图片数据获取失败";
            }
            new File(outputDir).mkdirs();
            // The JPEG byte length is used as the size estimate; the re-encoded file can be larger
            // or smaller.
            if (!hasEnoughSpace(outputDir, dataList[0].length)) {
                return "存储空间已满,请清理后再拍照";
            }

            // Rotation and mirroring depend on the activity's current camera and tilt, so the
            // bitmap is built through the activity. If the activity is gone or decoding fails, the
            // result is the "image creation failed" message.
            OcrCaptureActivity activity = wf.get();
            Bitmap bitmap = null;
            if (activity != null && !activity.isFinishing()) {
                bitmap = activity.create(dataList[0]);
            }
            if (bitmap == null) {
                return "图片创建失败";
            }
            // The name is the current millisecond time, so two saves in the same millisecond would
            // write the same path.
            file = new File(outputDir, System.currentTimeMillis() + ".jpg");

            FileOutputStream output = null;
            try {
                output = new FileOutputStream(file);
                // Re-encodes at quality 100 after the rotation, so the file on disk is already
                // upright.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                return null;
            } catch (Exception e) {
                ExceptionLogger.log(e);
                // The partly written file is removed, and the exception message (or the exception
                // itself when it has no message) becomes the error shown to the user.
                file.delete();
                return e.getMessage() != null ? e.getMessage() : e.toString();
            } finally {
                // The stream is closed in every case, and a failing close is only logged so it
                // cannot change the returned result.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ExceptionLogger.log(e);
                    }
                }
            }
        }

        private void showResult(String error) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "4142a49eddc6bfa2ddb39462e8a5dcae", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "4142a49eddc6bfa2ddb39462e8a5dcae", new Class[]{String.class}, Void.TYPE);
                return;
            }
            OcrCaptureActivity activity = wf.get();
            if (activity != null && !activity.isFinishing()) {
                if (error == null) {
                    AnalyseUtils.a("SaveImageTask", "拍照成功", AnalyseParams.getCategory(), null);
                    activity.onIDCardCaptured(file.getPath());
                } else {
                    AnalyseUtils.a("SaveImageTask", "拍照失败", AnalyseParams.getCategory(), error);
                    ToastUtils.showToast(activity, error);
                }
                activity.enableTakePicBtn();
            }
            Log.d("SaveImageTask", "耗时:" + (System.currentTimeMillis() - startTime));
        }

        /**
         * Free space is taken as 90% of block size times available blocks. For 4096-byte blocks
         * with 1000 free, that is 4,096,000 times 0.9, or 3,686,400, so 3,500,000 bytes fits and
         * 3,700,000 does not. An empty directory string returns false. The cast to long comes
         * before the multiply so large disks do not overflow int.
         */
        private boolean hasEnoughSpace(String dir, long size) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dir, new Long(size)}, this, changeQuickRedirect, false, "6870179529cf453e9c619193985117b7", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir, new Long(size)}, this, changeQuickRedirect, false, "6870179529cf453e9c619193985117b7", new Class[]{String.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
            }
            if (!TextUtils.isEmpty(dir)) {
                StatFs fs = new StatFs(dir);
                if ((long) fs.getBlockSize() * fs.getAvailableBlocks() * 0.9d >= size) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Called from SaveImageTask on the main thread once a save has finished.
     */
    public void enableTakePicBtn() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c385735ba42f123ed26677b131ee6211", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c385735ba42f123ed26677b131ee6211", new Class[0], Void.TYPE);
        } else {
            img_take_pic.setEnabled(true);
        }
    }

    /**
     * The rotation is the preview display orientation plus the device tilt, modulo 360. For a back
     * camera with display orientation 90 held at tilt 90, that gives 180. Front-camera shots are
     * mirrored as well.
     */
    public Bitmap create(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e59d451b3acc0163b985a5d44645aa00", 4611686018427387904L, new Class[]{byte[].class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e59d451b3acc0163b985a5d44645aa00", new Class[]{byte[].class}, Bitmap.class);
        }
        // curCameraId is read, not a parameter, so this must run against the camera that took the
        // shot.
        int displayOrientation = getCameraDisplayOrientation(curCameraId);
        Log.d("aaa", "displayOrientation:" + displayOrientation + "," + mScreenExifOrientation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(curCameraId, info);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return createBitmap(data, 0, 0, 0, 0, true, (displayOrientation + mScreenExifOrientation) % 360);
        }
        return createBitmap(data, 0, 0, 0, 0, false, (displayOrientation + mScreenExifOrientation) % 360);

    }

    /**
     * Mirroring is applied before the rotation. The crop at x, y, w, h runs only when w*h is
     * positive and the rotated image is larger in both directions, so create, which passes zeros,
     * always gets the whole rotated image.
     */
    public Bitmap createBitmap(byte[] data, int x, int y, int w, int h, boolean isMirror, int degree) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data, new Integer(x), new Integer(y), new Integer(w), new Integer(h), new Byte(isMirror ? (byte) 1 : (byte) 0), new Integer(degree)}, this, changeQuickRedirect, false, "1a7dc31e229e6c0d82d3190dc5dbf2a5", 4611686018427387904L, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data, new Integer(x), new Integer(y), new Integer(w), new Integer(h), new Byte(isMirror ? (byte) 1 : (byte) 0), new Integer(degree)}, this, changeQuickRedirect, false, "1a7dc31e229e6c0d82d3190dc5dbf2a5", new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Bitmap tmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix mMatrix = new Matrix();
        mMatrix.reset();
        if (isMirror) {
            mMatrix.preScale(-1.0f, 1.0f);
            mMatrix.postRotate(degree);
        } else {
            mMatrix.postRotate(degree);
        }
        // Filtering smooths the pixels when the matrix is applied, and the returned bitmap comes
        // from the rotated copy, not from tmp.
        Bitmap source = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), mMatrix, true);
        Log.d("CaptureActivity", "" + x + "," + y + "," + w + "," + h + "," + source.getWidth() + "," + source.getHeight());
        // For example, with w=800 and h=500 on a 1080x1920 result, an 800x500 region at x, y is
        // cut out.
        if (w * h > 0 && source.getWidth() > w && source.getHeight() > h) {
            Bitmap source2 = Bitmap.createBitmap(source, x, y, w, h);
            // Once the crop is made, the uncropped copy is recycled to free its pixels.
            source.recycle();
            source = source2;
        }
        return source;
    }

    /**
     * Receives either the path of the JPEG saved by SaveImageTask or the first path returned by
     * the photo selector.
     */
    public abstract void onIDCardCaptured(String str);

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f3854b82cf9aeed34d9a50576a025e2f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f3854b82cf9aeed34d9a50576a025e2f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of -1 is handled, and only for the gallery request. A null intent or
        // an empty list is ignored, and of several selected paths only the first is used.
        if (resultCode == -1) {
            switch (requestCode) {
                case SELECT_PIC_REQ: {
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> selectedImages = data.getStringArrayListExtra("PHOTO_SELECTED_PATHS");
                    if (selectedImages == null || selectedImages.isEmpty()) {
                        return;
                    }
                    String path = selectedImages.get(0);
                    onIDCardCaptured(path);
                    break;
                }
            }
        }
    }

    /**
     * Combines the sensor mounting angle with the display rotation. A back sensor at 90 on a
     * display at rotation 0 gives (90 - 0 + 360) % 360 = 90. A front sensor at 270 gives (360 -
     * 270) % 360 = 90. If getCameraInfo fails, the fresh CameraInfo values are used.
     */
    public int getCameraDisplayOrientation(int cameraId) {
        int result;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(cameraId)}, this, changeQuickRedirect, false, "6ae9470822639ae44ff4d31e1a3e67cf", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(cameraId)}, this, changeQuickRedirect, false, "6ae9470822639ae44ff4d31e1a3e67cf", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        try {
            android.hardware.Camera.getCameraInfo(cameraId, info);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        // The display rotation constant is mapped to degrees so it can be combined with the sensor
        // angle.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - ((info.orientation + degrees) % 360)) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        Log.d("CaptureActivity", "" + info.facing + "，" + "info.orientation:" + info.orientation + ",屏幕:" + rotation + "," + result);
        return result;
    }

    /**
     * Keeps only sizes within the max bounds whose height-to-width ratio is within 0.1 of h/w.
     * Among those it returns the smallest that meets the minimum, or else the largest one that
     * does not.
     */
    private Camera.Size chooseOptimalSize(List<Camera.Size> choices, int minWidth, int
            minHeight, int maxWidth, int maxHeight, int w, int h) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{choices, new Integer(minWidth), new Integer(minHeight), new Integer(maxWidth), new Integer(maxHeight), new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, "2edc73dde51411a6bb3b60811d0a7794", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Camera.Size.class)) {
            return (Camera.Size) PatchProxy.accessDispatch(new Object[]{choices, new Integer(minWidth), new Integer(minHeight), new Integer(maxWidth), new Integer(maxHeight), new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, "2edc73dde51411a6bb3b60811d0a7794", new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Camera.Size.class);
        }
        List<Camera.Size> bigEnough = new ArrayList<>();
        List<Camera.Size> notBigEnough = new ArrayList<>();
        for (Camera.Size option : choices) {
            // With w=2340 and h=1080, the ratio is about 0.46, so a 1920x1080 option, at 0.5625,
            // is rejected, while 1280x592, at about 0.4625, passes. The 0.1 tolerance is added to
            // the ratio, not to a pixel count.
            if (option.width <= maxWidth && option.height <= maxHeight) {
                //保证尺寸相近
                if (option.height <= option.width * ((float) h / w + 0.1) && option.height >= option.width * ((float) h / w - 0.1)) {
                    // The minimum check compares against the swapped screen size, so on
                    // high-resolution screens most candidates fall into notBigEnough.
                    if (option.width >= minWidth && option.height >= minHeight) {
                        bigEnough.add(option);
                    } else {
                        notBigEnough.add(option);
                    }
                }
            }
        }
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        } else if (!notBigEnough.isEmpty()) {
            return Collections.max(notBigEnough, new CompareSizesByArea());
        } else {
            Log.e("CaptureActivity", "没有找到合适的尺寸");
            // When nothing matches, the middle entry is returned, for example index 5 of 10
            // supported sizes. An empty list throws here, and openCamera catches and reports it.
            return choices.get(choices.size() / 2);
        }
    }

    /**
     * Orders sizes by pixel area. The product is computed in long so large sizes cannot overflow
     * int, and signum keeps the result at -1, 0 or 1.
     */
    static class CompareSizesByArea implements Serializable, Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = -1020369447098026852L;

        public CompareSizesByArea() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0da88b21c6a2401bfa2210c65da63222", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0da88b21c6a2401bfa2210c65da63222", new Class[0], Void.TYPE);
            }
        }

        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            Exist.b(Exist.a() ? 1 : 0);
            // The raw Comparator entry point casts both arguments and hands them to the typed
            // comparison below, so anything that is not a Camera.Size throws ClassCastException.
            return compare((Camera.Size) obj, (Camera.Size) obj2);
        }

        public int compare(Camera.Size lhs, Camera.Size rhs) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "afe62e0f643bdf2bbd1cea98d48fd783", 4611686018427387904L, new Class[]{Camera.Size.class, Camera.Size.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "afe62e0f643bdf2bbd1cea98d48fd783", new Class[]{Camera.Size.class, Camera.Size.class}, Integer.TYPE)).intValue();
            }
            {
                return Long.signum((((long) lhs.width) * lhs.height) - (((long) rhs.width) * rhs.height));
            }
        }
    }
}
