/*
 * Holds one button's style values, filled by Gson from the sheet's "button" section; sizes are dp
 * floats, colours are strings, and toString prints it as JSON.
 */
package com.rentenia.android.ui.kldialog.widget.button;

import com.google.gson.Gson;
import com.rentenia.android.ui.kldialog.utils.KLWidgetName;

@KLWidgetName(name = "button")
class KLButtonBean {

    public float width;
    public float height;
    public float borderRadius;
    public float borderWidth;
    public String borderColor;
    public float fontSize;
    public String textColor;
    public String backgroundColor;
    public float alpha;

    @Override
    public String toString() {
        return "KLButtonBean: " + new Gson().toJson(this);
    }
}
