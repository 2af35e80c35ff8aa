/*
 * Keeps the text string of a virtual shadow node and records whether it arrived as plain text or
 * as HTML. visitText and visitHtml set the flag first and then store the text through setText,
 * which calls markUpdated. When PatchProxy.isSupport returns true in either visitor, the call goes
 * to PatchProxy.accessDispatch and returns early, so neither field changes here.
 */
package com.meituan.android.recce.views.text;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Virtual shadow node holding raw or HTML text.
 */
public class RecceRawTextShadowNode extends RecceShadowNodeImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2634337483444462352L);
    }

    /**
     * Starts as an empty string, but setText accepts null, so getText can return null afterwards.
     */
    @Nullable
    public String mText = "";
    @Nullable
    public boolean isHtmlText = false;

    public RecceRawTextShadowNode() {
    }

    public void setText(@Nullable String text) {
        mText = text;
        markUpdated();
    }

    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    public String toString() {
        // With a null mText, string concatenation prints "null" here instead of throwing.
        return getViewClass() + " [text: " + mText + "]";
    }

    @Override
    public void visitText(View view, String text) {
        Object[] args = {view, text};
        ChangeQuickRedirect changeQuickRedirect = RecceRawTextShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "617f3f7a1553abb5dcea6e866ba72a16",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "617f3f7a1553abb5dcea6e866ba72a16");
            return;
        }
        // The flag is set before setText, so it is already current when markUpdated runs.
        isHtmlText = false;
        setText(text);
    }

    @Override
    public void visitHtml(View view, String text) {
        Object[] args = {view, text};
        ChangeQuickRedirect changeQuickRedirect = RecceRawTextShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e1934b8b9c79e78586deb948c4ea221e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e1934b8b9c79e78586deb948c4ea221e");
            return;
        }
        isHtmlText = true;
        setText(text);
    }

    /**
     * @return true if the text was set as HTML text, false otherwise.
     */
    public boolean isHtmlText() {
        return isHtmlText;
    }

    @Override
    public boolean isVirtual() {
        return true;
    }
}
