package com.sankuai.waimai.mach.component.scroller;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * Binds the "scroller" tag to ScrollerComponent.
 */
public class ScrollerTagProcessor implements ITagProcessor {

    @NonNull
    @Override
    public String getTagName() {
        return "scroller";
    }

    @NonNull
    @Override
    public BaseComponent createComponent() {
        return new ScrollerComponent();
    }
}
