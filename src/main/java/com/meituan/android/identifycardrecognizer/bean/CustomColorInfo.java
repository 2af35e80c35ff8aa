package com.meituan.android.identifycardrecognizer.bean;

import com.meituan.android.paybase.utils.JsonBean;

import java.io.Serializable;

/**
 * Colors a caller may set for the recognizer pages, each a color string; ColorConfig falls back to
 * the default color when one is null or unparsable.
 */
@JsonBean
public class CustomColorInfo implements Serializable {

    public String commonColor;
    public String demoCheckedColor;
    public String demoFaultColor;
    public String textColor;

    public String getCommonColor() {
        return commonColor;
    }

    public String getDemoCheckedColor() {
        return demoCheckedColor;
    }

    public String getDemoFaultColor() {
        return demoFaultColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
