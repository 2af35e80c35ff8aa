/*
 * A multi-line text input built on the single-line input component, which can also show rich
 * content made of styled text, fixed-width placeholders and images. A rich value, either one map
 * or an array of maps and strings, is parsed by addRichValue and parseSpanInfo into SpanInfo
 * entries. updateText joins those entries into one SpannableString, adds spans for each entry, and
 * then either appends the string to the editor or replaces the editor text with it. Images load
 * asynchronously through an ImageAdapter; when a load finishes, the drawable span is set on the
 * built string and the editor is refreshed. Each insert or set call overwrites spanInfos and
 * spannableText, while richValues collects the raw values so that richValue can return them.
 */
package com.sankuai.waimai.machpro.component.textarea;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Keep;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.MPEngine;
import com.sankuai.waimai.machpro.adapter.ImageAdapter;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.component.edit.MPEditText;
import com.sankuai.waimai.machpro.component.edit.MPEditor;
import com.sankuai.waimai.machpro.component.image.ImageResult;
import com.sankuai.waimai.machpro.component.input.MPInputComponent;
import com.sankuai.waimai.machpro.component.text.CustomTypefaceSpan;
import com.sankuai.waimai.machpro.component.text.DrawableSpan;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MPLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MPTextAreaComponent extends MPInputComponent {
    public static final String TAG = "MPTextAreaComponent";
    /**
     * Passed as the tintColor parameter of every image load; no method here changes it from its
     * initial value.
     */
    public String scaleType = "aspectFit";
    /**
     * Taken from MPEngine's reuseCount on the first image load and reused after that; it stays
     * null if the engine has none.
     */
    public ImageAdapter imageAdapter;
    /**
     * The string built by the most recent updateText call; image callbacks in replace mode read
     * this field when they complete.
     */
    public SpannableString spannableText;
    /**
     * Holds only the entries from the latest addRichValue call, because that method clears the
     * list before parsing.
     */
    public final List<SpanInfo> spanInfos = new ArrayList<>();
    /**
     * Raw rich values recorded since the last clear, setValue or setRichValue, kept in insertion
     * order.
     */
    public final List<Object> richValues = new ArrayList<>();

    static {
        Paladin.record(2451473603943887344L);
    }

    public MPTextAreaComponent(MPContext machContext) {
        super(machContext);
    }

    @Override
    public void onAttachToParent() {
        super.onAttachToParent();
    }

    @Override
    public void updateAttribute(String key, Object value) {
        // Runs after the superclass handles each key, so every attribute update ends by setting
        // top gravity, wrapping over up to 500 lines, and a keyboard that accepts new lines.
        super.updateAttribute(key, value);
        ((MPEditText) editor.getView()).setGravity(Gravity.TOP);
        ((MPEditText) editor.getView()).setSingleLine(false);
        ((MPEditText) editor.getView()).setMaxLines(500);
        ((MPEditText) editor.getView()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override
    public void updateViewStyle(String key, Object value) {
        super.updateViewStyle(key, value);
    }

    @Override
    public void addEventListener(String key) {
        super.addEventListener(key);
    }

    @Override
    @JSMethod(methodName = "focus")
    @Keep
    public void focus() {
        super.focus();
    }

    @Override
    @JSMethod(methodName = "blur")
    @Keep
    public void blur() {
        super.blur();
    }

    @Override
    @JSMethod(methodName = "clear")
    @Keep
    public void clear() {
        super.clear();
        // Dropping the recorded rich values here means richValue returns an empty array after
        // clearing.
        richValues.clear();
    }

    @Override
    @JSMethod(methodName = "isFocused")
    @Keep
    public boolean isFocused() {
        return super.isFocused();
    }

    @Override
    @JSMethod(methodName = "value")
    @Keep
    public String value() {
        return super.value();
    }

    @Override
    @JSMethod(methodName = "setValue")
    @Keep
    public void setValue(String value) {
        super.setValue(value);
        // Plain text replaces any rich content, so the recorded rich values are discarded as well.
        richValues.clear();
    }

    @JSMethod(methodName = "insertValue")
    @Keep
    public void insertValue(String value) {
        // Appends plain text only: richValues and spans are left unchanged, and nothing happens
        // when the editor or its view is missing.
        if (editor != null && editor.getView() != null) {
            ((MPEditText) editor.getView()).append(value);
        }
    }

    @JSMethod(methodName = "insertRichValue")
    @Keep
    public void insertRichValue(Object value) {
        if (editor != null && editor.getView() != null) {
            // Adds to the recorded values and appends the new spans after the text already in the
            // editor.
            addRichValue(value);
            updateText(true);
        }
    }

    @JSMethod(methodName = "setRichValue")
    @Keep
    public void setRichValue(Object value) {
        if (editor != null && editor.getView() != null) {
            // Replacement: only this value stays recorded, and updateText(false) replaces the
            // whole editor text.
            richValues.clear();
            addRichValue(value);
            updateText(false);
        }
    }

    @JSMethod(methodName = "richValue")
    @Keep
    public MachArray getRichValue() {
        // A fresh array in insertion order; for example, setRichValue(a) followed by
        // insertRichValue(b) yields [a, b].
        MachArray machArray = new MachArray();
        for (Object richValue : richValues) {
            machArray.add(richValue);
        }
        return machArray;
    }

    private void addRichValue(Object value) {
        // richValues keeps the values passed since the content was last replaced, while spanInfos holds only this call's
        // entries. Values that are neither map nor array are recorded but produce no spans.
        richValues.add(value);
        spanInfos.clear();
        if (value instanceof MachMap) {
            MachMap item = (MachMap) value;
            spanInfos.add(parseSpanInfo(item));
        }
        // Maps become styled entries, strings become plain entries, and other items are skipped;
        // if an exception occurs partway, the entries parsed before it are kept.
        if (value instanceof MachArray) {
            try {
                MachArray machArray = (MachArray) value;
                for (int i = 0; i < machArray.size(); i++) {
                    Object item = machArray.get(i);
                    if (item instanceof MachMap) {
                        MachMap machMap = (MachMap) item;
                        spanInfos.add(parseSpanInfo(machMap));
                    } else if (item instanceof String) {
                        spanInfos.add(new SpanInfo(item.toString()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SpanInfo parseSpanInfo(MachMap value) {
        // For each style key, findFirstValue tries the camelCase name before the hyphenated one,
        // so a map containing both fontSize and font-size uses fontSize.
        final Object text = value.get("text");
        final Object type = value.get("type");

        final Object color = value.get("color");
        final Object backgroundColor = findFirstValue(value, Arrays.asList("backgroundColor", "background-color"));
        final Object fontFamily = findFirstValue(value, Arrays.asList("fontFamily", "font-family"));
        final Object fontSize = findFirstValue(value, Arrays.asList("fontSize", "font-size"));
        final Object fontWeight = findFirstValue(value, Arrays.asList("fontWeight", "font-weight"));
        final Object fontStyle = findFirstValue(value, Arrays.asList("fontStyle", "font-style"));
        final Object textDecoration = findFirstValue(value, Arrays.asList("textDecoration", "text-decoration"));

        // 图片属性
        final Object src = value.get("src");
        final Object width = value.get("width");
        final Object height = value.get("height");
        final Object imageAlign = value.get("imageAlign");

        // 事件监听
        final Object onClick = value.get("onClick");

        SpanInfo spanInfo = new SpanInfo();
        if (text instanceof String) {
            spanInfo.text = (String) text;
        }

        if (type instanceof String) {
            spanInfo.type = (String) type;
        }

        // text 属性
        if (color instanceof String) {
            spanInfo.color = CssValueParser.parseColor(CssValueParser.toString(color, ""), Color.BLACK);
        }
        // Any color still equal to black at this point, whether given explicitly or produced as
        // the parse fallback, is replaced by the editor's text color whenever that color is not
        // black.
        if (spanInfo.color == Color.BLACK && editor.textColor != Color.BLACK) {
            spanInfo.color = editor.textColor;
        }
        if (backgroundColor instanceof String) {
            spanInfo.backgroundColor = CssValueParser.parseColor(CssValueParser.toString(backgroundColor, ""), Color.TRANSPARENT);
        }
        if (fontFamily instanceof String) {
            spanInfo.fontFamily = (String) fontFamily;
        }
        spanInfo.fontWeight = CssValueParser.parseFontWeight(CssValueParser.toString(fontWeight, ""));
        if (fontStyle instanceof String) {
            spanInfo.fontStyle = (String) fontStyle;
        }
        if (textDecoration instanceof String) {
            spanInfo.textDecoration = (String) textDecoration;
        }
        // The int cast drops any fractional part of the parsed dimension; width and height below
        // are handled the same way.
        spanInfo.fontSize = (int) (CssValueParser.parseDimension(fontSize));

        // 图片属性
        if (src instanceof String) {
            spanInfo.src = (String) src;
        }
        spanInfo.width = (int) (CssValueParser.parseDimension(width));
        spanInfo.height = (int) (CssValueParser.parseDimension(height));
        if (imageAlign instanceof String) {
            spanInfo.imageAlign = (String) imageAlign;
        }

        // 事件监听
        if (onClick instanceof MPJSCallBack) {
            spanInfo.onClick = (MPJSCallBack) onClick;
        }
        return spanInfo;
    }

    /**
     * Returns the first non-null value in key order, or null when none match; a key mapped to null
     * counts as absent.
     */
    private Object findFirstValue(MachMap machMap, List<String> keys) {
        for (int i = 0; i < keys.size(); i++) {
            Object value = machMap.get(keys.get(i));
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void updateText(final boolean append) {
        // When appending, positions in the new string map to editor positions by adding the
        // current length; with 10 existing characters, an image at index 3 lands at 13.
        final int offset = append ? ((MPEditText) editor.getView()).length() : 0;
        StringBuilder mTextBuilder = new StringBuilder();
        for (SpanInfo spanInfo : spanInfos) {
            // Image and placeholder entries take up exactly one space, which their drawable span
            // covers; this overwrites the text of the shared SpanInfo.
            if ("image".equals(spanInfo.type) || "placeholder".equals(spanInfo.type)) {
                spanInfo.text = " ";
            }
            mTextBuilder.append(spanInfo.text);
        }
        spannableText = new SpannableString(mTextBuilder);

        // Running offset of each entry within the new string; entries "ab", an image and "c" get
        // the ranges [0,2), [2,3) and [3,4).
        int start = 0;
        for (SpanInfo spanInfo : spanInfos) {
            final int length = spanInfo.text.length();
            // An image entry without src falls through to the text-style branch, so its space is
            // styled like text.
            if ("image".equals(spanInfo.type) && !TextUtils.isEmpty(spanInfo.src)) {
                // The load is asynchronous; when replacing, on completion the editor is re-set from the
                // spannableText field as it is then, which may be a newer string than this call's
                // if updateText ran again meanwhile. When appending, the drawable span is added to the appended range.
                final int spanStart = start;
                final SpannableString spanText = spannableText;
                ImageCallback imageCallback = new ImageCallback() {
                    @Override
                    public final void onComplete() {
                        MPEditText editText = (MPEditText) getEditor(MPTextAreaComponent.this).getView();
                        if (append) {
                            Editable editable = editText.getText();
                            // The editor text may have changed before the load finishes, so the
                            // span is copied only if the appended range still fits inside the
                            // current text.
                            if (editable != null && offset + spanStart + length <= editable.length()) {
                                for (DrawableSpan span : spanText.getSpans(spanStart, spanStart + length, DrawableSpan.class)) {
                                    editable.setSpan(span, offset + spanStart, offset + spanStart + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            editText.setText(getSpannableText(MPTextAreaComponent.this));
                        }
                        MPTextAreaComponent.this.requestLayout();
                    }
                };
                loadImageSpan(spannableText, spanInfo, start, start + length, imageCallback);
            } else if ("placeholder".equals(spanInfo.type)) {
                addPlaceholderSpan(spannableText, spanInfo, start, start + length);
            } else {
                applyTextStyle(spannableText, spanInfo, start, start + length);
                // The clickable span needs LinkMovementMethod on the editor to receive taps; once
                // set, the movement method stays in place for later text.
                if (spanInfo.onClick != null) {
                    spannableText.setSpan(new MPClickableSpan(spanInfo.onClick), start, start + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((MPEditText) editor.getView()).setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            start += length;
        }
        // Spans set after this point, such as a late image, do not reach the editor until the
        // image callback copies them over or resets the text.
        if (append) {
            ((MPEditText) editor.getView()).append(spannableText);
        } else {
            ((MPEditText) editor.getView()).setText(spannableText);
        }
    }

    public interface ImageCallback {

        void onComplete();
    }

    private void loadImageSpan(final SpannableString text, final SpanInfo info, final int start, final int end, final ImageCallback callback) {
        if (TextUtils.isEmpty(info.src)) {
            return;
        }
        ImageAdapter.ImageParams params = new ImageAdapter.ImageParams();
        params.tintColor = scaleType;
        String src = info.src;
        if (src.startsWith("http")) {
            params.keyPrefix = src;
            params.resizeMode = 1;
        } else if (src.startsWith("assets://")) {
            params.resizeMode = 2;
            String assetUri = src.substring(9);
            params.keyPrefix = CssValueParser.getAssetPathPrefix(mMachContext) + assetUri;
        } else {
            params.keyPrefix = src;
            params.resizeMode = 0;
        }
        if (imageAdapter == null) {
            imageAdapter = MPEngine.getInstance().reuseCount;
        }
        // Without an adapter no load starts and the callback never runs, so the image's space is
        // left without a drawable.
        if (imageAdapter != null) {
            imageAdapter.render(params, new ImageAdapter.ImageCallback() {
                @Override
                public void onStart() {
                    MPLog.log(TAG, "onLoadFailed " + info.src);
                }

                @Override
                public void onRecycle(ImageResult item) {
                    MPLog.log(TAG, "onLoadErrorComplete " + info.src);
                }

                @Override
                public int sizeOf(Bitmap bitmap) {
                    return 0;
                }

                @Override
                public void onAttach(ImageResult item) {
                    // The drawable span is added to a string already handed to the editor, so the
                    // following onComplete is what makes the image appear in the editor.
                    applyImageSpan(MPTextAreaComponent.this, text, info, item, start, end);
                    callback.onComplete();
                }

                @Override
                public void onDetach(ImageResult item) {
                    MPLog.log(TAG, "onPlaceHolderLoadComplete " + info.src);
                }

                @Override
                public MachMap buildInfo(Bitmap bitmap) {
                    return null;
                }

            });
        }
    }

    private void setDrawableSpan(final SpannableString text, final SpanInfo info,
                                 ImageResult item, final int start, final int end) {
        if (item == null || item.getDrawable() == null) {
            return;
        }
        Drawable drawable = item.getDrawable();
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A positive explicit width or height overrides the drawable's intrinsic size on that axis
        // only.
        w = info.width > 0 ? info.width : w;
        h = info.height > 0 ? info.height : h;
        drawable.setBounds(0, 0, w, h);
        text.setSpan(new DrawableSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * A blank rectangle that reserves horizontal space equal to the entry's width; its intrinsic
     * size is width by 1 while its bounds are width by 10, and a width of 0 reserves no space.
     */
    private void addPlaceholderSpan(final SpannableString text, final SpanInfo info, final int start, final int end) {
        GradientDrawable placeholderDrawable = new GradientDrawable();
        placeholderDrawable.setShape(GradientDrawable.RECTANGLE);
        placeholderDrawable.setSize(info.width, 1);
        placeholderDrawable.setBounds(0, 0, info.width, 10);
        text.setSpan(new DrawableSpan(placeholderDrawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void applyTextStyle(final SpannableString text, final SpanInfo info, final int start, final int end) {
        // lineIndent 大于 0 时对整段文本进行缩进处理
        if (editor.lineIndent > 0) {
            // Covers the whole new string from index 0 with a first-line margin of lineIndent and
            // no margin on later lines; it is set again for each text entry.
            text.setSpan(new LeadingMarginSpan.Standard(editor.lineIndent, 0), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置前景色
        text.setSpan(new ForegroundColorSpan(info.color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置背景色
        if (info.backgroundColor != 0) {
            text.setSpan(new BackgroundColorSpan(info.backgroundColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 设置字体大小
        if (info.fontSize > 0) {
            text.setSpan(new AbsoluteSizeSpan(info.fontSize, false), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        // 设置下划线和删除线
        if (!TextUtils.isEmpty(info.textDecoration)) {
            // Underline takes precedence, so a value such as "underline line-through" gets only an
            // underline.
            if (info.textDecoration.contains("underline")) {
                text.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (info.textDecoration.contains("line-through")) {
                text.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // 字体粗体和斜体
        boolean isItalic = "italic".equals(info.fontStyle);
        boolean isBold = "bold".equals(info.fontWeight);
        Typeface typeface = ((MPEditText) editor.getView()).getTypeface();
        int fontStyle = (typeface != null) ? typeface.getStyle() : Typeface.NORMAL;
        // An explicit fontStyle decides the result on its own, so "normal" turns italic off;
        // without one, italic is inherited from the editor's fontStyle or from the italic bit of
        // the view's current typeface.
        if (TextUtils.isEmpty(info.fontStyle)) {
            isItalic = "italic".equals(editor.fontStyle) || (Typeface.NORMAL != (fontStyle & Typeface.ITALIC));
        }
        // Likewise, bold comes from the parsed fontWeight when it is non-empty, and otherwise from
        // the editor's fontWeight or the typeface's bold bit.
        if (TextUtils.isEmpty(info.fontWeight)) {
            isBold = ("bold".equals(editor.fontWeight) || (Typeface.NORMAL != (fontStyle & Typeface.BOLD)));
        }
        int style = Typeface.NORMAL;
        if (isItalic) {
            style |= Typeface.ITALIC;
        }
        if (isBold) {
            style |= Typeface.BOLD;
        }
        text.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(info.fontFamily)) {
            // Uses the first family in the comma list that resolves with the chosen style; names
            // are not trimmed, so "a, b" looks up " b".
            String[] fonts = info.fontFamily.split(",");
            for (String fontFamily : fonts) {
                typeface = CssValueParser.getTypeface(fontFamily, style);
                if (typeface != null) {
                    text.setSpan(new CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }

        // 设置自定义字体
        if (typeface == null && editor.fontFamilies != null && editor.fontFamilies.length > 0) {
            for (String family : editor.fontFamilies) {
                Typeface typeface1 = CssValueParser.getTypeface(family, style);
                if (typeface1 != null) {
                    text.setSpan(new CustomTypefaceSpan(typeface1), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
    }

    /**
     * Static accessors that the image callback uses to reach the editor and the current
     * spannableText from the anonymous class.
     */
    public static MPEditor getEditor(MPTextAreaComponent component) {
        return component.editor;
    }

    public static SpannableString getSpannableText(MPTextAreaComponent component) {
        return component.spannableText;
    }

    /**
     * Does nothing when the result or its drawable is missing; otherwise, a 100x50 drawable with
     * width 40 and no height is bounded to 40x50 and spans [start, end).
     */
    public static void applyImageSpan(MPTextAreaComponent component, final SpannableString text,
                                      final SpanInfo info, ImageResult item,
                                      final int start, final int end) {
        if (item == null || item.getDrawable() == null) {
            return;
        }
        Drawable drawable = item.getDrawable();
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        w = info.width > 0 ? info.width : w;
        h = info.height > 0 ? info.height : h;
        drawable.setBounds(0, 0, w, h);
        text.setSpan(new DrawableSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
