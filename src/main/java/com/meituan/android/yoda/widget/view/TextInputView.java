/*
 * Draws a row of fixed-size input cells, optionally flanked by fixed prefix and suffix characters,
 * and fills them one character at a time from the soft keyboard or from hardware keys.
 * Builder-style setters configure the cells, paints and listeners. onMeasure adds up the widths of
 * the prefix, the cells and the suffix, and onDraw lays them out centered, recording each cell's
 * rectangle so a touch can move the cursor. Text from the input method comes in through the inner
 * BaseInputConnection, passes through handleText or handleKey, and lands in the cells array
 * through appendChar, fillCells or deleteChar, which also move cursorIndex and may tell the
 * completion listener. setCellCount has to run before typing, since it creates the cells and the
 * stroke, text and cursor paints that drawing the cells needs.
 */
package com.meituan.android.yoda.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ActionListener;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.util.StyledAttributes;
import com.meituan.android.yoda.util.TextRenderer;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.ExecutorService;

/**
 * State lives in cells (one string or null per cell), cursorIndex (the cell the next character
 * goes to) and cellBounds (rectangles from the last draw); view callbacks change these, while the
 * star bitmap is loaded on a background executor.
 */
public class TextInputView extends BaseView {

    /**
     * Passed to every PatchProxy check below; when isSupport reports a redirect, accessDispatch
     * handles the call and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("6458703da399e68c0bc8846f04e985e3");
    }

    private static final String TAG = TextInputView.class.getSimpleName();

    //输入文本格式
    public static final int inputTypePassword = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

    /**
     * Values for setStyle: box draws a rounded rectangle per cell with strokePaint, underline
     * draws only a bottom line whose color tells empty from filled, and any other value draws no
     * frame at all.
     */
    public static final int STYLE_BOX = 0;
    public static final int STYLE_UNDERLINE = 1;

    private TextPaint textPaint;
    private Paint strokePaint;
    private Paint cursorPaint;
    private Paint cellFillPaint;

    /**
     * Underline color for a filled cell in STYLE_UNDERLINE, while empty cells use frameColor;
     * stays 0 unless setFilledColor is called.
     */
    private int filledColor;
    /**
     * These sizes start in dp and initView converts them to pixels; values passed later through
     * the setters are used as pixels with no conversion.
     */
    private float charSpacing = 5f;
    /**
     * readStyle replaces this with the theme's textSize in pixels, falling back to 21sp; the
     * one-argument constructor skips readStyle, so there it stays 21 unconverted.
     */
    private float textSize = 21f;
    /**
     * Measured once when textPaint is created and used by onDraw for the text baseline and the
     * cursor height; it stays zero until a prefix, suffix or cell count creates the paint.
     */
    private float textHeight = 0;
    private float cellSpacing = 10f;
    private float cellWidth = 31f;
    private float cellHeight = 43f;
    private float cellCornerRadius = 4f;
    private float strokeWidth = 1;
    /** Cell border width while focused; 0: strokeWidth. */
    private float focusStrokeWidth;
    /**
     * Starts as 2 because strokeWidth is still 1 when fields initialize; initView runs it through
     * dp2px and adds the largest padding, and setStrokeWidth overwrites it with twice the new
     * width. onMeasure adds it on both sides.
     */
    private float borderPadding = strokeWidth * 2;
    // 密码模式星星符号大小
    private float starSize;
    private float cursorWidth = 2f;
    private int cursorColor;
    private int frameColor;

    /**
     * Computed in onMeasure and reused by onDraw to center the content, so onDraw depends on a
     * measure pass having run with the current prefix, cells and suffix.
     */
    private float contentWidth = 0;
    private float contentHeight = 0;

    private String prefix;
    /**
     * The prefix split into one-character strings so each can be measured and drawn with its own
     * spacing; suffixChars holds the suffix the same way.
     */
    private String[] prefixChars;

    private String suffix;
    private String[] suffixChars;

    /**
     * One entry per cell, where null means empty; isComplete, getText, onDraw and deleteChar all
     * treat null as the empty marker.
     */
    private String[] cells;
    /**
     * Screen rectangles of the cells from the last onDraw, read by hitCell; entries stay null
     * until the first draw.
     */
    private RectF[] cellBounds;

    /**
     * Written on the executor thread by loadStarBitmap and read in onDraw, hence volatile so the
     * drawing thread sees the finished bitmap.
     */
    private volatile Bitmap starBitmap;
    private RectF starDrawRect = new RectF();

    private Rect starBounds;
    /**
     * Set under the lock in loadStarBitmapAsync and cleared when loading ends, so a second request
     * while a load is running does nothing.
     */
    private volatile boolean starLoading = false;
    /**
     * Background executor from Jarvis that runs loadStarBitmap away from the calling thread.
     */
    private ExecutorService executor = Jarvis.a("yoda-loadResource");

    /**
     * Handed to the input method in onCreateInputConnection and checked in handleText; with the
     * phone class default, handleText accepts only numeric text.
     */
    private int inputType = InputType.TYPE_CLASS_PHONE;
    private int style = STYLE_BOX;
    private boolean passwordMode = false;
    /**
     * Index of the cell the next character goes to, always kept between 0 and cells.length - 1, so
     * after the last cell is filled the cursor stays on it instead of moving past the row.
     */
    private int cursorIndex = 0;
    /**
     * Mirror of the focus state set in handleFocusChange; onDraw draws the cursor only while it is
     * true.
     */
    private boolean focused = false;
    /**
     * When true, gaining focus schedules the keyboard to show; set by enableCursorOnFocus or
     * setAutoFocus(true).
     */
    private boolean showCursorOnFocus = false;
    private boolean hideKeyboardOnComplete = false;
    /**
     * Counted up for each digit key press and down for each delete key press in handleKey; text
     * committed through commitText does not change it.
     */
    private int keyCount = 0;

