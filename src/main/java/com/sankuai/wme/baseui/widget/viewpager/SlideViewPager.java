/*
 * Makes a ViewPager whose swiping can be switched off. While canSlide is false, which is the
 * default, both touch handlers return false, so the pager neither intercepts touches from its
 * children nor turns pages by swipe. setCanSlide switches this at any time.
 */
package com.sankuai.wme.baseui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

public class SlideViewPager extends ViewPager {

    static {
        Paladin.record(8636329137612307359L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean canSlide = false;

    public SlideViewPager(Context context) {
        super(context);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
            // Reports each touch to TouchMoveAspect before the slide check, so it sees events even
            // while sliding is off.
            TouchMoveAspect.onTouchMove(this, ev);
            if(canSlide){
                return super.onTouchEvent(ev);
            }else{
                return false;
            }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
                if(canSlide){
                    return super.onInterceptTouchEvent(ev);
                }else{
                    return false;
                }
    }

    public void setCanSlide(boolean enabled){
        canSlide = enabled;
    }

}
