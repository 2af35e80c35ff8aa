/*
 * Renders chat messages that contain a quote block as styled, collapsible text. When quoting is
 * enabled, setText runs the text through QUOTE_REGEX. On a match, parseContent tints the quoted
 * part, measures it on this view to cut it to three lines, and adds an expand or collapse link
 * drawn by QuoteURLSpan. Whether a message is expanded lives in a static StateCache that every
 * instance shares, keyed by the text's hash. Tapping a link that starts with SCHEME makes
 * onLinkClick flip that entry and feed the saved original text back through setText, which
 * rebuilds the display.
 */
package com.sankuai.xm.chatkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.util.UiUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

public class QuoteLinkTextView extends LinkTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last text given to setText that matched the quote pattern. onLinkClick sets it again so
     * the display can be rebuilt after a toggle. Text without a quote does not overwrite it.
     */
    private CharSequence originText;
    /**
     * Defaults to false, so text set while the superclass constructor runs, before setEnableQuote
     * is called, is shown unchanged.
     */
    private boolean enable;

    /**
     * Expanded state of the quote now shown. parseContent reads it from staticCache and cacheState
     * writes its inverse back.
     */
    private boolean expanded;

    public QuoteLinkTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c159048ca65121a4126f849fcea144e4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c159048ca65121a4126f849fcea144e4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.expanded = false;
    }

    public QuoteLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "64f117b89319893703cc43facb9a7b09", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "64f117b89319893703cc43facb9a7b09", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.expanded = false;
    }

    public QuoteLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "04e4fb4878ad2dd459446f973559fc25", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "04e4fb4878ad2dd459446f973559fc25", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.expanded = false;
    }

    /**
     * The collapsed quote keeps line indexes 0 to COLLAPSE_LINES - 1 of its layout. The same count
     * of characters is stepped back when the last kept line has no spare room.
     */
    private static final int COLLAPSE_LINES = 3;

    /**
     * Prefix of the link URLs that onLinkClick treats as expand or collapse toggles rather than
     * ordinary links.
     */
    public static final String SCHEME = "dxQuote://";
    /**
     * Group 1 is the lazy text before the opening corner bracket. Group 2 is a name of at most 20
     * ASCII letters, digits, underscores or dots, or at most 7 digits or CJK ideographs, then a
     * full-width colon and the greedy quoted body. After the closing bracket and a newline, group
     * 3 is exactly ten em dashes. After one more newline, group 4 takes the rest.
     */
    public static final Pattern QUOTE_REGEX;
    private static final String EXPAND;
    private static final String COLLAPSE;
    private static final StateCache staticCache;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Locals keep the final fields definitely assigned on both paths
        Pattern quoteRegex = null;
        String expand = null;
        String collapse = null;
        StateCache cache = null;
        // When a dispatch replacement is present the body is skipped, and all four static finals
        // stay null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "64d6ea098db3989189179fac89958ea2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "64d6ea098db3989189179fac89958ea2", new Class[0], Void.TYPE);
        } else {
            quoteRegex = Pattern.compile("([^「]*?)「((?:[a-zA-Z0-9_\\.]{0,20}|[0-9\\u4E00-\\u9FBF]{0,7})：(?:.|\\n)*)」\\n(—{10})\\n((?:\\S|\\s)*)");
            // Each label starts with a newline so that the link sits on its own line. Both labels
            // are four characters long, and the span offsets in parseContent rely on that length.
            expand = new String("\n展开↓");
            collapse = new String("\n收起↑");
            cache = new StateCache();
        }
        QUOTE_REGEX = quoteRegex;
        EXPAND = expand;
        COLLAPSE = collapse;
        staticCache = cache;
    }

    /**
     * Per-message expanded flags, shared by every view through staticCache. Keys are String hash
     * codes, so two different texts with the same hash share one flag.
     */
    public static class StateCache {
        public static ChangeQuickRedirect changeQuickRedirect;
        private HashMap<Integer, Boolean> mStateMap;

        public StateCache() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b21c3db5a04c2b54385e4e306309aff", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b21c3db5a04c2b54385e4e306309aff", new Class[0], Void.TYPE);
                return;
            }
            mStateMap = new HashMap<>();
        }

        public boolean getState(CharSequence charSequence) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "0b70aecbec4da1aa4dfdd9e94dc6b361", 6917529027641081856L, new Class[]{CharSequence.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "0b70aecbec4da1aa4dfdd9e94dc6b361", new Class[]{CharSequence.class}, Boolean.TYPE);
            }
            // An unseen text gives null, which Boolean.TRUE.equals turns into false, so every
            // quote starts collapsed.
            return Boolean.TRUE.equals(mStateMap.get(charSequence.toString().hashCode()));
        }

        public void updateState(CharSequence charSequence, boolean state) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{charSequence, new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7fb7d7851065d2a9d2a960ae0e3fd55", 6917529027641081856L, new Class[]{CharSequence.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{charSequence, new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7fb7d7851065d2a9d2a960ae0e3fd55", new Class[]{CharSequence.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Overwrites any earlier flag for the same hash.
            mStateMap.put(charSequence.toString().hashCode(), state);
        }

        public void clear() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af8ad08adc827a4a5d326b0541e04fab", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af8ad08adc827a4a5d326b0541e04fab", new Class[0], Void.TYPE);
            } else {
                mStateMap.clear();
            }
        }
    }

    /**
     * Drops every stored flag, so all quotes show collapsed again the next time they are parsed.
     */
    public static void clearCache() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f2446cc08b18e4bd898e74ed9947e303", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f2446cc08b18e4bd898e74ed9947e303", new Class[0], Void.TYPE);
        } else {
            staticCache.clear();
        }
    }

    /**
     * Uses find, so a match may start anywhere in the text. Returns the matcher positioned on the
     * first match, or null when text is null or nothing matches.
     */
    private static Matcher getMatcherIfMatch(CharSequence text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "9029935160f40cce3f8540d37c09a716", 6917529027641081856L, new Class[]{CharSequence.class}, Matcher.class)) {
            return (Matcher) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "9029935160f40cce3f8540d37c09a716", new Class[]{CharSequence.class}, Matcher.class);
        }
        if (text != null) {
            Matcher m = QUOTE_REGEX.matcher(text);
            if (m.find() && m.groupCount() == 4) {
                return m;
            }
        }
        return null;
    }

    /**
     * Removes and re-adds each URLSpan with its own start, end and flags, so every link span ends
     * up attached after the color spans set before this call. Returns the same builder it was
     * given.
     */
    private static SpannableStringBuilder adjustSpan(SpannableStringBuilder spannable) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{spannable}, null, changeQuickRedirect, true, "a3ade08c1ada24b0d2d782a6f3718629", 6917529027641081856L, new Class[]{SpannableStringBuilder.class}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{spannable}, null, changeQuickRedirect, true, "a3ade08c1ada24b0d2d782a6f3718629", new Class[]{SpannableStringBuilder.class}, SpannableStringBuilder.class);
        }
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan span : spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                int flags = spannable.getSpanFlags(span);
                spannable.removeSpan(span);
                spannable.setSpan(span, start, end, flags);
            }
        }
        return spannable;
    }

    /**
     * Static variant that does not depend on a view. It tints the quote in a fixed gray without
     * collapsing it or adding links. Input that does not match, including null, comes back as the
     * same object.
     */
    public static final CharSequence grayQuote(CharSequence msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "8ee84f2ee732cacc0e3000acd4ffaf26", 6917529027641081856L, new Class[]{CharSequence.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "8ee84f2ee732cacc0e3000acd4ffaf26", new Class[]{CharSequence.class}, CharSequence.class);
        }
        Matcher m = getMatcherIfMatch(msg);
        if (m != null) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(msg);
            // From the end of group 1 to the end of group 3 covers the opening bracket, the quote,
            // the closing bracket, the newline and the dash line. Group 4 keeps its normal color.
            spannable.setSpan(new ForegroundColorSpan(Color.argb(255, 166, 166, 166)), m.end(1), m.end(3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            adjustSpan(spannable);
            return spannable;
        }
        return msg;
    }

    /**
     * Only affects text set after this call; the text already shown is not parsed again.
     */
    public void setEnableQuote(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void setTextColor(int color) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "a82221fc677ac4b6263cef1021e8a7aa", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "a82221fc677ac4b6263cef1021e8a7aa", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setTextColor(color);
    }

    /**
     * Color for the expand and collapse links. It is one of two color resources, chosen by whether
     * UiUtils judges the current text color light.
     */
    private int getQuoteHandlerColor() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4c627657204c7d7d96206a789f9229e", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4c627657204c7d7d96206a789f9229e", new Class[0], Integer.TYPE);
        }
        int textColor = getCurrentTextColor();
        return UiUtils.isLightColor(textColor) ? getResources().getColor(R.color.xmui_out_link_message_color) : getResources().getColor(R.color.xmui_in_link_message_color);
    }

    private boolean getCachedState(CharSequence seq) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{seq}, this, changeQuickRedirect, false, "baef0afd4d53f41e3fb5cc4a026d92ca", 6917529027641081856L, new Class[]{CharSequence.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{seq}, this, changeQuickRedirect, false, "baef0afd4d53f41e3fb5cc4a026d92ca", new Class[]{CharSequence.class}, Boolean.TYPE);
        }
        return staticCache.getState(seq);
    }

    private void cacheState() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "707b1bb2083056a17370a03fe1f2890c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "707b1bb2083056a17370a03fe1f2890c", new Class[0], Void.TYPE);
            return;
        }
        // Stores the opposite of the current state, so the next parse of the same text shows the
        // other form.
        staticCache.updateState(originText, !expanded);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text, type}, this, changeQuickRedirect, false, "fab53857859f61a25c11037dd37ab2e3", 6917529027641081856L, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, type}, this, changeQuickRedirect, false, "fab53857859f61a25c11037dd37ab2e3", new Class[]{CharSequence.class, BufferType.class}, Void.TYPE);
        } else if (enable) {
            // parseContent reads the cached state into expanded. Through ellipsizeText it also
            // briefly sets the raw quote on this view, and the super.setText below then replaces
            // that with the final result.
            CharSequence parsed = parseContent(text);
            // Identity check: parseContent returns its own argument when there is no quote, so
            // only quote messages are kept for rebuilding.
            if (parsed != text) originText = text;
            super.setText(parsed, type);
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Tint for the quoted region: a light color when the current text color is light, medium gray
     * otherwise, so the quote stands apart from the normal text.
     */
    private int getQuoteColor() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fa009a2b459d6b4127f70b80e72f590", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fa009a2b459d6b4127f70b80e72f590", new Class[0], Integer.TYPE);
        }
        int textColor = getCurrentTextColor();
        return UiUtils.isLightColor(textColor) ? Color.argb(255, 214, 236, 255) : Color.argb(255, 102, 102, 102);
    }

    /**
     * Lays the text out on this view to decide how much of it fits in lines + 1 lines. It returns
     * text unchanged when the layout has at most lines + 1 lines, and a prefix of it otherwise.
     */
    private CharSequence ellipsizeText(CharSequence text, int lines) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text, new Integer(lines)}, this, changeQuickRedirect, false, "353f08304f0944877bf4b67a0d09a0e3", 6917529027641081856L, new Class[]{CharSequence.class, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{text, new Integer(lines)}, this, changeQuickRedirect, false, "353f08304f0944877bf4b67a0d09a0e3", new Class[]{CharSequence.class, Integer.TYPE}, CharSequence.class);
        }
        // This replaces the view's text as a side effect, so a caller must set its final text
        // afterwards.
        super.setText(text, BufferType.NORMAL);
        // Measuring here makes getLineCount and getLayout reflect this text before the view is
        // next laid out.
        measure(0, 0);
        int lineCount = getLineCount();
        if (lines >= lineCount - 1) {
            return text;
        }
        // Offset just past the line at index lines, for example the end of the third line when
        // lines is 2.
        int end = getLayout().getLineEnd(lines);
        float endX = getLayout().getLineWidth(lines);
        // Example: a text size of 40px makes touchdrop 120. In a 600px layout, a 550px line leaves
        // 50px, which is not more than 120, so the else branch steps back three characters.
        float touchdrop = getPaint().getTextSize() * 3;
        float space = getLayout().getWidth() - endX;
        if (space > touchdrop) {
            if (text.charAt(end) == '\n') {
                // When there is enough room after the line, the cut drops the single character
                // before the line end, which is the newline when the line ends with one.
                return text.subSequence(0, end - 1);
            } else {
                return text.subSequence(0, end - 1);
            }
        } else {
            // TextUtils.getOffsetBefore steps over whole characters, so surrogate pairs are not
            // split. The three steps free space on the last kept line for the three dots that
            // parseContent appends.
            for (int i = 0; i < COLLAPSE_LINES; i++) {
                end = TextUtils.getOffsetBefore(text, end);
            }
            return text.subSequence(0, end);
        }
    }

    /**
     * Builds the shown form of a quote message from the cached state. msg itself is never
     * modified: a match yields a new SpannableStringBuilder, and no match returns msg.
     */
    private CharSequence parseContent(CharSequence msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "9a7161886eee46f4e7d32d3fbb30f167", 6917529027641081856L, new Class[]{CharSequence.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "9a7161886eee46f4e7d32d3fbb30f167", new Class[]{CharSequence.class}, CharSequence.class);
        }
        Matcher m = getMatcherIfMatch(msg);
        if (m != null) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(msg);
            // All four offsets index the original msg. They stay valid in spannable only until its
            // first insert or replace, so the edits below are ordered around that.
            int titleEnd = m.end(1);
            int textStart = m.start(2);
            int textEnd = m.end(2);
            int endEnd = m.end(3);
            // The lookup uses the string form, so a styled text and a plain text with the same
            // characters share one state.
            expanded = getCachedState(msg.toString());
            int color = getQuoteHandlerColor();
            // Set before the edits below, so the builder moves the span's end as text is inserted
            // or replaced inside it.
            spannable.setSpan(new ForegroundColorSpan(getQuoteColor()), titleEnd, endEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Includes both corner brackets: group 2 starts right after the opening bracket and
            // ends right before the closing one.
            CharSequence quote = msg.subSequence(textStart - 1, textEnd + 1);
            // Passing COLLAPSE_LINES - 1 keeps three lines. If the result equals the quote, the
            // quote already fits and no toggle link is added in either state.
            CharSequence collapsed = ellipsizeText(quote, COLLAPSE_LINES - 1);
            if (expanded) {
                if (!TextUtils.equals(quote, collapsed)) {
                    // Inserted just before the closing bracket. The span skips the label's leading
                    // newline and covers its three remaining characters.
                    spannable.insert(textEnd, COLLAPSE);
                    spannable.setSpan(new QuoteURLSpan(SCHEME + "collapse", color), textEnd + 1, textEnd + COLLAPSE.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (!TextUtils.equals(quote, collapsed)) {
                    // Example offsets: with the opening bracket at 5 and a 40-character collapsed
                    // prefix, the prefix fills 5 to 44 and the dots fill 45 to 47. The label's
                    // newline lands at 48, and the link covers 49 to 51. The closing bracket is
                    // not kept in this form.
                    spannable.replace(textStart - 1, textEnd + 1, collapsed);
                    spannable.insert(textStart - 1 + collapsed.length(), "...");
                    spannable.insert(textStart - 1 + collapsed.length() + "...".length(), EXPAND);
                    spannable.setSpan(new QuoteURLSpan(SCHEME + "expand", color), textStart - 1 + collapsed.length() + "...".length() + 1, textStart - 1 + collapsed.length() + "...".length() + COLLAPSE.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Starts the quote on its own line when leading text exists and does not already end
            // in a newline. This runs last because titleEnd lies before every other edit, so the
            // offsets used above stay correct.
            if (titleEnd > 0 && msg.charAt(titleEnd - 1) != '\n') {
                spannable.insert(titleEnd, "\n");
            }
            // Run after all link spans are added, so that the new QuoteURLSpan is included too.
            adjustSpan(spannable);
            return spannable;
        } else {
            return msg;
        }
    }

    /**
     * A toggle link flips the cached state and rebuilds the display from originText. Every URL,
     * including toggles, is then passed to super.onLinkClick, and its result is returned.
     */
    @Override
    public boolean onLinkClick(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "f6b224d1d8f24aa1061902603081ebc5", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "f6b224d1d8f24aa1061902603081ebc5", new Class[]{String.class}, Boolean.TYPE);
        }
        // The null check lets links without a URL go straight to the superclass.
        if (url != null && url.startsWith(SCHEME)) {
            cacheState();
            setText(originText, BufferType.NORMAL);
        }
        return super.onLinkClick(url);
    }

    /**
     * Link span for the toggle labels. It draws in the color given at construction and without an
     * underline, overriding the default link styling.
     */
    static class QuoteURLSpan extends URLSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int color;

        public QuoteURLSpan(String url, int color) {
            super(url);
            if (PatchProxy.isSupport(new Object[]{url, new Integer(color)}, this, changeQuickRedirect, false, "f1b9d601e82d5c130736d088b9ac7329", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url, new Integer(color)}, this, changeQuickRedirect, false, "f1b9d601e82d5c130736d088b9ac7329", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "0dc32734392b87cefeb46a30cc4e79de", 6917529027641081856L, new Class[]{TextPaint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "0dc32734392b87cefeb46a30cc4e79de", new Class[]{TextPaint.class}, Void.TYPE);
                return;
            }
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
