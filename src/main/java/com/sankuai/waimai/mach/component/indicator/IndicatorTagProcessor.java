package com.sankuai.waimai.mach.component.indicator;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * Binds the "indicator" tag to IndicatorComponent.
 */
public class IndicatorTagProcessor implements ITagProcessor {

    @NonNull
    @Override
    public String getTagName() {
        return "indicator";
    }

    @NonNull
    @Override
    public BaseComponent createComponent() {
        return new IndicatorComponent();
    }
}
