/*
 * Scans a QR code through the MipCaptureActivity base and returns its text to the caller. onCreate
 * binds the viewfinder and the flashlight button, wires the viewfinder to the base class's camera
 * manager, and reads a scene token that getCameraBusinessId later supplies. handleDecode puts the
 * decoded text into a "qrCode" extra, sets RESULT_OK and finishes. The button toggles the torch
 * first and then relabels itself from the camera's current flash mode.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.MipCaptureActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class ScanQualificationActivity extends MipCaptureActivity {

    static {
        Paladin.record(-6900682275612231058L);
    }

    public static final int H5_REQUEST_CODE = 100;
    public static final String SCENE_TOKEN_KEY = "sceneToken";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.viewfinder_view)
    public ViewfinderView mViewfinderView;
    @BindView(R.id.tv_open_light)
    public TextView mTvOpenLight;
    public PrivacyCamera mCamera;
    public String mSceneTokenId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_scan_qualification));
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which is what fills mViewfinderView.
        mViewfinderView.setCameraManager(mCameraManager);

        mTvOpenLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling runs before relabeling so the label reads the mode just set. If the
                // camera is closed, or its flash mode is null, the torch and the label are both
                // left unchanged.
                turnLight();
                updateOpenLightView();
            }
        });
        // Null when the launching Intent has no "sceneToken" extra; getCameraBusinessId returns it
        // unchanged.
        mSceneTokenId = getIntent().getStringExtra(SCENE_TOKEN_KEY);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    @Override
    public void handleDecode(Result result) {
        super.handleDecode(result);
        // Only the decoded text goes back; a caller that used startActivityForResult reads it from
        // the "qrCode" extra of the RESULT_OK Intent.
        String qrCode = result.getText();
        Intent intent = new Intent();
        intent.putExtra("qrCode", qrCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getCameraBusinessId() {
        return mSceneTokenId;
    }

    /**
     * 打开关闭闪光灯
     */
    private void turnLight() {
        if (!getCameraManager().isOpen()) {
            return;
        }

        mCamera = getCameraManager().camera;
        // A null flash mode means the camera has no flash, so there is nothing to toggle.
        if (mCamera.getParameters().getFlashMode() == null) {
            return;
        }

        // Torch switches to off; any other mode, such as off or auto, switches to torch.
        if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
        } else {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);
        }
    }

    /**
     * 更新开启闪光灯View文案
     */
    private void updateOpenLightView() {
        if (!getCameraManager().isOpen()) {
            return;
        }
        mCamera = getCameraManager().camera;
        // Comparing from the constant's side keeps a null flash mode from throwing and shows the
        // open-light text and icon for it.
        if(Camera.Parameters.FLASH_MODE_TORCH.equals(mCamera.getParameters().getFlashMode())) {
            mTvOpenLight.setText(R.string.colse_flash_light);
            Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_close_light));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; the icon sits above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        } else {
            mTvOpenLight.setText(R.string.open_flash_light);
            Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.icon_open_light));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvOpenLight.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
