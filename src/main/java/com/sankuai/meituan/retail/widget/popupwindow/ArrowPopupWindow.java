/*
 * Shows a popup as a drop-down under an anchor view, with an arrow view moved sideways so it
 * points at the anchor. The arrow and shadow views are optional and are made visible only when
 * they are given.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;

public class ArrowPopupWindow extends PopupWindow {
    public ArrowPopupWindow(Context context) {
        super(context);
    }

    static {
        Paladin.record(3436991695532835687L);
    }


    /**
     * 带箭头的PopWindow
     * @param anchor 锚定view
     * @param arrowView 箭头view
     * @param shadowView 阴影view
     * @param contentView 内容view
     */
    public final void showWithArrow(View anchor, View arrowView, View shadowView, View contentView) {


        if (arrowView != null) {
            arrowView.setVisibility(View.VISIBLE);
        }
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }

        // 获取父布局的宽高
        int screenWidth = ((View) anchor.getParent()).getMeasuredWidth();
        // The anchor must already have a measured View parent, because its width is used as the
        // screen width.
        int screenHeight = ((View) anchor.getParent()).getMeasuredHeight();

        // 内容、箭头的测量宽高
        int contentWidth = ExFoodViewUtils.getMeasuredWidthOf(contentView);
        int arrowWidth = ExFoodViewUtils.getMeasuredWidthOf(arrowView);
        int arrowHeight = ExFoodViewUtils.getMeasuredHeightOf(arrowView);

        // 父布局宽度 - 锚点控件左侧坐标 = 锚点左侧到父布局右侧的距离
        int anchorLeft = screenWidth - anchor.getLeft();
        // 水平平移箭头，使其对准锚点
        if (arrowView != null) {
            // Example: a parent 1080 wide with the anchor's left edge at 880 gives anchorLeft 200;
            // content 600 wide and an arrow 40 wide then give 600 - 100 - 20 = 480 px of shift,
            // and integer division drops any odd halves.
            arrowView.setTranslationX(contentWidth - anchorLeft / 2 - arrowWidth / 2);
        }
        // The negative y offset lifts the window by the arrow's height, over the anchor's bottom
        // edge.
        super.showAsDropDown(anchor
                , 0
                , -arrowHeight);
    }
}
