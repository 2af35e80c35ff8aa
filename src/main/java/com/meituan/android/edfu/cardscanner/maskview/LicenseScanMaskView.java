/*
 * Mask for scanning licenses or permission documents, with a frame sized from the screen height.
 * Two switches let the user choose horizontal or vertical orientation, which is pushed to the
 * presenter and the animation view. Detected orientation repositions and rotates the tips text,
 * and shows a rotate hint when it differs from the chosen one. Inspection results update the tip
 * with a blur or incompleteness message from the CERT entry, posted to mainHandler.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.edfu.cardscanner.common.widget.ImageTextView;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.PartInspectResult;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.edfu.cardscanner.ui.RotatePhoneView;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 扫描界面遮罩
 */

public class LicenseScanMaskView extends BaseInspectMaskView {
    // 0: 竖向, 1: 横向
    public int orientation = 0;
    public ImageTextView horizontalSwitch;
    public ImageTextView verticalSwitch;
    public RotatePhoneView horizontalTipView;
    public RotatePhoneView verticalTipView;
    public TextView tipsText;

    // 扫描类型不同提示语不同: 4 为 license, 5 为 permission
    public int scanType;

    /**
     * scanType is assigned only after the super constructor returns, so anything that constructor
     * runs sees it as 0.
     */
    public LicenseScanMaskView(FragmentActivity activity, ViewGroup parent, RawImagePresenter presenter, int scanType) {
        super(activity, parent, presenter);
        this.scanType = scanType;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        horizontalSwitch = view.findViewById(R.id.img_horizontal);
        verticalSwitch = view.findViewById(R.id.img_vertical);
        horizontalSwitch.setImageText(Paladin.trace(R.drawable.license_horizontal),
                activity.getString(R.string.horizontal_license));
        verticalSwitch.setImageText(Paladin.trace(R.drawable.license_vertical),
                activity.getString(R.string.vertical_license));
        horizontalSwitch.setSelected(false);
        verticalSwitch.setSelected(true);
        // Both handlers ignore calls with selected true; otherwise they select their own switch
        // and deselect the other.
        horizontalSwitch.setOnSelectListener((selected) -> {
            onHorizontalSelected(selected);
        });
        verticalSwitch.setOnSelectListener(selected -> {
            onVerticalSelected(selected);
        });

        horizontalTipView = view.findViewById(R.id.rotate_horizontal_tip);
        horizontalTipView.setImageText(Paladin.trace(R.drawable.icon_rotate_tip), activity.getResources().getString(R.string.change_orientation));
        horizontalTipView.setContainerBG(Paladin.trace(R.drawable.tips_bg_rectangle_shape));
        verticalTipView = view.findViewById(R.id.rotate_vertical_tip);
        // Turned 90 degrees so the hint reads correctly when the phone is held sideways.
        verticalTipView.setRotation(90);
        verticalTipView.setImageText(Paladin.trace(R.drawable.icon_rotate_right), activity.getResources().getString(R.string.change_orientation));
        verticalTipView.setContainerBG(Paladin.trace(R.drawable.tips_bg_rectangle_shape));

        animationView.setEnableDrawCorner(false);
        animationView.setBorderEnable(true);
        animationView.setBorderColor(activity.getResources().getColor(R.color.card_corner_color));
        tipsText = view.findViewById(R.id.text_tips);
        // Type 0 falls to the default branch, giving the general scanner tip for the current
        // scanType.
        tipsText.setText(getTipsRes(0));
        layoutTips(orientation);

        // The corner image is 20 px larger than rect and shifted 10 px up and left, leaving a 10
        // px margin on every side. For example, a rect spanning x 132–948 gives width 836 and
        // leftMargin 122.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((ImageView) view.findViewById(R.id.scan_rect_corner)).getLayoutParams();
        params.width = rect.width() + 20;
        params.height = rect.height() + 20;
        params.leftMargin = rect.left - 10;
        params.topMargin = rect.top - 10;
    }

    private void onHorizontalSelected(boolean selected) {
        if (selected) {
            return;
        }
        horizontalSwitch.setSelected(true);
        verticalSwitch.setSelected(false);
        // 1 means horizontal and 0 vertical. The same value goes to presenter.setMode and is what
        // onOrientationDetected compares against.
        orientation = 1;
        presenter.setMode(orientation);
        animationView.vertical = false;
    }

