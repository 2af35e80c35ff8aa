package com.meituan.msc.dev.renderer;

import android.view.View;

import com.meituan.msc.jse.bridge.ReactApplicationContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dev-tools side of the renderer's lists and style sheets: the style sheets that dev tools keep
 * per cache key (a CSS file's id), shared by all pages until the renderer is destroyed.
 */
public final class RListDevToolsHelper {
    private static final Map<String, String> cssCache = new ConcurrentHashMap<>();
    /** The range of the last edited rule of each style sheet, by style sheet id. */
    private static final Map<String, CSSRange> editedRanges = new ConcurrentHashMap<>();
    /** The context of the renderer whose style sheets are being edited. */
    public static ReactApplicationContext reactContext;

    private RListDevToolsHelper() {
    }

    /** The CSS cached under key, or null. */
    public static String getCss(String key) {
        return key == null ? null : cssCache.get(key);
    }

    /** Caches css under key; a null key or css caches nothing. */
    public static void putCss(String key, String css) {
        if (key != null && css != null) {
            cssCache.put(key, css);
        }
    }

    /** Drops every cached style sheet. */
    public static void clear() {
        cssCache.clear();
    }

    /** Keeps the renderer's context for the edits that follow. */
    public static void initContext(ReactApplicationContext context) {
        reactContext = context;
    }

    /** Stores an edited style sheet under its id, as the CSS cached for that key. */
    public static void storeCss(String styleSheetId, String css) {
        putCss(styleSheetId, css);
    }

    /** Redraws the page view after its style sheet changed. */
    public static void invalidateView(View view) {
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * The rule after an edit: range keeps its start and takes the end of the re-parsed rule, and is
     * kept as the last edited range of the sheet.
     */
    public static void updateRange(String styleSheetId, CSSRange range, CSSSelector selector) {
        if (range == null || selector == null || selector.range == null) {
            return;
        }
        range.endLine = selector.range.endLine;
        range.endColumn = selector.range.endColumn;
        if (styleSheetId != null) {
            editedRanges.put(styleSheetId, range);
        }
    }

    /**
     * Declarations ("color: red;width:1px", braces allowed) as a rule body: one trimmed
     * declaration a line, each ending with ";" and a line break. For example "a:1;b: 2" gives
     * "a: 1;\nb: 2;\n".
     */
    public static String formatCss(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (String declaration : text.replace("{", "").replace("}", "").split(";")) {
            int colon = declaration.indexOf(':');
            if (colon < 0) {
                continue;
            }
            builder.append(declaration.substring(0, colon).trim()).append(": ")
                    .append(declaration.substring(colon + 1).trim()).append(";\n");
        }
        return builder.toString();
    }

    /**
     * Parses declarations into a DevTools CSSStyle: styleSheetId, cssText (the text as given),
     * range (from startLine, column 0, to the end of the text) and cssProperties (name, value,
     * text, important when marked, range each; lines count from startLine). Text without a ":" is
     * no property.
     */
    public static JSONObject parseCss(String text, int startLine, String styleSheetId) throws JSONException {
        String css = text == null ? "" : text;
        JSONArray properties = new JSONArray();
        StringBuilder declaration = new StringBuilder();
        int line = startLine;
        int column = 0;
        int[] start = null;
        int[] end = null;
        for (int i = 0; i <= css.length(); i++) {
            boolean atEnd = i == css.length();
            char c = atEnd ? ';' : css.charAt(i);
            if (c == ';' || c == '{' || c == '}') {
                if (start != null) {
                    boolean closed = c == ';' && !atEnd;
                    int[] stop = closed ? new int[]{line, column + 1} : end;
                    addProperty(properties, declaration.toString().trim(), closed, start, stop);
                }
                declaration.setLength(0);
                start = null;
            } else if (start != null || !Character.isWhitespace(c)) {
                if (start == null) {
                    start = new int[]{line, column};
                }
                declaration.append(c);
                if (!Character.isWhitespace(c)) {
                    end = new int[]{line, column + 1};
                }
            }
            if (c == '\n') {
                line++;
                column = 0;
            } else {
                column++;
            }
        }
        JSONObject style = new JSONObject();
        style.put(CSSKeyTransformer.CSSTransformKey.styleSheetId.name(), styleSheetId);
        style.put(CSSKeyTransformer.CSSTransformKey.cssText.name(), css);
        int lastBreak = css.lastIndexOf('\n');
        style.put(CSSKeyTransformer.CSSTransformKey.range.name(),
                toRange(startLine, 0, line, css.length() - lastBreak - 1));
        style.put(CSSKeyTransformer.CSSTransformKey.cssProperties.name(), properties);
        style.put(CSSKeyTransformer.CSSTransformKey.shorthandEntries.name(), new JSONArray());
        return style;
    }

    private static void addProperty(JSONArray properties, String declaration, boolean closed, int[] start, int[] end)
            throws JSONException {
        int colon = declaration.indexOf(':');
        if (colon < 0) {
            return;
        }
        String value = declaration.substring(colon + 1).trim();
        boolean important = value.endsWith("!important");
        if (important) {
            value = value.substring(0, value.length() - "!important".length()).trim();
        }
        JSONObject property = new JSONObject();
        property.put(CSSKeyTransformer.CSSTransformKey.name.name(), declaration.substring(0, colon).trim());
        property.put(CSSKeyTransformer.CSSTransformKey.value.name(), value);
        if (important) {
            property.put(CSSKeyTransformer.CSSTransformKey.important.name(), true);
        }
        property.put(CSSKeyTransformer.CSSTransformKey.text.name(), closed ? declaration + ";" : declaration);
        property.put(CSSKeyTransformer.CSSTransformKey.range.name(), toRange(start[0], start[1], end[0], end[1]));
        properties.put(property);
    }

    private static JSONObject toRange(int startLine, int startColumn, int endLine, int endColumn) throws JSONException {
        JSONObject range = new JSONObject();
        range.put("startLine", startLine);
        range.put("startColumn", startColumn);
        range.put("endLine", endLine);
        range.put("endColumn", endColumn);
        return range;
    }

    /** A text range of a style sheet (DevTools CSS.SourceRange); lines and columns from 0. */
    public static final class CSSRange {
        public int startLine;
        public int startColumn;
        public int endLine;
        public int endColumn;
    }

    /** The parts of a parsed style (see parseCss) that locate it in its sheet. */
    public static final class CSSSelector {
        public String styleSheetId;
        public String cssText;
        public CSSRange range;
    }

    /** The keys of the DevTools CSS objects that parseCss writes. */
    public static final class CSSKeyTransformer {
        private CSSKeyTransformer() {
        }

        public enum CSSTransformKey {
            styleSheetId, cssText, range, cssProperties, shorthandEntries, name, value, important, text
        }
    }
}
