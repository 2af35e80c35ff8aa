package com.sankuai.wme.imageloader;

/**
 * RoundAndCenterCropTransform under the name some screens use: center crop to the shown size, then
 * corners rounded by the radius in dp (3 dp by default).
 */
public class RoundedCornerTransformation extends RoundAndCenterCropTransform {

    public RoundedCornerTransformation() {
        super();
    }

    public RoundedCornerTransformation(int radiusDp) {
        super(radiusDp);
    }
}
