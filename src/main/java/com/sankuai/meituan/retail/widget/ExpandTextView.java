/*
 * Shows text either cut to maxLines (8) with a trailing "..." or in full, and reports to a
 * listener which case applies. setText(text, expanded, listener) stores the full text and flags.
 * onMeasure then lays the full text out at the measured width, swaps the shown text for a
 * shortened copy or the full text, and sets the measured height to the lines kept. setChanged
 * changes the expanded flag and requests layout, so the next measure redoes this work. A listener
 * must be passed before the first measure with non-empty text, because every such measure calls
 * it.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6636331273792908047L);
    }

    /**
     * This is the line cap when collapsed; text of 8 lines or fewer is never cut.
     */
    public final int maxLines = 8;
    public final String ellipsis = "...";

    public interface ExpandStateListener {
        void onExpanded();

        void onTruncated();

        void onNotTruncated();
    }

    /**
     * Holds the uncut source text. The TextView's own text may be a shortened copy, so layout is
     * always computed from this field.
     */
    public CharSequence fullText;
    public boolean expanded;

    public ExpandStateListener listener;

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Empty text, including before either three-argument setText has been called, keeps the
        // default measure and makes no listener call.
        if (TextUtils.isEmpty(fullText)) {
            return;
        }

        // Lines are broken with the view's paint across the content width, which excludes
        // horizontal padding; a spacing multiplier of 1 and extra spacing of 0 leave line heights
        // to the font.
        StaticLayout layout = new StaticLayout(fullText, getPaint(), getMeasuredWidth()
                - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);

        int height;

        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) {
            if (!expanded) {
                // 收缩点折叠
                lineCount = maxLines;

                // 计算折叠时文本
                float ellipsisW = getPaint().measureText(ellipsis);

                // Index maxLines - 1 is the eighth line, the last one kept.
                int lineStart = layout.getLineStart(maxLines - 1);
                int lineEnd = layout.getLineEnd(maxLines - 1);
                CharSequence lastLine = fullText.subSequence(lineStart, lineEnd);

                // Walks back from the end of the last line, growing the cut-off tail one character
                // at a time until it is at least as wide as "...". For example, if "..." is 12px
                // and each character is 5px, the tail reaches 15px at three characters, so those
                // three are replaced.
                int j = lastLine.length() - 1;
                for (; j >= 0; j--) {
                    CharSequence wasteLast = lastLine.subSequence(j, lastLine.length());
                    float wasteW = getPaint().measureText(wasteLast.toString());
                    if (wasteW >= ellipsisW) {
                        break;
                    }
                }
                // If the whole line is narrower than "...", j ends at -1 and the entire line is
                // dropped before the ellipsis.
                if (j < 0) {
                    j = 0;
                }
                CharSequence retainLast = lastLine.subSequence(0, j);

                // String concatenation drops the spans on the last line, while the earlier lines
                // keep theirs through SpannableStringBuilder.
                String newEllipsis = retainLast + ellipsis;

                SpannableStringBuilder builder = new SpannableStringBuilder(fullText.subSequence(0, lineStart));
                builder.append(newEllipsis);

                // 设置新文本
                setText(builder);
                // This fires on every measure pass in this state, not only when the state changes.
                listener.onTruncated();
            } else {
                setText(fullText);
                listener.onExpanded();
            }
        } else {
            // 如果未大于 maxlines 行，直接全部显示，不需要做任何处理
            setText(fullText);
            listener.onNotTruncated();
        }

        // 计算此时显示的高度
        height = 0;
        // lineCount is 8 when collapsed and the full count otherwise. The heights are summed from
        // the full-text layout, not from the rebuilt text.
        for (int i = 0; i < lineCount; i++) {
            Rect rect = new Rect();
            layout.getLineBounds(i, rect);
            height += rect.height();
        }

        // Vertical padding is added back on top of the summed line heights.
        height += getPaddingTop() + getPaddingBottom();

        // 修改View的高度
        setMeasuredDimension(getMeasuredWidth(), height);
    }


    public void setText(String text, boolean expanded, ExpandStateListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(expanded ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "8d3670d120cb80ee7efee244c80869bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(expanded ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false,
                    "8d3670d120cb80ee7efee244c80869bc");
            return;
        }
        // Null becomes "" so that onMeasure skips the truncation work; the visible text is still
        // set from the raw argument.
        fullText = text != null ? text : "";
        this.expanded = expanded;
        this.listener = listener;
        setText(text);
    }

    public void setText(SpannableString text, boolean expanded, ExpandStateListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(expanded ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "658e66a544e1261b84a8996acd764114", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(expanded ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false,
                    "658e66a544e1261b84a8996acd764114");
            return;
        }
        // This overload matches the String one but keeps the spans in fullText.
        fullText = text != null ? text : "";
        this.expanded = expanded;
        this.listener = listener;
        setText(text);
    }

    public void setChanged(boolean expandState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expandState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "273159090946c45990eaa9090a2972e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expandState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "273159090946c45990eaa9090a2972e1");
            return;
        }
        // Only the flag changes here; the new state takes effect in the next onMeasure.
        this.expanded = expandState;
        requestLayout();
    }
}
