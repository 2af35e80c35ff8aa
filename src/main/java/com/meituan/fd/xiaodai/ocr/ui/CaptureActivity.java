/*
 * Runs a full-screen camera preview for photographing a document, or lets the user pick an image
 * from the album, then passes the resulting image path to CapturePreviewActivity. onCreate finds
 * the camera ids, the screen size and the output directory, and asks for camera permission;
 * onResume opens the camera and sizes its preview and picture through chooseOptimalSize, and
 * onPause releases it. A shutter press goes through takePicture, the JPEG callback,
 * create/createBitmap and ImageSaver, and ends in onIDCardCaptured. mCamera, mPreviewView and the
 * device orientation kept by the OrientationEventListener are shared by these steps.
 */
package com.meituan.fd.xiaodai.ocr.ui;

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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.fd.xiaodai.ocr.OcrManager;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.fd.xiaodai.ocr.utils.Md5Utils;
import com.meituan.fd.xiaodai.ocr.widgets.CameraPreview;
import com.meituan.fd.xiaodai.ocr.widgets.rotate.RotateImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图片提取器
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * PREVIEW_REQ is the request code used when CapturePreviewActivity is opened in
     * onIDCardCaptured; onActivityResult here only acts on SELECT_PIC_REQ results.
     */
    protected static final int PREVIEW_REQ = 0x01;//图片预览用于是否重拍
    protected static final int SELECT_PIC_REQ = 0x02;//选取图片
    protected static final int COMMIT_UPLOAD_REQ = 0x03;//上传并保存图片

    /**
     * Matched in onRequestPermissionsResult to the camera request made at the end of onCreate.
     */
    protected static final int PERMISSION_CAMERA_REQ = 0x05;//相机权限
    protected View root_container;
    protected View bottom_layout;
    protected RotateImageView img_photo;
    protected RotateImageView img_flash;
    protected RotateImageView img_take_pic;
    protected RotateImageView img_cancel;
    protected RotateImageView img_mask;
    protected RotateImageView img_mask_desc;

    /**
     * Set once in onCreate from the system flash feature; it gates the flash button, the torch
     * toggle and the FLASH_MODE_OFF setting in openCamera.
     */
    protected boolean flashSupport;
    protected FrameLayout camera_preview_container;

    protected OrientationEventListener orientationEventListener;
    public CameraPreview mPreviewView;

    /**
     * Non-null between a successful open in openCamera and closeCamera; the preview listener and
     * changeFlashLight check for null before using it.
     */
    protected Camera mCamera;
    /**
     * Device tilt rounded to 0, 90, 180 or 270 by the orientation listener; create adds it to the
     * display orientation to decide how far to rotate the saved photo.
     */
    protected int mScreenExifOrientation;
    /**
     * Taken from the "outputDir" extra, or from the OcrManager config when the extra is missing or
     * empty.
     */
    protected String outputDir;
    /**
     * Event keys passed to clickStatByKey when the shutter, album and flash controls are used.
     */
    protected String takePhotoKey = "evt_take_photo_id";
    protected String selectPhotoKey = "evt_select_photo_id";
    protected String turnOnLightKey = "evt_turn_on_light_id";
    protected String turnOffLightKey = "evt_turn_off_light_id";

    /**
     * Upper bounds applied to both preview and picture sizes; width is checked against 1920 and
     * height against 1080, so a size must fit a landscape 1920x1080 box.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;
    /**
     * Filled in onCreate; on API 17+ getRealSize includes the system bars, while older devices get
     * the size without them.
     */
    protected Point mWindowSize = new Point();//屏幕尺寸

    /**
     * -1 means no camera of that facing was found; the loop in onCreate keeps the highest id seen
     * for each facing.
     */
    protected int cameraFacingBackId = -1;
    protected int cameraFacingFrontId = -1;

    /**
     * Use this to start the screen; an empty or missing outputDir falls back to the configured
     * directory in onCreate.
     */
    public static void startActivityForResult(Activity activity, String outputDir, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra("outputDir", outputDir);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before a content view exists, so the title and
        // fullscreen flags are set ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        int numberOfCameras = Camera.getNumberOfCameras();
        // With no camera at all the screen closes right away, and the return skips every view
        // lookup below.
        if (numberOfCameras == 0) {
            ToastUtils.getInstance().show("没有可用的摄像头");
            finish();
            return;
        }
        // If getCameraInfo throws, info keeps its default facing of 0, which equals
        // CAMERA_FACING_BACK, so that id is counted as back-facing.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(i, info);
            } catch (Exception e) {
                ErrorReporter.report(getClass(), e);
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraFacingFrontId = i;
            } else {
                cameraFacingBackId = i;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealSize(mWindowSize);
        } else {
            getWindowManager().getDefaultDisplay().getSize(mWindowSize);
        }
        Log.d(TAG, "屏幕尺寸:" + mWindowSize.x + "," + mWindowSize.y);
        // Checked with isEmpty, so an empty string gets the same fallback as a missing extra.
        outputDir = getIntent().getStringExtra("outputDir");
        if (TextUtils.isEmpty(outputDir)) {
            outputDir = OcrManager.getInstance().getConfig().getOutputDir();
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

        img_cancel.setOnClickListener(this);
        img_take_pic.setOnClickListener(this);

        img_photo.setOnClickListener(this);
        img_flash.setOnClickListener(this);
        img_take_pic.setVisibility(View.VISIBLE);

        //是否支持闪光灯
        flashSupport = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Without a flash the button is hidden here, and the brightness callback in openCamera
        // keeps it hidden.
        if (flashSupport) {
            img_flash.setVisibility(View.VISIBLE);
        } else {
            img_flash.setVisibility(View.GONE);
        }
        // Buckets the 0–359 reading into quarter turns centred on 0, 90, 180 and 270: for example
        // 100 becomes 90 and 320 becomes 0; ORIENTATION_UNKNOWN (-1) also falls through to 0. The
        // icons are rotated only when the bucket changes.
        orientationEventListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int rotation) {
                int oldExifOrientation = mScreenExifOrientation;
                if (45 <= rotation && rotation < 135) {
                    mScreenExifOrientation = 90;
                } else if (135 <= rotation && rotation < 225) {
                    mScreenExifOrientation = 180;
                } else if (225 <= rotation && rotation < 315) {
                    mScreenExifOrientation = 270;
                } else {
                    mScreenExifOrientation = 0;
                }
                if (oldExifOrientation != mScreenExifOrientation) {
                    rotateView(mScreenExifOrientation);
                }
            }
        };
        //需要动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult; until the permission is granted,
            // openCamera returns without doing anything.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA_REQ);
        }
    }

    /**
     * Turns the icons the opposite way to the device so they stay upright: a reading of 90 gives a
     * view rotation of 270. The mask images are not rotated.
     */
    public void rotateView(int rotation) {
        img_cancel.setRotation(360 - rotation);
        img_take_pic.setRotation(360 - rotation);
        img_photo.setRotation(360 - rotation);
        img_flash.setRotation(360 - rotation);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_take_pic) {
            clickStatByKey(takePhotoKey);
            takePicture();

        } else if (id == R.id.img_cancel) {
            goBackStat();
            onBackPressed();

        } else if (id == R.id.img_flash) {
            changeFlashLight();

        } else if (id == R.id.img_photo) {
            clickStatByKey(selectPhotoKey);
            // The selected image comes back through onActivityResult under SELECT_PIC_REQ.
            OcrManager.getInstance().startAlbum(this, 1, SELECT_PIC_REQ);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // curCameraId starts at 0 and changes only after a successful open, so the first resume
        // opens camera 0.
        openCamera(curCameraId);
        orientationEventListener.enable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_capture;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and opened again in onResume, so mCamera never
        // outlives the visible screen.
        orientationEventListener.disable();
        closeCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after destroy; onResume and onPause are the only other places that use the
        // listener.
        orientationEventListener = null;
    }

    /**
     * Switches between torch and off according to the camera's current flash mode; the icon shows
     * the action the next tap will take (flash_on while the torch is off). With no camera or no
     * flash it just hides the button.
     */
    private void changeFlashLight() {
        if ( mCamera==null||!flashSupport) {
            img_flash.setVisibility(View.GONE);
            return;
        }
        img_flash.setVisibility(View.VISIBLE);
        Camera.Parameters parameters = null;
        try {
            // getParameters can throw on a camera in a bad state; the error is reported and the
            // flash is left as it was.
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            ErrorReporter.report(getClass(),e);
            return;
        }
        String flashMode = parameters.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {//开启->关闭
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            img_flash.setImageResource(R.mipmap.xiaodai_ocr_icon_flash_on);
            clickStatByKey(turnOffLightKey);
        } else {
            // The keep-screen-on flag is added when the torch turns on and is not cleared in this
            // method.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            img_flash.setImageResource(R.mipmap.xiaodai_ocr_icon_flash_off);
            clickStatByKey(turnOnLightKey);
        }
        // Nothing reaches the camera until the edited parameters are written back here.
        mCamera.setParameters(parameters);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_REQ) {
            boolean showTip = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                Log.d(TAG, permissions[i] + "," + grantResults[i] + showRationale);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showTip = true;
                    break;
                }
            }
            if (showTip) {
                ConfirmationDialog
                        .newInstance("相机权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限")
                        .show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Holds the id of the last camera opened successfully; create and getCameraDisplayOrientation
     * read it.
     */
    protected int curCameraId;

    /**
     * Despite its name, facing is a camera id, and -1 is mapped to id 0. Screen width and height
     * are passed swapped so the target is in landscape terms: a 1080x1920 screen gives a 1920x1080
     * target.
     */
    public void openCamera(int facing) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open(facing == -1 ? 0 : facing);
            Camera.Parameters cameraParams = mCamera.getParameters();
            List<Camera.Size> prices = cameraParams.getSupportedPreviewSizes();
            // For that 1920x1080 target the height/width ratio is 0.5625, so sizes with ratios
            // from 0.4625 to 0.6625 are accepted; 1920x1080 is big enough and wins over 1280x720.
            Camera.Size finalSize = chooseOptimalSize(prices, mWindowSize.y, mWindowSize.x, MAX_PREVIEW_WIDTH,
                    MAX_PREVIEW_HEIGHT, mWindowSize.y, mWindowSize.x);
            cameraParams.setPreviewSize(finalSize.width, finalSize.height);
            Log.d(TAG, "setPreviewSize:" + finalSize.width + "," + finalSize.height);
            //设置图片尺寸
            List<Camera.Size> sizes = cameraParams.getSupportedPictureSizes();
            // Pictures use the same 1920x1080 cap and target, so the saved photo's resolution is
            // limited to that box as well.
            Camera.Size picSize = chooseOptimalSize(sizes, mWindowSize.y, mWindowSize.x, MAX_PREVIEW_WIDTH,
                    MAX_PREVIEW_HEIGHT, mWindowSize.y, mWindowSize.x);
            Log.d(TAG, "setPictureSize:" + picSize.width + "," + picSize.height);
            cameraParams.setPictureSize(picSize.width, picSize.height);
            List<String> focusModes = cameraParams.getSupportedFocusModes();
            // Continuous picture focus is set only when the camera lists it; otherwise the default
            // focus mode is kept.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Each open starts with the flash off, and the icon is reset below to match that
            // state.
            if (flashSupport) {
                cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            mCamera.setParameters(cameraParams);
            // Worked out from the current display rotation and the sensor mounting; create uses
            // the same value again.
            int displayOrientation = getCameraDisplayOrientation(facing);
            mCamera.setDisplayOrientation(displayOrientation);
            img_flash.setImageResource(R.mipmap.xiaodai_ocr_icon_flash_on);

            //关闭拍照提示音
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // enableShutterSound exists only from API 17, hence the version check.
                mCamera.enableShutterSound(false);
            }
            // hsv[2] is the brightness of the detected colour; below 0.1 the flash button appears,
            // otherwise it is hidden. While the torch is on the button is left alone so it can
            // still be turned off.
            mPreviewView = new CameraPreview(this, mCamera, finalSize, new CameraPreview.Listener() {
                @Override
                public void onColorsDetected(float[] hsv) {
                    if (mCamera == null || isFinishing()) {
                        return;
                    }
                    Camera.Parameters parameters = null;
                    try {
                        parameters = mCamera.getParameters();
                    } catch (Exception e) {
                        ErrorReporter.report(getClass(),e);
                        return;
                    }
                    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                        if (hsv[2] < 0.1f && flashSupport) {
                            img_flash.setVisibility(View.VISIBLE);
                        } else {
                            img_flash.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFocusChanged(boolean focused) {
                    if (mCamera == null || isFinishing()) {
                        return;
                    }
                    onAutoFocus(focused);
                }
            });
            // Any old preview is removed, so the container holds only the view for the newly
            // opened camera.
            camera_preview_container.removeAllViews();
            camera_preview_container.addView(mPreviewView, 0);
            mPreviewView.setAspectRatio(mWindowSize.x, mWindowSize.y);
            // Recorded only after every step above has succeeded.
            curCameraId = facing;
        } catch (Exception e) {
            // Any failure here, not only a missing permission, leads to the same permission
            // dialog, and curCameraId keeps its old value.
            ErrorReporter.report(getClass(),e);
            ConfirmationDialog
                    .newInstance("相机权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限")
                    .show(getSupportFragmentManager(), "dialog");
            return;
        }
    }

    /**
     * Reached from the preview listener only while a camera is open; here it only logs.
     */
    public void onAutoFocus(boolean focused) {
        Log.d(TAG, "onAutoFocus:" + focused);
    }

    public void closeCamera() {
        try{
            if (mCamera != null) {
                // The preview is told its surface is gone before the camera stops, and only after
                // that is the camera released and set to null.
                if(mPreviewView!=null){
                    mPreviewView.surfaceDestroyed(mPreviewView.getHolder());
                }
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }catch(Exception e){
            ErrorReporter.report(getClass(),e);
        }
    }

    public void takePicture() {
        // A preview that is missing or not running blocks the shot, so the camera is never asked
        // for a picture without a live preview.
        if (mPreviewView == null || !mPreviewView.isPreviewing()) {
            Toast.makeText(this, "相机出现异常,请重新打开", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shutter stays disabled until the save result arrives, the space check fails, or no
        // camera exists, which prevents overlapping captures.
        img_take_pic.setEnabled(false);
        Camera.PictureCallback callback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                camera.cancelAutoFocus();
                // mkdirs creates any missing parent folders; if the folder already exists nothing
                // changes.
                new File(outputDir).mkdirs();
                long startTime = System.currentTimeMillis();
                // The JPEG byte length is used as the space estimate for the file.
                if (Md5Utils.hasEnoughSpaceOnSdCard(outputDir, data.length)) {
                    // Files are named by the current time in milliseconds.
                    File file = new File(outputDir, System.currentTimeMillis() + ".jpg");
                    Bitmap bitmap = create(data);
                    if (bitmap != null) {
                        ImageSaver.save(bitmap, file, new ImageSaver.SaveCallback() {
                            @Override
                            public void onSaved(Exception error) {
                                if(error==null){
                                    // On success the path goes to the preview screen; on failure
                                    // the partial file is deleted and the error message is shown.
                                    onIDCardCaptured(file.getPath());
                                }else{
                                    file.delete();
                                    ToastUtils.getInstance().show(error.getMessage());
                                }
                                img_take_pic.setEnabled(true);
                                Log.d(TAG,"耗时:"+(System.currentTimeMillis()-startTime));
                            }
                        });
                    }
                } else {
                    Toast.makeText(CaptureActivity.this, "存储空间已满,请清理后再拍照", Toast.LENGTH_SHORT).show();
                    img_take_pic.setEnabled(true);
                }

            }
        };
        if (mCamera != null) {
            // Passing null for the shutter and raw callbacks means only the JPEG callback receives
            // data.
            mCamera.takePicture(null, null, callback);//只接收JPEG数据
        } else {
            Toast.makeText(CaptureActivity.this, "相机出现异常,请重新打开", Toast.LENGTH_SHORT).show();
            img_take_pic.setEnabled(true);
        }
    }

    public void onIDCardCaptured(String imagePath) {
        // Both taken photos and album picks end here, so either source opens the same preview.
        CapturePreviewActivity.startActivityForResult(this,
                PREVIEW_REQ,
                imagePath,
                0
        );
    }

    /**
     * The rotation is the display orientation plus the device tilt, mod 360. Example: a back
     * camera with sensor orientation 90, display rotation 0 and a tilt of 90 gives 180.
     */
    public Bitmap create(byte[] data) {
        int rotation = getCameraDisplayOrientation(curCameraId);
        Log.d("aaa", "displayOrientation:" + rotation + "," + mScreenExifOrientation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // If this throws, facing keeps its default value for back-facing, so the image is not
            // mirrored.
            Camera.getCameraInfo(curCameraId, info);
        } catch (Exception e) {
            ErrorReporter.report(getClass(), e);
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置摄像头
            return createBitmap(data, 0, 0, 0, 0, true, (rotation + mScreenExifOrientation) % 360);
        } else {
            return createBitmap(data, 0, 0, 0, 0, false, (rotation + mScreenExifOrientation) % 360);
        }
    }

    /**
     * Decodes the whole JPEG and applies a matrix in which the mirror runs before the rotation,
     * because preScale sits ahead of postRotate. It crops only when width*height is positive and
     * the rotated bitmap is larger than the crop on both axes; create passes zeros, so nothing is
     * cropped.
     */
    public Bitmap createBitmap(byte[] data, int x, int y, int width, int height, boolean flip, int degree) {
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix matrix = new Matrix();
        matrix.reset();
        if (flip) {
            matrix.preScale(-1, 1);
            matrix.postRotate(degree);
        } else {
            matrix.postRotate(degree);
        }
        Bitmap matrixBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        Log.d(TAG, x + "," + y + "," + width + "," + height + "," + matrixBitmap.getWidth() + "," + matrixBitmap.getHeight());
        if (width * height > 0 && matrixBitmap.getWidth() > width && matrixBitmap.getHeight() > height) {
            Bitmap clipBitmap = Bitmap.createBitmap(matrixBitmap, x, y, width, height);
            // Only the uncropped rotated copy is recycled here, once the crop has been taken from
            // it.
            matrixBitmap.recycle();
            return clipBitmap;
        } else {
            return matrixBitmap;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album result is handled; the first entry of "PHOTO_SELECTED_PATHS" is
        // used and any others are ignored.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_REQ) {// 获取图库图片路径
            if (data == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra("PHOTO_SELECTED_PATHS");
            if (paths == null || paths.isEmpty()) {
                return;
            }
            onIDCardCaptured(paths.get(0));
        }
    }

    /**
     * Combines the sensor mounting angle with the screen rotation. Front example: sensor 270 at
     * rotation 0 gives (270+0)%360 = 270, then (360-270)%360 = 90 to undo the mirror. Back
     * example: sensor 90 at rotation 90 gives (90-90+360)%360 = 0.
     */
    public int getCameraDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (Exception e) {
            ErrorReporter.report(getClass(),e);
        }
        int rotation = getWindowManager().getDefaultDisplay().getRotation();//获取当前屏幕方向
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break; //Landscape left
            case Surface.ROTATION_180:
                degrees = 180;
                break;//Upside down
            case Surface.ROTATION_270:
                degrees = 270;
                break;//Landscape right
            default:
                degrees = 0;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        Log.d(TAG, info.facing + "，info.orientation:" + info.orientation + ",屏幕:" + rotation + "," + result);
        return result;
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    static final class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return compareArea(lhs, rhs);
        }

        /**
         * Long.signum limits the result to -1, 0 or 1. Example: 1920x1080 against 1280x720 gives
         * 2073600-921600 > 0, so 1.
         */
        private int compareArea(Camera.Size lhs, Camera.Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.width * lhs.height -
                    (long) rhs.width * rhs.height);
        }
    }

    /**
     * 重要功能,根据相机参数选择一个合适的尺寸
     *
     * @param choices            摄像头的输出尺寸列表
     * @param textureViewWidth   纹理视图的输出宽度
     * @param textureViewHeight  纹理视图的输出高度
     * @param maxWidth           可以选择的最大宽度
     * @param maxHeight          可以选择的最大高度
     * @param aspectWidth        目标宽高比的宽
     * @param aspectHeight       目标宽高比的高
     * @return 成功时的最佳 {@code Size}，失败时为任意
     */
    private Camera.Size chooseOptimalSize(List<Camera.Size> choices, int textureViewWidth,
                                          int textureViewHeight, int maxWidth, int maxHeight, int aspectWidth, int aspectHeight) {
        // 收集至少与显示此送纸器的Surface相同大
        List<Camera.Size> bigEnough = new ArrayList<>();
        // 收集不大于用户最大尺寸的最小尺寸
        List<Camera.Size> notBigEnough = new ArrayList<>();
        // A size is kept only if it fits within the max box and its height/width ratio is within
        // an absolute 0.1 of aspectHeight/aspectWidth.
        for (Camera.Size option : choices) {
            if (option.width <= maxWidth && option.height <= maxHeight &&
                    option.height <= option.width * ((float) aspectHeight / aspectWidth + 0.1) &&//支持最大误差
                    option.height >= option.width * ((float) aspectHeight / aspectWidth - 0.1)) {
                // "Big enough" means it covers the target on both axes; every other kept size goes
                // to the fallback list.
                if (option.width >= textureViewWidth &&
                        option.height >= textureViewHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        // 选择足够的最小尺寸
        // 如果有不足,选择最大的
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, new SizeComparator());
        } else if (!notBigEnough.isEmpty()) {
            return Collections.max(notBigEnough, new SizeComparator());
        } else {
            Log.e(TAG, "没有找到合适的尺寸");
            // If no size passes the filter, the middle element of the list as the camera returned
            // it is used, in whatever order that is; an empty list throws here, and openCamera
            // catches it.
            return choices.get(choices.size() / 2);
        }
    }

}
