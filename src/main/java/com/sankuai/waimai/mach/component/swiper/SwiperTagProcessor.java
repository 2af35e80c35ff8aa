package com.sankuai.waimai.mach.component.swiper;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * Binds the "swiper" tag to SwiperComponent.
 */
public class SwiperTagProcessor implements ITagProcessor {

    @NonNull
    @Override
    public String getTagName() {
        return "swiper";
    }

    @NonNull
    @Override
    public BaseComponent createComponent() {
        return new SwiperComponent();
    }
}
