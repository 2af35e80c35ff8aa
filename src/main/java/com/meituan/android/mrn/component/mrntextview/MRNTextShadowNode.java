/*
 * Adds a boolean useTitleLinebreakRule prop to React Native text shadow nodes, plus a step that,
 * while the prop is on, lays the text out at a resolved width and lets TitleLinebreakHelper insert
 * a newline so the last line does not end up holding a lone short word. The prop setter dirties
 * the node only when the value changes. The layout step returns its input untouched while the prop
 * is off.
 */
package com.meituan.android.mrn.component.mrntextview;

import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextShadowNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNTextShadowNode extends ReactTextShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2549531387983203841L);
    }

    public boolean useTitleLinebreakRule = false;

    private Spannable applyTitleLinebreak(Spannable spannable, float width, TextPaint textPaint) {
        Object[] aobj = {spannable, Float.valueOf(width), textPaint};
        ChangeQuickRedirect changeQuickRedirect = MRNTextShadowNode.changeQuickRedirect;
        // When PatchProxy reports that the installed redirect supports this method, the dispatched
        // result is returned and the body below is skipped.
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "506b67796b375ed28c987089bd7a329f", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "506b67796b375ed28c987089bd7a329f");
        }
        if (!useTitleLinebreakRule) {
            return spannable;
        }
        // The width falls back from the argument to the node's layout width, then to the screen
        // width, whenever the earlier value is NaN. The cast truncates, so a NaN argument with a
        // layout width of 300.7 yields 300.
        int intWidth = Float.isNaN(width)
                       ? (Float.isNaN(getLayoutWidth())
                          ? ((int) getScreenWidth())
                          : ((int) getLayoutWidth()))
                       : ((int) width);
        Layout titleLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleLayout = StaticLayout.Builder.obtain(spannable, 0, spannable.length(), textPaint, intWidth).build();
        } else {
            // Below API 23 the constructor is used. Its last argument is includepad, and
            // useTitleLinebreakRule is always true here because the method returned earlier when
            // it was false.
            titleLayout = new StaticLayout(spannable, textPaint, intWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, useTitleLinebreakRule);
        }
        // The flag is passed on because the helper checks it again itself and returns the text
        // unchanged when it is false.
        return TitleLinebreakHelper.applyTitleLinebreak(spannable, titleLayout, useTitleLinebreakRule);
    }

    @ReactProp(name = "useTitleLinebreakRule")
    public void setUseTitleLinebreakRule(boolean value) {
        Object[] aobj = {Byte.valueOf(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MRNTextShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(aobj, this, changeQuickRedirect, false, "d18cd10445dc93888d3fa186046954e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(aobj, this, changeQuickRedirect, false, "d18cd10445dc93888d3fa186046954e9");
            return;
        }
        // Calling markUpdated only on a real change avoids re-measuring the node when the same
        // value is sent again.
        if (value != useTitleLinebreakRule) {
            useTitleLinebreakRule = value;
            markUpdated();
        }
    }
}
