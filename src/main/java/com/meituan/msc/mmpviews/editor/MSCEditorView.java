/*
 * A rich-text editor view on top of BaseEditor that takes content, insertions and per-range
 * formatting through the IEditor calls. Text, embeds and delta content pass through the shared
 * EditorTextWatcher in editorHelper, which also gets keyboard changes and focus-driven edit
 * events. A formatting request arrives as an attribute name, a range and a value; replaceInput
 * finds the setter for that name in propMethods and invokes it, and the annotated setters turn the
 * value into Android spans over [index, index + length) of the current text. The readOnly flag
 * blocks insertText and insertImage and switches focusability.
 */
package com.meituan.msc.mmpviews.editor;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.editor.edit.BaseEditor;
import com.meituan.msc.mmpviews.editor.edit.EditorProp;
import com.meituan.msc.mmpviews.editor.edit.EditorTextWatcher;
import com.meituan.msc.mmpviews.editor.edit.IBlockEmbed;
import com.meituan.msc.mmpviews.editor.edit.IEditor;
import com.meituan.msc.mmpviews.editor.format.EditorImageFormat;
import com.meituan.msc.mmpviews.editor.span.FontStyleSpan;
import com.meituan.msc.mmpviews.shell.ShellComponent;
import com.meituan.msc.mmpviews.shell.ChangeAccountCallback;
import com.meituan.msc.mmpviews.util.CssColorParser;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.api.msi.components.coverview.FixedLineHeightSpan;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.views.text.TypefaceStyleUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MSCEditorView extends BaseEditor implements ShellComponent, IEditor {
    public static final String TAG = "MSCEditorView";
    /**
     * Checked at the top of insertText and insertImage, which return without change while it is
     * true; changed through setReadOnly so that focusability follows it.
     */
    public boolean readOnly;

    public ReactContext reactContext;
    /**
     * Looked up by attribute name in replaceInput; each method found is invoked on this view with
     * three arguments: start index, length and the value.
     */
    public Map<String, Method> propMethods;
    public EditorTextWatcher editorHelper;
    /**
     * Static accessor used by the constructor's focus listener and posted runnable to reach the
     * helper of this view.
     */
    public static EditorTextWatcher getEditor(MSCEditorView editorView) {
        return editorView.editorHelper;
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public MSCEditorView(int viewId, ReactContext reactContext, Map<String, Method> propMethods) {
        super(reactContext);
        this.reactContext = reactContext;
        this.propMethods = propMethods;

        setBackground(null);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Created before the keyboard observer is registered and before the focus listener and
        // posted runnable are set, because all three use editorHelper.
        editorHelper = new EditorTextWatcher(this);
        // Default size of 16dp; setLineHeight takes getTextSize() in pixels as its base, so a
        // scale factor there multiplies this value after conversion to pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        // OR keeps the input type bits already set and only adds the no-suggestions flag.
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setTextIsSelectable(true);

        // 注册键盘状态监听
        reactContext.getRuntimeDelegate().addKeyboardChangeObserver(editorHelper);

        // Gaining focus dispatches edit event 2 and losing it dispatches 3.
        this.setOnFocusChangeListener((v, hasFocus) ->
                getEditor(MSCEditorView.this).dispatchEditEvent(hasFocus ? 2 : 3));
        // 延迟派发初始事件
        this.post(() -> getEditor(MSCEditorView.this).dispatchEditEvent(1));
    }

    @Override
    public void setContents(String delta) {
        editorHelper.setText(delta);
    }

    @Override
    public JSONObject getContents() {
        return editorHelper.delegate.getContents();
    }

    @Override
    public void insertText(String text) {
        if (readOnly) {
            return;
        }
        if (text == null) {
            text = "";
        }
        // normalize line breaks to "\n"
        text = text.replaceAll("\r\n", "\n");
        // Order matters: CRLF pairs are turned into one "\n" first, so "a\r\nb" gives "a\nb";
        // doing single "\r" first would give "a\n\nb".
        text = text.replaceAll("\r", "\n");
        // Replaces the current selection with the text; when start equals end, nothing is removed
        // and the text goes in at the caret.
        editorHelper.replaceRange(editorHelper.editorView.getSelectionStart(),
                editorHelper.editorView.getSelectionEnd(), text, false);
    }

    @Override
    public void insertImage(JSONObject data) {
        if (readOnly) {
            return;
        }
        editorHelper.insertEmbed(data);
    }

    @Override
    public final void updateInput(int index, String text) {
        if (text == null) {
            text = "";
        }
        // Rebuilds the whole content as prefix, new text, remainder; for content "abcd", index 2
        // and text "X" the result is "abXcd". index must lie in 0..length of the content, or
        // subSequence throws.
        Editable content = getText();
        Editable newText = new SpannableStringBuilder("");
        if (content != null) {
            newText.append(content.subSequence(0, index))
                    .append(text)
                    .append(content.subSequence(index, content.length()));
        } else {
            newText.append(text);
        }
        // The whole text is replaced, so spans carried over by the appended sub-sequences are what
        // survive.
        setText(newText);
    }

    @Override
    public final IBlockEmbed insertBlockEmbed(int i, String editorName, Object data, Map<String, Object> attributes) {

        // "image" with String data uses that string as the source; with a JSONObject it uses its
        // "src" field, or "" when absent. Any other data type returns null. Any other name is
        // inserted as plain text at i and also returns null.
        switch (editorName) {
            case "image":
                if (data instanceof String) {
                  return new EditorImageFormat(MSCEditorView.this, i, (String) data, attributes, editorHelper);
                } else if (data instanceof JSONObject) {
                    JSONObject jsonData = (JSONObject) data;
                  return new EditorImageFormat(MSCEditorView.this, i, jsonData.optString("src"), attributes, editorHelper);
                }
                break;
            default:
                updateInput(i, editorName);
                break;
        }
        return null;
    }

    @Override
    public final void resetInput() {
        // Delegates to the helper's runNextTask.
        editorHelper.runNextTask();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final void replaceInput(int index, int length, String attributeName, Object value) {
        // A name with no entry in the map is ignored.
        Method method = propMethods.get(attributeName);
        try {
            if (method != null) {
                Object[] arguments = new Object[3];
                arguments[0] = index;
                arguments[1] = length;

                // The declared type of the last parameter picks the value's form: setters
                // declaring Dynamic get it wrapped in DynamicFromObject, while the others, such as
                // the String ones, get the raw value.
                Class<?>[] parameterTypes = method.getParameterTypes();
                Class lastParameterType = parameterTypes[parameterTypes.length - 1];
                if (lastParameterType == Dynamic.class) {
                    value = new DynamicFromObject(value);
                }
                arguments[2] = value;

                // index and length are boxed to Integer here and unboxed into the setters' int
                // parameters by reflection.
                method.invoke(this, arguments);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            ReporterLogger.b(TAG, e, "invokeProp attributeName:", attributeName, "index:", index,
                    "length:", length, "value:", value, "");
        }

    }

    @Override
    public ChangeAccountCallback getDelegate() {
        // A new callback object is created on each call.
        return new ChangeAccountCallback(this);
    }

    @EditorProp(name = "fontSize")
    public void setFontSizeSpan(int index, int length, Dynamic fontSize) {
        // parsePx yields a pixel value; the int cast truncates, so 15.7 becomes 15, and false
        // marks the size as pixels, not dip.
        final double fontSizePx = MSCViewUtil.parsePx(fontSize);
        AbsoluteSizeSpan ma = new AbsoluteSizeSpan((int) fontSizePx, false);
        applySpan(ma, index, length);
    }

    @EditorProp(name = "textDecoration")
    public void setTextDecoration(int index, int length, String textDecoration) {
        if (TextUtils.isEmpty(textDecoration)) return;
        // Space-separated values apply each part, so "underline line-through" adds both spans;
        // empty parts from double spaces and unknown words match nothing in applyDecoration.
        if (textDecoration.contains(" ")) {
            for (String d : textDecoration.split(" ")) {
                applyDecoration(d, index, length);
            }
        } else {
            applyDecoration(textDecoration, index, length);
        }
    }

    private void applyDecoration(String decoration, int index, int length) {
        // Only "line-through" and "underline" are recognised; other values add no span.
        if (TextUtils.equals(decoration, "line-through")) {
            applySpan(new StrikethroughSpan(), index, length);
        } else if (TextUtils.equals(decoration, "underline")) {
            applySpan(new UnderlineSpan(), index, length);
        }
    }

    @EditorProp(name = "underline")
    public void setUnderline(int index, int length, Dynamic underline) {
        // A true value adds an underline; false adds nothing and removes no span already there.
        final boolean value = MSCViewUtil.toBoolean(underline);
        if (value) {
            UnderlineSpan span = new UnderlineSpan();
            applySpan(span, index, length);
        }
    }

    @EditorProp(name = "ins")
    public void setIns(int index, int length, Dynamic value) {
        // Same effect as the underline attribute: a true value adds an UnderlineSpan.
        final boolean ins = MSCViewUtil.toBoolean(value);
        if (ins) {
            UnderlineSpan span = new UnderlineSpan();
            applySpan(span, index, length);
        }
    }

    @EditorProp(name = "color")
    public void setColor(int index, int length, String color) {
        applySpan(new ForegroundColorSpan(CssColorParser.parseColor(color)), index, length);
    }

    @EditorProp(name = "backgroundColor")
    public void setBackgroundColor(int index, int length, String color) {
        applySpan(new BackgroundColorSpan(CssColorParser.parseColor(color)), index, length);
    }

    @EditorProp(name = "bold")
    public void setBold(int index, int length, String value) {
        // Only the tag-like values "strong" and "b" make text bold; other values add no span.
        if ("strong".equals(value) || "b".equals(value)) {
            applySpan(new StyleSpan(Typeface.BOLD), index, length);
        }
    }

    @EditorProp(name = "strike")
    public void setStrike(int index, int length, String value) {
        // Only "s" and "del" add a strikethrough.
        if ("s".equals(value) || "del".equals(value)) {
            applySpan(new StrikethroughSpan(), index, length);
        }
    }

    @EditorProp(name = "fontStyle")
    public void setFontStyle(int index, int length, String fontStyle) {
        // "italic" and "oblique" give ITALIC; any other value, null included, adds a NORMAL
        // StyleSpan.
        applySpan(new StyleSpan("italic".equals(fontStyle) || "oblique".equals(fontStyle) ? Typeface.ITALIC : Typeface.NORMAL), index, length);
    }

    @EditorProp(name = "italic")
    public void setItalic(int index, int length, String italic) {
        // "em" and "i" give ITALIC; every other value adds a NORMAL StyleSpan.
        applySpan(!"em".equals(italic) && !"i".equals(italic) ? new StyleSpan(Typeface.NORMAL) : new StyleSpan(Typeface.ITALIC), index, length);
    }

    @EditorProp(name = "textIndent")
    public void setTextIndent(int index, int length, String textIndent) {
        // The pixel value indents only the first line of each paragraph in the range; the rest of
        // the lines get a margin of 0.
        int indent = (int) MSCViewUtil.toPxInt(textIndent);
        applySpan(new LeadingMarginSpan.Standard(indent, 0), index, length);
    }

    @EditorProp(name = "lineHeight")
    public void setLineHeight(int index, int locale, Dynamic lineHeight) {
        // Starts from the current text size in pixels. A number is a multiplier, so 48px text with
        // 1.5 gives 72; a string is parsed as a length relative to that size; any other type keeps
        // the text size.
        int fontSize = (int) getTextSize();
        if (lineHeight.getType() == ReadableType.Number) {
            fontSize = (int) (this.getTextSize() * lineHeight.asDouble());
        } else if (lineHeight.getType() == ReadableType.String) {
            fontSize = (int) MSCViewUtil.parseLength(lineHeight.asString(), this.getTextSize());
        }
        FixedLineHeightSpan span = new FixedLineHeightSpan(fontSize);
        // Unlike applySpan, this copies the whole text into a new builder, sets the span from
        // index to index + locale, and replaces the text with setText.
        final SpannableStringBuilder sb = new SpannableStringBuilder(getText());
        sb.setSpan(span, index, locale + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(sb);
    }

    @EditorProp(name = "fontWeight")
    public void setFontWeight(int index, int locale, Dynamic value) {
        // For strings only "bold" gives BOLD; types other than string and number add a NORMAL
        // span.
        if (value.getType() == ReadableType.String) {
            applySpan("bold".equals(value.asString()) ?
                    new StyleSpan(Typeface.BOLD) :
                    new StyleSpan(Typeface.NORMAL), index, locale);
        } else if (value.getType() == ReadableType.Number) {
            final double fontWeight = value.asDouble();
            // Weights of 700 and above are bold, so 700 and 800 give BOLD and 600 gives NORMAL.
            applySpan(new StyleSpan(fontWeight >= 700 ? Typeface.BOLD : Typeface.NORMAL), index, locale);
        } else {
            applySpan(new StyleSpan(Typeface.NORMAL), index, locale);
        }
    }

    @EditorProp(name = "align")
    public void setAlign(int index, int locale, String align) {
        // Defaults to ALIGN_NORMAL; only "center" and "right" change it, with "right" mapped to
        // ALIGN_OPPOSITE.
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        if ("center".equals(align)) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if ("right".equals(align)) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        applySpan(new AlignmentSpan.Standard(alignment), index, locale);
    }

    @EditorProp(name = "fontFamily")
    public void setFontFamily(int index, int length, String fontFamily) {
        Typeface typeface = TypefaceStyleUtil.applyStyles(
                getTypeface(),
                0,
                0,
                fontFamily,
                getContext().getAssets(),
                reactContext);

        Object fontSpan;
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
        // versions fall back to FontStyleSpan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            fontSpan = new TypefaceSpan(typeface);
        }else{
            fontSpan = new FontStyleSpan(typeface);
        }
        applySpan(fontSpan, index, length);
    }

    @EditorProp(name = "link")
    public void setLink(int locale, int length, Dynamic href) {
        // A href that is not a string gives a URLSpan with an empty URL.
        String link = "";
        if (href.getType() == ReadableType.String) {
            link = MSCViewUtil.toStringValue(href);
        }
        applySpan(new URLSpan(link), locale, length);
    }

    private void applySpan(Object span, int index, int length) {
        // Sets the span on the live Editable from getText(), so it shows without calling setText;
        // index 3 with length 4 covers characters 3 to 6, and EXCLUSIVE_EXCLUSIVE keeps text typed
        // at either edge outside the span.
        Editable content = getText();
        if (content == null) {
            content = new SpannableStringBuilder();
        }
        content.setSpan(span, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyAttributes(int start, int locale, Map<String, Object> attributes) {
    }

    /**
     * 控制只读模式
     */
    public void setReadOnly(boolean readOnly) {
        // Acts only on a real change; the view can take focus only while it is editable.
        if (this.readOnly != readOnly) {
            this.readOnly = readOnly;
            this.setFocusable(!this.readOnly);
            this.setFocusableInTouchMode(!this.readOnly);
        }
    }

    /**
     * 设置占位符
     */
    public void setPlaceholder(String placeholder) {
        // The placeholder is shown as the view's hint while the text is empty.
        this.setHint(placeholder);
    }

    // cached reflective View#clearFocusInternal
    public Method clearFocusInternalMethod;

    @Override
    @SuppressLint("DiscouragedPrivateApi")
    public void clearFocus() {
        // Below API 28, View's non-public clearFocusInternal is looked up once, cached in
        // clearFocusInternalMethod, and called with (null, true, true); from API 28 on the normal
        // clearFocus is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                // reflect clearFocusInternal from View
                if (clearFocusInternalMethod == null) {
                    clearFocusInternalMethod = View.class.getDeclaredMethod("clearFocusInternal", View.class, boolean.class, boolean.class);
                    clearFocusInternalMethod.setAccessible(true);
                }

                clearFocusInternalMethod.invoke(this, null, true, true);
            } catch (Exception e) {
                final String errorMsg = "Input.clearFocus failed. SDK_Version(" + Build.VERSION.SDK_INT + "), " + e.getMessage();
                ReporterLogger.b(TAG, e, errorMsg);
            }
        } else {
            super.clearFocus();
        }
    }
}
