/*
 * Runs a camera scan screen on top of MipCaptureActivity. It sets its own layout, gives the
 * viewfinder overlay the base class's camera manager, and reads a scene token from the launching
 * intent that it later reports as the camera business id. When a code is decoded, handleDecode
 * puts the text under the "qrCode" extra and finishes with RESULT_OK, so a caller that started it
 * for a result receives the scanned text. A text button toggles the torch in turnLight and then
 * redraws itself in updateOpenLightView from the flash mode the camera now reports, so the two
 * must run in that order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class MMPScanCodeActivity extends MipCaptureActivity {

    public static final String SCENE_TOKEN_KEY = "sceneToken";
    public static final int MMP_REQUEST_CODE = 97;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the launching intent; null when the extra is absent, and returned unchanged by
     * getCameraBusinessId.
     */
    public String mSceneToken;
    /**
     * Reassigned from the camera manager on every toggle and refresh, so it holds the camera last
     * read, not one opened by this class.
     */
    public PrivacyCamera mCamera;

    static {
        Paladin.record(-2136292347458031846L);
    }

    @BindView(R.id.viewfinder_view)
    public ViewfinderView mViewfinderView;

    @BindView(R.id.tv_open_light)
    public TextView mTvOpenLight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_scan_qualification));
        // Must follow setContentView so the views exist; until then mViewfinderView is null and
        // the next call would throw.
        ButterKnife.bind(this);
        mViewfinderView.setCameraManager(mCameraManager);
        mTvOpenLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                turnLight();
                // Runs after the toggle so the label and icon show the mode the camera now
                // reports; with a closed camera both calls return without changes.
                updateOpenLightView();
            }
        });
        // getStringExtra gives null when the caller put no token under SCENE_TOKEN_KEY.
        mSceneToken = getIntent().getStringExtra(SCENE_TOKEN_KEY);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Looked up by id on every call rather than kept in a field.
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    @Override
    public void handleDecode(Result rawResult) {
        // The base class handles the decode first; only then is the text returned to the caller
        // and the screen closed.
        super.handleDecode(rawResult);
        String qrCode = rawResult.getText();
        Intent data = new Intent();
        // The caller reads the scanned text from the result intent under the "qrCode" key.
        data.putExtra("qrCode", qrCode);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public String getCameraBusinessId() {
        // May be null when the intent carried no scene token.
        return mSceneToken;
    }

    /**
     * 开启 or 关闭闪光灯
     */
    private void turnLight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is handed to it and the
        // toggle below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76a678053d97ae922ec56cf75758642a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76a678053d97ae922ec56cf75758642a");
            return;
        }
        // With no open camera there are no parameters to read, so the tap does nothing.
        if (!getCameraManager().isOpen()) {
            return;
        }
        mCamera = getCameraManager().camera;
        String flashMode = mCamera.getParameters().getFlashMode();
        // A camera without flash support reports no flash mode, so there is nothing to toggle.
        if (flashMode == null) {
            return;
        }
        // Example: a reported mode of torch becomes off; any other reported mode, such as off or
        // auto, becomes torch.
        if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            // A fresh parameters object is read, changed and written back; the new flash mode only
            // takes effect through setParameters.
            android.hardware.Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
        } else {
            android.hardware.Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
        }
    }

    /**
     * 更新按钮状态
     */
    private void updateOpenLightView() {
        if (!getCameraManager().isOpen()) {
            return;
        }
        mCamera = getCameraManager().camera;
        // Comparing from the constant side means a null flash mode does not throw and falls to the
        // open-light branch.
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(mCamera.getParameters().getFlashMode())) {
            mTvOpenLight.setText(R.string.colse_flash_light);
            final Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_close_light));
            // setCompoundDrawables needs bounds already set, so each icon is sized to its minimum
            // width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon is placed above the text, replacing any earlier one.
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        } else {
            mTvOpenLight.setText(R.string.open_flash_light);
            final Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_open_light));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
