/*
 * Turns emoticon codes in text into image spans, using the codes and drawables of one Smileys
 * source. The constructor compiles a single regex from all codes and records them in a set, so
 * both addSmileySpans and contains depend on that one pass. With no source, the pattern stays null
 * and the set stays empty. Optional setters, chained on the returned parser, pick the span size
 * per code or by default and let callers switch decoding off, for example while a list scrolls.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.widget.SmileyImageSpan;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

public class SmileyParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Smileys mSmileys;// 表情模型
    private Pattern mPattern;
    private Context mContext;
    /**
     * Default square size in pixels; 0 or less means fall back to the xmui_smiley_bound dimension.
     */
    private int mBoundSize;
    /**
     * Per-code size overrides, consulted before mBoundSize; null means there are none.
     */
    private Map<String, Integer> mBoundSizes;
    /**
     * Filled only by buildPattern, so it reflects the codes present at construction.
     */
    private Set<String> mCodes;
    private boolean mDecodeEnable;

    public SmileyParser(Context context, Smileys smileys) {
        // A registered patch replaces the whole constructor, and the field setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, smileys}, this, changeQuickRedirect, false, "d67110e9b2f34267f9cdab7d443f1134", 6917529027641081856L, new Class[]{Context.class, Smileys.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, smileys}, this, changeQuickRedirect, false, "d67110e9b2f34267f9cdab7d443f1134", new Class[]{Context.class, Smileys.class}, Void.TYPE);
            return;
        }
        mBoundSize = 0;
        mCodes = new HashSet<>();
        mDecodeEnable = true;
        // Keeping the application context means the parser does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mSmileys = smileys;
        mPattern = buildPattern();
    }

    public SmileyParser setBoundSize(int size) {
        mBoundSize = size;//设置未指定个别Smiley Bound时的默认大小
        return this;
    }

    public SmileyParser setBoundSizes(Map<String, Integer> boundSizes) {
        mBoundSizes = boundSizes;
        return this;
    }

    /**
     * 动态控制是否对文本进行表情加载，可以在滑动过程中禁用
     *
     * @param enable 是否启用表情加载
     * @return
     */
    public SmileyParser setDecodeEnable(boolean enable) {
        mDecodeEnable = enable;
        return this;
    }

    private Pattern buildPattern() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4e8e92cba6a0feafb32cbf150cfe1245", 6917529027641081856L, new Class[0], Pattern.class)) {
            return (Pattern) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4e8e92cba6a0feafb32cbf150cfe1245", new Class[0], Pattern.class);
        }
        if (mSmileys == null || mSmileys.source == null) {
            return null;
        }
        // The capacity is only an initial size hint; the builder grows as needed.
        StringBuilder patternString = new StringBuilder(mSmileys.source.getCodes().length * 3);
        // 构造正则表达式
        patternString.append('(');
        String[] codes = mSmileys.source.getCodes();
        // Alternation is tried left to right, so when one code is a prefix of another, the one
        // earlier in getCodes() wins: with codes "ab" then "abc", the text "abc" matches "ab".
        for (String code:codes) {
            mCodes.add(code);
            // 匹配所有形如xxx的Smileys
            patternString.append(Pattern.quote(code));
            patternString.append('|');
        }
        // Each code adds a trailing '|', so the last one is swapped for ')'. For codes "[a]" and
        // "[b]" this gives (\Q[a]\E|\Q[b]\E). With no codes there is no '|' and the group becomes
        // (?!), which never matches.
        if (patternString.indexOf("|") != -1) {
            patternString.replace(patternString.length() - 1, patternString.length(), ")");
        } else {
            patternString.append("?!)");
        }
        return Pattern.compile(patternString.toString());
    }

    /**
     * Adds ImageSpans to a CharSequence that replace textual emoticons such as
     * :-) with a graphical version.
     *
     * @param text A CharSequence possibly containing emoticons
     * @return A CharSequence annotated with ImageSpans covering any recognized
     * emoticons.
     */
    public CharSequence addSmileySpans(CharSequence text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "998fdcfdb4d15e198847b0fef931bb3c", 6917529027641081856L, new Class[]{CharSequence.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "998fdcfdb4d15e198847b0fef931bb3c", new Class[]{CharSequence.class}, CharSequence.class);
        }
        // Disabled decoding or a missing source returns the caller's own object untouched, not a
        // spannable copy.
        if (mSmileys == null || mSmileys.source == null || !mDecodeEnable) {
            return text;
        }

        // The copy keeps the text's indices, so matcher positions found on text apply directly to
        // builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            Drawable drawable = mSmileys.source.getDrawable(key);
            Integer boundSize = mBoundSizes == null ? null : mBoundSizes.get(key);
            // Size precedence is a positive per-code entry, then a positive mBoundSize, then the
            // dimension resource. With mBoundSizes {"[a]": 48} and mBoundSize 0, "[a]" becomes
            // 48x48 while "[b]" takes the dimension value.
            int realBoundSize = (boundSize != null && boundSize > 0) ? boundSize : (mBoundSize > 0 ? mBoundSize : mContext.getResources().getDimensionPixelSize(R.dimen.xmui_smiley_bound));
            drawable.setBounds(0, 0, realBoundSize, realBoundSize);
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after an emoticon out of its
            // span.
            builder.setSpan(new SmileyImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public Smileys getSmileys() {
        Exist.b(Exist.a() ? 1 : 0);
        return mSmileys;
    }

    public Context getContext() {
        Exist.b(Exist.a() ? 1 : 0);
        return mContext;
    }

    public boolean contains(String code) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "3620087e56cbdfb64eebb2a8536859af", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "3620087e56cbdfb64eebb2a8536859af", new Class[]{String.class}, Boolean.TYPE);
        }
        // Exact string lookup in the codes collected at construction; it returns false for every
        // code when no source was given.
        return mCodes.contains(code);
    }
}
