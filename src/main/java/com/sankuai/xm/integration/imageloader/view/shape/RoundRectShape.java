/*
 * Rounded-rectangle shape: fixes the type to ROUND_RECT and stores the given corner radius
 * unchecked.
 */
package com.sankuai.xm.integration.imageloader.view.shape;

/**
 * 圆角矩形图片形状
 */
public class RoundRectShape extends ImageShape {

    /**
     * 圆角半径
     */
    public int mCornerRadius;


    /**
     * @param corner 圆角半径
     */
    public RoundRectShape(int corner) {
        super(ImageShape.ROUND_RECT);
        mCornerRadius = corner;
    }

}
