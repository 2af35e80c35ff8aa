/*
 * Runs a camera scan screen with two modes: QR decoding and AR image capture. The launching
 * intent's data URI chooses the mode, and buttons switch between them when the URI carries a
 * non-empty id. onResume builds a fresh CameraManager and either opens the camera at once or waits
 * for surfaceCreated. initCamera checks the camera permission, opens the driver and creates the
 * ArSupportCaptureActivityHandler, which calls back into handleDecode or handleAr. The currentMode
 * field is the shared state: each mode change is followed by resetStatusView, and usually
 * resetTipViewPosition, to redraw the overlay, while subclasses add behavior by overriding the
 * empty or minimal protected hooks.
 */
package com.google.zxing.client.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.android.ar.ArView;
import com.google.zxing.client.android.ar.PointsLoopView;
import com.google.zxing.client.android.camera.CameraManager;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

/**
 * Serves as the CaptureActivityProvider for the handler, exposing the handler, the camera manager,
 * and the report token and device id. It also forwards scan start and success to an optional
 * observer.
 */
public class ArSupportCaptureActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback,
        SurfaceHolder.Callback, CaptureActivityProvider {
    private static final String TAG = ArSupportCaptureActivity.class.getSimpleName();
    private static final Collection<ResultMetadataType> DISPLAYABLE_METADATA_TYPES =
            EnumSet.of(ResultMetadataType.ISSUE_NUMBER,
                    ResultMetadataType.SUGGESTED_PRICE,
                    ResultMetadataType.ERROR_CORRECTION_LEVEL,
                    ResultMetadataType.POSSIBLE_COUNTRY);
    // Scan modes: QR code, AR recognition, AR image being uploaded
    private static final int SCAN_QR = 0;
    private static final int SCAN_AR = 1;
    /**
     * A transient state entered by handelArResult. isCurrentAr still counts it as AR, and a
     * restored instance state maps it back to SCAN_AR.
     */
    private static final int SCAN_AR_UP_LOADING = 2;
    /**
     * Bundle keys written in onSaveInstanceState and read back at the end of onCreate.
     */
    private static final String SAVED_STATE_REQUESTING_PERMISSION = "is_requesting_permission";
    private static final String SAVED_STATE_SHOW_RATIONAL = "is_show_rational";
    private static final String SAVED_STATE_CURRENT_MODE = "cureent_mode";
    private static final String[] REQUEST_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * onRequestPermissionsResult ignores results carrying any other request code.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1;
    /**
     * Set only when the URI's id parameter is non-empty; otherwise it stays null.
     */
    public String arId;
    private InactivityTimer inactivityTimer;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to decide whether to open
     * the camera now or register for the surface callback.
     */
    private boolean hasSurface;
    private ViewfinderView viewfinderView;
    private ArView arView;
    private TextView tipTextView;
    private View maskView;
    private CameraManager cameraManager;
    /**
     * Recreated on each resume and null while paused, so every use checks for null first.
     */
    private ArSupportCaptureActivityHandler handler;
    private AmbientLightManager ambientLightManager;
    private ImageView backBtn;
    private TextView arTitleView;
    private ImageView flashlightBtn;
    /**
     * Stops a second permission request from being issued while one is pending. It is cleared when
     * the permission is granted or when the user chooses to open the settings.
     */
    private boolean isRquestingPermission;
    /**
     * The rationale flag captured just before the request, compared with its value after a denial.
     */
    private boolean shouldShowRational;
    /**
     * True only when the URI carried an id. Without it, the mode switch stays hidden and the URI
     * cannot select AR mode.
     */
    private boolean hasAr;
    /**
     * Lets a late permission grant open the camera only while the activity is in the foreground.
     */
    private boolean isResumed;
    private String mReportImageToken;
    private String mReportImageDeviceId;
    private ScanStatusObserver mScanStatusObserver;
    private String arTitle;
    /**
     * Starts as QR, is overridden by the URI's display parameter, and then by any saved instance
     * state.
     */
    private int currentMode = SCAN_QR;
    private PointsLoopView arUploadingView;
    private ViewGroup scanSwitchContainer;
    private View qrBtn;
    private View arBtn;
    private String arStrategyTitle;
    private String arStrategyUrl;
    /**
     * Height of the mask view, measured once after the first layout. It is 0 until then, and in
     * that case resetTipViewPosition falls back to the AR view's height.
     */
    private int viewHeight;

    public void setReportImageToken(String token) {
        mReportImageToken = token;
    }

    @Override
    public String getReportImageToken() {
        return mReportImageToken;
    }

    public void setReportImageDeviceId(String deviceId) {
        mReportImageDeviceId = deviceId;
    }

    @Override
    public String getReportImageDeviceId() {
        return mReportImageDeviceId;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setScanStatusObserver(ScanStatusObserver observer) {
        // The observer is locked here and in scanBegin and scanSuccess, so it cannot be replaced
        // between their null check and the call.
        synchronized (this) {
            mScanStatusObserver = observer;
        }
    }

    @Override
    public void scanBegin() {
        synchronized (this) {
            if (mScanStatusObserver != null) {
                mScanStatusObserver.scanParseBegin();
            }
        }
    }

    @Override
    public void scanSuccess() {
        synchronized (this) {
            if (mScanStatusObserver != null) {
                mScanStatusObserver.scanSuccess();
            }
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Read without the lock, this notification fires only if an observer was set before
        // onCreate runs.
        if (mScanStatusObserver != null) {
            mScanStatusObserver.scanActivityEnter();
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                arId = id;
                hasAr = true;
            }
            // AR mode needs both display=ar and a non-empty id. For example, display=ar with id=7
            // gives SCAN_AR, while display=ar with no id gives SCAN_QR.
            currentMode = "ar".equals(uri.getQueryParameter("display")) && hasAr ? SCAN_AR : SCAN_QR;
            arTitle = uri.getQueryParameter("title");
            arStrategyTitle = uri.getQueryParameter("strategyTitle");
            arStrategyUrl = uri.getQueryParameter("strategyUrl");
        }

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_ar_support_capture);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        ambientLightManager = new AmbientLightManager(this);

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        backBtn = (ImageView) findViewById(R.id.iv_back);
        flashlightBtn = (ImageView) findViewById(R.id.iv_flashlight);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScanStatusObserver != null) {
                    mScanStatusObserver.scanActivityUserExit();
                }
                finish();
            }
        });
        flashlightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The icon and description follow the boolean returned by flashHandler; a
                    // missing camera manager counts as off.
                    boolean opened = cameraManager != null && cameraManager.flashHandler();
                    flashlightBtn.setContentDescription(opened ? getString(R.string.zxing_turn_off_flash_button)
                            : getString(R.string.zxing_turn_on_flash_button));
                    flashlightBtn.setImageResource(opened ? R.drawable.scanner_flashlight_on : R.drawable.scanner_flashlight_off);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Devices without a camera flash never see the flashlight button.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashlightBtn.setVisibility(View.GONE);
        }

        tipTextView = (TextView) findViewById(R.id.tv_tip);
        // Hidden until resetTipViewPosition places it, once a framing rect or a view height is
        // known.
        tipTextView.setVisibility(View.GONE);

        arView = (ArView) findViewById(R.id.ar_view);
        maskView = findViewById(R.id.mask_view);
        maskView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is captured only at the first layout.
                maskView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewHeight = maskView.getHeight();
            }
        });

        arTitleView = (TextView) findViewById(R.id.ar_title);
        arUploadingView = (PointsLoopView) findViewById(R.id.ar_uploading);
        scanSwitchContainer = (ViewGroup) findViewById(R.id.scan_switch_container);
        qrBtn = findViewById(R.id.qr_scan);
        qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on a real mode change. The handler is switched before the overlay is
                // redrawn for the new mode.
                if (currentMode != SCAN_QR) {
                    if (handler != null) {
                        handler.switchScanMode(false);
                    }
                    currentMode = SCAN_QR;
                    resetStatusView();
                    resetTipViewPosition();

                    // The subclass hook runs after the views already reflect QR mode.
                    switchToQr();
                }
            }
        });
        arBtn = findViewById(R.id.ar_scan);
        arBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMode != SCAN_AR) {
                    if (handler != null) {
                        handler.switchScanMode(true);
                    }
                    currentMode = SCAN_AR;
                    resetStatusView();
                    resetTipViewPosition();

                    switchToAr();
                }
            }
        });

        // A saved mode overrides the one from the URI, so a recreated activity keeps the user's
        // last choice. A saved SCAN_AR_UP_LOADING is restored as SCAN_AR, since no upload runs.
        if (icicle != null) {
            isRquestingPermission = icicle.getBoolean(SAVED_STATE_REQUESTING_PERMISSION, false);
            shouldShowRational = icicle.getBoolean(SAVED_STATE_SHOW_RATIONAL, false);
            currentMode = icicle.getInt(SAVED_STATE_CURRENT_MODE, SCAN_QR);
            if (currentMode == SCAN_AR_UP_LOADING) {
                currentMode = SCAN_AR;
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the AR button has switched the mode and the views.
     */
    protected void switchToAr() {
    }

    protected void switchToQr() {
    }

    /**
     * Saving the permission flags and the mode lets a recreated activity continue a pending
     * request and keep the user's mode.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_STATE_REQUESTING_PERMISSION, isRquestingPermission);
        outState.putBoolean(SAVED_STATE_SHOW_RATIONAL, shouldShowRational);
        outState.putInt(SAVED_STATE_CURRENT_MODE, currentMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is built on every resume, because onPause closes the driver. Clearing the
        // handler makes initCamera build a new one bound to this manager.
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        handler = null;

        resetStatusView();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface already exists, the camera opens now; otherwise surfaceCreated opens it
        // later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }

        ambientLightManager.start(cameraManager);
        isResumed = true;
        // The flash icon is reset to its off image on every resume.
        flashlightBtn.setImageResource(R.drawable.scanner_flashlight_off);
    }

    @Override
    protected void onPause() {
        // The handler is stopped before the driver is closed, so its work ends ahead of the camera
        // shutdown.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }

        ambientLightManager.stop();
        cameraManager.closeDriver();
        // When a surface exists, the callback stays registered so that surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and both overlay animations before the activity is torn down.
        inactivityTimer.shutdown();
        viewfinderView.stopAnimation();
        arView.stopAnimation();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only once per surface lifetime, even if this callback repeats.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Entry point for decoded text: it records user activity, stops the viewfinder animation and
     * passes the text to the overridable hook.
     */
    public void handleDecode(String resultString) {
        inactivityTimer.onActivity();
        viewfinderView.stopAnimation();
        try {
            handleDecodeResult(resultString);
        } catch (Exception e) {
        }
    }

    /**
     * The default hook only closes the screen; subclasses override it to use the text.
     */
    protected void handleDecodeResult(String resultString) {
        finish();
    }

    /**
     * Passes a captured frame, together with the camera's preview format, to the hook. Nothing
     * happens when no camera manager exists.
     */
    protected void handleAr(byte[] yuvData, int yuvWidth, int yuvHeight) {
        arView.stopAnimation();
        CameraManager cameraManager = getCameraManager();
        if (cameraManager != null) {
            int imgFormat = getCameraManager().getPreviewFormat();
            handelArResult(yuvData, yuvWidth, yuvHeight, imgFormat);
        }
    }

    /**
     * By default it only enters the uploading state, which shows the loading loop and hides the
     * scan views.
     */
    protected void handelArResult(byte[] yuvData, int yuvWidth, int yuvHeight, int imgFormat) {
        currentMode = SCAN_AR_UP_LOADING;
        resetStatusView();
    }

    @Deprecated
    protected void handleDecodeResult(String resultString, List<String> launchPatterns) {
        Uri uri = Uri.parse(resultString);
        if (uri.getScheme() == null || !launchPatterns.contains(uri.getScheme().toLowerCase())) {
            return;
        }
        Intent launch = new Intent(Intent.ACTION_VIEW, uri);
        launch.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(launch);

        finish();
    }

    /**
     * The overlay is redrawn for the current mode at once, while the preview restart waits for the
     * delay.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            // message code for restarting the preview
            handler.sendEmptyMessageDelayed(5, delayMS);
        }
        resetStatusView();
    }

    /**
     * Returns to AR capture, for example after an upload: the mode moves from SCAN_AR_UP_LOADING
     * to SCAN_AR, the loop is hidden and the mode buttons come back.
     */
    public void restartArCapture() {
        if (handler != null) {
            handler.switchScanMode(true);
        }
        currentMode = SCAN_AR;
        resetStatusView();
        resetTipViewPosition();
    }

    /**
     * The uploading state counts as AR.
     */
    public boolean isCurrentAr() {
        return currentMode == SCAN_AR || currentMode == SCAN_AR_UP_LOADING;
    }

    private void sendReplyMessage(int id, Object arg, long delayMS) {
        if (handler != null) {
            Message message = Message.obtain(handler, id, arg);
            if (delayMS > 0L) {
                handler.sendMessageDelayed(message, delayMS);
            } else {
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Returns true only when the permission is held and no request is pending. Otherwise it issues
     * a single request and returns false, and onRequestPermissionsResult later calls initCamera.
     * While a request is pending it returns false without asking again.
     */
    private boolean checkCameraPermission() {
        boolean isReady = false;
        if (!isRquestingPermission) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                isReady = true;
            } else {
                isRquestingPermission = true;
                // Captured before the request, so the result handler can tell whether the system
                // dialog was shown.
                shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                ActivityCompat.requestPermissions(this, REQUEST_PERMISSIONS, REQUEST_PERMISSIONS_CODE);
            }
        }
        return isReady;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Handles only the CAMERA entry and returns right after it; other entries are skipped.
            for (int i = 0, n = permissions.length; i < n; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isRquestingPermission = false;
                        // When paused, it leaves opening to the next onResume.
                        if (isResumed) {
                            SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
                            initCamera(surfaceHolder);
                        }
                    } else {
                        boolean shouldShowNew = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                        // Finishes when the rationale was shown before the request, or when the
                        // flag changed across it. For example, false before and true after (a
                        // first denial) finishes. Only false before and false after reaches the
                        // settings dialog.
                        if (shouldShowRational || shouldShowRational != shouldShowNew) {
                            finish();
                        } else {
                            // Permission permanently denied: offer to open the app settings
                            if (!shouldShowNew) {
                                new AlertDialog.Builder(this)
                                        .setMessage(R.string.zxing_request_camera_permission_desc)
                                        .setPositiveButton(R.string.zxing_request_camera_permission_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cleared so that the next resume, back from the
                                                // settings, asks again or finds the permission
                                                // granted.
                                                isRquestingPermission = false;
                                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + getPackageName()));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.zxing_request_camera_permission_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Throws on a null holder. If the camera is already open, it only repositions the tip. The
     * handler is built once per resume and starts in AR mode only for SCAN_AR.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            resetTipViewPosition();
            return;
        }
        if (checkCameraPermission()) {
            try {
                cameraManager.openDriver(surfaceHolder);
                if (handler == null) {
                    // The handler starts in AR mode only for SCAN_AR. An uploading state starts
                    // it in QR mode.
                    handler = new ArSupportCaptureActivityHandler(this, null, null, null,
                            cameraManager, currentMode == SCAN_AR);
                }

                resetTipViewPosition();
            } catch (IOException | RuntimeException ioe) {
                handleOpenCameraException();
            }
        }
    }

    /**
     * Shows the views for currentMode. The uploading state darkens the mask, shows the loop and
     * hides the scan views, mode switch, tip and title. Other modes make the mask transparent and
     * show the switch only when hasAr is set.
     */
    private void resetStatusView() {
        if (currentMode == SCAN_QR) {
            viewfinderView.setVisibility(View.VISIBLE);
            arView.setVisibility(View.GONE);
            arView.stopAnimation();
            qrBtn.setSelected(true);
            arBtn.setSelected(false);

            arTitleView.setVisibility(View.GONE);
        } else if (currentMode == SCAN_AR) {
            viewfinderView.setVisibility(View.GONE);
            viewfinderView.stopAnimation();
            arView.setVisibility(View.VISIBLE);
            qrBtn.setSelected(false);
            arBtn.setSelected(true);

            // The title text is set and shown only when it is non-empty.
            if (!TextUtils.isEmpty(arTitle)) {
                arTitleView.setText(arTitle);
                arTitleView.setVisibility(View.VISIBLE);
            }
        }

        if (currentMode == SCAN_AR_UP_LOADING) {
            maskView.setBackground(new ColorDrawable(getResources().getColor(R.color.viewfinder_mask)));
            arUploadingView.setVisibility(View.VISIBLE);
            arUploadingView.startLoop();
            scanSwitchContainer.setVisibility(View.GONE);
            viewfinderView.setVisibility(View.GONE);
            viewfinderView.stopAnimation();
            arView.setVisibility(View.GONE);
            arView.stopAnimation();
            tipTextView.setVisibility(View.GONE);
            arTitleView.setVisibility(View.GONE);
        } else {
            if (!hasAr) {
                scanSwitchContainer.setVisibility(View.GONE);
            } else {
                scanSwitchContainer.setVisibility(View.VISIBLE);
            }
            maskView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            arUploadingView.setVisibility(View.GONE);
            arUploadingView.stopLoop();
        }
    }

    /**
     * Called to redraw the QR viewfinder overlay.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Invalidates the AR view so that it redraws.
     */
    public void drawArView() {
        arView.invalidate();
    }

    /**
     * Empty hook for subclasses, run when opening the camera throws.
     */
    protected void handleOpenCameraException() {
    }

    /**
     * Places the tip and the title for the current mode. In QR mode it does nothing until the
     * camera manager has a framing rect, then puts the tip 22dp below the rect's bottom edge.
     */
    private void resetTipViewPosition() {
        FrameLayout.LayoutParams tipLayoutParams = (FrameLayout.LayoutParams) tipTextView.getLayoutParams();
        if (currentMode == SCAN_QR) {
            if (cameraManager != null) {
                Rect rect = cameraManager.getFramingRect();
                if (rect != null) {
                    int padding = dp2px(22);
                    tipLayoutParams.topMargin = rect.bottom + padding;
                    tipTextView.setText(getText(R.string.scanner_tip));
                    tipTextView.setCompoundDrawablePadding(0);
                    tipTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipTextView.setOnClickListener(null);
                    tipTextView.setVisibility(View.VISIBLE);

                    arTitleView.setVisibility(View.GONE);
                }
            }
        } else if (currentMode == SCAN_AR) {
            if (viewHeight <= 0) {
                viewHeight = arView.getHeight();
            }
            if (TextUtils.isEmpty(arStrategyTitle)) {
                tipTextView.setVisibility(View.GONE);
            } else {
                int padding = dp2px(22);
                // Example with viewHeight 1920 and density 3: 22dp is 66 and 135dp is 405, so the
                // top margin is 960 + 405 + 66 = 1431.
                tipLayoutParams.topMargin = viewHeight / 2 + dp2px(135) + padding;
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText(arStrategyTitle);
                tipTextView.setCompoundDrawablePadding(dp2px(2));
                tipTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getResources().getDrawable(R.drawable.ar_strategy_arrow), null);
                tipTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a strategy URL, the tip shows a toast instead of opening a link.
                        if (!TextUtils.isEmpty(arStrategyUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arStrategyUrl));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ArSupportCaptureActivity.this, getString(R.string.zxing_ar_server_fail_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                tipTextView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(arTitle)) {
                arTitleView.setVisibility(View.GONE);
            } else {
                FrameLayout.LayoutParams arTitleLayoutParams = (FrameLayout.LayoutParams) arTitleView.getLayoutParams();
                // Puts the title above the centered area. With viewHeight 1920 and density 3, this
                // gives 1920 - (960 + 405 + 126) = 429.
                arTitleLayoutParams.topMargin = viewHeight - (viewHeight / 2 + dp2px(135) + dp2px(42));
                arTitleView.setText(arTitle);
                arTitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The cast truncates: at density 2.75, 22dp gives 60.5, which becomes 60.
     */
    public int dp2px(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp);
    }

}
