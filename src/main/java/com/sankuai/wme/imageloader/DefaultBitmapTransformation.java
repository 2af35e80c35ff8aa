package com.sankuai.wme.imageloader;

/**
 * RoundAndCenterCropTransform under the name some screens use: center crop to the shown size, then
 * corners rounded by the radius in dp (3 dp by default).
 */
public class DefaultBitmapTransformation extends RoundAndCenterCropTransform {

    public DefaultBitmapTransformation() {
        super();
    }

    public DefaultBitmapTransformation(int radiusDp) {
        super(radiusDp);
    }
}
