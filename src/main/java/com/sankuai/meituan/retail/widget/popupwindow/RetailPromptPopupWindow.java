/*
 * A tip popup that inflates a layout holding a prompt text and a button that dismisses it. It
 * wraps its content over a transparent background and closes on outside touches. Callers set the
 * text and pick one of four triangle backgrounds. The private show step waits for the anchor to be
 * laid out, then places the popup at the window's top-end corner, below the anchor's height plus
 * the status bar; it skips the show if the Activity is finishing.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提示弹窗
 */
public final class RetailPromptPopupWindow extends AnchoredPopupWindow {

    public static final int POSITION_LEFT = 0;                  // 左侧小三角
    public static final int POSITION_CENTER = 1;                // 中间小三角
    public static final int POSITION_REVERSE_LEFT = 2;          // 上面小三角，反转的
    public static final int POSITION_REVERSE_RIGHT = 3;         // 上面小三角，反转的

    /**
     * These four values have no case in setTrianglePosition, so passing one of them leaves the
     * background unchanged.
     */
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;
    public static final int POSITION_6 = 6;
    public static final int POSITION_7 = 7;

    /**
     * Pixel x offset passed to showAtLocation; with END gravity it is measured in from the
     * window's end edge.
     */
    public static final int ANCHOR_OFFSET_X = 20;             // 弹窗水平偏移

    /**
     * createContentView assigns promptView and contentView during construction, so the setters
     * below can use them right away.
     */
    public TextView promptView;
    public Context context;
    public View contentView;


    /**
     * Source-only marker for triangle position arguments; it does not itself restrict the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrianglePosition {
    }


    static {
        Paladin.record(-1695583256540492819L);
    }


    /*
     * 不可见触摸外部边缘
     * 获取焦点
     */
    private void initDismissListener() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent fill. A non-null background, together with outside touch and focus, lets a
        // tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(createContentView());
    }

    public RetailPromptPopupWindow(@NonNull Context context) {
        super();
        this.context = context;

        // This call must come after context is stored, because createContentView inflates the
        // layout with it.
        initDismissListener();
    }


    /**
     * 设置提示文字
     *
     * @param resId 文字
     */
    public final void setTipText(@StringRes int resId) {
        promptView.setText(resId);
    }


    public final void setPromptText(String text) {
        promptView.setText(text);
    }


    /**
     * Uses the same drawable as POSITION_LEFT.
     */
    private void notifyShown() {
        contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt_left));
    }


    public void setTrianglePosition(@TrianglePosition final int position) {
        switch (position) {
            case POSITION_LEFT:
                contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt_left));
                break;
            case POSITION_CENTER:
                contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt));
                break;
            case POSITION_REVERSE_LEFT:
                contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt_reverse_left));
                break;
            case POSITION_REVERSE_RIGHT:
                contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt_reverse_right));
                break;

        }
    }

    /**
     * Gives the prompt its default (centre-triangle) background; called after the text is set.
     */
    public final void initView() {
        contentView.setBackgroundResource(Paladin.trace(R.drawable.retail_popup_window_prompt));
    }


    private View createContentView() {
        // The layout is inflated with no parent, so the root's own layout params are not applied.
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_popup_window_prompt), null);
        promptView = (TextView) contentView.findViewById(R.id.retail_tv_prompt);
        this.contentView = contentView;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // The known button closes the popup.
        contentView.findViewById(R.id.retail_tv_known).setOnClickListener(onClickListener);
        return contentView;
    }


    private void isAnchorValid(@NonNull final View anchor) {
        // Posting waits until after the anchor's pending layout, so getHeight returns its laid-out
        // height.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Showing a window for a finishing Activity can fail with a bad window token, so
                // the show is dropped.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Example: an anchor height of 120 and a status bar of 60 put the popup 180 px
                // below the window top and 20 px in from the end edge.
                showAtLocation(anchor,
                        Gravity.TOP | Gravity.END,
                        ANCHOR_OFFSET_X,
                        anchor.getHeight() + ProductUtil.getStatusBarHeight(context));
            }
        });
    }

}
