/*
 * Circle shape: only fixes the type to CIRCLE, with no extra parameters.
 */
package com.sankuai.xm.integration.imageloader.view.shape;

/**
 * 圆形
 */
public class RoundShape extends ImageShape {


    public RoundShape() {
        super(ImageShape.CIRCLE);
    }

}
