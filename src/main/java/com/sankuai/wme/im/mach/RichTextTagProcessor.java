/*
 * Ties the markup tag "wm-im-rich-text" to RichTextComponent: getTagName gives the tag name to
 * match, and createComponent builds the component for each occurrence.
 */
package com.sankuai.wme.im.mach;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

public final class RichTextTagProcessor implements ITagProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3444037423430142818L);
    }

    @NonNull
    @Override
    public final String getTagName() {
        return "wm-im-rich-text";
    }

    @NonNull
    @Override
    public final BaseComponent createComponent() {
        // A new instance is returned on every call, so matched tags never share one component.
        return new RichTextComponent();
    }
}
