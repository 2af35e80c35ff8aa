/*
 * Pinch-to-zoom mask for a camera scan screen. Touches on the mask view go to a pinch listener,
 * and each ratio it reports passes through onZoomChanged. That method rejects ratios outside the
 * presenter's zoom range, applies accepted ones to the presenter, and briefly shows the value in a
 * label. The zoom range is read from the presenter on the first zoom change rather than in the
 * constructor.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 扫描界面遮罩
 */

public class CameraMaskView extends BaseMaskView {
    public TextView ratioText;

    public float currentRatio;

    public float maxRatio = 1.0f;
    public float minRatio = 1.0f;

    public CameraMaskView(FragmentActivity activity, ViewGroup parent, MultiInspectPresenter presenter) {
        super(activity, parent, presenter);
        observeLifecycle();
    }

    private void observeLifecycle() {
        View view = getView();
        // Set before the listener is built so that the listener starts from a ratio of 1.0.
        currentRatio = 1.0f;
        ratioText = (TextView) view.findViewById(R.id.ratio_tv);
        view.setOnTouchListener(new PinchZoomListener(currentRatio, ratio -> onZoomChanged(ratio)));
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.layout_camera_mask_view);
    }

    private void configureCamera() {
        // The limits keep their 1.0 defaults until the presenter is asked. While the stored max is
        // within 0.1 of 1.0, the range is read again on every zoom change.
        if (Math.abs(maxRatio - 1.0f) < 0.1) {
            maxRatio = presenter.getMaxZoom();
            minRatio = presenter.getMinZoom();
        }
    }

    private boolean onZoomChanged(float ratio) {
        configureCamera();
        // A ratio outside the range returns false and leaves presenter, field and label untouched.
        // For example, with a range of 1.0–4.0, a ratio of 4.2 is rejected.
        if (ratio < minRatio || ratio > maxRatio) {
            return false;
        }

        presenter.setZoom(ratio);
        currentRatio = ratio;
        showRatio();
        return true;
    }

    private void showRatio() {
        ratioText.setVisibility(View.VISIBLE);
        // One decimal place, so 2.345 shows as "2.3X".
        ratioText.setText(String.format("%.1fX", currentRatio));
        // Each call queues its own hide 1000 ms later without removing hides queued earlier.
        mainHandler.postDelayed(() -> {
            hideRatio();
        }, 1000);
    }

    private void hideRatio() {
        ratioText.setVisibility(View.GONE);
    }

    @Override
    public int getCancelButtonId() {
        return R.id.img_back;
    }

    @Override
    public int getTakeButtonId() {
        return R.id.img_take_picture;
    }
}
