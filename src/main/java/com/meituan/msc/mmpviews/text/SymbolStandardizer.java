/*
 * Reflows the end of a laid-out text so that its last line does not hold a single Han character
 * (optionally followed by one punctuation mark), by inserting a newline into the text near the end
 * of the line before it. standardize is the entry point: it accepts only a StaticLayout,
 * optionally rebuilds one over the given text with the shared paint, and hands both to
 * standardizeLayout. standardizeLayout reads the last two line bounds from the layout and
 * classifies the tail of the second-to-last line with the character predicates further down. The
 * chosen break depth, counted in non-whitespace characters from the line end, goes through
 * insertLineBreakBySuffix, which pulls preceding open brackets along, and then insertLineBreakAt.
 * insertLineBreakAt returns a new builder with the newline or the input unchanged, and standardize
 * returns the input text on any exception.
 */
package com.meituan.msc.mmpviews.text;

import android.os.Build;
import android.support.annotation.UiThread;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SymbolStandardizer {
    /**
     * Passed to PatchProxy.isSupport at the top of every method; only when that call returns true
     * is the method body replaced by the result of accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all calls: createStaticLayout measures with it rather than with the given layout's
     * own paint, so a rebuilt layout breaks lines according to this paint's settings.
     */
    public static final TextPaint paint;

    static {
        Paladin.record(-604630239647115210L);
        paint = new TextPaint(1);
    }

    // 括号

    public static final char[] OPEN_BRACKETS = new char[]{'(', '（', '【', '[', '{', '「', '《', '<', '“', '‘'};
    /**
     * Only isBracket reads this array, while open brackets are also checked on their own so a
     * break can carry them onto the next line. Neither bracket array overlaps SPECIAL_SYMBOLS,
     * which matters for isMixedSymbolText.
     */
    public static final char[] CLOSE_BRACKETS = new char[]{')', '）', '】', ']', '}', '」', '》', '>', '”', '’'};

    // 其他特殊符号
    public static final Set<Character> SPECIAL_SYMBOLS = new HashSet<>(Arrays.asList(
            ':', '@', '"', '\'', '*', '_', '~', '%', '&',
            '\u00b7', '\\', ',', '.', '/', ';', '+', '-', '\u00d7', '\u00f7', '=', '\u2248', '\u2260', '\uff1e', '\uff1c', '\u2265', '\u226e', '\u2264', '\u226f',
            '\u2192', '\u223d', '\u224c', '\u2225', '\u22a5', '\u221d', '\u2208', '\u2286', '\u2287',
            '\u00b1', '\u2213', '$', '\u00a5', '\u20ac', '\u00a3', '\u20a9', '\u20b9', '\u20bd', '\u2032', '\u2033', '\u00b0', '\uff0b', '\uff0d', '\uff1d', '\uff04', '\uffe5'
    ));

    // 引用符号
    public static final Set<Character> QUOTE_SYMBOLS = new HashSet<>(Arrays.asList(':', '"', '\''));

    // ASCII 特殊符号码点
    public static final Set<Integer> ASCII_SYMBOL_CODES = new HashSet<>(Arrays.asList(
            33, 35, 36, 37, 38, 42, 43, 44, 45, 46, 47, 58, 59, 61, 63, 64, 92, 94, 95, 96, 124, 126
    ));

    // 空白字符
    public static final Set<Character> WHITESPACE_CHARS = new HashSet<>(Arrays.asList(
            '\u2006', '\u2008'
    ));

    /**
     * Besides non-opening punctuation, the only character that blocks any break when it ends the
     * second-to-last line; removeWhitespace does not strip it.
     */
    public static final char SPACE_CHAR = ' ';
    /**
     * Same code points as WHITESPACE_CHARS, the only characters that removeWhitespace drops and
     * insertLineBreakAt skips when counting.
     */
    public static final char PUNCTUATION_SPACE_CHAR = '\u2008';
    public static final char THIN_SPACE_CHAR = '\u2006';
    public static final String NEWLINE = "\n";

    /**
     * With cloneLayout false, the given layout must already describe text, because its line
     * offsets index directly into text; with true, a fresh StaticLayout is built over text so the
     * offsets match it. start and end are passed on, but the break position comes only from the
     * layout's last two lines. Any exception, such as an offset beyond the text, is logged and the
     * input text is returned.
     */
    @UiThread
    public static Spannable standardize(Spannable text, Layout layout, int start, int end, boolean cloneLayout) {
        // Each method here starts with the same guard: its arguments are boxed into an array, and
        // if PatchProxy.isSupport accepts them, accessDispatch's result is returned in place of
        // the body below.
        Object[] objArr = {text, layout, new Integer(start), new Integer(end), new Byte(cloneLayout ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eca555944bf90a49280379f526e6ba1f", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eca555944bf90a49280379f526e6ba1f");
        } else if (!(layout instanceof StaticLayout)) {
            // Other Layout kinds, such as DynamicLayout, pass through untouched.
            return text;
        } else {
            try {
                StaticLayout staticLayout = (StaticLayout) layout;
                if (cloneLayout) {
                    staticLayout = createStaticLayout(layout, text);
                }
                return standardizeLayout(text, staticLayout, start, end, paint);
            } catch (Exception e) {
                // The error is swallowed so the caller still gets the original, unmodified text.
                ReporterLogger.d("[SymbolStandardizationHelper]", String.format("fail to standardize text, err[%s]", e));
                return text;
            }
        }
    }

    // 末行只剩一个汉字（可带一个标点）时，在倒数第二行插入换行，避免孤字
    private static Spannable standardizeLayout(Spannable sourceSpan, StaticLayout aLayout, int aStart, int aEnd, TextPaint aPaint) {
        // Only the last two lines matter. After whitespace is stripped, the last line must start
        // with a Han character and be either one character long, or two with punctuation second;
        // otherwise nothing changes. The final characters of the second-to-last line then decide
        // how many characters move down. Example: lines "今天天气很好" and "啊" – the line before ends in
        // Han, so one character moves and the text becomes "今天天气很\n好啊".
        Object[] objArr = {sourceSpan, aLayout, new Integer(aStart), new Integer(aEnd), aPaint};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2393e785dbcd78a92d79e8673af33c34", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2393e785dbcd78a92d79e8673af33c34");
        }
        int lineCount = aLayout.getLineCount();
        // A single line has no earlier line to borrow characters from.
        if (lineCount <= 1) {
            return sourceSpan;
        }
        // These offsets come from the layout but index sourceSpan, so a mismatch can make
        // subSequence throw, which standardize catches.
        int lastLineStart = aLayout.getLineStart(lineCount - 1);
        int lastLineEnd = aLayout.getLineEnd(lineCount - 1);
        int secondLastLineStart = aLayout.getLineStart(lineCount - 2);
        int secondLastLineEnd = aLayout.getLineEnd(lineCount - 2);
        String lastLineText = sourceSpan.subSequence(lastLineStart, lastLineEnd).toString();
        String secondLastLineText = sourceSpan.subSequence(secondLastLineStart, secondLastLineEnd).toString();
        String stripedLastLine = removeWhitespace(lastLineText);
        String stripedSecondLastLine = removeWhitespace(secondLastLineText);
        if (stripedLastLine.isEmpty() || stripedSecondLastLine.isEmpty()) {
            return sourceSpan;
        }
        // isHanCharacter is false below Android N, so on those versions the method always returns
        // here whenever it gets this far.
        if (!isHanCharacter(stripedLastLine.charAt(0))) {
            return sourceSpan;
        }
        // Accepted last lines are one character such as "字", or two such as "字。"; "字字" or "字a" go
        // to the final return.
        if (stripedLastLine.length() == 1 || (stripedLastLine.length() == 2 && isPunctuation(stripedLastLine.charAt(1)))) {
            char lastCharOfSecondLastLine = charFromEnd(stripedSecondLastLine, 1);
            // A space or closing punctuation already ends the line at a boundary, so nothing
            // moves; open brackets do not stop the break, since they belong with what follows
            // them.
            if (lastCharOfSecondLastLine == SPACE_CHAR || (isPunctuation(lastCharOfSecondLastLine) && !isOpenBracket(lastCharOfSecondLastLine))) {
                return sourceSpan;
            } else if (isHanCharacter(charFromEnd(stripedSecondLastLine, 1))) {
                return insertLineBreakBySuffix(sourceSpan, secondLastLineStart, secondLastLineEnd, stripedSecondLastLine, 1);
            } else if (isSpecialSuffix(stripedSecondLastLine)) {
                return sourceSpan;
            } else if (stripedSecondLastLine.length() >= 4 && isMixedSymbolText(stripedSecondLastLine.substring(stripedSecondLastLine.length() - 4))) {
                return sourceSpan;
            } else if (stripedSecondLastLine.length() >= 3 && isMixedSymbolText(stripedSecondLastLine.substring(stripedSecondLastLine.length() - 3))) {
                return sourceSpan;
            } else if (stripedSecondLastLine.length() >= 2 && isMixedSymbolText(stripedSecondLastLine.substring(stripedSecondLastLine.length() - 2))) {
                // An open bracket four or three characters back moves together with what follows
                // it; "…(中a1" breaks before "(", four characters from the end.
                if (stripedSecondLastLine.length() >= 4 && isOpenBracket(charFromEnd(stripedSecondLastLine, 4))) {
                    return insertLineBreakAt(sourceSpan, secondLastLineStart, secondLastLineEnd, 4);
                } else if (stripedSecondLastLine.length() >= 3 && isOpenBracket(charFromEnd(stripedSecondLastLine, 3))) {
                    return insertLineBreakAt(sourceSpan, secondLastLineStart, secondLastLineEnd, 3);
                } else if (stripedSecondLastLine.length() >= 3 && isQuoteSymbol(charFromEnd(stripedSecondLastLine, 3))) {
                    return isNumberUnitPair(stripedSecondLastLine.substring(stripedSecondLastLine.length() - 2))
                            ? insertLineBreakAt(sourceSpan, secondLastLineStart, secondLastLineEnd, 2)
                            : sourceSpan;
                } else if (isNumberUnitPair(stripedSecondLastLine.substring(stripedSecondLastLine.length() - 2))) {
                    // Two digits or letters, or a digit followed by %, move down together, for
                    // example "ab" or "1%"; "a:" and similar pairs stay.
                    return insertLineBreakAt(sourceSpan, secondLastLineStart, secondLastLineEnd, 2);
                } else {
                    return sourceSpan;
                }
            } else {
                // Reached when the tail is neither Han nor a recognised symbol run. Up to two
                // trailing word characters are moved: "…中1" gives backLen 1 and moves "1", and
                // "…中かな" gives 2 and moves "かな".
                int backLen = 0;
                if (isWordCharacter(charFromEnd(stripedSecondLastLine, 1))) {
                    backLen = 1;
                    if (stripedSecondLastLine.length() >= 2 && isWordCharacter(charFromEnd(stripedSecondLastLine, 2))) {
                        backLen = 2;
                    }
                }
                if (backLen > 0) {
                    return insertLineBreakBySuffix(sourceSpan, secondLastLineStart, secondLastLineEnd, stripedSecondLastLine, backLen);
                }
                // With backLen 0, only an open bracket at the end can produce a break, as in "…好（"
                // where "（" moves; otherwise insertLineBreakAt gets 0 and returns the text
                // unchanged.
                return insertLineBreakBySuffix(sourceSpan, secondLastLineStart, secondLastLineEnd, stripedSecondLastLine, 0);
            }
        } else {
            return sourceSpan;
        }
    }

    /**
     * Extends a break of backLen characters so that open brackets right before the moved suffix go
     * with it. If the character two before the suffix is an open bracket, the depth becomes
     * backLen+2, even when the character between them is not a bracket; else, if the one just
     * before is an open bracket, backLen+1; else backLen. line is the stripped line, and its
     * characters match those insertLineBreakAt counts, because both skip the same whitespace set.
     * Example: "ab【（中" with backLen 1 gives 3.
     */
    private static Spannable insertLineBreakBySuffix(Spannable sourceSpan, int start, int end, String line, int backLen) {
        Object[] objArr = {sourceSpan, new Integer(start), new Integer(end), line, new Integer(backLen)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "619f4cd3c06ac8ad17d16d1f6baf10ef", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "619f4cd3c06ac8ad17d16d1f6baf10ef");
        }
        // The length checks keep charFromEnd within the line; out of range it would return 0,
        // which is not a bracket either.
        boolean frontIsSymbols = line.length() > backLen && isOpenBracket(charFromEnd(line, backLen + 1));
        boolean fronTwoIsSymbols = line.length() > backLen + 1 && isOpenBracket(charFromEnd(line, backLen + 2));
        if (frontIsSymbols) {
            if (fronTwoIsSymbols) {
                return insertLineBreakAt(sourceSpan, start, end, backLen + 2);
            } else {
                return insertLineBreakAt(sourceSpan, start, end, backLen + 1);
            }
        } else {
            if (fronTwoIsSymbols) {
                return insertLineBreakAt(sourceSpan, start, end, backLen + 2);
            } else {
                return insertLineBreakAt(sourceSpan, start, end, backLen);
            }
        }
    }

    // 从行尾往前数第 backCount 个非空白字符处插入换行
    private static Spannable insertLineBreakAt(Spannable text, int start, int end, int backCount) {
        Object[] objArr = {text, new Integer(start), new Integer(end), new Integer(backCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "07577ab21c00e6029351afa61c3f0b64", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "07577ab21c00e6029351afa61c3f0b64");
        } else if (backCount <= 0 || start < 0 || end <= start || TextUtils.isEmpty(text) || text.length() < end) {
            return text;
        } else {
            for (int i = end - 1; i >= start; i--) {
                if (!WHITESPACE_CHARS.contains(text.charAt(i))) {
                    backCount--;
                    if (backCount == 0) {
                        // No newline is put directly before a straight double or single quote
                        // unless it is at index 0; the whole call then returns the text unchanged.
                        if (!(i <= 0 || i >= text.length() || (text.charAt(i) != '\"' && text.charAt(i) != '\''))) {
                            return text;
                        }
                        // Inserting before index i makes the counted character the first one of
                        // the new line.
                        return new SpannableStringBuilder(text).insert(i, NEWLINE);
                    }
                }
            }
            return text;
        }
    }

    /**
     * Builds a layout over sourceSpan with the given layout's width, alignment and spacing, but
     * with the shared static paint and includePad false, so its line offsets index sourceSpan
     * itself.
     */
    private static StaticLayout createStaticLayout(Layout layout, Spannable sourceSpan) {
        Object[] objArr = {layout, sourceSpan};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "838fa7afae78a91f378edb044705f719", 4611686018427387904L)) {
            return (StaticLayout) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "838fa7afae78a91f378edb044705f719");
        }
        return new StaticLayout(sourceSpan, paint, layout.getWidth(), layout.getAlignment(), layout.getSpacingMultiplier(), layout.getSpacingAdd(), false);
    }

    /**
     * True when the last three characters are all digits (ASCII or fullwidth), or all letters
     * according to isCjkLetter, which includes Latin. "abc" and "１２３" qualify; "12a" and any
     * string shorter than three characters do not.
     */
    private static boolean isSpecialSuffix(String s) {
        Object[] objArr = {s};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "937001d8b3950fc6853c1fd522405767", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "937001d8b3950fc6853c1fd522405767")).booleanValue();
        } else if (TextUtils.isEmpty(s) || s.length() < 3) {
            return false;
        }
        char endChar = charFromEnd(s, 1);
        if (isDigit(endChar)) {
            return isDigit(charFromEnd(s, 2)) && isDigit(charFromEnd(s, 3));
        } else if (isCjkLetter(endChar)) {
            return isCjkLetter(charFromEnd(s, 2)) && isCjkLetter(charFromEnd(s, 3));
        } else {
            return false;
        }
    }

    /**
     * Drops only the characters in WHITESPACE_CHARS; a null or empty input is returned as given.
     */
    private static String removeWhitespace(String s) {
        Object[] objArr = {s};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "52f872221ddda097853bd408244a8e1e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "52f872221ddda097853bd408244a8e1e");
        } else if (TextUtils.isEmpty(s)) {
            return s;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (!WHITESPACE_CHARS.contains(s.charAt(i))) {
                    builder.append(s.charAt(i));
                }
            }
            return builder.toString();
        }
    }

    /**
     * Character.UnicodeScript is only available from API 24 (N); below that, every character is
     * reported as non-Han.
     */
    private static boolean isHanCharacter(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "001930ea9d429629532dccf5db2b260f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "001930ea9d429629532dccf5db2b260f")).booleanValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        } else {
            return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
        }
    }

    /**
     * Union of isDigit and isLatinLetter, so fullwidth and Latin-1 letters count as well.
     */
    private static boolean isLatinOrDigit(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dff3013219401d481c30b6228ebd76dd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dff3013219401d481c30b6228ebd76dd")).booleanValue();
        }
        return isDigit(c) || isLatinLetter(c);
    }

    /**
     * True for Hangul (Jamo, compatibility Jamo, syllables, Jamo extensions A and B, halfwidth
     * forms), Hiragana, Katakana with its phonetic extensions and halfwidth forms, and every
     * letter accepted by isLatinLetter. Han ideographs are not included.
     */
    private static boolean isCjkLetter(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17c3a00c99c147276e1107ed50ca7790", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17c3a00c99c147276e1107ed50ca7790")).booleanValue();
        }
        return !((c < '\u1100' || c > '\u11ff') &&
                (c < '\u3130' || c > '\u318f') &&
                (c < '\uac00' || c > '\ud7af') &&
                (c < '\ua960' || c > '\ua97f') &&
                (c < '\ud7b0' || c > '\ud7ff') &&
                (c < '\uffa1' || c > '\uffdc') &&
                (c < '\u3040' || c > '\u309f') &&
                (c < '\u30a0' || c > '\u30ff') &&
                (c < '\u31f0' || c > '\u31ff') &&
                (c < '\uff66' || c > '\uff9d') &&
                !isLatinLetter(c));
    }

    /**
     * Digits plus isCjkLetter characters; in standardizeLayout's last branch these decide how many
     * trailing characters, from zero to two, move down.
     */
    private static boolean isWordCharacter(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "73c7d235157865b71414d877a762f1f4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "73c7d235157865b71414d877a762f1f4")).booleanValue();
        }
        return isDigit(c) || isCjkLetter(c);
    }

    /**
     * Counts from 1 at the end: ("abc", 1) gives 'c' and ("abc", 3) gives 'a'. A count of 0 or
     * beyond the length gives char 0, which none of the predicates here accept, so a probe past
     * the start reads as no match.
     */
    private static char charFromEnd(String str, int backCount) {
        Object[] objArr = {str, new Integer(backCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c604b7465d85c0735a21e33887fd8ad8", 4611686018427387904L)) {
            return ((Character) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c604b7465d85c0735a21e33887fd8ad8")).charValue();
        } else if (backCount > str.length() || backCount <= 0) {
            return 0;
        } else {
            return str.charAt(str.length() - backCount);
        }
    }

    private static boolean isPunctuation(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a12af2a6aeed3cb92c37aa964ae95da3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a12af2a6aeed3cb92c37aa964ae95da3")).booleanValue();
        }
        return isSpecialSymbol(c) || isBracket(c) ||
                ASCII_SYMBOL_CODES.contains((int) c) ||
                (c >= '\u2000' && c <= '\u206f') ||
                (c >= '\u2e00' && c <= '\u2e7f') ||
                (c >= '\u3000' && c <= '\u303f') ||
                (c >= '\u2200' && c <= '\u22ff') ||
                (c >= '\uff00' && c <= '\uff0f') ||
                (c >= '\uff1a' && c <= '\uff20') ||
                (c >= '\uff3b' && c <= '\uff40') ||
                (c >= '\uff5b' && c <= '\uff65') ||
                (c >= '\uff9e' && c <= '\uff9f') ||
                (c >= '\uffe0' && c <= '\uffef');
    }

    /**
     * Brackets are not in this set, so this test is narrower than isPunctuation.
     */
    private static boolean isSpecialSymbol(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9157952de7d847d309b2ac870eca43b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9157952de7d847d309b2ac870eca43b")).booleanValue();
        }
        return SPECIAL_SYMBOLS.contains(c);
    }

    /**
     * ':' and the two straight quotes; all three are also in SPECIAL_SYMBOLS.
     */
    private static boolean isQuoteSymbol(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8ffcf4cc747c30f4a7c2d4bfcc591b8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8ffcf4cc747c30f4a7c2d4bfcc591b8")).booleanValue();
        }
        return QUOTE_SYMBOLS.contains(c);
    }

    /**
     * True only if every character is a digit, a Latin letter or a special symbol, and at least
     * one is not special: "a1" and "1%" pass, while "%:" (all special), "a中" and empty strings
     * fail. × and ÷ fall in isLatinLetter's range but are special symbols, so they count as
     * special here.
     */
    private static boolean isMixedSymbolText(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6b55f935552140acee0ca9b034b60d1b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6b55f935552140acee0ca9b034b60d1b")).booleanValue();
        } else if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            boolean allSpecial = true;
            for (int i = 0; i < text.length(); i++) {
                char currentChar = text.charAt(i);
                if (!isDigit(currentChar) && !isLatinLetter(currentChar) && !isSpecialSymbol(currentChar)) {
                    return false;
                }
                if (!isSpecialSymbol(currentChar)) {
                    allSpecial = false;
                }
            }
            return !allSpecial;
        }
    }

    /**
     * Exactly two characters are required. A digit followed by % or fullwidth ％, or ¥ or $
     * followed by a digit, is a pair. Any other two characters are a pair only when neither is a
     * special symbol, so "ab" and "12" pass while "1+" and "a:" fail.
     */
    private static boolean isNumberUnitPair(String sequence) {
        Object[] objArr = {sequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4a413874c87ae27eb92264eae7a63df", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4a413874c87ae27eb92264eae7a63df")).booleanValue();
        } else if (TextUtils.isEmpty(sequence) || sequence.length() != 2) {
            return false;
        } else {
            if (isDigit(sequence.charAt(0)) && sequence.charAt(1) == '%') {
                return true;
            } else if (isDigit(sequence.charAt(0)) && sequence.charAt(1) == '\uff05') {
                return true;
            } else if (sequence.charAt(0) == '\u00a5' && isDigit(sequence.charAt(1))) {
                return true;
            } else if (sequence.charAt(0) != '$' || !isDigit(sequence.charAt(1))) {
                return (isSpecialSymbol(sequence.charAt(0)) || isSpecialSymbol(sequence.charAt(1))) ? false : true;
            } else {
                return true;
            }
        }
    }

    /**
     * Linear scan of both ten-entry arrays.
     */
    private static boolean isBracket(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "139a5b9840ef00b172c82d103cbae17f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "139a5b9840ef00b172c82d103cbae17f")).booleanValue();
        }
        for (char ch : OPEN_BRACKETS) {
            if (ch == c) {
                return true;
            }
        }
        for (char ch2 : CLOSE_BRACKETS) {
            if (ch2 == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Includes the curly opening quotes and ASCII '<', so these also count as openers that move
     * down with a break.
     */
    private static boolean isOpenBracket(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0badec648e9c0cc64ac515ecab78e522", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0badec648e9c0cc64ac515ecab78e522")).booleanValue();
        }
        for (char ch : OPEN_BRACKETS) {
            if (ch == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ASCII 0–9 and fullwidth ０–９ are recognised; other Unicode digits are not.
     */
    private static boolean isDigit(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da5dfede6e551516e12a14c0214fd42a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da5dfede6e551516e12a14c0214fd42a")).booleanValue();
        }
        return !((c < '\uff10' || c > '\uff19') && (c < '0' || c > '9'));
    }

    /**
     * ASCII and fullwidth A–Z and a–z, plus the whole U+00C0–U+00FF range, which also contains ×
     * and ÷.
     */
    private static boolean isLatinLetter(char c) {
        Object[] objArr = {new Character(c)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b93bfebe07e5836acd3d810106e01c75", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b93bfebe07e5836acd3d810106e01c75")).booleanValue();
        }
        return !((c < '\uff21' || c > '\uff3a') &&
                (c < '\uff41' || c > '\uff5a') &&
                (c < '\u00c0' || c > '\u00ff') &&
                (c < 'A' || c > 'Z') &&
                (c < 'a' || c > 'z'));
    }
}