    /**
     * Reused rectangle for the pre-Lollipop drawRoundRect overload that takes a RectF, so onDraw
     * allocates it only once.
     */
    private RectF cellRect;
    /**
     * Draws a cell's character outside password mode; created on the first draw after textPaint
     * exists, with half the view height it had at that moment.
     */
    private TextRenderer maskRenderer;

    /**
     * textListener gets each committed text that passes the length and numeric checks,
     * completionListener gets true when every cell is filled and false when deleteChar clears the
     * cell under the cursor, and enterListener fires on Enter only once all cells are filled.
     */
    private ValueListener<String> textListener;
    private ValueListener<Boolean> completionListener;
    private ActionListener enterListener;

    /**
     * Skips readStyle, so cursorColor and frameColor keep their int default 0 and textSize stays
     * 21 unconverted; the other constructors read these from the theme or from UiConfig.
     */
    public TextInputView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "60a5fdb9f20b185576fc1e9418be20f7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "60a5fdb9f20b185576fc1e9418be20f7");
            return;
        }
        initView();
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with the library's text-input style attribute; the redirect check here runs
        // only after the three-argument constructor has already set the view up.
        this(context, attrs, R.attr.yodaTextInputViewStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d7b8c28c037cd46e1754455cf9450241", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d7b8c28c037cd46e1754455cf9450241");
            return;
        }
    }

    public TextInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "97644a5afedde18ffe87d72553156a5a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "97644a5afedde18ffe87d72553156a5a");
            return;
        }
        // Colors and text size are read before initView converts the dp defaults, and initView
        // does not touch textSize.
        readStyle(context, attrs, defStyleAttr);
        initView();
    }

    private void readStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "351eb80aba560abb66e7ad813e721ec0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "351eb80aba560abb66e7ad813e721ec0");
            return;
        }

        // With theme attributes off, both colors come from UiConfig and the XML attributes are not
        // consulted for them.
        if (!UiConfig.getInstance().usesThemeAttributes()) {
            this.cursorColor = UiConfig.getInstance().getPrimaryColor();
            this.frameColor = UiConfig.getInstance().getFrameColor();
        } else {
            // getColor reads by position in this array, so the indexes used below must follow the
            // order of the entries if the list is changed.
            StyledAttributes a = StyledAttributes.obtain(context, attrs, new int[]{R.attr.yodaSnackBar,
                    R.attr.yodaToolbarNavigationIconColor,
                    R.attr.yodaToolbarTitleStyle,
                    R.attr.yodaToolbarBackgroundDrawable,
                    R.attr.yodaContainerBackgroundDrawable,
                    R.attr.yodaTextInputViewStyle,
                    R.attr.yodaCursorColor,
                    R.attr.yodaFrameColor,
                    R.attr.yodaButtonLinkStyle,
                    R.attr.yodaVerifyButtonStyle,
                    R.attr.yodaTextColorPrimary,
                    R.attr.yodaTextColorSecondary,
                    R.attr.yodaTextColorThird,
                    R.attr.yodaDialogBackgroundDrawable,
                    R.attr.yodaDialogSlideErrorBackgroundDrawable,
                    R.attr.yodaSlideDialogTitle,
                    R.attr.yodaSlideProgressDrawable,
                    R.attr.yodaSlideKeyDrawable,
                    R.attr.yodaSlideSuccessDrawable,
                    R.attr.yodaSlideFailedDrawable,
                    R.attr.yodaNineDiagramDividerDrawable,
                    R.attr.yodaNineDiagramDividerWidth,
                    R.attr.yodaNineDiagramDividerHeight,
                    R.attr.yodaNineDiagramCloseDrawable,
                    R.attr.yodaNineDiagramTextColor,
                    R.attr.yodaVoiceVerifyTintColor,
                    R.attr.yodaVoiceVerifyGradientStart,
                    R.attr.yodaVoiceVerifyGradientEnd,
                    R.attr.yodaVerifyButtonEnableGradientStart,
                    R.attr.yodaVerifyButtonEnableGradientEnd,
                    R.attr.yodaVerifyButtonDisableGradientStart,
                    R.attr.yodaVerifyButtonDisableGradientEnd,
                    R.attr.yodaToolbarButtonTextColor,
                    R.attr.yodaSlideDialogIconKeyTintColor,
                    R.attr.yodaSlideDialogIconSuccessTintColor,
                    R.attr.yodaSlideDialogIconFailureTintColor}, defStyleAttr, R.style.YodaBase_TextInputView);
            // 6: yodaCursorColor, 7: yodaFrameColor
            this.cursorColor = a.getColor(6, ResourceUtils.getColor(R.color.yoda_colorPrimary));
            this.frameColor = a.getColor(7, ResourceUtils.getColor(R.color.yoda_default_frame_color));
            a.recycle();
        }

        // Only index 0, the textSize entry, is read from this array; the fallback converts the
        // 21sp default to pixels.
        StyledAttributes a = StyledAttributes.obtain(context, attrs, new int[]{android.R.attr.textSize, android.R.attr.typeface,
                android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
                android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
                android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
                R.attr.textAllCaps, R.attr.fontFamily}, defStyleAttr, R.style.YodaBase_TextInputView);
        this.textSize = a.getDimension(0, ResourceUtils.sp2px(this.textSize));
        a.recycle();
    }

    /**
     * Makes the view focusable so it can receive key events and an input connection, installs the
     * touch and focus handling, and converts the dp defaults to pixels; running it a second time
     * would convert the already converted values again.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "065a380b5448297aac426226f47f2095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "065a380b5448297aac426226f47f2095");
            return;
        }
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);
        charSpacing = ResourceUtils.dp2px(charSpacing);
        cellSpacing = ResourceUtils.dp2px(cellSpacing);
        cellWidth = ResourceUtils.dp2px(cellWidth);
        cellHeight = ResourceUtils.dp2px(cellHeight);
        cellCornerRadius = ResourceUtils.dp2px(cellCornerRadius);
        strokeWidth = ResourceUtils.dp2px(strokeWidth);
        cursorWidth = ResourceUtils.dp2px(cursorWidth);
        // The 2 from field initialization goes through dp2px, then the largest of the four
        // paddings is added: paddings of 4, 8, 0 and 0 add 8.
        borderPadding = ResourceUtils.dp2px(borderPadding) + Math.max(getPaddingBottom(),
                Math.max(getPaddingTop(), Math.max(getPaddingLeft(), getPaddingRight())));
    }

    /**
     * A null or empty prefix leaves any earlier prefix in place, so this setter cannot remove one.
     * It creates textPaint because onMeasure and onDraw measure the prefix with it, and it does
     * not request layout, so call relayout afterwards.
     */
    public final TextInputView setPrefix(String prefix) {
        if (PatchProxy.isSupport(new Object[]{prefix}, this, changeQuickRedirect, false, "9443f14c94d2572df27274565c345f3c", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{prefix}, this, changeQuickRedirect, false, "9443f14c94d2572df27274565c345f3c");
        }
        if (TextUtils.isEmpty(prefix)) {
            return this;
        }
        this.prefix = prefix;
        char[] chars = prefix.toCharArray();
        prefixChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            prefixChars[i] = String.valueOf(chars[i]);
        }
        initTextPaint();
        return this;
    }

    /**
     * Non-positive counts are ignored. A new count drops all typed text and cached bounds and puts
     * the cursor back on the first cell; it also creates all three paints that onDraw needs before
     * it can draw cells.
     */
    public final TextInputView setCellCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "8333cb3c2100f7d2597d6a32a3e6a335", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "8333cb3c2100f7d2597d6a32a3e6a335");
        }
        if (count <= 0) {
            return this;
        }
        cells = new String[count];
        cellBounds = new RectF[count];
        cursorIndex = 0;
        initStrokePaint();
        return this;
    }

    /**
     * Same rules as setPrefix: empty input is ignored, textPaint is created for measuring, and no
     * layout is requested.
     */
    public final TextInputView setSuffix(String suffix) {
        if (PatchProxy.isSupport(new Object[]{suffix}, this, changeQuickRedirect, false, "9b55746f69793aefeacffc69f3077bfe", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{suffix}, this, changeQuickRedirect, false, "9b55746f69793aefeacffc69f3077bfe");
        }
        if (TextUtils.isEmpty(suffix)) {
            return this;
        }
        this.suffix = suffix;
        char[] chars = this.suffix.toCharArray();
        suffixChars = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            suffixChars[i] = String.valueOf(chars[i]);
        }
        initTextPaint();
        return this;
    }

    /**
     * Starts the star bitmap load when the new type counts as password under isPasswordMode; the
     * input method sees the new type the next time onCreateInputConnection runs.
     */
    public final TextInputView setInputType(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "84a4a9c76788b67d0ffcac0c9ca05044", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "84a4a9c76788b67d0ffcac0c9ca05044");
        }
        inputType = type;
        if (isPasswordMode()) {
            loadStarBitmapAsync();
        }
        return this;
    }

    /**
     * Read on every draw, so no relayout is needed, but no redraw is requested either.
     */
    public final TextInputView setStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Password mode has no way to be switched off again; turning it on starts loading the star
     * bitmap.
     */
    public final TextInputView setPasswordMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58affc22f9a2759127468d52a4e3aa77", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58affc22f9a2759127468d52a4e3aa77");
        }
        passwordMode = true;
        loadStarBitmapAsync();
        return this;
    }

    /**
     * Pixels; contentHeight and the cell positions pick this up only at the next measure and draw.
     */
    public final TextInputView setCellHeight(float cellHeight) {
        this.cellHeight = cellHeight;
        return this;
    }

    /**
     * Pixels; used by onMeasure and onDraw, and when the star bitmap loads, a quarter of it
     * becomes starSize.
     */
    public final TextInputView setCellWidth(float cellWidth) {
        this.cellWidth = cellWidth;
        return this;
    }

    public final TextInputView setCellCornerRadius(float cellCornerRadius) {
        this.cellCornerRadius = cellCornerRadius;
        return this;
    }

    /**
     * Replaces borderPadding with twice the width, leaving out the view padding that initView
     * added. For example, a width of 3 gives a borderPadding of 6 on each side in onMeasure.
     */
    public final TextInputView setStrokeWidth(float strokeWidth) {
        if (PatchProxy.isSupport(new Object[]{new Float(strokeWidth)}, this, changeQuickRedirect, false, "f133202e59d7fb6f5e04bbdfe1160ed9", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{new Float(strokeWidth)}, this, changeQuickRedirect, false, "f133202e59d7fb6f5e04bbdfe1160ed9");
        }
        this.strokeWidth = strokeWidth;
        this.borderPadding = this.strokeWidth * 2;
        initStrokePaint();
        // Set again because initStrokePaint applies strokeWidth only when it first creates the
        // paint.
        strokePaint.setStrokeWidth(strokeWidth);
        return this;
    }

    public final TextInputView setStrokeColor(int strokeColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(strokeColor)}, this, changeQuickRedirect, false, "5e51d76a0fbe22dac6c9d3b39632cf02", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{new Integer(strokeColor)}, this, changeQuickRedirect, false, "5e51d76a0fbe22dac6c9d3b39632cf02");
        }
        // Creates the paint with frameColor if needed and then overrides its color; in
        // STYLE_UNDERLINE onDraw resets the color for every cell, so this color only lasts in
        // STYLE_BOX.
        initStrokePaint();
        strokePaint.setColor(strokeColor);
        return this;
    }

    public final TextInputView setFilledColor(int filledColor) {
        this.filledColor = filledColor;
        return this;
    }

    public final TextInputView setCellFillColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "9e5b0780641203e2b54bd48dfe6fc70d", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "9e5b0780641203e2b54bd48dfe6fc70d");
        }
        // Transparent is ignored rather than clearing an existing fill; with no fill paint at all
        // onDraw draws only the border.
        if (color == Color.TRANSPARENT) {
            return this;
        }
        if (cellFillPaint == null) {
            cellFillPaint = new Paint();
        }
        cellFillPaint.setColor(color);
        return this;
    }

    public final TextInputView setCellSpacing(float cellSpacing) {
        this.cellSpacing = cellSpacing;
        return this;
    }

    public final TextInputView setTextSize(float textSize) {
        if (PatchProxy.isSupport(new Object[]{new Float(textSize)}, this, changeQuickRedirect, false, "2a1f42041db96fd85430157598996513", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[]{new Float(textSize)}, this, changeQuickRedirect, false, "2a1f42041db96fd85430157598996513");
        }
        // The size goes to the paint, not to the textSize field, and textHeight keeps the value
        // measured when the paint was first created.
        initTextPaint();
        textPaint.setTextSize(textSize);
        return this;
    }

    /**
     * The setters do not request layout themselves, so call this after changing the prefix,
     * suffix, cell count or sizes so that onMeasure recomputes contentWidth.
     */
    public final TextInputView relayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0887612ed3370a0d5d6ae120428646fe", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0887612ed3370a0d5d6ae120428646fe");
        }
        requestLayout();
        return this;
    }

    /**
     * True when every cell holds a character; with no cells at all it also reports true, so Enter
     * reaches the listener in that case.
     */
    private boolean isComplete() {
        if (cells == null) {
            return true;
        }
        for (String cell : cells) {
            if (cell == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the prefix, then the filled cells in order, then the suffix. For example, prefix "+",
     * cells {"1", null, "3"} and no suffix give "+13", so a gap closes up.
     */
    public final String getText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3d562c6c2414698cbea50113c618b88", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3d562c6c2414698cbea50113c618b88");
        }
        // Empty cells are skipped.
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        if (cells != null) {
            for (String cell : cells) {
                if (cell != null) {
                    sb.append(cell);
                }
            }
        }
        if (suffix != null) {
            sb.append(suffix);
        }
        return sb.toString();
    }

    /**
     * If the view already has focus, the focus listener will not fire again, so the keyboard is
     * scheduled here directly.
     */
    public final TextInputView enableCursorOnFocus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85ef8b69293ed536dca536ab13c3e861", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85ef8b69293ed536dca536ab13c3e861");
        }
        showCursorOnFocus = true;
        if (isFocused()) {
            scheduleCursor();
        }
        return this;
    }

    /**
     * Read only while a completion listener is set, because appendChar and fillCells check for the
     * listener first.
     */
    public final TextInputView setHideKeyboardOnComplete(boolean hide) {
        hideKeyboardOnComplete = hide;
        return this;
    }

    public final TextInputView setTextListener(ValueListener<String> textListener) {
        this.textListener = textListener;
        return this;
    }

    public final TextInputView setCompletionListener(ValueListener<Boolean> completionListener) {
        this.completionListener = completionListener;
        return this;
    }

    public final TextInputView setEnterListener(ActionListener enterListener) {
        this.enterListener = enterListener;
        return this;
    }

    /**
     * The alias setters below take ints and forward to the float or color setters, so they use the
     * same pixel units and rules.
     */
    public final TextInputView setBoxWidth(int width) {
        return setCellWidth(width);
    }

    public final TextInputView setBoxHeight(int height) {
        return setCellHeight(height);
    }

    public final TextInputView setBoxCount(int count) {
        return setCellCount(count);
    }

    public final TextInputView setBoxSpacing(int spacing) {
        return setCellSpacing(spacing);
    }

    public final TextInputView setBoxColor(int color) {
        return setCellFillColor(color);
    }

    public final TextInputView setBorderWidth(int width) {
        return setStrokeWidth(width);
    }

    public final TextInputView setBorderColor(int color) {
        return setStrokeColor(color);
    }

    /** Border width of the cells while the input has the focus. */
    public final TextInputView setFocusBorderWidth(int width) {
        // Takes effect at the next focus change, when handleFocusChange swaps the stroke width; 0
        // turns the swap off.
        this.focusStrokeWidth = width;
        return this;
    }

    public final TextInputView setInputTextSize(int size) {
        return setTextSize(size);
    }

    public final TextInputView setInputMode(int type) {
        return setInputType(type);
    }

    public final TextInputView setAutoFocus(boolean autoFocus) {
        // Passing false does not undo an earlier enableCursorOnFocus.
        return autoFocus ? enableCursorOnFocus() : this;
    }

    public final TextInputView setOnInputStateListener(ValueListener<Boolean> listener) {
        return setCompletionListener(listener);
    }

    /** Told the text each time every cell is filled, after the completion listener. */
    public final TextInputView setOnInputCompleteListener(final ValueListener<String> listener) {
        // Captures the listener set so far and calls it first; a later setCompletionListener
        // replaces this wrapper, so this call has to come after it.
        final ValueListener<Boolean> previous = completionListener;
        return setCompletionListener(complete -> {
            if (previous != null) {
                previous.onEvent(complete);
            }
            // Boolean.TRUE.equals also treats a null value as not complete.
            if (Boolean.TRUE.equals(complete)) {
                listener.onEvent(getText());
            }
        });
    }

    public final String getInputText() {
        return getText();
    }

    public final TextInputView clearInput() {
        return clear();
    }

    /** Gives the input the focus and shows the keyboard. */
    public final void requestInput() {
        requestFocus();
        showKeyboard();
    }

    public final TextInputView clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5350126df5e89bb5ada983bb91b3bae2", 4611686018427387904L)) {
            return (TextInputView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5350126df5e89bb5ada983bb91b3bae2");
        }
        // Neither listener is told; with no cells nothing is redrawn and the cursor does not
        // change.
        if (cells != null) {
            for (int idx = 0; idx < cells.length; idx++) {
                cells[idx] = null;
            }
            cursorIndex = 0;
            invalidate();
        }
        return this;
    }

    public final void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f5cc3b59faaf7831e3ece9d747d17db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f5cc3b59faaf7831e3ece9d747d17db");
            return;
        }
        ViewUtils.hideKeyboard(this);
        // Also tells the connection to finish composing, after the keyboard is asked to hide.
        inputConnection.finishComposingText();
    }

    /**
     * Width adds the prefix characters and their char gaps, the cells and their cell gaps, the
     * suffix the same way, one cellSpacing between each pair of adjacent groups, and the padding.
     * Example in pixels: prefix "+1" with 10 px glyphs and charSpacing 5 gives 25, four 31 px
     * cells with spacing 10 give 154, and the joining gap adds 10, so 189 before padding. Under
     * AT_MOST or UNSPECIFIED that width plus twice borderPadding is used; under EXACTLY the
     * parent's size wins.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "99a8e1812be7e46dd3e040724edfc951", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "99a8e1812be7e46dd3e040724edfc951");
            return;
        }
        // With nothing configured no paint exists yet, so the measuring below cannot run, and the
        // stored sizes go straight to super.onMeasure.
        if (prefixChars == null && cells == null && suffixChars == null) {
            super.onMeasure((int) (contentWidth + 0.5), (int) (cellHeight + 0.5));
            return;
        }
        contentWidth = 0f;
        if (prefixChars != null) {
            for (String prefixChar : prefixChars) {
                // measureText needs textPaint, which setPrefix, setSuffix and setCellCount create.
                contentWidth += textPaint.measureText(prefixChar, 0, 1);
            }
            contentWidth += charSpacing * (prefixChars.length - 1);
        }
        if (cells != null) {
            contentWidth += (cellWidth * cells.length)
                    + cellSpacing * (cells.length - 1);
        }
        if (suffixChars != null) {
            for (String suffixChar : suffixChars) {
                contentWidth += textPaint.measureText(suffixChar, 0, 1);
            }
            contentWidth += charSpacing * (suffixChars.length - 1);
        }

        if (prefixChars != null && cells != null) {
            contentWidth += cellSpacing;
        }
        if (cells != null && suffixChars != null) {
            contentWidth += cellSpacing;
        }

        contentWidth += getPaddingLeft() + getPaddingRight();
        // contentHeight includes the vertical padding, and onDraw positions the cells with it.
        contentHeight = cellHeight + getPaddingBottom() + getPaddingTop();
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (MeasureSpec.AT_MOST == widthMode || widthMode == MeasureSpec.UNSPECIFIED) {
            // Adding 0.5 before the int cast rounds to the nearest pixel.
            measuredWidth = (int) (contentWidth + 0.5 + borderPadding * 2);
        }

        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (MeasureSpec.AT_MOST == heightMode || heightMode == MeasureSpec.UNSPECIFIED) {
            measuredHeight = (int) (contentHeight + 0.5 + borderPadding * 2);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "be1467bc1ab3b55d400016e6a42b9cea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "be1467bc1ab3b55d400016e6a42b9cea");
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Walks left to right from the start of the centered content, drawing the prefix, cells and
     * suffix in the same order and with the same gaps that onMeasure added up; if the two drift
     * apart the content stops being centered. Allocation happens only for each cell's first
     * bounds, for cellRect and for maskRenderer.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "3b1686d55c65e768394f403da94cf122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "3b1686d55c65e768394f403da94cf122");
            return;
        }
        super.onDraw(canvas);
        // For example, a width of 300 and a contentWidth of 189 start the prefix at x 55.5.
        float originX = (getWidth() - contentWidth) / 2;
        // Text baseline: the vertical midpoint pushed down by half the text height, so the glyphs
        // sit around the center.
        float originY = (getHeight() + textHeight) / 2;
        // Top of the cells; contentHeight from onMeasure includes the vertical padding.
        float originYCell = (getHeight() - contentHeight) / 2;

        if (prefixChars != null) {
            for (int i = 0; i < prefixChars.length; i++) {
                if (i != 0) {
                    originX += charSpacing;
                }
                float characterWidth = textPaint.measureText(prefixChars[i]);
                // textPaint is center-aligned, so x is the middle of the character's slot.
                canvas.drawText(prefixChars[i], originX + characterWidth / 2, originY, textPaint);
                originX += characterWidth;
            }
        }

        if (prefixChars != null && cells != null) {
            originX += cellSpacing;
        }

        // Created lazily because it needs textPaint and the laid-out height; later height changes
        // do not reach it.
        if (maskRenderer == null && textPaint != null) {
            maskRenderer = new TextRenderer(textPaint, getHeight() / 2);
        }

        if (cells != null) {
            for (int i = 0; i < cells.length; i++) {
                if (i != 0) {
                    originX += cellSpacing;
                }

                // Bounds are refreshed every frame so hitCell maps touches to the cells at their
                // latest position.
                if (cellBounds[i] == null) {
                    cellBounds[i] = new RectF(originX, originYCell, originX + cellWidth, originYCell + cellHeight);
                } else {
                    cellBounds[i].set(originX, originYCell, originX + cellWidth, originYCell + cellHeight);
                }

                if (style == STYLE_BOX) {
                    // The float-coordinate drawRoundRect exists only from Lollipop on; older
                    // versions go through the reused cellRect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (cellFillPaint != null) {
                            // The fill is drawn first so the border stroke lands on top of it.
                            canvas.drawRoundRect(originX, originYCell, originX + cellWidth, originYCell + cellHeight, cellCornerRadius, cellCornerRadius, cellFillPaint);
                        }
                        canvas.drawRoundRect(originX, originYCell, originX + cellWidth, originYCell + cellHeight, cellCornerRadius, cellCornerRadius, strokePaint);
                    } else {
                        if (cellRect == null) {
                            cellRect = new RectF();
                        }
                        cellRect.set(originX, originYCell, originX + cellWidth, originYCell + cellHeight);
                        if (cellFillPaint != null) {
                            canvas.drawRoundRect(cellRect, cellCornerRadius, cellCornerRadius, cellFillPaint);
                        }
                        canvas.drawRoundRect(cellRect, cellCornerRadius, cellCornerRadius, strokePaint);
                    }
                } else if (style == STYLE_UNDERLINE && strokePaint != null) {
                    // Empty cells get frameColor and filled ones filledColor; the color is set on
                    // the shared strokePaint and stays there after drawing.
                    if (cells[i] == null) {
                        strokePaint.setColor(frameColor);
                    } else {
                        strokePaint.setColor(filledColor);
                    }
                    canvas.drawLine(originX, originYCell + cellHeight, originX + cellWidth, originYCell + cellHeight, strokePaint);
                }

                if (cells[i] != null) {
                    if (isPasswordMode()) {
                        //如果starBitmap还没有初始化，则不去绘制它
                        if (starBitmap != null) {
                            // starDrawRect is a starSize square centered horizontally in the cell
                            // and vertically in the view, and the circle is drawn at its center
                            // with radius 12 in textPaint.
                            starDrawRect.set(originX + (cellWidth - starSize) / 2, (getHeight() - starSize) / 2,
                                    (cellWidth + starSize) / 2 + originX, (getHeight() + starSize) / 2);
                            final float width = starDrawRect.right - starDrawRect.left;
                            final float height = starDrawRect.bottom - starDrawRect.top;
                            canvas.drawCircle(starDrawRect.left + width / 2, starDrawRect.top + height / 2, 12, textPaint);
                        }
                    } else {
                        // Drawn at the cell's middle x; the renderer was given half the view
                        // height for y when it was created.
                        maskRenderer.draw(cells[i], originX + cellWidth / 2, canvas);
                    }
                }

                // The cursor is a bar cursorWidth wide and 20 px taller than the text: centered in
                // an empty cell, and near the right edge of a filled one so it sits after the
                // character.
                if (focused && cursorIndex == i) {
                    if (cells[i] == null) {
                        canvas.drawRect(originX + cellWidth / 2 - cursorWidth / 2, (getHeight() - textHeight) / 2 - 10,
                                originX + cellWidth / 2 + cursorWidth / 2, (getHeight() + textHeight) / 2 + 10, cursorPaint);
                    } else {
                        canvas.drawRect(originX + cellWidth - cursorWidth * 2 - cursorWidth / 2, (getHeight() - textHeight) / 2 - 10,
                                originX + cellWidth - cursorWidth * 2 + cursorWidth / 2, (getHeight() + textHeight) / 2 + 10, cursorPaint);
                    }
                }

                // Moves past this cell so the next gap and cell start at its right edge.
                originX += cellWidth;
            }
        }

        // Same single gap between the cells and the suffix that onMeasure added.
        if (suffixChars != null && cells != null) {
            originX += cellSpacing;
        }

        if (suffixChars != null) {
            for (int i = 0; i < suffixChars.length; i++) {
                if (i != 0) {
                    originX += charSpacing;
                }
                float charWidth = textPaint.measureText(suffixChars[i]);
                canvas.drawText(suffixChars[i], originX + charWidth / 2, originY, textPaint);
                originX += charWidth;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "29e64f75bb98d518e7c937dc2bfd3e5a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "29e64f75bb98d518e7c937dc2bfd3e5a");
        }
        // Hardware keys reach handleKey here, and anything it does not consume goes on to the
        // normal view handling.
        return handleKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // IME_FLAG_NO_EXTRACT_UI keeps the input method from replacing the screen with its own
        // full-screen edit box, so the cells stay visible; inputType chooses the keyboard layout.
        // The same connection instance is returned on every request.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        outAttrs.inputType = inputType;
        return inputConnection;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method system that this custom view is a text editor so a keyboard can
        // attach to it.
        return true;
    }

    /**
     * 定义 inputConnection
     */
    private BaseInputConnection inputConnection = new BaseInputConnection(this, false) {

        @Override
        public final boolean commitText(CharSequence text, int newCursorPosition) {
            if (PatchProxy.isSupport(new Object[]{text, new Integer(newCursorPosition)}, this, changeQuickRedirect, false, "770a29b49335f21edc500122c406588b", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{text, new Integer(newCursorPosition)}, this, changeQuickRedirect, false, "770a29b49335f21edc500122c406588b");
            }
            // Committed text goes through handleText; newCursorPosition is not used because
            // cursorIndex tracks the position.
            return handleText(text);
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "2d37a3b6b61ceeb06690bb31e11ca6b5", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "2d37a3b6b61ceeb06690bb31e11ca6b5");
            }
            // Keys the input method sends as events take the same path as hardware keys, and
            // unconsumed ones fall back to the base connection.
            return handleKey(event) || super.sendKeyEvent(event);
        }
    };

    /**
     * Acts only on key-down and consumes digits, delete, left, right and Enter; every other key,
     * and every key-up, returns false so the caller falls back to default handling. For example,
     * KEYCODE_5 down raises keyCount and appends "5" at cursorIndex.
     */
    private boolean handleKey(KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bdda811199e323d28c65cf0fc022d6aa", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bdda811199e323d28c65cf0fc022d6aa");
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_0 || event.getKeyCode() == KeyEvent.KEYCODE_1
                    || event.getKeyCode() == KeyEvent.KEYCODE_2 || event.getKeyCode() == KeyEvent.KEYCODE_3
                    || event.getKeyCode() == KeyEvent.KEYCODE_4 || event.getKeyCode() == KeyEvent.KEYCODE_5
                    || event.getKeyCode() == KeyEvent.KEYCODE_6 || event.getKeyCode() == KeyEvent.KEYCODE_7
                    || event.getKeyCode() == KeyEvent.KEYCODE_8 || event.getKeyCode() == KeyEvent.KEYCODE_9) {
                keyCount++;
            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_0) return appendChar("0");
            if (event.getKeyCode() == KeyEvent.KEYCODE_1) return appendChar("1");
            if (event.getKeyCode() == KeyEvent.KEYCODE_2) return appendChar("2");
            if (event.getKeyCode() == KeyEvent.KEYCODE_3) return appendChar("3");
            if (event.getKeyCode() == KeyEvent.KEYCODE_4) return appendChar("4");
            if (event.getKeyCode() == KeyEvent.KEYCODE_5) return appendChar("5");
            if (event.getKeyCode() == KeyEvent.KEYCODE_6) return appendChar("6");
            if (event.getKeyCode() == KeyEvent.KEYCODE_7) return appendChar("7");
            if (event.getKeyCode() == KeyEvent.KEYCODE_8) return appendChar("8");
            if (event.getKeyCode() == KeyEvent.KEYCODE_9) return appendChar("9");
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                keyCount--;
                return deleteChar();
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Moves right and redraws, so the cursor shows on its new cell.
                if (cursorIndex != cells.length - 1) {
                    cursorIndex++;
                    invalidate();
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Left stops at the first cell; the key is consumed even when the cursor cannot
                // move.
                if (cursorIndex != 0) {
                    cursorIndex--;
                    invalidate();
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Enter is consumed even when some cells are still empty, but the listener fires
                // only once they are all filled.
                if (isComplete() && enterListener != null) {
                    enterListener.onAction();
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Trims the text, rejects it when it is empty or longer than the cells left from cursorIndex,
     * checks for digits under the number and phone types, then fills one cell or several. For
     * example, six cells, cursorIndex 4 and "123" give 3 > 2, so nothing is filled and false goes
     * back to the input method.
     */
    private boolean handleText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "e95feee64cad4e9016f4ca482452f53b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "e95feee64cad4e9016f4ca482452f53b");
        }
        final String textStr = text.toString().trim();

        //输入为空或大于剩余单元格数量, 什么也不做
        if (cells == null || textStr.length() < 1 || textStr.length() > cells.length - cursorIndex) {
            return false;
        }
        // This is exact equality, so a number or phone type combined with any flag or variation
        // skips this digit check.
        if (((inputType == InputType.TYPE_CLASS_NUMBER)
                || (inputType == InputType.TYPE_CLASS_PHONE)) && !ResourceUtils.isNumeric(textStr)) {
            return false;
        }
        // The listener gets the untrimmed text, and it gets it before the password check below
        // runs.
        String str = text.toString();
        if (textListener != null) {
            textListener.onEvent(str);
        }

        // For the inputTypePassword value, only all-digit text or a lone "x" gets through.
        if (inputType == inputTypePassword && !ResourceUtils.isNumeric(textStr) && !textStr.equals("x")) {
            return false;
        }

        //从当前单元格开始按顺序填充
        if (text.length() == 1) {
            // Single characters go through appendChar; longer text is split into one string per
            // character for fillCells.
            return appendChar(textStr);
        } else {
            final String[] chars = new String[textStr.length()];
            for (int i = 0; i < textStr.length(); i++) {
                chars[i] = String.valueOf(textStr.charAt(i));
            }
            return fillCells(chars);
        }
    }

    /**
     * Writes into the cursor's cell, replacing whatever is there, then moves on unless this is the
     * last cell. For example, with three cells and the cursor on index 2, the write goes there and
     * the cursor stays at 2, so the next digit overwrites it.
     */
    private boolean appendChar(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "290269cba6cd377613ce28d851dd6913", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "290269cba6cd377613ce28d851dd6913");
        }
        // With no cells the key is still reported as handled.
        if (cells == null) {
            return true;
        }

        cells[cursorIndex] = text;
        if (cursorIndex != cells.length - 1) {
            cursorIndex++;
        }

        invalidate();

        // Checked after every write, so overwriting the last cell of a full row tells the listener
        // again.
        if (completionListener != null && isComplete()) {
            if (hideKeyboardOnComplete) {
                // The keyboard is hidden before the listener runs.
                ViewUtils.hideKeyboard(this);
            }
            completionListener.onEvent(true);
        }

        return true;
    }

    /**
     * Copies texts into consecutive cells starting at cursorIndex, stopping at the end of the row
     * or when texts run out; the cursor follows one past each written cell but never past the
     * last. For example, four cells, cursor 1 and texts {"5","6","7"} fill cells 1 to 3 and leave
     * the cursor at 3. handleText has already checked that the texts fit.
     */
    private boolean fillCells(String[] texts) {
        if (PatchProxy.isSupport(new Object[]{texts}, this, changeQuickRedirect, false, "68bb1f1d10248a6b3cb26e892fe1a13b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{texts}, this, changeQuickRedirect, false, "68bb1f1d10248a6b3cb26e892fe1a13b");
        }
        final int begin = cursorIndex;
        for (int i = cursorIndex; i < cells.length; i++) {
            final int idx = i - begin;
            if (idx > texts.length - 1) {
                break;
            }
            final String anotherText = texts[idx];
            cells[i] = anotherText;
            if (i != cells.length - 1) {
                cursorIndex = i + 1;
            }

            // Completion is checked inside the loop, after each write.
            if (completionListener != null && isComplete()) {
                if (hideKeyboardOnComplete) {
                    ViewUtils.hideKeyboard(this);
                }
                completionListener.onEvent(true);
            }
        }
        invalidate();
        return true;
    }

    /**
     * A filled current cell is cleared in place and the completion listener is told false; an
     * empty one moves the cursor back and clears the previous cell without telling the listener.
     * At cell 0 with nothing in it nothing changes, but the key still counts as handled.
     */
    private boolean deleteChar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ae097e2281f6b25fdc4548a4cbfa582", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ae097e2281f6b25fdc4548a4cbfa582");
        }
        if (cells[cursorIndex] != null) {
            cells[cursorIndex] = null;
            if (completionListener != null) {
                completionListener.onEvent(false);
            }
            invalidate();
        } else {
            if (cursorIndex > 0) {
                cells[--cursorIndex] = null;
                invalidate();
            }
        }
        return true;
    }

    /**
     * Field initializers run before the constructor bodies, so both listeners exist by the time
     * initView installs them.
     */
    private OnTouchListener touchListener = (v, event) -> onCellTouch(v, event);

    private OnFocusChangeListener focusListener = (v, hasFocus) -> handleFocusChange(v, hasFocus);

    /**
     * Keeps focused in sync, swaps the border width when focusStrokeWidth is set, schedules the
     * keyboard on gaining focus if enabled, hides it on losing focus, tells InputModelHolder about
     * a gain, and redraws so the cursor appears or disappears.
     */
    private void handleFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f0843fa0a1241b8ccce1a3df6b5daea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f0843fa0a1241b8ccce1a3df6b5daea");
            return;
        }
        focused = hasFocus;
        if (focusStrokeWidth > 0 && strokePaint != null) {
            strokePaint.setStrokeWidth(hasFocus ? focusStrokeWidth : strokeWidth);
        }
        if (focused && showCursorOnFocus) {
            scheduleCursor();
        } else if (!focused) {
            ViewUtils.hideKeyboard(this);
        }
        if (hasFocus) {
            InputModelHolder.of(this).onFocus();
        }
        invalidate();
    }

    /**
     * A down event takes focus and then hit-tests; a miss returns false so other touch handling
     * still runs, and no other action is consumed here.
     */
    private boolean onCellTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "96ed6c6f36384ad1d0560b61ed188611", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "96ed6c6f36384ad1d0560b61ed188611");
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            return hitCell(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Tests the point against each cell rectangle from the last draw, with edges counted as
     * inside. A hit moves the cursor there, redrawing only if it changed, and shows the keyboard.
     */
    private boolean hitCell(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "4eb7584e151a4b3d241b6370e74ad2c4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "4eb7584e151a4b3d241b6370e74ad2c4");
        }
        if (cellBounds == null) {
            return false;
        }

        for (int i = 0; i < cellBounds.length; i++) {
            if (cellBounds[i] == null) {
                continue;
            }
            RectF rectF = cellBounds[i];
            if (x >= rectF.left && x <= rectF.right
                    && y >= rectF.top && y <= rectF.bottom) {
                if (cursorIndex != i) {
                    cursorIndex = i;
                    invalidate();
                }
                ViewUtils.showKeyboard(this);
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the shared text paint only once, and later calls do nothing; textHeight is measured
     * from the size set at that moment.
     */
    private void initTextPaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbf1de100af015ec02ca67ad332402b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbf1de100af015ec02ca67ad332402b5");
            return;
        }
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            // Center alignment makes the x passed to drawText the middle of the glyph, which
            // onDraw relies on.
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);
            textHeight = ViewUtils.getTextHeight(textPaint);
        }
    }

    /**
     * Also creates the text and cursor paints, so any path that calls it leaves all three ready
     * for onDraw. Color and width come from the fields at first creation, and later changes need
     * the explicit setters.
     */
    private void initStrokePaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43ad2da6a9055c169bbefc0689efb9f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43ad2da6a9055c169bbefc0689efb9f7");
            return;
        }
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setColor(frameColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setDither(true);
            strokePaint.setAntiAlias(true);
        }

        initTextPaint();
        initCursorPaint();
    }

    /**
     * Uses cursorColor from readStyle, which is 0 when the one-argument constructor was used.
     */
    private void initCursorPaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73cf0074ae824700565b294c5a422acb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73cf0074ae824700565b294c5a422acb");
            return;
        }
        if (cursorPaint == null) {
            cursorPaint = new Paint();
            cursorPaint.setColor(cursorColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setDither(true);
            cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            cursorPaint.setAntiAlias(true);
        }
    }

    /**
     * The unlocked test is a cheap early exit, and the locked test makes sure two callers cannot
     * both start a load; starLoading stays true until loadStarBitmap finishes.
     */
    private void loadStarBitmapAsync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd356b92b8d4ae9237eeff7b07729cd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd356b92b8d4ae9237eeff7b07729cd8");
            return;
        }
        if (starBitmap != null || starLoading) {
            return;
        }
        synchronized (this) {
            if (starBitmap != null || starLoading) {
                return;
            }
            starLoading = true;
            executor.execute(this::loadStarBitmap);
        }
    }

    /**
     * Runs on the executor: decodes the star drawable, tints it with the primary color, and
     * records its bounds and a size of a quarter of the cell width. If starBitmap ends up null,
     * starLoading is still cleared, so a later loadStarBitmapAsync tries again.
     */
    private void loadStarBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dc1ed8710188fe8b84235f12021019a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dc1ed8710188fe8b84235f12021019a");
            return;
        }
        starBitmap = BitmapUtils.tint(BitmapFactory.decodeResource(getResources(),
                com.meituan.android.paladin.b.a(R.drawable.yoda_pwd_star)),
                UiConfig.getInstance().getPrimaryColor());
        if (starBitmap != null) {
            starBounds = new Rect(0, 0, starBitmap.getWidth(), starBitmap.getHeight());
        }
        starSize = cellWidth / 4;
        starLoading = false;
    }

    private boolean isPasswordMode() {
        // inputType is compared for equality with the two password variation constants, not tested
        // as bit flags, so a class plus a variation, such as TYPE_CLASS_NUMBER |
        // TYPE_NUMBER_VARIATION_PASSWORD, does not match here.
        return passwordMode || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    private void scheduleCursor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaa4fa264766365c67d14e6f65666595", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaa4fa264766365c67d14e6f65666595");
            return;
        }
        // Posts showKeyboard to the view's message queue 200 ms later instead of calling it inside
        // the focus callback.
        postDelayed(this::showKeyboard, 200L);
    }

    private void showKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d97796d2436c6c46245f2f16542cd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d97796d2436c6c46245f2f16542cd8");
            return;
        }
        // Reached through scheduleCursor and requestInput.
        ViewUtils.showKeyboard(this);
    }
}
