/*
 * A link span that passes each click to a LinkClickListener with its own link text, instead of
 * using the click handling of its parent.
 */
package com.meituan.android.markdown.internal.spans;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.markdown.api.LinkClickListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.LinkSpan;

/**
 * 自处理事件类型的链接
 */
public class ClickSelfSpan extends LinkSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String link;

    public LinkClickListener callBack;

    static {
        Paladin.record(-1658283469606352084L);
    }


    public ClickSelfSpan(@NonNull MarkwonTheme config, @NonNull String text, @NonNull LinkResolver callback,
                         LinkClickListener callBack) {
        super(config, text, callback);
        Object[] objArr = {config, text, callback, callBack};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5533b23c8a74000d16e5c3634124c52", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5533b23c8a74000d16e5c3634124c52");
            return;
        }
        // The link is the same text given to the parent constructor, kept here for the listener.
        this.link = text;
        this.callBack = callBack;
    }

    /**
     * Replaces LinkSpan's click handling entirely: the resolver passed to the constructor is not
     * called here. With a null callBack a click does nothing.
     */
    @Override
    public void onClick(View view) {
        if (callBack != null) {
            callBack.onLinkClick(link);
        }
    }
}
