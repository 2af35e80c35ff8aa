/*
 * Barcode scanning screen built on a capture activity from a shared retail library: after a code
 * is decoded it either returns the raw code to the caller or, when the launching intent's
 * "ability" extra is non-zero, posts the code to the server and returns the code together with the
 * server's spId. Both paths put a JSON string in the "resultData" extra with RESULT_OK and finish.
 * A failed lookup restarts the camera so scanning continues. The torch button's visibility, label
 * and icon follow the camera's flash mode and the base class's weak-light reports.
 */
package com.sankuai.waimai.yiyao.product.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.yiyao.product.model.HealthScanUpcModel;
import com.sankuai.waimai.yiyao.product.service.HealthProductApiService;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫
 */
public class HealthV2ProductScanActivity extends RetailMipCaptureActivity implements View.OnClickListener {

    public static final String TAG = HealthV2ProductScanActivity.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCommonViewfinderView mRetailCommonViewfinderView;
    public LinearLayout llWeak;
    public FrameLayout flTip;
    public ImageView ivFlashLamp;
    public TextView tvWeakLightTips;
    /**
     * Parsed from the "ability" string extra; 0 (also the value when the extra is absent) selects
     * the return-only path in handleDecode.
     */
    public int mAbility;
    /**
     * Holds the last code sent for lookup, because the network callback only receives the server
     * response and has to add the code itself.
     */
    public String mUpcCode = "";

