/*
 * A TextView whose text, when set through setText(String), carries one underlined clickable span
 * that forwards taps to an OnSpanTextListener. clickableText must be set before setText, because
 * it is read only while buildSpannable builds the span. clickableColor is read by the span each
 * time it is drawn. The span covers the first occurrence of clickableText, or the whole text when
 * clickableText is empty or not found. setText also installs LinkMovementMethod so that touches
 * reach the span.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("AppCompatCustomView")
public class RetailSpanClickTextView extends TextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2652167169458333161L);
    }

    /**
     * 可点击范围的文字.
     */
    public String clickableText;
    /**
     * 可点击的部分文字的颜色
     */
    public int clickableColor = -1;
    /**
     * This field is read at tap time by the click handler built in buildSpannable, so it may be
     * set before or after setText.
     */
    public OnSpanTextListener spanListener;

    public RetailSpanClickTextView(Context context) {
        this(context, null);
    }

    public RetailSpanClickTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RetailSpanClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置SpannableString的可点击范围的文字.
     *
     * @param clickableText 可点击范围的文字.
     */
    public void setClickableText(String clickableText) {
        this.clickableText = clickableText;
    }

    /**
     * 设置可点击区域文字的颜色.
     *
     * @param clickableColor 文字颜色.
     */
    public void setClickableColor(@ColorInt int clickableColor) {
        this.clickableColor = clickableColor;
    }

    /**
     * This overloads TextView's CharSequence setText. The inner call passes a SpannableString, so
     * it goes to the CharSequence version and does not recurse.
     */
    public void setText(String text) {
        SpannableString spannableString = (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "cedd41c73061f12d196e844ec12f7f5a", 4611686018427387904L)) ? (SpannableString) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "cedd41c73061f12d196e844ec12f7f5a") : buildSpannable(text);
        this.setText(spannableString);
        // Without a movement method, a TextView does not pass touches to ClickableSpans, and the
        // span's onClick would never run.
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnSpanTextListener(OnSpanTextListener listener) {
        this.spanListener = listener;
    }

    /**
     * content must not be null, since its length and indexOf are read without a check.
     */
    private SpannableString buildSpannable(@NonNull String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "cedd41c73061f12d196e844ec12f7f5a", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect,
                    false, "cedd41c73061f12d196e844ec12f7f5a");
        }

        View.OnClickListener clicker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spanListener != null) {
                    spanListener.onClick(v);
                }
            }
        };

        // 创建SpannableString对象作为整个文本区域的内容
        SpannableString spannableString = new SpannableString(content);
        // 设置点击区域的位置索引
        int startIndex = 0;
        int endIndex = content.length();
        if (TextUtils.isEmpty(clickableText)) {
            // 如果没有设置可点击的文字内容, 全部textView文本框
            startIndex = 0;
            endIndex = content.length();
        } else {
            // 如果设置了可点击的文本内容，那么就计算此文本点击区域的位置索引并赋值到startIndex和endIndex中。
            // 找不到该文字时保持整个文本可点击
            int foundIndex = content.indexOf(clickableText);
            // Example: with content "Read the terms" and clickableText "terms", indexOf returns 9,
            // so the span covers 9 to 14. Only the first match is spanned, and a miss (-1) keeps
            // the range from 0 to the full length.
            if (foundIndex >= 0) {
                startIndex = foundIndex;
                endIndex = startIndex + clickableText.length();
            }
        }
        // setSpan方法设置该SpannableString中特定区间的点击事件
        // 对于一个SpannableString来说，针对不同的位置区间，可以设置不同的点击事件或者其它效果，
        // 如果某个区间没有设置Span，那么就表示它将以默认的方式来处理点击事件。
        spannableString.setSpan(new RetailSpanClickTextView.ClickSpan(clicker), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The class is inner rather than static so that updateDrawState can read the enclosing view's
     * current clickableColor.
     */
    final class ClickSpan extends ClickableSpan {

        public View.OnClickListener clickListener;

        public ClickSpan(View.OnClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{RetailSpanClickTextView.this, listener}, this, changeQuickRedirect,
                    false, "f03f832c3d25c0ca5039ba180e63b6e5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailSpanClickTextView.this,
                        listener}, this, changeQuickRedirect, false, "f03f832c3d25c0ca5039ba180e63b6e5");
                return;
            }
            clickListener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            // -1 marks an unset color, and in that case the span is drawn in the paint's current
            // color.
            if (clickableColor != -1) {
                ds.setColor(clickableColor);
            }
            // super is not called, so the clickable part gets no link color from ClickableSpan. It
            // gets only the chosen color, no shadow and an underline.
            ds.clearShadowLayer();
            ds.setUnderlineText(true); // 点击区域加下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            // clickListener is the handler from buildSpannable, which in turn checks spanListener,
            // so a null at either step makes the tap do nothing.
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }
    }

    public interface OnSpanTextListener {
        void onClick(View view);
    }
}
