/*
 * Turns text with paired [size=N]...[/size] and [color=value]...[/color] markup into a styled
 * SpannableStringBuilder and sets it on a TextView. The constructor compiles one regex per tag
 * into the static patterns array. parseContent copies the input, runs parse once per tag to add a
 * span for every matched pair, and only after all spans are placed strips size and color tags from
 * the copy. Spans come first because their offsets are taken from the unchanged input; removing
 * tag text afterwards shifts the spans along with the text. getInstance hands out one lazily built
 * shared instance.
 */
package com.sankuai.xm.base.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BBCodeParser {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches any opening or closing size or color tag plus whatever follows the name up to the
     * first ']', e.g. "[color=red]" or "[/size]", whether or not the tag was paired or had a
     * usable value.
     */
    public static final String BBCODETAGPATTERN = "\\[/?(size|color)([^\\]]*)\\]";

    /**
     * Index 0 is size and 1 is color, the same numbers setSpannableStringArr switches on; patterns
     * is filled in this order.
     */
    private static final String[] tagArr = {"size", "color"};
    private static final String[] color = {"red", "blue", "green"};

    /**
     * Static, so each construction rebuilds it, and the rebuilt array is shared by every instance.
     */
    private static Pattern[] patterns;

    //存放字符串
    private SpannableStringBuilder mSSBuilder;

    private static BBCodeParser sInstance;

    public static BBCodeParser getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a0ccfd64f0a7d5a479ef144081f4180a", 6917529027641081856L, new Class[0], BBCodeParser.class)) {
            return (BBCodeParser) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a0ccfd64f0a7d5a479ef144081f4180a", new Class[0], BBCodeParser.class);
        }
        // Checked a second time inside the lock so two threads that both saw null create only one
        // instance.
        if (null == sInstance) {
            synchronized (BBCodeParser.class) {
                if (null == sInstance) {
                    sInstance = new BBCodeParser();
                }
            }
        }
        return sInstance;
    }

    public BBCodeParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cd3fba1229ea13ffd73d4688c018f3f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cd3fba1229ea13ffd73d4688c018f3f", new Class[0], Void.TYPE);
            return;
        }
        patterns = new Pattern[tagArr.length];
        for (int i = 0; i < tagArr.length; ++i) {
            patterns[i] = buildPattern(tagArr[i]);
        }
    }

    private Pattern buildPattern(String begin) {
        if (PatchProxy.isSupport(new Object[]{begin}, this, changeQuickRedirect, false, "04e4932793f82de6470f9ad8a297d5ad", 6917529027641081856L, new Class[]{String.class}, Pattern.class)) {
            return (Pattern) PatchProxy.accessDispatch(new Object[]{begin}, this, changeQuickRedirect, false, "04e4932793f82de6470f9ad8a297d5ad", new Class[]{String.class}, Pattern.class);
        }
        //用正则匹配出坐标
        StringBuilder regular = new StringBuilder();
        // For "size" this builds
        // \[size\s*=?\s*(red|blue|green|[0-9]+|#?[a-fA-F0-9]{6})\]((.|\n)*?)\[/size\]. Group 1 is
        // the value and group 2 the enclosed text, matched lazily so it stops at the first closing
        // tag. Both tags share one value list, so a size may read "red" and a color "14";
        // setSpannableStringArr skips such spans.
        regular.append("\\[");
        regular.append(begin);
        regular.append("\\s*=?\\s*");
        regular.append('(');
        for (String str : color) {
            regular.append(str);
            regular.append('|');
        }
        regular.append("[0-9]+|#?[a-fA-F0-9]{6})");
        regular.append("\\]((.|\n)*?)\\[/").append(begin).append("\\]");
        Pattern pattern = Pattern.compile(regular.toString());
        return pattern;
    }

    public void parseContent(String origin, TextView destination) {
        if (PatchProxy.isSupport(new Object[]{origin, destination}, this, changeQuickRedirect, false, "4b671399ea12b805146639d17dbcc69f", 6917529027641081856L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{origin, destination}, this, changeQuickRedirect, false, "4b671399ea12b805146639d17dbcc69f", new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }
        // The copy starts identical to origin, so offsets matched on origin in parse are valid
        // positions in it as long as nothing is removed before every span is set.
        mSSBuilder = new SpannableStringBuilder(origin);
        for (int i = 0; i < tagArr.length; ++i) {
            parse(origin, i);
        }

        //去除剩下的tag
        final Pattern pattern = Pattern.compile(BBCODETAGPATTERN);
        // Example: "[size=14]hi[/size]" has a span on "hi" at 9..11. The first match removes
        // "[size=14]" and the span moves to 0..2; the next pass removes "[/size]", leaving "hi"
        // styled.
        Matcher matcher = pattern.matcher(mSSBuilder);
        while (matcher.find()) {
            mSSBuilder.replace(matcher.start(), matcher.end(), "");
            // The matcher is rebuilt after each removal because the builder's text has changed;
            // each search starts again from the beginning of the shortened text.
            matcher = pattern.matcher(mSSBuilder);
        }
        destination.setText(mSSBuilder);
    }

    private void parse(String origin, int index) {
        if (PatchProxy.isSupport(new Object[]{origin, new Integer(index)}, this, changeQuickRedirect, false, "1dcd00903b37c086020f26e54bf55de0", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{origin, new Integer(index)}, this, changeQuickRedirect, false, "1dcd00903b37c086020f26e54bf55de0", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns without styling unless the constructor has filled patterns for every tag.
        if (null == patterns || patterns.length != tagArr.length) { return; }
        if (patterns[index] == null) { return; }
        // Matching runs on origin rather than the builder, so spans already set never affect later
        // matches.
        Matcher matcher = patterns[index].matcher(origin);
        while (matcher.find()) {
            // Group 2 bounds the inner text to style and group 1 holds the tag value; index tells
            // setSpannableStringArr which kind of span to make.
            setSpannableStringArr(matcher.start(2), matcher.end(2), index, matcher.group(1));
        }
    }

    private void setSpannableStringArr(int start, int end, int type, String value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end), new Integer(type), value}, this, changeQuickRedirect, false, "b52c9a2cdfd5a4655222207e14fd1231", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end), new Integer(type), value}, this, changeQuickRedirect, false, "b52c9a2cdfd5a4655222207e14fd1231", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        switch (type) {
            case 0:
                //设置字体大小
                try {
                    // Only the digit form of the value parses; the true flag makes the size count
                    // in density-independent pixels, so [size=14] gives 14dip.
                    mSSBuilder.setSpan(new AbsoluteSizeSpan(Integer.valueOf(value), true),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    // Not a usable size; the text is shown without a size span.
                }
                break;
            case 1:
                //设置字体颜色
                // The pattern allows hex colors without the leading '#', which parseColor needs.
                String colorValue = value.matches("[a-fA-F0-9]{6}") ? "#" + value : value;
                // Color.parseColor reads '#rrggbb' or a color name such as red, blue or green. An
                // all-digit value that is not six digits, e.g. "14", is rejected, while "123456"
                // gets a '#' above and works.
                try {
                    mSSBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                    // Not a usable color; the text is shown without a color span.
                }
                break;
        }
    }

}
