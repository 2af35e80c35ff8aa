/*
 * Fits one line of text, made of four parts, into a TextView by shortening only the first part.
 * Each setter stores its part and rebuilds the whole text. The constructor adds a layout listener
 * that fires once, records the view's width and rebuilds again. Because the fields always hold the
 * full, untruncated parts, a rebuild after layout starts from the original text and not from what
 * was shown before. autoFillText2 tests candidate strings through exceedsWidth and writes only the
 * final result to the view.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.helper;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoFitTextHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5399922863783779823L);
}
    public TextView textView;
    /**
     * This is the width in pixels the text must fit into. A value of 0 means it is not yet known,
     * and exceedsWidth then reads the view's current width.
     */
    public int availableWidth; // 总容量
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String suffixText;

    public AutoFitTextHelper(@NonNull TextView textView) {
        this.textView = textView;
        this.textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(
                    View v,
                    int left,
                    int top,
                    int right,
                    int bottom,
                    int oldLeft,
                    int oldTop,
                    int oldRight,
                    int oldBottom
            ) {
                logMessage("onLayoutChange()");
                // The listener removes itself first, so it runs only on the first layout change.
                // Later size changes do not reset a non-zero availableWidth.
                textView.removeOnLayoutChangeListener(this);
                availableWidth = textView.getWidth();
                autoFillText2();
            }

        });
    }

    public final void setPrimaryText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "d092ad14faefbfce5f525bd0cf13541b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "d092ad14faefbfce5f525bd0cf13541b");
            return;
        }
        this.primaryText = value;
        autoFillText2();
    }

    public final void setTertiaryText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "2aba79da1321c93c84e25a49eb99a98d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "2aba79da1321c93c84e25a49eb99a98d");
            return;
        }
        this.tertiaryText = value;
        autoFillText2();
    }

    public final void setSecondaryText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "9c0acb74523d4f47c63543671e9791c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "9c0acb74523d4f47c63543671e9791c7");
            return;
        }
        this.secondaryText = value;
        autoFillText2();

    }

    public final void setSuffixText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "24c52df34c3f689b3c9c31dc5da32c43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "24c52df34c3f689b3c9c31dc5da32c43");
            return;
        }
        this.suffixText = value;
        autoFillText2();
    }

    public final void autoFillText2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ac19290b7357edd28b5f6c78882280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ac19290b7357edd28b5f6c78882280");
            return;
        }
        String pre = "";
        String first = this.primaryText == null ? "" : this.primaryText;
        String second = this.secondaryText == null ? "" : this.secondaryText;
        String level3 = this.tertiaryText == null ? "" : this.tertiaryText;
        String level4 = this.suffixText == null ? "" : this.suffixText;
        // Null parts become empty strings but their separators stay. For example, primary "Milk",
        // secondary "500g" and the other two null give "Milk  500g   ": two spaces, then two
        // spaces, one space and nothing.
        pre = first + "  " + second + "  " + level3 + " " + level4;
        logMessage("autoFillText()... pre=" + pre + "     w=" + availableWidth);

        String onePartTitle = first;
        // Each pass drops one character from the end of the first part and inserts "..." after it.
        // It stops once the text fits or the first part is one character long. For example,
        // "ABCDE" becomes "ABCD...", then "ABC...", and never gets shorter than "A...". A first
        // part of fewer than two characters is never shortened, so the text may still be too wide.
        while (exceedsWidth(pre, textView) && onePartTitle.length() >= 2) {
            onePartTitle = onePartTitle.substring(0, onePartTitle.length() - 1);
            pre = onePartTitle + "...  " + second + "  " + level3 + " " + level4;
        }
        logMessage("autoFillText()... after=" + pre + "     w=" + availableWidth);
        textView.setText(pre);
    }

    private final boolean exceedsWidth(String paramString, TextView paramTextView) {
        if (PatchProxy.isSupport(new Object[]{paramString, paramTextView}, this, changeQuickRedirect, false, "a6705247b0ecea469abf354d662290ad", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{paramString, paramTextView}, this, changeQuickRedirect, false, "a6705247b0ecea469abf354d662290ad");
        }
        float desired = paramTextView.getPaint().measureText(paramString);
        // Before the first layout getWidth() returns 0, so availableWidth stays 0 and any text
        // with measurable width counts as too wide. The first part is then cut to one character
        // until the layout listener rebuilds with the real width.
        this.availableWidth = this.availableWidth == 0 ? paramTextView.getWidth() : this.availableWidth;
        // The cast drops the fraction, so text measuring 120.7 px still fits a width of 120.
        return (int) desired > availableWidth;
    }

    private void logMessage(String desc) {
        // no-op
    }
}
