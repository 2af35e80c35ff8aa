/*
 * Plain holder for one bubble text entry: its text, a color string and an int bold flag, all set
 * once by the constructor with no checks.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BubbleModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8582285999644375107L);
    }

    public String text;
    public String color;
    public int needBold;

    public BubbleModel(String text,String color,int needBold) {
        this.text = text;
        this.color = color;
        this.needBold = needBold;
    }
}