    private void onVerticalSelected(boolean selected) {
        if (selected) {
            return;
        }
        verticalSwitch.setSelected(true);
        horizontalSwitch.setSelected(false);
        orientation = 0;
        presenter.setMode(orientation);
        animationView.vertical = true;
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.layout_license_scan_mask_view);
    }

    @Override
    public final Rect getRect() {
        Point p = DisplayUtils.getScreenSize(activity);
        // The frame is 60% of the screen height tall and starts at 13% from the top, with width
        // equal to height / 1.41149068323, centred horizontally. On a 1080x1920 screen: length
        // 1152, width 816, left 132, right 948, top 249, bottom 1401.
        float topMarginPixels = p.y * 0.13f;
        int scanRectLength = (int) (p.y * 0.6f);
        Rect frame = new Rect();
        frame.left = (p.x - (int) (scanRectLength / 1.41149068323f)) / 2;
        frame.right = p.x - frame.left;
        frame.top = (int) topMarginPixels;
        frame.bottom = frame.top + scanRectLength;
        return frame;
    }

    private void layoutTips(int orientation) {
        // Portrait: the text is centred under the frame, 28 dp below its bottom edge.
        if (orientation == 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipsText.getLayoutParams();
            params.topMargin = rect.bottom + DisplayUtils.dp2px(activity, 28);
            params.leftMargin = (rect.left + rect.right - getViewWidth(tipsText)) / 2;
            tipsText.setLayoutParams(params);
        } else if (orientation == 1) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipsText.getLayoutParams();
            // Landscape: the text is turned 90 degrees about its top-left corner, so its width
            // runs downward and its height extends left. The width is centred along the frame's
            // height, and the left margin is offset by the height to keep the text inside the
            // frame.
            params.topMargin = (rect.top + rect.bottom - getViewWidth(tipsText)) / 2;
            params.leftMargin = rect.left + getViewHeight(tipsText);
            tipsText.setLayoutParams(params);
        }
    }

    // type: 4 为模糊, 11 为不完整
    @StringRes
    private int getTipsRes(int type) {
        // Code 11 selects the incompleteness tip and 4 the blur tip; any other code gives the
        // general tip. A scanType other than 4 or 5 always yields the general license tip.
        if (scanType == 4) {
            switch (type) {
                case 11:
                    return R.string.license_integrity_tips;
                case 4:
                    return R.string.license_blur_tips;
                default:
                    return R.string.license_scanner_tips;
            }
        }
        if (scanType == 5) {
            switch (type) {
                case 11:
                    return R.string.permission_integrity_tips;
                case 4:
                    return R.string.permission_blur_tips;
                default:
                    return R.string.permission_scanner_tips;
            }
        }
        return R.string.license_scanner_tips;
    }

    @Override
    public final int getButtonId() {
        return R.id.img_back;
    }

    @Override
    public final int getAnimationViewId() {
        return R.id.scan_view;
    }

    @Override
    public final void onOrientationDetected(int orientation, int angle) {
        // Compares against the orientation chosen with the switches, not the last detected one.
        // The rotate hint appears when detection disagrees with the user's choice and hides when
        // they agree.
        boolean changed = this.orientation != orientation;

        // Laid out for the detected orientation, which may differ from the chosen one.
        layoutTips(orientation);
        if (orientation == 0) {
            tipsText.setRotation(0);
            if (changed) {
                horizontalTipView.setVisibility(View.VISIBLE);
                verticalTipView.setVisibility(View.GONE);
            }
        } else {
            // The pivot is moved to the top-left corner so that layoutTips' landscape margins
            // locate the rotated text.
            tipsText.setPivotX(0);
            tipsText.setPivotY(0);
            tipsText.setRotation(90);
            if (changed) {
                verticalTipView.setVisibility(View.VISIBLE);
                horizontalTipView.setVisibility(View.GONE);
            }
        }
        if (!changed) {
            horizontalTipView.setVisibility(View.GONE);
            verticalTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onInspect(MultiInspectResult result) {
        // Null or empty results are ignored, and only the entry keyed by LocalAlgorithm.CERT's
        // value is used.
        if (result == null || result.result == null || result.result.size() == 0) {
            return;
        }
        PartInspectResult cert = result.result.get(LocalAlgorithm.CERT.getValue());
        if (cert == null) {
            return;
        }
        // The text change is posted to mainHandler, so it runs on that handler's thread rather
        // than the caller's.
        mainHandler.post(() -> {
            showCertTips(cert);
        });
    }

    private void showCertTips(PartInspectResult cert) {
        // cert.code is used as the tip type: 11 gives the incompleteness tip, 4 the blur tip, and
        // anything else the general tip.
        String tip = activity.getString(getTipsRes(cert.code));
        tipsText.setText(tip);
    }
}
