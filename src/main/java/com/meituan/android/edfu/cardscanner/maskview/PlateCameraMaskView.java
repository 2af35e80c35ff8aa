/*
 * License-plate variant of CameraMaskView: it keeps the inherited pinch zoom and adds a flash
 * toggle backed by the presenter. bindButtons lays out the scan frame and its decorations from
 * screen size, using the same geometry as LicenseScanMaskView.getRect. resumeScan re-syncs the
 * flash button with the presenter.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.edfu.cardscanner.common.widget.AnimationView;
import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 扫描界面遮罩
 */

public final class PlateCameraMaskView extends CameraMaskView {
    public ImageView flashSwitch;

    public PlateCameraMaskView(FragmentActivity activity, ViewGroup parent, MultiInspectPresenter presenter) {
        super(activity, parent, presenter);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_plate_camera_mask_view);
    }

    @Override
    public final int getCancelButtonId() {
        return R.id.img_back;
    }

    @Override
    public final int getTakeButtonId() {
        return R.id.img_take_picture;
    }

    @Override
    public final void bindButtons(View view) {
        super.bindButtons(view);
        flashSwitch = view.findViewById(R.id.flash_switch);
        flashSwitch.setOnClickListener(v -> {
            // Despite its name, onCancelClick is the flash toggle.
            onCancelClick(v);
        });

        // 扫描框区域
        Point p = DisplayUtils.getScreenSize(activity);
        float topMarginPixels = p.y * 0.13f;
        int scanRectLength = (int) (p.y * 0.6f);
        Rect rect = new Rect();
        rect.left = (p.x - (int) (scanRectLength / 1.41149068323f)) / 2;
        rect.right = p.x - rect.left;
        rect.top = (int) topMarginPixels;
        rect.bottom = rect.top + scanRectLength;


        AnimationView animationView = view.findViewById(R.id.scan_view);
        animationView.setRect(rect);
        animationView.setBorderEnable(true);
        animationView.setBorderColor(activity.getResources().getColor(R.color.card_corner_color));
        animationView.setEnableDrawCorner(false);
        // Plain bordered rectangle: border on, corner marks and line turned off.
        animationView.lineEnabled = false;
        // The corner image gets a 10 px margin around the frame on each side.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ImageView) view.findViewById(R.id.scan_rect_corner)).getLayoutParams();
        params.width = rect.width() + 20;
        params.height = rect.height() + 20;
        params.leftMargin = rect.left - 10;
        params.topMargin = rect.top - 10;

        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) ((TextView) view.findViewById(R.id.tips_tv)).getLayoutParams();
        // The tips sit 20 dp below the frame's top edge, inside the frame.
        tipsParams.topMargin = rect.top + DisplayUtils.dp2px(activity, 20);
    }

    private void onCancelClick(View v) {
        // Reads the current state from the presenter and flips it. The button's selected state is
        // set to match the new flash state.
        if (presenter.isFlashOn()) {
            flashSwitch.setSelected(false);
            presenter.setFlash(false);
        } else {
            flashSwitch.setSelected(true);
            presenter.setFlash(true);
        }
    }

    @Override
    public final void resumeScan() {
        // Re-reads the flash state from the presenter so the button matches it when scanning
        // resumes.
        flashSwitch.setSelected(presenter.isFlashOn());
    }

    /**
     * Repeats the frame layout from bindButtons, looking up views under the clicked view v rather
     * than the mask's root view.
     */
    private void onTakePictureClick(View v) {
        // 扫描框区域
        Point p = DisplayUtils.getScreenSize(activity);
        float topMarginPixels = p.y * 0.13f;
        int scanRectLength = (int) (p.y * 0.6f);
        Rect rect = new Rect();
        rect.left = (p.x - (int) (scanRectLength / 1.41149068323f)) / 2;
        rect.right = p.x - rect.left;
        rect.top = (int) topMarginPixels;
        rect.bottom = rect.top + scanRectLength;

        AnimationView animationView = v.findViewById(R.id.scan_view);
        animationView.setRect(rect);
        animationView.setBorderEnable(true);
        animationView.setBorderColor(activity.getResources().getColor(R.color.card_corner_color));
        animationView.setEnableDrawCorner(false);
        animationView.lineEnabled = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ImageView) v.findViewById(R.id.scan_rect_corner)).getLayoutParams();
        params.width = rect.width() + 20;
        params.height = rect.height() + 20;
        params.leftMargin = rect.left - 10;
        params.topMargin = rect.top - 10;

        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) ((TextView) v.findViewById(R.id.tips_tv)).getLayoutParams();
        tipsParams.topMargin = rect.top + DisplayUtils.dp2px(activity, 20);
    }
}
