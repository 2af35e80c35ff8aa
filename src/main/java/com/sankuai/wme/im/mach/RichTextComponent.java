package com.sankuai.wme.im.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * The "wm-im-rich-text" tag: a text view for IM rich text.
 */
public final class RichTextComponent extends BaseComponent<TextView> {

    @NonNull
    @Override
    public TextView createView(Context context) {
        return new TextView(context);
    }
}