    static {
        Paladin.record(-7591796501061015317L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the permission check returns 0 or less, camera permission is requested here on
        // every start, and the callback ignores the outcome.
        if (Privacy.createPermissionGuard().checkPermission(this,
                "Camera", "dj-e8c02f2de7cbac65") <= 0) {
            Privacy.createPermissionGuard().requestPermission(this,
                    "Camera", "dj-e8c02f2de7cbac65", new PermissionCallback() {
                        @Override
                        public void onResult(String s, int i) {

                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.health_activity_scan_product));
        mRetailCommonViewfinderView = (RetailCommonViewfinderView) findViewById(R.id.viewfinder_view);
        mRetailCommonViewfinderView.setCameraManager(mCameraManager);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("ability");
            // A missing extra leaves mAbility at 0; the value must be an integer string for
            // parseInt to succeed.
            if (code != null) {
                mAbility = Integer.parseInt(code);
            }
        }
        llWeak = (LinearLayout) findViewById(R.id.ll_weak_light);
        flTip = (FrameLayout) findViewById(R.id.fl_tip);
        ivFlashLamp = (ImageView) findViewById(R.id.iv_flash_lamp);
        tvWeakLightTips = (TextView) findViewById(R.id.tv_weak_light_tips);
        // Posted so it runs after layout: the measured height of llWeak is only valid then. For
        // example, with a framing rect bottom of 800 px, a dp_15 offset of 45 px and a button
        // height of 120 px, the button gets a top margin of 635, which puts it inside the bottom
        // of the scan frame. The tip then sits below the frame at 800 plus the dp_21 offset.
        llWeak.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = mCameraManager.getFramingRect();
                // The camera manager can still return a null framing rect at this point, and in
                // that case the layout keeps its XML positions.
                if (rect != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)llWeak.getLayoutParams();
                    layoutParams.setMargins(0, rect.bottom - getResources().getDimensionPixelOffset(R.dimen.dp_15) - llWeak.getMeasuredHeight(), 0, 0);
                    llWeak.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)flTip.getLayoutParams();
                    layoutParams2.setMargins(0, rect.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_21), 0, 0);
                    flTip.setLayoutParams(layoutParams2);
                }
            }
        });
        llWeak.setOnClickListener(this);
    }

    @Override
    public void onSurfaceCreated() {
        updateOpenLightView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_weak_light) {
            //打开/关闭手电筒
            com.meituan.android.privacy.interfaces.PrivacyCamera camera = getCameraManager().camera;
            if (camera != null) {
                try {
                    // An empty flash mode means the camera reports no flash, so the tap does
                    // nothing.
                    if (camera.getParameters() == null || TextUtils.isEmpty(camera.getParameters().getFlashMode())) {
                        return;
                    }
                    // Toggles between TORCH and OFF by reading the current mode and writing back a
                    // parameters object. Any other reported mode is treated as off, so the tap
                    // turns the torch on.
                    if (camera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    } else {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                    }
                    // Refreshes the label and icon from the mode the camera now reports, rather
                    // than from the mode that was just requested.
                    updateOpenLightView();
                } catch (Exception e) {
                    AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                    return;
                }
            }
        }
    }

    @Override
    public void handleDecode(Result obj) {
        super.handleDecode(obj);
        // Hides the torch button and shows its off state as soon as a code is decoded, before the
        // screen finishes or a server lookup runs.
        resetFlashButton();
        String resultData = obj.getText();
        if (mAbility == 0) {
            justReturnUpc(resultData);
        } else {
            handleUpcCode(resultData);
        }
    }

    /**
     * The caller receives "resultData" as the JSON string of a map holding only "upc".
     */
    private void justReturnUpc(String resultData) {
        Intent intent = new Intent();
        Map<String, Object> data = new HashMap<>();
        data.put("upc", resultData);
        intent.putExtra("resultData", JsonUtils2.toJson10(data));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * If a patch is registered in changeQuickRedirect, the call is handed to it and the body here
     * is skipped; the same guard opens the callback methods below.
     */
    public void handleUpcCode(String resultData) {
        if (PatchProxy.isSupport(new Object[]{resultData}, this, changeQuickRedirect, false, "90c0cbb8fd8bd7e6c9713a2d8fa455d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultData}, this, changeQuickRedirect, false, "90c0cbb8fd8bd7e6c9713a2d8fa455d4");
            return;
        }
        mUpcCode = resultData;
        // The request is tagged with getNetWorkTag(), and ScanUpcCallback handles both the success
        // and the failure outcome.
        WMNetwork.request(WMNetwork.getService(HealthProductApiService.class).scanUpc(resultData), new ScanUpcCallback(), getNetWorkTag());
    }

    private final class ScanUpcCallback extends ResponseSubscriber<BaseResponse<HealthScanUpcModel>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ScanUpcCallback() {
            if (PatchProxy.isSupport(new Object[]{HealthV2ProductScanActivity.this}, this, changeQuickRedirect, false, "a71267b549cfb1c1c26f68deaf282484", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{HealthV2ProductScanActivity.this}, this, changeQuickRedirect, false, "a71267b549cfb1c1c26f68deaf282484");
            }
        }

        @Override
        public void onSuccess(@NonNull BaseResponse<HealthScanUpcModel> baseResponse) {
            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "848e7b392a8e52873016538c28369bc6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "848e7b392a8e52873016538c28369bc6");
                return;
            }
            // spId stays 0 when the response has no data. For example, scanning code 123 with no
            // data produces the JSON {"upc":"123","spId":0}.
            int spId = 0;
            if (baseResponse.data != null) {
                spId = baseResponse.data.spId;
            }
            Intent intent = new Intent();
            Map<String, Object> data = new HashMap<>();
            data.put("upc", mUpcCode);
            data.put("spId", spId);
            intent.putExtra("resultData", JsonUtils2.toJson10(data));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<HealthScanUpcModel>> errorWrapper) {
            if (PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "136b006fba3e561cc3f76fd3c87b9526", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "136b006fba3e561cc3f76fd3c87b9526");
                return;
            }
            // The base subscriber handles the error first, and the camera is then restarted so the
            // user can scan again instead of being left on a stopped preview.
            super.handleError(errorWrapper);
            restartCamera();
        }
    }


    private void resetFlashButton() {
        llWeak.setVisibility(View.INVISIBLE);
        // Shows the "light on" prompt with the off icon without reading the camera's actual flash
        // mode.
        tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
        tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
        ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
    }

    private void updateOpenLightView() {
        com.meituan.android.privacy.interfaces.PrivacyCamera camera = getCameraManager().camera;
        if (camera != null) {
            try {
                // Only this check is guarded. The getParameters calls further down run outside the
                // try block.
                if (camera.getParameters() == null || TextUtils.isEmpty(camera.getParameters().getFlashMode())) {
                    return;
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                return;
            }

            // Torch mode shows the "light off" prompt with the highlight colour and the lit icon;
            // any other mode shows the "light on" prompt in white.
            if (camera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                tvWeakLightTips.setText(getString(R.string.health_scan_light_off));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.health_scan_pop_confirm_color));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_on)));
            } else {
                tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
            }
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public RetailCommonViewfinderView getViewfinderView() {
        // Set in onCreate, so this returns null until then.
        return mRetailCommonViewfinderView;
    }

    @Override
    public void handleWeakLight(boolean useWeakLight) {
        if (getCameraManager().camera == null) {
            return;
        }
        Camera.Parameters parameters = null;
        try {
            parameters = getCameraManager().camera.getParameters();
        } catch (Exception e) {
            AppLogger.logExceptionTagged("Camera.getParameters exception", e);
        }
        if (parameters == null) {
            return;
        }
        // While the torch is on, the button stays visible even when light is adequate, so the user
        // can still turn the torch off.
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            llWeak.setVisibility(View.VISIBLE);
        } else {
            llWeak.getVisibility();
            llWeak.setVisibility(useWeakLight ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
