package com.sankuai.ehcore.skeleton.bean;

/**
 * The style of one shimmer block: its color.
 */
public class StyleContentInfo {
    private int deColor;

    public StyleContentInfo(int deColor) {
        this.deColor = deColor;
    }

    public int getDeColor() {
        return deColor;
    }
}
