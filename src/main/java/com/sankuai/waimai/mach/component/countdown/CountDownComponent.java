package com.sankuai.waimai.mach.component.countdown;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * The "countdown" tag: a text showing the time left.
 */
public class CountDownComponent extends BaseComponent<TextView> {

    @NonNull
    @Override
    public TextView createView(Context context) {
        return new TextView(context);
    }
}
