/*
 * Camera mask for the bill card type. It turns recognition off and draws a bordered frame sized
 * from the screen width. When a result arrives, it hides the scan helper and shows a popup whose
 * subtitle depends on the result code. The popup is built on first use and reused; its left button
 * closes through the presenter and its right button takes it off the container.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.edfu.cardscanner.common.widget.AnimationView;
import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class BillCameraMaskView extends BaseMaskView {
    /**
     * Built lazily by showPopSubtitle and kept for reuse; it stays null until the first result
     * arrives.
     */
    public View popView;

    static {
        Paladin.record(6123512157991241421L);
    }

    public BillCameraMaskView(FragmentActivity activity, ViewGroup group, MultiInspectPresenter presenter) {
        super(activity, group, presenter);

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
    public final boolean isRecognizeEnabled() {
        return false;
    }

    @Override
    public final void onRecognizeResult(RecognizeResult result) {
        // Hides the scan helper before the popup covers the view, then picks the subtitle from the
        // result code.
        scanHelper.hide();
        showPopSubtitle(result.code);

    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_bill_camera_mask_view);
    }

    @Override
    public final void bindButtons(View v) {
        super.bindButtons(v);
        AnimationView scanView = v.findViewById(R.id.scan_view);
        scanView.rectMode = false;
        scanView.setEnableDrawCorner(false);
        scanView.setBorderEnable(true);
        scanView.setBorderColor(activity.getResources().getColor(R.color.white));

        // The frame spans the screen width minus 25dp on each side, with a 325:458 width-to-height
        // ratio; on a 1080x1920 screen at 3x density this gives left 75, right 1005 and height
        // 930*458/325 = 1310.
        Point p = DisplayUtils.getScreenSize(activity);
        android.graphics.Rect prect = new android.graphics.Rect();
        prect.left = DisplayUtils.dp2px(activity, 25);
        prect.right = p.x - prect.left;
        int height = (prect.right - prect.left) * 458 / 325;
        // Shifting right by 2 places the frame a quarter of the spare height from the top, above
        // center: (1920-1310)>>2 = 152, so the bottom is 1462.
        prect.top = (p.y - height) >> 2;
        prect.bottom = prect.top + height;
        scanView.setRect(prect);

        TextView tips = v.findViewById(R.id.tips_tv);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        // Puts the tips text 25dp above the frame's top edge, which is 152-75 = 77 in the example.
        lp.topMargin = prect.top - DisplayUtils.dp2px(activity, 25);
    }

    private void showPopSubtitle(int errCode) {
        if (popView == null) {
            // Inflated with attachToRoot false, so it is only attached by the addView below; the
            // listeners are set once here.
            popView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.layout_edfu_popview), container, false);
            popView.setClickable(true);
            popView.findViewById(R.id.popview_left).setOnClickListener(this::onPopLeftClick);
            popView.findViewById(R.id.popview_right).setOnClickListener(this::onCancelClick);
        }
        if (popView != null) {
            TextView textView = popView.findViewById(R.id.popview_subtitle);
            // Codes 2001, 2002 and 2003 each get their own subtitle string; any other code gets
            // the generic subtitle.
            switch (errCode) {
                case 2001:
                    textView.setText(activity.getString(R.string.popview_subtitle_blur));
                    break;
                case 2002:
                    textView.setText(activity.getString(R.string.popview_subtitle_horizon));
                    break;

                case 2003:
                    textView.setText(activity.getString(R.string.popview_subtitle_error));
                    break;
                default:
                    textView.setText(activity.getString(R.string.popview_subtitle));
            }
            container.addView(popView);
        }
    }

    private void onPopLeftClick(View v) {
        presenter.close();
    }

    private void onCancelClick(View v) {
        // Taking the popup off the container leaves it in popView, so the next result reuses the
        // same instance.
        container.removeView(popView);
    }

}
