/*
 * A QR-code scanner screen for testing web pages. It reuses the capture flow of MipCaptureActivity
 * but supplies its own layout, preview surface and viewfinder, and it opens decoded text that
 * starts with http through SchemeRouter before closing. A torch button toggles the camera flash:
 * turnLight flips the flash mode on the camera taken from getCameraManager(), then
 * updateOpenLightView rewrites the button's label and icon from the mode the camera now reports.
 * The label is also refreshed when the base class reports that the preview surface has been
 * created. Each method first asks PatchProxy whether a patch registered at changeQuickRedirect
 * takes the call, and if one does, the call is dispatched there and the local body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.test;

import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.meituan.scheme.SchemeRouter;

import com.sankuai.wme.utils.ToastUtils;

public class KNBTestScanActivity extends MipCaptureActivity {
    /**
     * Patch slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached camera behind getCameraManager(). updateOpenLightView and turnLight reassign it at
     * their start, so it is null whenever the manager holds no open camera.
     */
    private Camera mCamera;
    private ViewfinderView mViewfinderView;
    private TextView mTvOpenLight;

    public KNBTestScanActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24dffa78cc90f9bb001285cd1d299a15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24dffa78cc90f9bb001285cd1d299a15", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "da3fe333e824e2b331da2969e3bc985e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "da3fe333e824e2b331da2969e3bc985e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before the findViewById lookups below, which would otherwise
        // return null.
        setContentView(R.layout.activity_scan_h5_test);
        this.mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The viewfinder shares the inherited mCameraManager with the capture flow.
        this.mViewfinderView.setCameraManager(this.mCameraManager);
        this.mTvOpenLight = (TextView) findViewById(R.id.tv_open_light);
        this.mTvOpenLight.setOnClickListener(new TorchClickListener());
    }

    @Override
    public void onSurfaceCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f52bb316b06d4034685761d4193559d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f52bb316b06d4034685761d4193559d9", new Class[0], Void.TYPE);
        } else {
            // Refreshes the torch label once a preview surface exists, so the label matches the
            // flash mode the camera reports at that moment.
            updateOpenLightView();
        }
    }

    @Override
    public void handleDecode(Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3122da29e42ab8e0ce619739425b7789", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3122da29e42ab8e0ce619739425b7789", new Class[]{Result.class}, Void.TYPE);
            return;
        }
        // The base class handles the result first, and only then is the text routed or rejected.
        super.handleDecode(result);
        String text = result.getText();
        if (text.startsWith("http") || text.startsWith("https")) {
            SchemeRouter.getInstance().withUrl(text).open();
        } else {
            ToastUtils.show(this, "非正确的url,关闭页面!!!");
        }
        // Runs on both branches, so a single scan ends the screen whether or not a URL was opened.
        finish();
    }

    /**
     * Sets the button to "turn off flashlight" with the close-light icon when the flash mode is
     * "torch", and to "turn on flashlight" with the open-light icon for any other non-empty mode.
     * With no camera, null parameters or an empty mode, the button is left as it was.
     */
    private void updateOpenLightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5bd99062abb6552acce530f06bea02c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5bd99062abb6552acce530f06bea02c", new Class[0], Void.TYPE);
            return;
        }
        this.mCamera = getCameraManager().camera != null ? getCameraManager().camera.camera : null;
        if (this.mCamera != null && this.mCamera.getParameters() != null && !TextUtils.isEmpty(this.mCamera.getParameters().getFlashMode())) {
            if (this.mCamera.getParameters().getFlashMode().equals("torch")) {
                this.mTvOpenLight.setText("关闭手电筒");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_close_light);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
                // minimum size is set first; a 48x48 icon gets bounds (0,0,48,48).
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
                return;
            }
            this.mTvOpenLight.setText("打开手电筒");
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_open_light);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            this.mTvOpenLight.setCompoundDrawables(null, drawable2, null, null);
        }
    }

    /**
     * Flips the flash between "torch" and "off". A camera in "torch" goes to "off", and any other
     * non-empty mode, such as "off" or "auto", goes to "torch". With no camera or an empty flash
     * mode, nothing changes.
     */
    private void turnLight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c15c0d52595ae085bfcfa950b8c771", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c15c0d52595ae085bfcfa950b8c771", new Class[0], Void.TYPE);
            return;
        }
        this.mCamera = getCameraManager().camera != null ? getCameraManager().camera.camera : null;
        if (this.mCamera != null && !TextUtils.isEmpty(this.mCamera.getParameters().getFlashMode())) {
            if (this.mCamera.getParameters().getFlashMode().equals("torch")) {
                // getParameters returns a copy, so the new mode only takes effect once it is
                // written back with setParameters.
                Camera.Parameters parameters = this.mCamera.getParameters();
                parameters.setFlashMode("off");
                this.mCamera.setParameters(parameters);
                return;
            }
            Camera.Parameters parameters2 = this.mCamera.getParameters();
            parameters2.setFlashMode("torch");
            this.mCamera.setParameters(parameters2);
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Preview surface for the base capture flow, looked up from this layout on every call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba375b378531a7beadc40f3ade52392a", 4611686018427387904L, new Class[0], SurfaceView.class) ? (SurfaceView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba375b378531a7beadc40f3ade52392a", new Class[0], SurfaceView.class) : (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        // Null until onCreate has run.
        return this.mViewfinderView;
    }

    // The same KNB test scanner as com.sankuai.wme.knb.test.KNBTestScanActivity, with its scene
    // token.
    @Override
    public String getCameraBusinessId() {
        return "dj-970ebc21b2c1358f";
    }

    /** Toggles the flashlight and refreshes the button label. */
    final class TorchClickListener implements View.OnClickListener {
        /**
         * A separate patch slot for this inner class, used by its own PatchProxy checks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public TorchClickListener() {
            if (PatchProxy.isSupport(new Object[]{KNBTestScanActivity.this}, this, changeQuickRedirect, false, "4074d6ed29a14ecd0b43995a93f93ef6", 4611686018427387904L, new Class[]{KNBTestScanActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{KNBTestScanActivity.this}, this, changeQuickRedirect, false, "4074d6ed29a14ecd0b43995a93f93ef6", new Class[]{KNBTestScanActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "71f9fb8ad50cc3df7cd8941898e91566", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "71f9fb8ad50cc3df7cd8941898e91566", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only the torch TextView is handled. turnLight must run before updateOpenLightView so
            // that the label reads the new mode.
            switch (view.getId()) {
                case R.id.tv_open_light:
                    KNBTestScanActivity.this.turnLight();
                    KNBTestScanActivity.this.updateOpenLightView();
                    return;
                default:
                    return;
            }
        }
    }
}
