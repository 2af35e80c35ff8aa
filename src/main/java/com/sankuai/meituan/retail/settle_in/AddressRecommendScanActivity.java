/*
 * Runs a camera screen that scans a code and returns the decoded text to the caller. It extends
 * the capture base class and hands it the bound preview surface and viewfinder. Views are bound in
 * onCreate, and the tip and torch row are moved after layout to sit below the camera manager's
 * framing rect. Camera permission is requested on each start. A torch button switches the flash
 * between torch and off, then refreshes its own label. A successful decode puts the text in the
 * "resultData" extra with RESULT_OK and finishes the activity.
 */
package com.sankuai.meituan.retail.settle_in;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailNewViewFinderView;
import com.sankuai.wme.utils.AppLogger;

public class AddressRecommendScanActivity extends RetailMipCaptureActivity {
    @BindView(R.id.viewfinder_view)
    public RetailNewViewFinderView mViewfinderView;
    @BindView(R.id.preview_view)
    public SurfaceView mPreviewView;
    @BindView(R.id.ll_weak_light)
    public LinearLayout llWeak;
    @BindView(R.id.tv_weak_light_tips)
    public TextView tvWeakLightTips;
    @BindView(R.id.fl_tip)
    public FrameLayout flTip;
    @BindView(R.id.back)
    public ImageView back;
    public static final String TAG = "AddressRecommendScanActivity";

    static {
        Paladin.record(-1444621934060106946L);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 没有相机权限时动态申请
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        // A check result of zero or less counts as not granted. The request callback is empty, so
        // this method does nothing with the outcome. onStart runs every time the screen becomes
        // visible, so the check repeats.
        if (permissionGuard != null && permissionGuard.checkPermission(this, "Camera", "dj-e8c02f2de7cbac65") <= 0) {
            permissionGuard.requestPermission(this, "Camera", "dj-e8c02f2de7cbac65", new PermissionCallback() {
                @Override
                public void onResult(String permission, int resultCode) {
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_scan_address_recommend));
        ButterKnife.bind(this);

        // The viewfinder uses the base class's camera manager, so it draws around the same framing
        // rect that the positions below use.
        mViewfinderView.setCameraManager(mCameraManager);
        // Posting delays this until after the layout pass, so flTip.getMeasuredHeight() returns a
        // real height. If the framing rect is null, both views keep the positions the layout gives
        // them.
        llWeak.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = mCameraManager.getFramingRect();
                if (rect != null) {
                    //给前方提示文案重新设定位置

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flTip.getLayoutParams();

                    // The tip's top margin is the rect's bottom plus the dp_21 offset. For
                    // example, rect.bottom 800 px plus 63 px gives 863 px.
                    layoutParams.setMargins(0, rect.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_21), 0, 0);

                    flTip.setLayoutParams(layoutParams);

                    //给手电筒重新设定位置

                    RelativeLayout.LayoutParams llWeakParams = (RelativeLayout.LayoutParams) llWeak.getLayoutParams();

                    // The torch row goes below the tip: rect.bottom + dp_124 + the tip's measured
                    // height. For example, 800 + 372 + 60 gives a top margin of 1232 px.
                    llWeakParams.setMargins(0, rect.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_124) + flTip.getMeasuredHeight(), 0, 0);

                    llWeak.setLayoutParams(llWeakParams);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llWeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is null until the base class opens it, and then a click does nothing.
                PrivacyCamera camera = getCameraManager().camera;
                if (camera != null) {
                    try {
                        // Null parameters or an empty flash mode are taken as no usable flash. It
                        // returns without touching the flash or the label.
                        if (camera.getParameters() == null || TextUtils.isEmpty(camera.getParameters().getFlashMode())) {
                            return;
                        }
                        // Torch switches to off. Any other mode, such as off or auto, switches to
                        // torch.
                        if (camera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                            Camera.Parameters param = camera.getParameters();
                            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(param);
                        } else {
                            Camera.Parameters param = camera.getParameters();
                            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(param);
                        }

                        // The label is refreshed only after setParameters has applied the new
                        // mode, so it reads the mode just set.
                        updateOpenLightView();
                    } catch (Exception e) {
                        // Any exception from reading or applying the parameters is logged, and the
                        // label is left as it was.
                        AppLogger.logExceptionTagged("mCamera.getParameters exception", e);

                    }
                }
            }
        });

    }

    /**
     * Reads the camera's current flash mode and shows the matching label. While the torch is on it
     * shows the "light off" text in the confirm color; in any other mode it shows the "light on"
     * text in white. It returns without a change if the camera is null, the parameters are null,
     * the mode is empty or the read throws.
     */
    private void updateOpenLightView() {

        PrivacyCamera camera = getCameraManager().camera;
        if (camera != null) {
            try {
                if (camera.getParameters() == null) {
                    return;
                }
                if (TextUtils.isEmpty(camera.getParameters().getFlashMode())) {
                    return;
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                return;

            }
            if (camera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_off));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.retail_scan_pop_confirm_color));
            } else {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_on));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));

            }
        }
    }

    /**
     * The base class calls this with its low-light finding. The empty body means that finding
     * never changes this screen.
     */
    @Override
    public void handleWeakLight(boolean isWeak) {
//暗光不显示灯光提示
    }

    /**
     * Gives the base class the bound preview surface to draw camera frames into.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return mPreviewView;
    }

    /**
     * Gives the base class the bound viewfinder to draw over the preview.
     */
    @Override
    public RetailNewViewFinderView getViewfinderView() {
        return mViewfinderView;
    }

    /**
     * The base class handles the decode first. Then the decoded text is returned under
     * "resultData" with RESULT_OK. If building the result throws, the error is logged and no
     * result is set here. finish() runs in both cases.
     */
    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        try {
            String resultData = rawResult.getText();
            Intent intent = new Intent();
            intent.putExtra("resultData", resultData);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }
        finish();
    }

}
