package com.meituan.msc.mmpviews.msiviews.slider;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Properties of the MSISlider component as sent by the page; a null field was not set and keeps
 * the slider's current value.
 */
@MsiSupport
public class MSISliderParam {
    public Double min;
    public Double max;
    public Double step;
    public Double value;
    public Boolean disabled;
    public String sliderBackgroundColor;
    public String activeColor;
    public Double blockSize;
    public String blockColor;
    public Boolean showValue;
    public Integer color;
    public Integer fontSize;
    public String fontFamily;
    public String fontWeight;
    public String fontStyle;
}
