// Stand-in for the MSC CSS library's JNI parser (its native library is not part of this build; not the original):
// parses plain "selector { prop: value }" rules and keeps them in Java; nodes carry no native CSS node, so they
// report no styles and a cascade changes nothing.
package com.meituan.android.msc.csslib;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.dio.easy.DioFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry to the renderer's CSS parser.
 */
public final class CSSParserNative {

    private static final int DEFAULT_LRU_SIZE = 32;

    private static volatile boolean initialized;
    private static volatile int cssParseLruSize = DEFAULT_LRU_SIZE;

    private static final AtomicInteger nextKey = new AtomicInteger(1);
    /** Parsed style sheets by the key parseCSS returned. */
    private static final Map<Integer, List<Rule>> sheets = new ConcurrentHashMap<>();
    /** The rules of the global (user-agent) style sheet. */
    private static volatile List<Rule> globalRules = Collections.emptyList();
    /**
     * Keys of the sheets parsed last, by their CSS text, least recently used first; a text parsed
     * again gets its old key. Emptying it makes the next parse of any text start over.
     */
    private static final Map<String, Integer> cssRefMap = new LinkedHashMap<String, Integer>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            if (size() > cssParseLruSize) {
                sheets.remove(eldest.getValue());
                return true;
            }
            return false;
        }
    };

    private CSSParserNative() {
    }

    /** Supplies the text of a stylesheet when the parser asks for it. */
    public interface CssContentSupplier {
        String getContent();
    }

    /** Supplies the text of a stylesheet to parse. */
    public interface CssProvider {
        String getCss();
    }

    /** A CssProvider whose text comes from provideCss. */
    public interface GlobalCssProvider extends CssProvider {
        String provideCss();

        @Override
        default String getCss() {
            return provideCss();
        }
    }

    /** A CssProvider whose text comes from read. */
    public interface CssReader extends CssProvider {
        String read();

        @Override
        default String getCss() {
            return read();
        }
    }

    /** Tells the cascade the run status of the page it styles. */
    public interface RunStatusProvider {
        String getRunStatus();
    }

    /** Parse options of one style sheet. */
    public static final class Options {
    }

    /** One rule: its selectors and its declarations in their order. */
    static final class Rule {
        final List<String> selectors;
        final Map<String, String> declarations;

        Rule(List<String> selectors, Map<String, String> declarations) {
            this.selectors = selectors;
            this.declarations = declarations;
        }
    }

    /**
     * Sets the parser up once; later calls change nothing. The three flags tune the native
     * resolver and reader, which this stand-in has not.
     */
    public static synchronized void initIfNeed(Context context, boolean styleResolverOpt, boolean defaultValueByPassOpt,
                                               boolean parseReadOpt, int lruSize) {
        if (initialized) {
            return;
        }
        b.a(context);
        if (lruSize > 0) {
            cssParseLruSize = lruSize;
        }
        initialized = true;
    }

    /**
     * Parses the provider's text as the global style sheet, in place of the one parsed before.
     * Empty text leaves the previous one.
     */
    public static void parseGlobalCss(CssProvider provider) {
        String css = provider == null ? null : provider.getCss();
        if (TextUtils.isEmpty(css)) {
            return;
        }
        globalRules = parseRules(css);
    }

    /**
     * Parses a style sheet and returns its key, or 0 when there is no text. The file and rpx
     * suppliers are read by the native parser for imports and rpx units; plain rules need neither.
     */
    public static int parseCSS(String css, Options options, Supplier<DioFile> dioFileSupplier, Supplier<String> rpxRatioSupplier) {
        if (css == null) {
            return 0;
        }
        synchronized (cssRefMap) {
            Integer known = cssRefMap.get(css);
            if (known != null && sheets.containsKey(known)) {
                return known;
            }
            int key = nextKey.getAndIncrement();
            sheets.put(key, parseRules(css));
            cssRefMap.put(css, key);
            return key;
        }
    }

    /** The computed styles of a CSS node as a JSON object; a node without a native CSS node has none. */
    public static String cssGetAllCalculatedStyles(long cssNode) {
        return "{}";
    }

    /** The inline styles of a CSS node as a JSON object; a node without a native CSS node has none. */
    public static String cssGetInlineStyles(long cssNode) {
        return "{}";
    }

    /** The styles the sheet under cssKey gives the node, as a JSON object. */
    public static String cssGetMatchedStyles(String cssKey, long cssNode) {
        return "{}";
    }

    /** Every style of the node under cssKey, as a JSON object. */
    public static String cssGetAllShadowStyles(String cssKey, long cssNode) {
        return "{}";
    }

    /**
     * Runs the cascade from the node and returns the changed nodes' styles; no node holds a
     * native CSS node here, so nothing changes and the result is empty.
     */
    public static byte[] cssCascadeWxs(String cssKey, long nodeKey, RunStatusProvider runStatusProvider, boolean positionModify,
                                       Supplier runtimeCssFileSupplier, Supplier defaultCssFileSupplier) {
        return new byte[0];
    }

    /** Rules of "selector, selector { prop: value; ... }" text; comments and at-rules (with their blocks) are skipped. */
    static List<Rule> parseRules(String css) {
        List<Rule> rules = new ArrayList<>();
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        int pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf('{', pos);
            if (open < 0) {
                break;
            }
            // The brace that closes this block, past any block nested in it (as in @media).
            int close = open;
            for (int depth = 0; close < text.length(); close++) {
                char c = text.charAt(close);
                if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    break;
                }
            }
            if (close >= text.length()) {
                break;
            }
            String selectorText = text.substring(pos, open).trim();
            // An at-rule such as "@import x;" before the selector is not a selector.
            int atEnd = selectorText.lastIndexOf(';');
            if (atEnd >= 0) {
                selectorText = selectorText.substring(atEnd + 1).trim();
            }
            if (!selectorText.isEmpty() && !selectorText.startsWith("@")) {
                List<String> selectors = new ArrayList<>();
                for (String s : selectorText.split(",")) {
                    if (!s.trim().isEmpty()) {
                        selectors.add(s.trim());
                    }
                }
                Map<String, String> declarations = new LinkedHashMap<>();
                for (String d : text.substring(open + 1, close).split(";")) {
                    int colon = d.indexOf(':');
                    if (colon > 0) {
                        declarations.put(d.substring(0, colon).trim(), d.substring(colon + 1).trim());
                    }
                }
                rules.add(new Rule(selectors, declarations));
            }
            pos = close + 1;
        }
        return rules;
    }
}
