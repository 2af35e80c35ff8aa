/*
 * Shows a list of selectable texts in a focusable card below an anchor view, with a triangle
 * pointer. The triangle's left margin is recomputed on each call from the measured card, triangle
 * and anchor widths and the screen width. Each call to showAsPopupWindow toggles: it shows a
 * hidden window and dismisses a showing one. Every dismiss resets the activity window's alpha to
 * fully opaque.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.widget.TriangleView;
import com.sankuai.meituan.retail.widget.rv.infoadapter.TextSelectAdapter;

import java.util.List;

public final class TrianglePopupWindow extends PopupWindow {

    static {
        Paladin.record(-1506421052081000980L);
    }

    public Activity activity;
    public RecyclerView recyclerView;
    public TextSelectAdapter adapter;
    public View contentView;
    public CardView cardView;
    public TriangleView triangleView;

    public TrianglePopupWindow(Context context) {
        super(context);
        // Supplies the window manager and window attributes used below; it may be null, which only
        // setBackgroundAlpha checks.
        activity = ActivityUtil.findActivity(context);
        contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_triangle_popupwindow), null);
        cardView = contentView.findViewById(R.id.cardView);
        recyclerView = contentView.findViewById(R.id.my_recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        triangleView = contentView.findViewById(R.id.triangleView);
        setupContent();
    }

    private void setupContent() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //本气泡window需要focus
        setFocusable(true);
        setOutsideTouchable(true);
        //刷新状态
        update();

        //设置背景
        ColorDrawable drawable = new ColorDrawable(0000000000);
        setBackgroundDrawable(drawable);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Restores full opacity on every dismiss, including the toggle-off in showAsPopupWindow.
        setBackgroundAlpha(1f);
    }

    /**
     * @param anchor 锚点
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showAsPopupWindow(View anchor, List<String> texts, FoldListener<String> selectListener,
                               String defaultText) {
        // The adapter is built only on the first call, so texts and selectListener from later
        // calls are ignored; only defaultText updates the selection each time.
        if (adapter == null) {
            adapter = new TextSelectAdapter(texts, selectListener);
            recyclerView.setAdapter(adapter);
            adapter.reselectable = true;
        }
        adapter.setSelected(defaultText);
        recyclerView.getAdapter().notifyDataSetChanged();

        // 通知popupWindow的contentView 根据recyleView调整自己的大小
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // These positions are inside the anchor's parent, yet they are compared below against the
        // full screen width.
        int anchorLeftX = anchor.getLeft();
        int anchorY = anchor.getTop();
        int anchorRightX = anchor.getRight();

        WindowManager screenWindowManager = activity.getWindowManager();
        Display screenDisplay = screenWindowManager.getDefaultDisplay();
        int screenWidth = screenDisplay.getWidth();
        int screenHeight = screenDisplay.getHeight();

        //取 父layout左右两边的padding值 为了计算card实际的宽度
        int paddingLeft = contentView.getPaddingLeft();
        int paddingRight = contentView.getPaddingRight();

        contentView.measure(width, height);
        cardView.measure(width, height);
        //获取cardview的宽度
        int cardWidth = cardView.getMeasuredWidth();
        //popupwindow 的宽度 包括左右padding
        int popupWindowWidth = cardWidth + paddingLeft + paddingRight;
        //获取锚点的宽度
        int anchorWidth = anchorRightX - anchorLeftX;

        //获取三角形的实际宽度
        triangleView.measure(width, height);
        int triangleWidth = triangleView.getMeasuredWidth();
        int popupWindowDynamicPadding = cardWidth - triangleWidth;
        //三角形的左右间隔
        //动态居中三角形
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int triangleMargin;
        // Example: card 200, paddings 10 each (window 220) and triangle 20 (dynamic padding 180).
        // An anchor from 50 to 150 on a 1080-wide screen has 1030 free, takes the second branch
        // and gets 50 - 10 - 10 = 30. The same anchor from 900 to 1000 has 180 free, takes the
        // last branch and gets 200 - (50 + 80 - 10) = 80.
        if (anchorWidth > popupWindowWidth) {
            //若锚点长度大于气泡宽度 则触发 气泡的锚点居中模式
            //气泡 和 左锚点 左边的距离
            triangleMargin = popupWindowDynamicPadding / 2;
        } else if (screenWidth - anchorLeftX > popupWindowWidth) {
            //若锚点长度 短于气泡宽度  且 气泡默认向右展示
            triangleMargin = anchorWidth / 2 - triangleWidth / 2 - paddingLeft;
        } else {
            triangleMargin = cardWidth - (anchorWidth / 2 + (screenWidth - anchorRightX) -
                    paddingRight);
        }

        // Caps the margin so the triangle ends within the card width; there is no lower bound, so
        // a negative margin is kept.
        triangleMargin = triangleMargin > popupWindowDynamicPadding ? popupWindowDynamicPadding :
                triangleMargin;
        // From here triangleWidth holds the margin plus the anchor width, not the measured width.
        triangleWidth = triangleMargin + anchorWidth;

        //减去card左右margin差值的一半

        LinearLayout.LayoutParams cardLayout = (LinearLayout.LayoutParams) cardView
                .getLayoutParams();
        // Adding and subtracting anchorWidth leaves triangleMargin, shifted left by half the
        // card's end-minus-start margin difference; with equal card margins, 30 stays 30.
        layoutParams.setMargins
                (triangleWidth - anchorWidth - (cardLayout.getMarginEnd() - cardLayout.getMarginStart()) / 2, 0, 0, 0);

        // A fresh LayoutParams replaces the triangle's existing one, so margins from the layout
        // file are dropped.
        triangleView.setLayoutParams(layoutParams);

        if (!isShowing()) {
            //popupwindow的 绑定anchor view 的 xoff/yoff
            showAsDropDown(anchor, anchor.getLayoutParams().width / 2,
                    18);
        } else {
            dismiss();
        }
    }

    //设置输出百份比 参数范围0-1f
    public final void setBackgroundAlpha(float alph) {
        // Without an activity there is no window to change, so nothing happens.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window; dismiss passes 1f, fully opaque.
        lp.alpha = alph;
        activity.getWindow().setAttributes(lp);
        //1<<1指的是 WindowManager.LayoutParams.FLAG_DIM_BEHIND
        activity.getWindow().addFlags(1 << 1);
    }
}
