package com.sankuai.eh.plugins.skeleton.bean;

/**
 * The style of one shimmer block of the skeleton plugin; the EH core's style info.
 */
public class StyleContentInfo extends com.sankuai.ehcore.skeleton.bean.StyleContentInfo {

    public StyleContentInfo(int deColor) {
        super(deColor);
    }
}
