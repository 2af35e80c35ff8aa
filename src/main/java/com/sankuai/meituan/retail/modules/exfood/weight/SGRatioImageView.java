/*
 * ImageView whose height follows its measured width and a width-to-height ratio set through
 * setLayout. Until both ratio parts are positive, the normal ImageView measurement is used
 * unchanged.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;

/**
 * 手写的CustomView,其目的是为了方便控制宽高比
 * <pre>
 *     注意,宽高比只能根据传入的比例进行调整
 * </pre>
 */
public class SGRatioImageView extends AppCompatImageView {
    //宽高比
    public int ratioWidth = -1;
    /**
     * The initial -1 values mean no ratio is set, so onMeasure keeps the default size.
     */
    public int ratioHeight = -1;

    static {
        Paladin.record(-8136167874233604873L);
    }

    public SGRatioImageView(Context context) {
        super(context);
    }

    public SGRatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SGRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 传参数,设置图片宽高比
     * @param ratioWidth 宽比例
     * @param ratioHeight 高比例
     */
    public void setLayout(int ratioWidth, int ratioHeight){
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        // During a layout pass the request is skipped, and the new ratio applies at the next
        // measure.
        if(!ViewCompat.isInLayout(this))
            requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the normal measurement, and only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(ratioWidth > 0 && ratioHeight > 0){
            // 按测得的宽度和宽高比计算高度
            float dpi = (float)getMeasuredWidth() /(float)ratioWidth;

            int height = (int)(dpi * ratioHeight);
            // The height is set directly, without checking it against the limits in
            // heightMeasureSpec.
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
