package com.meituan.msi.api.component.progress;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Des: Msi Progress Component param
 */
@MsiSupport
public class ProgressParam {
    /**
     * 	percent	Number	否	0	百分比
     * 	showInfo	Boolean	否	false	在进度条右侧实时显示百分比
     * 	strokeWidth	Number/String	否	6	进度条线的宽度
     * 	progressColor	String	否	#09BB07	已选择的进度条的颜色，activeColor 优先
     * 	activeColor	String	否	#09BB07	已选择的进度条的颜色
     * 	progressBackgroundColor	String	否	#EBEBEB	未选择的进度条的颜色
     * 	active	Boolean	否	false	进度条从左往右的动画
     * 	activeMode	String	否	backwards	forwards: 动画从头播；其他值：动画从上次结束点接着播
     * 	duration	Number	否	30	进度条每增加 1% 的时间，单位 ms（毫秒）
     * 	color	String	否	#000	进度条实时百分比的字体颜色
     * 	progressFontSize	Number/String	否	16	进度条实时百分比的字体大小
     * 	progressBorderRadius	Number/String	否	0	进度条边框角弧度
     * 	fontFamily	String	否	-	进度条实时百分比的字体类型
     * 	fontWeight	String	否	-	进度条实时百分比的字体粗细
     * 	fontStyle	String	否	-	进度条实时百分比的字体风格
     */
    public Float percent;
    public Boolean showInfo;
    /**
     * Number-or-string fields are kept as strings and parsed by Progress, which keeps its current
     * value when a field is absent.
     */
    public String strokeWidth;
    public String progressColor;
    public String activeColor;
    public String progressBackgroundColor;
    public Boolean active;
    public String activeMode;
    /**
     * Milliseconds per 1% of travel. Zero or negative values are ignored by Progress.
     */
    public Float duration;
    public String color;
    public String progressFontSize;
    public String progressBorderRadius;
    public String fontFamily;
    public String fontWeight;
    public String fontStyle;
}
