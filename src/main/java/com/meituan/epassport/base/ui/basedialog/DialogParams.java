/*
 * Plain holder for a dialog's settings: title, subtitle and content given as strings or resource
 * ids, a custom view or layout, backgrounds, cancel rules, gravity, style, content padding and
 * line spacing, and buttons. All fields are public and mutable and carry their defaults from
 * construction, such as both cancel flags true and CENTER gravity. ButtonModel describes one
 * button's text, colour and click handler. Both buttonModel and buttonInfoList may be set on the
 * same instance.
 */
package com.meituan.epassport.base.ui.basedialog;

import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 弹窗参数
 */

public class DialogParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(332755466496214262L);
    }

    /**
     * 标题
     */
    public String title;

    /**
     * Subtitle text, the string counterpart of subTitleId.
     */
    public String subTitle;

    /**
     * 副标题Id
     */
    public int subTitleId;

    /**
     * 内容
     */
    public CharSequence content;

    /**
     * 标题Id
     */
    public int titleId;
    /**
     * 内容resId
     */
    public int contentId;

    /**
     * Memberless annotation; no field here carries it, so dialogGravity accepts any int.
     */
    public @interface DialogGravity {
    }

    /**
     * 背景Resid
     */
    public int backgroundResId;
    /**
     * 窗口背景Resid
     */
    public int windowBackgroundResId;

    /**
     * 内容展示的布局的id
     */
    public int viewLayoutId;
    /**
     * 内容展示的布局
     */
    public View view;

    /**
     * 弹窗是否可以取消
     */
    public boolean cancelable = true;
    /**
     * 外部是否可以点击取消
     */
    public boolean cancelOutside = true;
    /**
     * 点击按钮是否消失
     */
    public boolean clickButtonDismiss = true;
    /**
     * 弹窗的对齐方式
     */
    public int dialogGravity = Gravity.CENTER;
    /**
     * 设置弹窗的style
     */
    public int dialogStyle = 1002;
    /**
     * 弹窗的左边距
     * 弹窗的右边距
     * 弹窗的上边距
     * 弹窗的下边距
     */
    public int contentPaddingLeft, contentPaddingRight, contentPaddingTop, contentPaddingBottom;
    /**
     * 设置弹窗内容文字的间距
     */
    public int contentLineSpace;
    /**
     * 设置弹窗内容文字的对齐方式
     */
    public int contentGravity;
    /**
     * Each DialogParams gets its own ScrollingMovementMethod instance rather than a shared one.
     */
    public MovementMethod movementMethod = new ScrollingMovementMethod();

    /**
     * 单个按钮
     */
    public static class ButtonModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String text;

        public int textId;

        /**
         * Colour as a string, stored apart from colorType; no format is parsed or checked here.
         */
        public String color;

        /**
         * Stored as any int; it is not checked against ButtonStyle's codes.
         */
        public int colorType;

        public BaseDialog.OnButtonClickListener onButtonClickListener;

        /**
         * setText(String) and setText(int) write separate fields and neither clears the other, so
         * one model can hold both text and textId.
         */
        public void setText(String text) {
            this.text = text;
        }

        public void setText(int textId) {
            this.textId = textId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public BaseDialog.OnButtonClickListener getOnButtonClickListener() {
            return onButtonClickListener;
        }

        public void setOnButtonClickListener(BaseDialog.OnButtonClickListener onButtonClickListener) {
            this.onButtonClickListener = onButtonClickListener;
        }
    }

    /**
     * 若连接高亮色与正常色值有偏差，也可以通过跟换资源文件中的色值来更改(每次使用需要传入)
     * 弹窗按钮高亮色
     * 弹窗按钮正常色
     */
    public int highlightColorResId = R.color.basedialog_btn_style_highlight_selector;
    /**
     * Default colour selector resources for normal and highlighted buttons; callers replace them
     * per instance.
     */
    public int normalColorResId = R.color.basedialog_btn_style_normal_selector;
    /**
     * A single button, kept separate from buttonInfoList.
     */
    public ButtonModel buttonModel;
    /**
     * 按钮model的list (合并所有的按钮样式到一处)
     */
    public List<ButtonModel> buttonInfoList;


}
