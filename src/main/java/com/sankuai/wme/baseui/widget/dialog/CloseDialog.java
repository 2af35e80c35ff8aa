/*
 * Builds a dialog with an optional title, an optional caller-supplied content view and a close
 * button. The constructors only store the title, view, listener and width flag, and onCreate
 * builds the views from them. Pressing close runs the caller's listener first, then dismisses. The
 * dialog is cancelable, so the back key can also dismiss it, and in that case the close listener
 * does not run.
 */
package com.sankuai.wme.baseui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public final class CloseDialog extends AlertDialog {
    static {
        Paladin.record(3096826402442390370L);
    }

    /**
     * These three views are looked up in onCreate, so they stay null until the dialog is first
     * created.
     */
    public LinearLayout rootLayout;
    public TextView titleView;
    public LinearLayout contentContainer;

    public View customView;
    public View.OnClickListener closeListener;
    public String title;

    /**
     * When true, onCreate gives the root layout a width of 325dp and a wrapped height. When false,
     * the sizes from the layout file are kept.
     */
    public boolean fixedWidth = false;

    /**
     * 构造方法
     *
     * @param context       上下文
     * @param title         标题文字
     * @param customView    内容布局,不为空时显示
     * @param closeListener 监听点击关闭按钮
     */
    public CloseDialog(Activity context, String title, View customView, View.OnClickListener closeListener) {
        super(context, R.style.wmAlertDialog);
        this.customView = customView;
        this.closeListener = closeListener;
        this.title = title;
        setCancelable(true);
    }

    /**
     * 增加字段以控制显示宽度
     *
     * @param fixedWidth 是否以325dp为标准定义宽度
     */
    public CloseDialog(Activity context, String title, View customView, View.OnClickListener closeListener,
                       boolean fixedWidth) {
        super(context, R.style.wmAlertDialog);
        this.customView = customView;
        this.closeListener = closeListener;
        this.title = title;
        setCancelable(true);
        // The other constructor leaves this at its default, false.
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(Paladin.trace(R.layout.close_dialog_layout));
        rootLayout = findViewById(R.id.ll_root);
        titleView = findViewById(R.id.title);
        contentContainer = findViewById(R.id.content_container);

        View closeBtn = findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCloseClick(view);
            }
        });

        // The view fills the container's width and wraps its height. With no custom view, the
        // container stays empty. A view that already has a parent makes addView throw
        // IllegalStateException.
        if (customView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(customView, params);
        }

        // A null or empty title hides the title view completely instead of leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (fixedWidth) {
            // The cast assumes the root's parent is a FrameLayout. Any other parent type would
            // throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DisplayUtil2.dpToPx(325.0F);
                rootLayout.setLayoutParams(layoutParams);
            }
        }
        setupWindow();
    }

    private void setupWindow() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog as showing.
     */
    private void handleCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
        dismiss();
    }
}
