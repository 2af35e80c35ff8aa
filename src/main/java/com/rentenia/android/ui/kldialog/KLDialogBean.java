/*
 * Holds the dialog style values that SafeShowDialog reads: dimensions it converts with
 * DensityUtils2.dpToPx, font sizes it passes straight to setTextSize, and colour strings. One
 * shared instance comes from StylesAppParser.parseBean.
 */
package com.rentenia.android.ui.kldialog;

import android.content.Context;

import com.google.gson.Gson;
import com.rentenia.android.ui.kldialog.utils.KLWidgetName;
import com.rentenia.android.ui.kldialog.utils.StylesAppParser;

@KLWidgetName(name = "dialog")
class KLDialogBean {
    // 宽度
    public float width;
    // 圆角
    public float borderRadius;
    // 背景色
    public String backgroundColor;
    // padding
    public float padding;

    // 正文上方及按钮上方间距
    public float buttonContentSpace;
    // 标题大小
    public float titleSize;
    // 标题颜色
    public String titleColor;
    // 标题高度
    public float titleLineHeight;

    // 正文最大高度
    public float maxTextHeight;
    // 正文字号
    public float textSize;
    // 正文颜色
    public String textColor;

    // 按钮线宽
    public float buttonBorderWidth;
    // 按钮线颜色
    public String buttonBorderColor;
    // 按钮高度
    public float buttonHeight;
    // 普通按钮字号
    public float buttonFontSize;
    // 普通按钮字色
    public String negativeButtonColor;
    // 高亮按钮字色
    public String positiveButtonColor;

    /**
     * Synchronized lazy creation: the first caller's context drives the parse and later contexts
     * are ignored; a null parse result is retried on the next call.
     */
    public static synchronized KLDialogBean getInstance(Context context) {
        if (instance == null) {
            instance = StylesAppParser.getInstance(context).parseBean(KLDialogBean.class, "");
        }
        return instance;
    }

    @Override
    public String toString() {
        // Gson serialises the public fields, so the string lists every parsed value.
        return "KLDialogBean: " + new Gson().toJson(this);
    }

    private KLDialogBean() {
    }

    private static KLDialogBean instance;

}
