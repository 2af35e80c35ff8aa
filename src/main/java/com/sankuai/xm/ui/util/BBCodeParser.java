/*
 * Turns text with [size=...] and [color=...] tags into styled text on a TextView. For each kind of
 * tag, a regex built from the tag name and its allowed values finds tag pairs in the raw string.
 * The parser then sets a span over the enclosed text in a SpannableStringBuilder copy while the
 * tags are still present, so the offsets line up. A second pass deletes every remaining tag, and
 * the builder moves the spans along with the text. The compiled patterns sit in a static array
 * filled by the constructor.
 */
package com.sankuai.xm.ui.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BBCode Parser
 * <p/>
 * BBCode Example：
 * [color=red]textcolor[/color]
 * [size=32]testsize[/size]
 * [color=red][size=28] [/size][/color]
 *
 */

public class BBCodeParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches any opening or closing size or color tag with any attribute text, such as [size=abc]
     * or [/color]. It is used only to strip tags after styling, so unmatched or malformed tags are
     * removed as well.
     */
    public static final String BBCODETAGPATTERN = "\\[/?(size|color)([^\\]]*)\\]";
    private SpannableStringBuilder mSSBuilder;
    /**
     * A tag's position here selects its entry in patterns and its case in setSpannableStringArr: 0
     * is size, 1 is color.
     */
    private static final String[] tagArr = {"size", "color"};
    private static Pattern[] patterns;
    /**
     * These names are built into every tag pattern as allowed values, so the size pattern accepts
     * them too.
     */
    private static final String[] color = {"red", "blue", "green"};
    private static BBCodeParser sInstance;

    public static BBCodeParser getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fcfb2553027f57d14bd8cd50bfb03c1e", 4611686018427387904L, new Class[0], BBCodeParser.class)) {
            return (BBCodeParser) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fcfb2553027f57d14bd8cd50bfb03c1e", new Class[0], BBCodeParser.class);
        }
        if (sInstance == null) {
            synchronized (BBCodeParser.class) {
                if (sInstance == null) {
                    sInstance = new BBCodeParser();
                }
            }
        }
        return sInstance;
    }

    public BBCodeParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab5cc53faae916e8f5bfd7cc7c71b1ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab5cc53faae916e8f5bfd7cc7c71b1ca", new Class[0], Void.TYPE);
            return;
        }
        // Every construction rebuilds the static array; if a redirect takes over the constructor,
        // the array can stay null and parse then sets no spans.
        patterns = new Pattern[tagArr.length];
        for (int i = 0; i < tagArr.length; i++) {
            patterns[i] = buildPattern(tagArr[i]);
        }
    }

    private Pattern buildPattern(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "f50c45b4c152fd9229aa490178ee1722", 4611686018427387904L, new Class[]{String.class}, Pattern.class)) {
            return (Pattern) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "f50c45b4c152fd9229aa490178ee1722", new Class[]{String.class}, Pattern.class);
        }
        final StringBuilder builder = new StringBuilder();

        // For size this builds
        // \[size\s*=?\s*(red|blue|green|[0-9]+|#?[a-fA-F0-9]{6})\]((.|\n)*?)\[/size\], where group
        // 1 is the value and group 2 the enclosed text. The = and spaces are optional, so [size
        // 20] also matches. The lazy group makes [size=20]a[/size]b[size=30]c[/size] give two
        // matches, a and c, rather than one match spanning both.
        builder.append("\\[").append(tag).append("\\s*=?\\s*").append('(');
        for (String c : color) {
            builder.append(c).append('|');
        }
        builder.append("[0-9]+|#?[a-fA-F0-9]{6})\\]")
                .append("((.|\n)*?)")
                .append("\\[/").append(tag).append("\\]");

        return Pattern.compile(builder.toString());
    }

    /**
     * 解析
     *
     * @param str 含 BBCode 的文本
     * @param textView 显示结果的控件
     */
    public void parseContent(String str, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{str, textView}, this, changeQuickRedirect, false, "d785692c698824b604f850a540a2dbd1", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView}, this, changeQuickRedirect, false, "d785692c698824b604f850a540a2dbd1", new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        } else {
            // The builder starts as an exact copy of str, so offsets that parse finds in str apply
            // to it unchanged until the tags are deleted.
            mSSBuilder = new SpannableStringBuilder(str);
            // Each kind of tag is matched on its own against the raw string, so
            // [color=red][size=28]x[/size][/color] gets a color span over the inner size tags and
            // x, plus a size span over x.
            for (int i = 0; i < tagArr.length; i++) {
                parse(str, i);
            }
            Pattern pattern = Pattern.compile(BBCODETAGPATTERN);
            Matcher matcher = pattern.matcher(mSSBuilder);
            // Tags are deleted one at a time, and the matcher is rebuilt because the text it scans
            // has changed. For example, in [color=red]hi[/color] the span covers offsets 11 to 13.
            // Deleting the 11-character opening tag moves the span to 0 to 2, and deleting
            // [/color] leaves hi in red.
            while (matcher.find()) {
                mSSBuilder.replace(matcher.start(), matcher.end(), "");
                matcher = pattern.matcher(mSSBuilder);
            }
            textView.setText(mSSBuilder);
        }
    }

    /**
     * parse one type of bbcode tag
     *
     * @param content
     * @param index
     */
    private void parse(String content, int index) {
        if (PatchProxy.isSupport(new Object[]{content, new Integer(index)}, this, changeQuickRedirect, false, "c0170e4a52ddc7e39b4e47a3e57b9d38", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content, new Integer(index)}, this, changeQuickRedirect, false, "c0170e4a52ddc7e39b4e47a3e57b9d38", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns without styling if the patterns were never built or do not line up with tagArr.
        if (patterns == null || patterns.length != tagArr.length || patterns[index] == null) {
            return;
        }
        // Matching runs on the original string, not the builder, so spans set earlier never shift
        // these offsets.
        Matcher matchers = patterns[index].matcher(content);
        while (matchers.find()) {
            // Group 2 limits the span to the enclosed text, and group 1 passes the raw value on as
            // a string, such as 32, red or 00ff00.
            setSpannableStringArr(matchers.start(2), matchers.end(2), index, matchers.group(1));
        }
    }

    /**
     * set tag params
     *
     * @param start
     * @param end
     * @param index
     * @param value
     */
    private void setSpannableStringArr(int start, int end, int index, String value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end), new Integer(index), value}, this, changeQuickRedirect, false, "0ebc260148cad63926ebda137d051311", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end), new Integer(index), value}, this, changeQuickRedirect, false, "0ebc260148cad63926ebda137d051311", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // index follows tagArr order; an index without a case sets no span.
        switch (index) {
            case 0:
                // The flag true makes the size dip, so [size=32] gives 32dp. The pattern also
                // accepts color names and hex here; those are not sizes and get no span.
                try {
                    mSSBuilder.setSpan(new AbsoluteSizeSpan(Integer.valueOf(value), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    // Not a usable size; the text is shown without a size span.
                }
                break;
            case 1:
                // hex colors may come without the leading '#', which Color.parseColor requires
                String colorValue = value.matches("[a-fA-F0-9]{6}") ? "#" + value : value;
                // red, blue and green are accepted. Other values, such as plain digits, get no span.
                try {
                    mSSBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                    // Not a usable color; the text is shown without a color span.
                }
                break;
        }
    }

}
