/*
 * Test QR-scan screen built on MipCaptureActivity. It shows the camera preview and viewfinder,
 * opens decoded text beginning with "http" through the Router, and otherwise shows a toast; either
 * way the screen then closes. A torch button switches the camera flash between torch and off. It
 * then relabels itself from the camera's current flash mode. getViewfinderView relies on onCreate
 * having run, and the torch label is first synced in onSurfaceCreated. mCamera is re-read from the
 * camera manager on each torch action rather than kept across actions.
 */
package com.sankuai.wme.knb.test;

import android.content.Context;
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
import com.sankuai.wme.Router;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.wme.utils.ToastUtils2;

public class KNBTestScanActivity extends MipCaptureActivity {

    /**
     * Assigned in onCreate and returned by getViewfinderView; null until onCreate runs.
     */
    private ViewfinderView mViewfinderView;
    private TextView mTvOpenLight;
    /**
     * Overwritten from the camera manager by both torch methods on every call; null when the
     * manager holds no open camera.
     */
    private Camera mCamera;

    public static ChangeQuickRedirect changeQuickRedirect;

    public KNBTestScanActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f180657e521ca303c65760845f62572", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f180657e521ca303c65760845f62572", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy dispatches the call, the layout, viewfinder and torch button are not set
        // up by this body.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f045b85df3f564cbbe6deac8663e89c1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f045b85df3f564cbbe6deac8663e89c1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_h5_test);
        mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The viewfinder is given the same mCameraManager the parent holds, after super.onCreate
        // has run.
        mViewfinderView.setCameraManager(mCameraManager);
        mTvOpenLight = (TextView) findViewById(R.id.tv_open_light);
        // Clicks go to TorchClickListener, which reacts only to this view's id.
        mTvOpenLight.setOnClickListener(new TorchClickListener());
    }


    @Override
    public String getCameraBusinessId() {
        return "dj-970ebc21b2c1358f";
    }

    @Override
    public void onSurfaceCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72dbe05ba1b09ad4a5cbda95d1f0e6ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72dbe05ba1b09ad4a5cbda95d1f0e6ec", new Class[0], Void.TYPE);
            return;
        }
        // Syncs the torch label with the flash mode once the preview surface exists; if no camera
        // is open yet, updateOpenLightView returns without changing the label.
        updateOpenLightView();
    }

    @Override
    public void handleDecode(final Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false, "e6a4466bc594d42f14f9e8e8a210fc76", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false, "e6a4466bc594d42f14f9e8e8a210fc76", new Class[]{Result.class}, Void.TYPE);
            return;
        }
        // The parent's decode handling runs first, and only then does the scanned text choose the
        // route.
        super.handleDecode(rawResult);
        String url = rawResult.getText();
        // Decoded text that begins with "http" is handed to the Router; anything else, such as a
        // plain number, only produces the toast.
        if(url.startsWith("http")||url.startsWith("https")){
            Router.getInstance().build(url).open(this);
        }else{
            ToastUtils2.show((Context) this,"非正确的url,关闭页面!!!");
        }
        // finish runs after both branches, so every scan closes this screen whether or not a page
        // was opened.
        finish();
    }

    /**
     * Non-static inner class so it can call the activity's turnLight and updateOpenLightView.
     */
    final class TorchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TorchClickListener() {
            if (PatchProxy.isSupport(new Object[]{KNBTestScanActivity.this}, this, changeQuickRedirect, false, "806ce9921c0530b986aff42a91f52e22", 6917529027641081856L, new Class[]{KNBTestScanActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{KNBTestScanActivity.this}, this, changeQuickRedirect, false, "806ce9921c0530b986aff42a91f52e22", new Class[]{KNBTestScanActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4c879d1a1dd10b04d02035c3c9e0509f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4c879d1a1dd10b04d02035c3c9e0509f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Views with other ids are ignored. The flash is toggled before the label is
            // refreshed, so the label reflects the new mode.
            if (v.getId() == R.id.tv_open_light) {
                turnLight();
                updateOpenLightView();
            }
        }
    }

    private void updateOpenLightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d87314842f111e92a64d8c02e6bf46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d87314842f111e92a64d8c02e6bf46", new Class[0], Void.TYPE);
            return;
        }
        // If the manager's camera holder or its inner camera is null, mCamera stays null and the
        // method returns without touching the label.
        mCamera = getCameraManager().camera != null ? getCameraManager().camera.camera : null;
        if (mCamera == null || mCamera.getParameters() == null) {
            return;
        }
        String flashMode = mCamera.getParameters().getFlashMode();
        // An empty or null flash mode leaves the label exactly as it was.
        if (TextUtils.isEmpty(flashMode) == false) {
            // In torch mode the button offers to turn the light off, in any other mode to turn it
            // on, and the drawable shown above the text matches that action.
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                mTvOpenLight.setText("关闭手电筒");
                Drawable drawable = getResources().getDrawable(R.drawable.knb_icon_close_light);
                // setCompoundDrawables draws nothing without bounds, so each drawable is sized to
                // its minimum width and height before being placed on top.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
            } else {
                mTvOpenLight.setText("打开手电筒");
                Drawable drawable = getResources().getDrawable(R.drawable.knb_icon_open_light);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvOpenLight.setCompoundDrawables(null, drawable, null, null);

            }
        }
    }

    private void turnLight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01ae6bfa83940044aeaec406ee8258fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01ae6bfa83940044aeaec406ee8258fe", new Class[0], Void.TYPE);
            return;
        }
        mCamera = getCameraManager().camera != null ? getCameraManager().camera.camera : null;
        // Without a camera or a reported flash mode nothing changes. Each branch edits a
        // Parameters copy and writes it back with setParameters, because editing the copy alone
        // does not change the camera.
        if (mCamera != null && !TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
            // Torch becomes off; any other mode, for example off or auto, becomes torch.
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            } else {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }
        }

    }

    @Override
    public SurfaceView getSurfaceView() {
        // Unless PatchProxy dispatches elsewhere, the preview surface is looked up by id on every
        // call rather than cached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cbbe9634a7fb0f1bcc7cb1fa934d56a", 4611686018427387904L, new Class[0], SurfaceView.class) ? (SurfaceView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cbbe9634a7fb0f1bcc7cb1fa934d56a", new Class[0], SurfaceView.class) : (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        // Returns null if called before onCreate assigns the field.
        return mViewfinderView;
    }
}
