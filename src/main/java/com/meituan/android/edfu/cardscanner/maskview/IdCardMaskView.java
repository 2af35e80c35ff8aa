/*
 * Runs the live ID-card scanning overlay: it draws a card-shaped frame in the middle of the
 * screen, places tip text and a side-specific icon around it, and updates the tip as
 * classification results arrive. onInspect takes the CERT part of each multi-inspect result and
 * posts showTips to mainHandler. showTips then uses getTipsRes to turn the result code into a
 * string resource that depends on side. bindViews reads the inherited rect for every vertical
 * position it sets.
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

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.PartInspectResult;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.edfu.cardscanner.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Title:  实时检测身份证遮罩层
 * <p>
 * <p>  用于实时检测身份证正反面。
 */
public final class IdCardMaskView extends BaseInspectMaskView implements FrameMaskView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction. A value of 1 selects the front texts and head icon; any other value
     * selects the reverse texts and nation icon.
     */
    public final int side;
    public TextView tipsView;

    static {
        Paladin.record(3044204945292921265L);
    }

    public IdCardMaskView(FragmentActivity activity, ViewGroup container, RawImagePresenter presenter, int side) {
        super(activity, container, presenter);
        this.side = side;
    }

    /**
     * 实时检测结果通知
     *
     * @param inspectResult inspector检测结果集合
     */
    @Override
    public final void onInspect(MultiInspectResult inspectResult) {


        // Frames with no results, or with no CERT entry, leave the current tip unchanged.
        if (inspectResult == null || inspectResult.result == null || inspectResult.result.size() == 0) {
            return;
        }

        //身份证正反面分类检测
        PartInspectResult classifyResult = inspectResult.result.get(LocalAlgorithm.CERT.getValue());
        if (classifyResult == null) {
            return;
        }

        // The text change is handed to mainHandler, so the view is updated on that handler's
        // thread rather than the caller's.
        mainHandler.post(() -> showTips(classifyResult));
    }

    @Override
    public final void onOrientationDetected(int orientation, int rotateImageDegree) {

    }

    /**
     * 根据检测结果显示提示文字
     *
     * @param classifyResult 检测结果
     */
    private void showTips(PartInspectResult classifyResult) {
        if (PatchProxy.isSupport(new Object[]{classifyResult}, this, changeQuickRedirect, false, "698d6ffc36b1e061c832a3600d18905c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{classifyResult}, this, changeQuickRedirect, false, "698d6ffc36b1e061c832a3600d18905c");
            return;
        }
        // 显示提示文字
        String tips = activity.getString(getTipsRes(classifyResult.code));
        // tipsView is assigned in bindViews, so this depends on bindViews having run first.
        tipsView.setText(tips);
    }

    /**
     * 根据身份证正反面及检测结果获取提示文字
     *
     * @param code 检测结果
     * @return 提示文字资源
     */
    @StringRes
    private int getTipsRes(int code) {
        // Codes 3 and 4 share the occlusion tip, and 0 or any unlisted code falls back to the
        // normal guidance for the side. For example, code 5 gives the front error tip when side is
        // 1 and the reverse error tip for any other side.
        switch (code) {
            case 2:
                return R.string.cardscan_reflect_tips;
            case 3:
            case 4:
                return R.string.cardscan_occlution_tips;
            case 5:
                return side == 1 ?
                        R.string.cardscan_front_errortips :
                        R.string.cardscan_reverse_errortips;
            case 6:
                return R.string.cardscan_oblique_tips;
            case 0:
            default:
                return side == 1 ?
                        R.string.cardscan_front_tips :
                        R.string.cardscan_reverse_tips;

        }
    }


    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_scan_mask_view);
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
    public final void bindViews(View view) {
        super.bindViews(view);
        tipsView = view.findViewById(R.id.text_tips);
        // Starts with the code-0 tip, so the text matches the side before any result arrives.
        tipsView.setText(activity.getString(getTipsRes(0)));
        FrameLayout.LayoutParams tipsParams = (FrameLayout.LayoutParams) tipsView.getLayoutParams();
        // The tip sits 62dp above the frame's top edge; below it, the head icon sits 39dp down and
        // the nation icon 32dp down.
        tipsParams.topMargin = rect.top - DisplayUtils.dp2px(activity, 62);

        ImageView idImageView = view.findViewById(R.id.img_head);

        ImageView idNationView = view.findViewById(R.id.img_icon_nation);


        if (side == 1) {
            idImageView.setVisibility(View.VISIBLE);
            idNationView.setVisibility(View.GONE);

        } else {
            idImageView.setVisibility(View.GONE);
            idNationView.setVisibility(View.VISIBLE);
        }

        // Both icons get margins even though only one is visible, so each lines up with the frame
        // whichever one is shown.
        FrameLayout.LayoutParams idParams = (FrameLayout.LayoutParams) idImageView.getLayoutParams();
        idParams.topMargin = rect.top + DisplayUtils.dp2px(activity, 39);

        FrameLayout.LayoutParams nationParams = (FrameLayout.LayoutParams) idNationView.getLayoutParams();
        nationParams.topMargin = rect.top + DisplayUtils.dp2px(activity, 32);
    }

    @Override
    public final Rect getRect() {
        // The frame is inset 29dp on each side, keeps a 317:200 ratio and is centred vertically.
        // For example, a 1080x1920 px screen where 29dp is 87px gives width 906, height
        // (int)(906*200/317)=571, top (1920-571)/2=674 and bottom 1245.
        Point screenSize = DisplayUtils.getScreenSize(activity);
        Rect rect = new Rect();
        rect.left = DisplayUtils.dp2px(activity, 29);
        rect.right = screenSize.x - rect.left;

        int width = screenSize.x - DisplayUtils.dp2px(activity, 29) * 2;
        int height = (int) (width * 200.0f / 317.0f);
        rect.top = (screenSize.y - height) / 2;
        rect.bottom = rect.top + height;
        return rect;
    }
}
