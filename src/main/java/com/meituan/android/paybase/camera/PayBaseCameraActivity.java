/*
 * Scans a bank card with the legacy android.hardware.Camera API and returns the recognized card
 * number to the caller. onCreate requests the camera permission and reads upload parameters from
 * the launch URI. onResume opens the camera with preview and picture sizes matched to the screen
 * and starts a refocus Timer; onPause releases both. Each preview frame goes through
 * ExtractBankCard and BankCardOcr, and the first non-empty number opens DisplayCardNumActivity,
 * whose confirmed number becomes this activity's result. mCamera is shared between the UI thread
 * and the Timer thread, and gotCardNum and cardOcrCount are reset on every resume.
 */
package com.meituan.android.paybase.camera;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.indentifycard.BankCardOcr;
import com.meituan.android.indentifycard.ExtractBankCard;
import com.meituan.android.paybase.R;
import com.meituan.android.paybase.activity.BaseActivity;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.android.paybase.net.PayBaseSerivce;
import com.meituan.android.paybase.net.NetManager;
import com.meituan.android.paybase.utils.CollectionUtils2;
import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.android.paybase.utils.PayStatistics;
import com.meituan.android.paybase.utils.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayBaseCameraActivity extends BaseActivity {
	public static final String EXTRA_CARD_NUM = "cardNum";
	public static final String EXTRA_PHOTO = "photo";
    public static final String EXTRA_UPLOAD_PIC = "uploadPic";
    /**
     * Used both for the runtime permission request and for the rationale flow, whose return
     * through onActivityResult re-runs initRuntimePermission.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA_FOR_PHOTO = 11;
    public static final int CARD_OCR_MAX_COUNT = 5;
    public static final String EXTRA_NUM_PHOTO = "numPhoto";
	/**
	 * Request code for DisplayCardNumActivity; onActivityResult turns its OK result into this
	 * activity's own result.
	 */
	public static final int REQ_DISPLAY_CARD_NUM = 1111;

    private FrameLayout previewLayout;
    private ViewGroup rootLayout;
    private Button flickerButton;
    private Button backButton;

    /**
     * Width of the visible window frame minus the root layout's horizontal padding, passed to
     * CameraPreview to size the preview.
     */
    private int leftWidth;
    private Timer timer;
    private long enterTime;
    private boolean isShowCameraRationale;

    private Camera mCamera = null;
    private CameraPreview mCameraPreview = null;
    private BankCardOcr bankCardOcr = null;
    private ExtractBankCard extractCard = null;

    /**
     * Set only when the launch URI has can_upload_img=true; onStop then uploads the last card
     * image.
     */
    private boolean upLoadPic = false;
    private String payToken;
    private String transId;
    private String userId;
    /**
     * Overwritten on every frame where a card area is detected, so onStop uploads the most recent
     * detection, not necessarily the one whose number was accepted.
     */
    private Bitmap cardPic = null;
    /**
     * Stops later frames from opening a second DisplayCardNumActivity after the first number is
     * found; cameraOnResume clears it so scanning can start again after returning.
     */
    private boolean gotCardNum = false;

    /**
     * Counts frames that reached digit recognition since the last resume; it is logged as the
     * attempt count when a number is found.
     */
    private int cardOcrCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.paybase__background_color);
        setContentView(R.layout.paybase__activity_camara_acitvity);

        getSupportActionBar().hide();

        ExceptionLogger.logEventWithLabel(getString(R.string.paybase__mge_cid_scan_card),
                getString(R.string.paybase__mge_act_start_scan),
                getString(R.string.paybase__mge_lab_start_acan));

        initRuntimePermission();

        flickerButton = (Button) findViewById(R.id.btn_flicker);
        backButton = (Button) findViewById(R.id.btn_back);
        rootLayout = (ViewGroup) findViewById(R.id.root);
        previewLayout = (FrameLayout) findViewById(R.id.surface);

        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // Computed once here, so later changes to the visible frame (for example a rotation) are
        // not reflected.
        leftWidth = outRect.width() - rootLayout.getPaddingLeft() - rootLayout.getPaddingRight();

        enterTime = System.currentTimeMillis();
        if (getIntent() != null) {
            // The query parameters are read from the Intent's data URI; pay_token, trans_id and
            // userid end up in the upload request built by genUploadCardPicMap.
            upLoadPic = "true".equals(getIntent().getData().getQueryParameter("can_upload_img"));
            payToken = getIntent().getData().getQueryParameter("pay_token");
            transId = getIntent().getData().getQueryParameter("trans_id");
            userId = getIntent().getData().getQueryParameter("userid");
        }

        // 无闪光灯的时候隐藏flickerButton
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))  {
            flickerButton.setVisibility(View.GONE);
        } else {
            // A flash feature alone does not keep the button: cameraOnResume also hides it when
            // the opened camera reports an empty flash mode.
            flickerButton.setOnClickListener(this::onFlickerClick);
        }
        backButton.setOnClickListener(this::onBackClick);

        bankCardOcr = new BankCardOcr();
        extractCard = new ExtractBankCard();
    }

    final void onFlickerClick(View view) {
        if (mCamera != null) {
            try {
                Parameters parameters = mCamera.getParameters();
                // Toggles between torch and off and keeps the button drawable in step; if
                // getFlashMode returns null the equals call throws, the catch swallows it, and
                // nothing changes.
                if (parameters.getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    flickerButton.setBackgroundResource(R.drawable.paybase__flicker_normal);
                } else {
                    parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    flickerButton.setBackgroundResource(R.drawable.paybase__flicker_pressed);
                }
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void onBackClick(View view) {
        // Stay time is logged in whole seconds by integer division, e.g. 12,700 ms logs as 12.
        long stayTime = System.currentTimeMillis() - enterTime;
        ExceptionLogger.logEventWithLabel(getString(R.string.paybase__mge_cid_scan_card),
                getString(R.string.paybase__mge_act_on_back_press), getString(R.string.paybase__mge_lab_stay_time, stayTime / 1000));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        PayStatistics.logPageView(Statistics.getPageName(), getPageProperties(), "pay");
        cameraOnResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ExceptionLogger.logBusinessEvent("b_jnbDw", "MTCCameraActivity", "POP", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        ExceptionLogger.logBusinessEvent("b_r3Uej", "MTCCameraActivity", "CLOSE", null);
        // Upload happens on every stop, including when the activity merely goes to the background,
        // and only if a card image was captured.
        if (upLoadPic) {
            upLoadCardPic();
        }
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause so another app can open it; onResume reopens
        // it via cameraOnResume.
        closeCamera();
        super.onPause();
    }

    public void cameraOnResume() {
        openCamera();
        // Reset after opening so each visible session counts attempts and may accept one number
        // anew.
        cardOcrCount = 0;
        gotCardNum = false;
        // Cancels a timer left over from a previous call so only one AutoFocusTask schedule runs
        // at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Refocuses immediately and then every 1800 ms. closeCamera cancels the timer.
        timer.schedule(new AutoFocusTask(), 0, 1800);
        try {
            // Devices that claim a flash feature but whose camera reports no flash mode still get
            // the flash button hidden here.
            if (mCamera != null && TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                flickerButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public void openCamera() {
    	// The null check keeps a second call, e.g. from onRequestPermissionsResult followed by
    	// onResume, from opening the camera twice.
    	if (PermissionUtils.isGranted(this, permission.CAMERA) && mCamera == null) {    		
    		ExceptionLogger.logEvent(getString(R.string.paybase__mge_cid_scan_card),
    				getString(R.string.paybase__mge_act_open_camera));
    		try {
    			mCamera = Camera.open();
    			Camera.Parameters parameters = mCamera.getParameters();
    			// Passing the display lets getMatchedSize compare sensor sizes against the rotated
    			// screen, since the preview is shown at 90 degrees.
    			Camera.Size size = getMatchedSize(parameters.getSupportedPreviewSizes(), getWindowManager().getDefaultDisplay());
    			parameters.setPreviewSize(size.width, size.height);
    			parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
    			parameters.setJpegQuality(100);
    			// The picture size is chosen by aspect ratio of the preview size so captured
    			// images keep the same framing as the preview.
    			Camera.Size pictureSize = getMatchedPicSize(parameters.getSupportedPictureSizes(), (float) size.width / size.height);
    			parameters.setPictureSize(pictureSize.width, pictureSize.height);
    			mCamera.setParameters(parameters);
    			// Rotates the landscape sensor image to portrait on screen; the preview frame data
    			// itself is not rotated.
    			mCamera.setDisplayOrientation(90);

    			previewLayout.removeAllViews();

    			mCameraPreview = new CameraPreview(this, mCamera, leftWidth);
    			previewLayout.addView(mCameraPreview);

    			// The preview callback is set before startPreview so frames reach mPreviewCallback
    			// from the first one.
    			mCamera.setPreviewCallback(mPreviewCallback);
    			mCamera.startPreview();
    		} catch (Exception e) {
    			ExceptionLogger.logEvent(getString(R.string.paybase__mge_cid_scan_card),
    					getString(R.string.paybase__mge_act_fail_open_camera));
    			// Camera.open reports failures, including a denied or busy camera, as
    			// RuntimeException, so every runtime failure in this block shows the no-permission
    			// dialog, which finishes the activity.
    			if (e instanceof RuntimeException) {
    				withoutCameraPermission();
    			} else {
    				e.printStackTrace();
    			}
    		}
    	}
    }

    public void closeCamera() {
        // The timer is cancelled first so AutoFocusTask stops calling into mCamera before it is
        // released and nulled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mCamera != null) {
            try {
                // Clearing the callback before stopPreview keeps late frames from reaching
                // mPreviewCallback while the camera is being torn down.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 底部闪光灯置为关状态
            if (flickerButton.getVisibility() == View.VISIBLE) {
                flickerButton.setBackgroundResource(R.drawable.paybase__flicker_normal);
            }
            // release runs even if stopPreview threw, so the camera is always returned and mCamera
            // nulled for the next openCamera.
            mCamera.release();
            mCamera = null;
        }
    }

    // 取最匹配屏幕分辨率的预览尺寸
    private Size getMatchedSize(List<Size> sizes, Display display) {
        // Error is the sum of absolute differences with width and height swapped against the
        // display. For a 1080x1920 portrait display, 1920x1080 gives 0 and is returned at once,
        // while 1280x720 gives 640+360=1000. Returns null for an empty or null list.
        if (!CollectionUtils2.isEmpty(sizes)) {
           int minError = Integer.MAX_VALUE;
           Size minSize = null;
           for (Size size : sizes) {
            int curError = Math.abs(size.width - display.getHeight()) + Math.abs(size.height - display.getWidth());
        		// 找到分辨率完全匹配的size
        		if (curError == 0) {
        			return size;
        		}
        		// Strict less-than keeps the first size among equal errors.
        		if (curError < minError) {
        			minError = curError;
        			minSize = size;
        		}
           	}
           return minSize;
       	}
        return null;
    }

    // 取最匹配预览分辨率的尺寸
    private Size getMatchedPicSize(List<Size> sizes, float previewRatio) {
        // Picks the size whose width/height ratio is closest to previewRatio, e.g. for 1.778 a
        // 3840x2160 size (error 0) beats 4000x3000 (error about 0.444). Because the test is
        // less-or-equal, ties go to the later entry. Returns null for an empty or null list.
        if (!CollectionUtils2.isEmpty(sizes)) {
            float minError = Float.MAX_VALUE;
            Size minSize = null;
            for (Size size : sizes) {
            	float curError = Math.abs((float) size.width / size.height - previewRatio);
            	if (curError <= minError) {
            		minError = curError;
            		minSize = size;
            	}
            }
            return minSize;
        }
        return null;
    }

    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The size is read from the camera on every frame; if that fails the frame is skipped.
            Size size = null;
            try {
                size = camera.getParameters().getPreviewSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (size != null) {						
                int width = size.width;
                int height = size.height;

                // Only frames whose length matches 12 bits per pixel, as in the default NV21
                // preview format, are processed, e.g. 1920x1080 needs 3,110,400 bytes.
                if (data.length == width * height * 3 / 2
                		&& extractCard.checkFrame(data, width, height)) {
            		
	                int[] outNum = new int[23];
	                int[] outType = new int[23];
	                int[] outIndex = new int[2];
	                // The extracted card image is 428 by 270 pixels, matching the width and height
	                // passed to recognizeCard, markRow and createBitmap below.
	                int[] rgbData = new int[428 * 270];
	                int[] outRgb = new int[428 * 270];
	                // 检测并提取银行卡图像成功时才进行文字识别
	                boolean cardPos = extractCard.detectCardArea(data, width, height, rgbData, 0, 0) == 1;
	                // outRgb is a copy so markRow can draw on it while rgbData stays unmarked for
	                // recognition.
	                System.arraycopy(rgbData, 0, outRgb, 0, 428*270);
	                if (cardPos) {
	                    // 对提取出的图像中的银行卡进行文字识别
	                    int ret = bankCardOcr.recognizeCard(428, 270, rgbData, outNum, outType, outIndex);
	                    // Counted for every detected card area, whether or not digits are found.
	                    cardOcrCount++;
	                    // 在图像上标记出数字，并生成银行卡图片
	                    extractCard.markRow(428, 270, outRgb, outIndex[1]);
	                    // Built from the marked copy, so the uploaded image carries the row
	                    // marking.
	                    cardPic = Bitmap.createBitmap(outRgb, 428, 270, Bitmap.Config.ARGB_8888);

	                    // 将提取出的数字拼成字符串
	                    String cardNum = null;
	                    if(ret > 0) {
	                        StringBuilder numString = new StringBuilder();
	                        // i walks outNum and j walks outType in step, but when outType[j] is 0
	                        // a space is added and j skips one extra slot. For ret=3 with
	                        // outType[1]=0 this yields digits 0, a space, then digits 1 and 2;
	                        // outType[2] is never checked.
	                        for(int i = 0, j = 0; i < ret; i++, j++) {
	                        	if (outType[j] == 0) {
	                        		j++;
	                        		numString.append(" ");
	                        	}
	                            numString.append(outNum[i]);
	                        }
	                        cardNum = numString.toString();
	                    }
                        // Only the first non-empty number since the last resume is acted on; later
                        // frames still update cardPic and cardOcrCount.
                        if (!TextUtils.isEmpty(cardNum) && !gotCardNum) {
                        	gotCardNum = true;
	                    	// 截取银行卡数字的图像
		                    Bitmap numPhoto = Bitmap.createBitmap(428, outIndex[1]-outIndex[0],
		                        Bitmap.Config.ARGB_8888);
		                    // Copies rows outIndex[0] up to outIndex[1] of the 428-wide image,
		                    // starting at pixel outIndex[0]*428, e.g. indexes 100 and 140 give a
		                    // 428x40 bitmap.
		                    numPhoto.setPixels(outRgb, outIndex[0]*428, 428, 0, 0, 428, outIndex[1]-outIndex[0]);
		                    Intent intent = new Intent(PayBaseCameraActivity.this, DisplayCardNumActivity.class);
		                    intent.putExtra(EXTRA_NUM_PHOTO, numPhoto);
		                    intent.putExtra(EXTRA_CARD_NUM, cardNum);
		                    startActivityForResult(intent, REQ_DISPLAY_CARD_NUM);

		                    ExceptionLogger.logEvent(getString(R.string.paybase__mge_cid_scan_card),
		                    		getString(R.string.paybase__mge_act_got_result));
		                    ExceptionLogger.logEvent(getString(R.string.paybase__mge_cid_scan_card),
		                    		String.valueOf(cardOcrCount));
                        }
	                }
                }
            }
        }
    };

    /**
     * The focus result is ignored; AutoFocusTask simply retries on its next tick.
     */
    private Camera.AutoFocusCallback mAutoFocusCallback = PayBaseCameraActivity::onAutoFocusComplete;

	final class AutoFocusTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so mCamera can be nulled by closeCamera concurrently;
            // failures are logged rather than propagated.
            if (mCamera != null) {
				try {
					// Cancelling first ends any focus still in progress so each tick starts a
					// fresh autofocus.
					mCamera.cancelAutoFocus();
					mCamera.autoFocus(mAutoFocusCallback);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
            }
        }
    }

    // 对焦结果无需处理
    static void onAutoFocusComplete(boolean success, Camera camera) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initRuntimePermission() {
        List<String> permissions = new ArrayList<>();
        if (!PermissionUtils.isGranted(this, permission.CAMERA)) {
            permissions.add(permission.CAMERA);
            // Records whether a rationale was due before the request, so cameraPermissionDenied
            // can tell a first refusal from an earlier permanent one.
            isShowCameraRationale = PermissionUtils.shouldShowRationale(this, permission.CAMERA);
        }
        if (!permissions.isEmpty()) {
            PermissionUtils.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
            		REQ_CODE_PERMISSION_CAMERA_FOR_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are matched by index to the permissions array; only the camera entry is
        // acted on.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(permission.CAMERA)) {
                if (!PermissionUtils.isResultGranted(grantResults[i])) {
                	cameraPermissionDenied();
                } else {
                	cameraOnResume();
                }
            }
        }
    }

    private void withoutCameraPermission() {
        ExceptionLogger.logEventWithLabel(getString(R.string.paybase__mge_cid_scan_card),
                getString(R.string.paybase__mge_act_fail_get_perimission),
                getString(R.string.paybase__mge_lab_fail_get_camera_perimission));
        new BasePayDialog.Builder(this)
            .setMessage(getString(R.string.paybase__camera_without_permission))
            .setPositiveButton( getString(R.string.paybase__ok), this::onPermissionDialogOk)
            .create().show();
    }

    final void onPermissionDialogOk(Dialog dialog) {
        finish();
    }

    private void cameraPermissionDenied() {
        // When neither before nor after the request a rationale was due, the system did not ask
        // the user, so the default rationale is shown with the shared request code; otherwise the
        // user just refused and the no-permission dialog finishes the activity.
        if (!PermissionUtils.shouldShowRationale(this, permission.CAMERA) 
        		&& !isShowCameraRationale) {
            String msg = getString(R.string.paybase__permission_camera_message);
            PermissionUtils.PermissionCallback callback = this::onPermissionDenied;
            PermissionUtils.showDefaultPermissionRationale(this, msg, REQ_CODE_PERMISSION_CAMERA_FOR_PHOTO, callback);
        } else {
            withoutCameraPermission();
        }
    }

    final void onPermissionDenied() {
        withoutCameraPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQ_CODE_PERMISSION_CAMERA_FOR_PHOTO:
            initRuntimePermission();
            break;
        case REQ_DISPLAY_CARD_NUM:
        	// A non-OK result leaves this activity scanning again, since onResume clears
        	// gotCardNum.
        	if (resultCode == RESULT_OK) {
        		// fixed only changes logging; the number returned is fixedNum either way.
        		boolean fixed = data.getBooleanExtra("fixed", false);
        		if (fixed) {
        			ExceptionLogger.logEvent(getString(R.string.paybase__mge_cid_scan_card),
        					getString(R.string.paybase__mge_act_got_fail_result));
        		}
        		String fixedNum = data.getStringExtra("fixedNum");
        		Intent intent = getIntent();
        		// The result reuses the launch Intent with cardNum replaced by the number from
        		// DisplayCardNumActivity.
        		intent.putExtra(EXTRA_CARD_NUM, fixedNum);
        		setResult(RESULT_OK, intent);
        		finish();
        	}
        default:
        	break;
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the same stay-time event as onBackClick, in whole seconds.
        long stayTime = System.currentTimeMillis() - enterTime;
        ExceptionLogger.logEventWithLabel(getString(R.string.paybase__mge_cid_scan_card),
                getString(R.string.paybase__mge_act_on_back_press), getString(R.string.paybase__mge_lab_stay_time, stayTime / 1000));
        super.onBackPressed();
    }

    // 要压缩的图片
    public String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 70; returns null for a null bitmap or on IOException.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);

                outputStream.flush();
                outputStream.close();

                byte[] bitmapByte = outputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output string.
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    private void upLoadCardPic() {
        // Skipped when no card image was captured, since bitmapToBase64 then returns null.
        String cardBase64 = bitmapToBase64(cardPic);
        if (!TextUtils.isEmpty(cardBase64)) {
            PayBaseSerivce paySerice = NetManager.getInstance().createService(PayBaseSerivce.class, null, 0);
            paySerice.uploadCardPic(genUploadCardPicMap(cardBase64), PayBaseConfig.getInstance().getUserToken());
        }
    }

    public HashMap<String, Object> getPageProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        if (PermissionUtils.isGranted(this, permission.CAMERA)) {
            // IS_LIMIT is TRUE when the camera permission is granted at page-view time and FALSE
            // otherwise.
            properties.put("IS_LIMIT", "TRUE");
        } else {
            properties.put("IS_LIMIT", "FALSE");
        }
        return properties;
    }

    public HashMap<String, String> genUploadCardPicMap(String cardBase64) {
        HashMap<String, String> map = new HashMap<>();
        map.put("image", cardBase64);
        // trans_id and pay_token are sent only as a pair, when both are non-empty; userid is added
        // on its own.
        if (!TextUtils.isEmpty(transId) && !TextUtils.isEmpty(payToken)) {
            map.put("trans_id", transId);
            map.put("pay_token", payToken);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }
        return map;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Turns off transition animations for every activity started through this method,
        // including DisplayCardNumActivity.
        overridePendingTransition(0, 0);
    }
}
