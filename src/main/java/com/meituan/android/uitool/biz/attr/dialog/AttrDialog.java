/*
 * Shows a fixed-size floating window that lists the attributes of one picked view node, placed
 * next to that node's on-screen rectangle. The static block computes the sizes once. onCreate
 * attaches the adapter and layout manager to the list. updatePosition then shows the window,
 * places it below, above or in the middle of the screen relative to the node, and passes the node
 * to the adapter so the list is rebuilt from the top.
 */
package com.meituan.android.uitool.biz.attr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.dialog.adapter.AttrAdapter;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 控件信息Dialog，展示控件的属性
 */
public final class AttrDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 窗口横向偏移
     */
    public static final int offsetX;
    /**
     * 窗口与目标控件的纵向间距
     */
    public static final int gap;

    /**
     * 窗口高度
     */
    public static final int dialogHeight;
    /**
     * 窗口宽度
     */
    public static final int dialogWidth;
    /**
     * 状态栏高度
     */
    public static final int statusBarHeight;
    /**
     * 屏幕高度
     */
    public static final int screenHeight;

    static {
        Paladin.record(5956118651932960615L);
        // These sizes are computed once, when the class loads, so later screen changes do not
        // alter them. With density 3 and a 1080 px wide screen: offsetX 165, dialogHeight 540, gap
        // 60, and dialogWidth 1080 - 330 = 750, which leaves 165 px on each side.
        offsetX = DisplayUtils.dpToPx(55.0F);        //dialog的水平偏移
        dialogHeight = DisplayUtils.dpToPx(45.0F) * 4;//Dialog的高度
        dialogWidth = DisplayUtils.getScreenWidth() - offsetX * 2;//Dialog的宽度随着屏幕变化
        gap = DisplayUtils.dpToPx(20.0F);      //dialog与目标view的垂直间距
        statusBarHeight = ActivityUtils2.getStatusBarHeight(); //状态栏高度
        screenHeight = DisplayUtils.getScreenHeight();//屏幕高度
    }

    public AttrAdapter adapter = new AttrAdapter();
    public RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

    public AttrDialog(@NonNull Context context) {
        super(context, R.style.Pxe_UE_Attr_Dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.pxe_attr_dialog));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    /**
     * 显示Dialog并计算其显示的位置
     */
    public void updatePosition(final ViewNode2 mode) {
        // When PatchProxy reports a redirect for this method, the call goes to the redirect and
        // none of the positioning below runs.
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "6ec1408940f9af602aa5248f9e3f417a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "6ec1408940f9af602aa5248f9e3f417a");
            return;
        }
        //将dialog显示先提前
        show();
        //布局属性
        Window window = getWindow();
        // show() runs first, which creates the dialog and runs onCreate on first use, so the list
        // already has its adapter. With no window the method stops here after showing, and the
        // adapter keeps its previous node.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }
        window.setGravity(Gravity.START | Gravity.TOP);  //设置坐标基于左上角


        int bottom = mode.screenBounds.bottom;//控件在屏幕中的矩形 底
        int top = mode.screenBounds.top;//控件在屏幕中的矩形 顶

        //减去状态栏高度，换算为窗口内的坐标
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // From API 20 upward the node's screen coordinates are shifted up by the status-bar
            // height so they match the window's coordinates.
            bottom -= statusBarHeight;
            top -= statusBarHeight;
        }
        //默认情况下位置 就显示在底部
        int y = bottom + gap;

        //控件的下方和上方都容纳不下，那么就显示在屏幕中间
        if (bottom + dialogHeight + gap > screenHeight
                && top - gap < dialogHeight) {
            // Example with screenHeight 1920, dialogHeight 540 and gap 60: a node spanning 300 to
            // 1500 fits neither below (1500 + 600 > 1920) nor above (300 - 60 < 540), so y = (1920
            // - 540) / 2 = 690.
            y = (screenHeight - dialogHeight) / 2;
            //控件的下方容纳不下，控件的上方可以容纳，那么就放到控件的上方
        } else if (bottom + dialogHeight + gap > screenHeight
                && top - gap > dialogHeight) {
            // A node from 1400 to 1500 fits above, since 1340 > 540, so y = 1400 - 540 - 60 = 800.
            // When top - gap equals dialogHeight exactly, neither branch applies and y stays below
            // the node.
            y = top - dialogHeight - gap;
        }

        params.x = offsetX;//dialog左右保持居中
        params.y = y;//dialog显示的Y位置
        params.width = dialogWidth;
        params.height = dialogHeight;
        window.setAttributes(params);

        // Content is set after the window is sized. Scrolling to 0 opens the new node's list at
        // its first entry.
        adapter.setMode(mode);
        layoutManager.scrollToPosition(0);
    }
}
