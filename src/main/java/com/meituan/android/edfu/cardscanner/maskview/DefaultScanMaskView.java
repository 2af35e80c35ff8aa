/*
 * Frame mask used for card types without a dedicated view. It ignores inspection and orientation
 * callbacks and computes a fixed scan rectangle from the screen size. It restyles the animation
 * view with a colored border and adds a corner image that frames that rectangle.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class DefaultScanMaskView extends BaseInspectMaskView {

    static {
        Paladin.record(6917658449468716365L);
    }

    public DefaultScanMaskView(FragmentActivity activity, ViewGroup group, RawImagePresenter presenter) {
        super(activity, group, presenter);
    }

    @Override
    public final void onInspect(MultiInspectResult r) {
        // do nothing
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_default_scan_mask_view);
    }

    @Override
    public final int getAnimationViewId() {
        return R.id.scan_view;
    }

    @Override
    public final Rect getRect() {
        // Height is 60% of the screen height and width is that height divided by 1.4114907,
        // centered horizontally with the top at 13% of the screen height; on 1080x1920 this gives
        // height 1152, width 816, left 132, right 948, top 249 and bottom 1401.
        Point p = DisplayUtils.getScreenSize(activity);
        float putOnPercent = 0.13f;
        float widthPercent = 0.6f;
        float scaleRatio = 1.4114907f;
        int height = (int) (p.y * widthPercent);
        android.graphics.Rect prect = new android.graphics.Rect();
        int width = (int) (height / scaleRatio);
        prect.left = (p.x - width) / 2;
        prect.right = p.x - prect.left;
        prect.top = (int) (p.y * putOnPercent);
        prect.bottom = prect.top + height;
        return prect;
    }

    @Override
    public final int getButtonId() {
        return R.id.img_back;
    }

    @Override
    public final void bindViews(View v) {
        super.bindViews(v);
        animationView.setEnableDrawCorner(false);
        animationView.setBorderEnable(true);
        animationView.setBorderColor(activity.getResources().getColor(R.color.card_corner_color));
        ImageView img = v.findViewById(R.id.scan_rect_corner);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img.getLayoutParams();
        // The corner image is 20px larger than the rect in each dimension and offset by 10px,
        // leaving a 10px margin around the frame on every side: 816x1152 at (132,249) becomes
        // 836x1172 at (122,239).
        params.width = rect.width() + 20;
        params.height = rect.height() + 20;
        params.leftMargin = rect.left - 10;
        params.topMargin = rect.top - 10;
    }

    @Override
    public final void onOrientationDetected(int screenDegree, int sensorDegree) {
        // do nothing:(
    }
}
