/*
 * Shows one piece of prompt text in a black bubble layout inflated once at construction; the
 * window wraps its content and neither takes focus nor closes on outside touches. Showing goes
 * through AnchoredPopupWindow, so with a scheduler the prompt is queued and without one it appears
 * at once.
 */
package com.sankuai.meituan.retail.widget.popupwindow;

import android.content.Context;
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

/**
 * 单纯的Prompt popup window
 */

public final class PromptPopupWindow extends AnchoredPopupWindow {

    static {
        Paladin.record(-971836900458749025L);
    }

    public TextView promptView;
    public Context context;
    public View contentView;

    public PromptPopupWindow(@NonNull Context context) {
        // The no-argument parent constructor leaves no scheduler, so prompts built this way show
        // immediately.
        super();
        this.context = context;
        initView();
    }

    public PromptPopupWindow(Context context, PopupScheduler delegate, int priority) {
        super(context, delegate, priority);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        this.setFocusable(false);

        contentView = inflateContentView();
        promptView = contentView.findViewById(R.id.retail_tv_prompt);
        setContentView(contentView);
    }

    public final void setPrompt(@StringRes int prompt) {
        promptView.setText(prompt);
    }

    private void setPromptText(String text) {
        promptView.setText(text);
    }

    private void setPromptTextSize(int size) {
        promptView.setTextSize(size);
    }


    /**
     * 加载黑色提示气泡布局
     */
    private View inflateContentView() {
        // Inflating with a null parent ignores the layout root's own size attributes; the
        // wrap-content size set in initView applies instead.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_popup_window_prompt_black),null);
    }

    public final void showOnAnchor(@NonNull View anchor) {
        // Posting waits until the anchor has been laid out, so getHeight returns its real height
        // instead of zero.
        anchor.post(new Runnable() {
            @Override
            public final void run() {
                // With END gravity x counts from the right edge; for example, a 100-pixel anchor
                // and a 60-pixel status bar place the bubble 20 from the right and 160 from the
                // top.
                showAtLocation(anchor, Gravity.TOP | Gravity.END,
                        20,
                        anchor.getHeight() + ProductUtil.getStatusBarHeight(context));
            }
        });
    }

    private void setContentBackground(int res) {
        contentView.setBackgroundResource(res);
    }
}
