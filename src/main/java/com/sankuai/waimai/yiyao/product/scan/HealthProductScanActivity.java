/*
 * Barcode scan screen built on RetailMipCaptureActivity. It gives the base class its preview
 * surface and viewfinder, and overrides the decode and weak-light hooks. After layout, a flash
 * toggle and a tip are placed relative to the camera's framing rect. Tapping the toggle switches
 * the flash between torch and off, and updateOpenLightView keeps the label and icon in step with
 * the camera's actual flash mode. A decode returns the scanned text as JSON under the extra
 * "resultData" with RESULT_OK, then finishes.
 */
package com.sankuai.waimai.yiyao.product.scan;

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

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class HealthProductScanActivity extends RetailMipCaptureActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final String TAG;
    public FrameLayout flTip;
    public ImageView ivFlashLamp;
    public RetailCommonViewfinderView mRetailCommonViewfinderView;
    public LinearLayout llWeak;
    public TextView tvTipState;
    public TextView tvWeakLightTips;

    static {
        Paladin.record(-7283001965689973836L);
        TAG = HealthProductScanActivity.class.getSimpleName();
    }

    /**
     * Checks the camera permission on every start and requests it when the result is zero or
     * below. The same scene token goes to both calls. The callback is empty, so the request's
     * result is not acted on here.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Privacy.createPermissionGuard().checkPermission(this, "Camera", "dj-e8c02f2de7cbac65") <= 0) {
            Privacy.createPermissionGuard().requestPermission(this, "Camera", "dj-e8c02f2de7cbac65", new PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(String p, int r) {
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.health_activity_scan_product));
        this.mRetailCommonViewfinderView = (RetailCommonViewfinderView) findViewById(R.id.viewfinder_view);
        // The viewfinder shares the inherited camera manager with this activity.
        this.mRetailCommonViewfinderView.setCameraManager(this.mCameraManager);
        this.llWeak = (LinearLayout) findViewById(R.id.ll_weak_light);
        this.flTip = (FrameLayout) findViewById(R.id.fl_tip);
        this.tvTipState = (TextView) findViewById(R.id.tv_tip_state);
        this.ivFlashLamp = (ImageView) findViewById(R.id.iv_flash_lamp);
        this.tvWeakLightTips = (TextView) findViewById(R.id.tv_weak_light_tips);
        // place the flash button and tip relative to the scan frame once layout is done
        this.llWeak.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Rect framingRect = HealthProductScanActivity.this.mCameraManager.getFramingRect();
                // Before the camera has a framing rect, the toggle and the tip keep their
                // positions from the XML layout.
                if (framingRect == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) HealthProductScanActivity.this.llWeak.getLayoutParams();
                // Puts the toggle's bottom 15dp above the frame's bottom edge. Example: frame
                // bottom 800px, dp_15 at 30px and a toggle 100px tall give a top margin of 670px.
                // Both parents must be RelativeLayouts for these casts.
                layoutParams.setMargins(0, (framingRect.bottom - HealthProductScanActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_15)) - HealthProductScanActivity.this.llWeak.getMeasuredHeight(), 0, 0);
                HealthProductScanActivity.this.llWeak.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) HealthProductScanActivity.this.flTip.getLayoutParams();
                // The tip starts 21dp below the frame's bottom edge.
                layoutParams2.setMargins(0, HealthProductScanActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_21) + framingRect.bottom, 0, 0);
                HealthProductScanActivity.this.flTip.setLayoutParams(layoutParams2);
            }
        });
        // Only the toggle is registered, so onClick ignores every other id.
        this.llWeak.setOnClickListener(this);
    }

    /**
     * The label is synced once the surface exists, so it starts out matching the camera's flash
     * mode.
     */
    @Override
    public void onSurfaceCreated() {
        updateOpenLightView();
    }

    /**
     * Any mode other than "torch", "auto" for example, is switched to torch. A camera reporting no
     * flash mode is left alone. If getParameters or setParameters throws, the error is logged and
     * the label is not refreshed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.ll_weak_light) {
            return;
        }
        PrivacyCamera mCamera = getCameraManager().camera;
        if (mCamera != null) {
            try {
                if (mCamera.getParameters() != null && !TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                    if (mCamera.getParameters().getFlashMode().equals("torch")) {
                        Camera.Parameters p = mCamera.getParameters();
                        p.setFlashMode("off");
                        // The new mode takes effect only when the edited Parameters object is
                        // passed back to setParameters.
                        mCamera.setParameters(p);
                    } else {
                        Camera.Parameters p2 = mCamera.getParameters();
                        p2.setFlashMode("torch");
                        mCamera.setParameters(p2);
                    }
                    updateOpenLightView();
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
            }
        }
    }

    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        // The toggle is hidden and reset to its off look before the screen closes; the camera's
        // flash mode is not changed here.
        resetFlashButton();
        String result = rawResult.getText();
        Intent intent = new Intent();
        Map<String, String> scanResult = new HashMap<>();
        // The result carries a single "upc" key, serialized by JsonUtils2; -1 below is
        // Activity.RESULT_OK.
        scanResult.put("upc", result);
        intent.putExtra("resultData", JsonUtils2.toJson10(scanResult));
        setResult(-1, intent);
        finish();
    }

    private void resetFlashButton() {
        this.llWeak.setVisibility(View.INVISIBLE);
        this.tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
        this.tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
        this.ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
    }

    /**
     * With torch on, the label offers to turn the light off in the highlight colour and the lit
     * icon is shown; in any other mode it shows the turn-on prompt in white. A null camera or an
     * empty flash mode leaves the views unchanged.
     */
    private void updateOpenLightView() {
        PrivacyCamera mCamera = getCameraManager().camera;
        if (mCamera != null) {
            try {
                if (mCamera.getParameters() == null || TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                    return;
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                return;
            }
            if (mCamera.getParameters().getFlashMode().equals("torch")) {
                this.tvWeakLightTips.setText(getString(R.string.health_scan_light_off));
                this.tvWeakLightTips.setTextColor(getResources().getColor(R.color.health_scan_pop_confirm_color));
                this.ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_on)));
            } else {
                this.tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
                this.tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
                this.ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
            }
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public RetailCommonViewfinderView getViewfinderView() {
        return this.mRetailCommonViewfinderView;
    }

    /**
     * While the torch is on, the toggle stays visible whatever enable says, so the light can still
     * be switched off. Otherwise enable alone decides between VISIBLE and INVISIBLE. A null
     * camera, or Parameters that are null or fail to load, leaves the toggle as it is.
     */
    @Override
    public void handleWeakLight(boolean enable) {
        Camera.Parameters parameters;
        if (getCameraManager().camera == null) {
            return;
        }
        try {
            parameters = getCameraManager().camera.getParameters();
        } catch (Exception e) {
            AppLogger.logExceptionTagged("Camera.getParameters exception", e);
            parameters = null;
        }
        if (parameters == null) {
            return;
        }
        boolean isFlashOn = "torch".equals(parameters.getFlashMode());
        if (isFlashOn) {
            this.llWeak.setVisibility(View.VISIBLE);
        } else {
            this.llWeak.getVisibility();
            LinearLayout linearLayout = this.llWeak;
            linearLayout.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
