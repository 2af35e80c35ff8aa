/*
 * Draws a one-line code entry field on a canvas: optional fixed prefix characters, a rounded frame
 * holding a fixed number of input cells, and optional fixed suffix characters, all centered in the
 * view. Text reaches the cells from the soft keyboard through a custom input connection and from
 * hardware keys through dispatchKeyEvent. Both paths end in commitInput, deleteBackward or a
 * cursor move, which edit the shared inputChars array, inputLength and cursorIndex and then ask
 * for a redraw. onMeasure sizes the row and can shrink the metrics when it is wider than the
 * screen, and onDraw lays out the same row again, draws a blinking cursor and records the tap
 * areas that touch handling later tests. Callers configure it through chained setters, and
 * setInputCount must run before any input is accepted, since it creates the cells.
 */
package com.meituan.android.yoda.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ActionListener;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.util.BitmapUtils;
import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.util.StyledAttributes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * Keeps no text buffer of its own: the entered string is rebuilt from inputChars by getInputText
 * whenever it is asked for.
 */
public class TextSuccessInputView extends BaseView {

    /**
     * PatchProxy checks this at the start of most methods; when it reports support for a call, the
     * dispatched result is returned and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    /**
     * Side of the square that a masked cell's star is drawn into; set to a quarter of cellWidth
     * when the star bitmap finishes loading.
     */
    private float starSize;
    /**
     * Written by the loader thread and read in onDraw, hence volatile. It is null until loaded,
     * and masked cells draw nothing while it is null.
     */
    private volatile Bitmap starBitmap;
    /**
     * Source rectangle covering the whole star bitmap, set together with it.
     */
    private Rect starSrcRect;
    private String prefixText;
    /**
     * One single-character String per UTF-16 char of prefixText; onMeasure may cut it to 20
     * entries.
     */
    private String[] prefixChars;
    /**
     * One slot per cell, where null means empty. commitInput and deleteBackward keep the filled
     * slots packed at indexes 0 to inputLength - 1, so no gap appears before the last entered
     * char.
     */
    private String[] inputChars;
    /**
     * Count of filled cells, between 0 and inputChars.length.
     */
    private int inputLength;
    private String suffixText;
    private String[] suffixChars;
    /**
     * inputChars.length + 1 tap areas, one per cursor slot; onDraw sets them and moveCursorTo
     * tests them. Entries stay null until the first draw.
     */
    private RectF[] touchAreas;
    private ValueListener<String> inputListener;
    private ValueListener<Boolean> completeListener;
    private ActionListener actionListener;
    /**
     * Reused frame rectangle for the drawRoundRect overload used below API 21.
     */
    private RectF frameRect;
    private TextPaint textPaint;
    private Paint framePaint;
    private Paint cursorPaint;
    private ExecutorService executor;
    /**
     * This and the next three metrics start in dp (the text size in sp). init and initAttributes
     * turn charSpacing and textSize into pixels, while the two minimums stay in dp and are
     * converted where onMeasure compares against them.
     */
    private float charSpacing;
    private float minCharSpacing;
    private float textSize;
    private float minTextSize;
    /**
     * Default display width in pixels; stays 0 if no window manager is returned.
     */
    private float screenWidth;
    /**
     * Pixels the cursor bar reaches above and below the text height.
     */
    private int cursorExtension;
    /**
     * Height of the text paint's glyphs, measured once in initTextPaint.
     */
    private float textHeight;
    /**
     * Gap between the prefix and the frame, and between the frame and the suffix.
     */
    private float sectionSpacing;
    private float cellWidth;
    private float boxHeight;
    private float cornerRadius;
    private float strokeWidth;
    /**
     * Room added on every side of the content when the parent lets the view choose its own size;
     * init forms it from the stroke width and the largest padding.
     */
    private float extraMargin;
    private float cursorWidth;
    /**
     * Width of the whole row including horizontal padding, computed in onMeasure and used by
     * onDraw to center the row.
     */
    private float contentWidth;
    private float contentHeight;
    private RectF starDstRect;
    /**
     * Stops a second load from starting while one is running; the loader clears it when it ends.
     */
    private volatile boolean loadingStar;
    /**
     * Input type handed to the keyboard and read by commitInput and shouldMask; it starts at 3,
     * one of the two digits-only types.
     */
    private int inputType;
    private boolean passwordMode;
    /**
     * Slot where the next char goes, from 0 to inputLength; slot i is the gap before cell i, and
     * slot inputChars.length is the gap after the last cell.
     */
    private int cursorIndex;
    /**
     * True while the view has focus or after a tap; onDraw draws the blinking cursor only then.
     */
    private boolean showCursor;
    private boolean hideKeyboardOnComplete;
    private boolean autoShowKeyboard;
    /**
     * Zero means no ratio has been computed yet. onMeasure stores the first ratio it computes and
     * shrinks the sizes only on that pass.
     */
    private float scaleRatio;
    /**
     * One connection object is returned to every keyboard that asks, so all keyboard text passes
     * through commitInput.
     */
    private BaseInputConnection inputConnection;
    private View.OnTouchListener touchListener;
    /**
     * Time the current blink cycle began; onDraw derives the on or off phase from the time elapsed
     * since then.
     */
    private long cursorBlinkStart;
    private View.OnFocusChangeListener focusChangeListener;
    private int cursorColor;
    private int frameColor;

    static {
        PaladinResolver.register("230f1d5def1402b4c3879b86ea1c2e54");
        TAG = TextSuccessInputView.class.getSimpleName();
    }

    /**
     * Builds the view from code with no XML attributes: the same field setup as the three-argument
     * constructor, reading colours through the default text input style attribute.
     */
    public TextSuccessInputView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5d3130e6b6b5eaaa3a6b76b164966637", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5d3130e6b6b5eaaa3a6b76b164966637");
            return;
        }
        // The metrics below are in dp (text size in sp) until initAttributes and init convert
        // them, and those methods convert each value exactly once.
        this.executor = Jarvis.newExecutor("yoda-loadResource");
        this.charSpacing = 6.0f;
        this.minCharSpacing = 3.0f;
        this.textSize = 25.0f;
        this.minTextSize = 16.0f;
        this.screenWidth = 0.0f;
        this.cursorExtension = 10;
        this.textHeight = 0.0f;
        this.sectionSpacing = 10.0f;
        this.cellWidth = 28.0f;
        this.boxHeight = 41.0f;
        this.cornerRadius = 4.0f;
        this.strokeWidth = 1.0f;
        // Computed from the unconverted stroke width; init later converts it and adds the largest
        // padding.
        this.extraMargin = this.strokeWidth * 2.0f;
        this.cursorWidth = 2.0f;
        this.contentWidth = 0.0f;
        this.contentHeight = 0.0f;
        this.starDstRect = new RectF();
        this.loadingStar = false;
        this.inputType = 3;
        this.passwordMode = false;
        this.cursorIndex = 0;
        this.showCursor = false;
        this.hideKeyboardOnComplete = false;
        this.autoShowKeyboard = false;
        this.scaleRatio = 0.0f;
        // Keyboard text goes to commitInput, which accepts it only once cells exist and, for the
        // digit-only types, only when it is all digits. The view's own key handling gets the first
        // turn on key events, and anything it leaves goes to the base connection.
        this.inputConnection = new BaseInputConnection(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean commitText(CharSequence sequence, int i) {
                Object[] objArr = {sequence, Integer.valueOf(i)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "e4d873d768e65baa753844235d0dfda4", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "e4d873d768e65baa753844235d0dfda4")).booleanValue();
                }
                return TextSuccessInputView.this.commitInput(sequence);
            }

            @Override
            public final boolean sendKeyEvent(KeyEvent keyEvent) {
                Object[] objArr = {keyEvent};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "8e1e2202abfdb0c3a33fdefaf053a10a", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "8e1e2202abfdb0c3a33fdefaf053a10a")).booleanValue();
                }
                return TextSuccessInputView.this.handleKeyEvent(keyEvent) || super.sendKeyEvent(keyEvent);
            }
        };
        // Kept in fields so init can register them on the view.
        this.touchListener = (view, motionEvent) -> handleTouch(view, motionEvent);
        this.cursorBlinkStart = -1L;
        this.focusChangeListener = (view, hasFocus) -> handleFocusChange(view, hasFocus);
        initAttributes(context, null, R.attr.yodaTextInputViewStyle);
        init();
    }

    /**
     * Inflation entry point: delegates to the three-argument constructor with the default style
     * attribute, so all of the field setup happens there.
     */
    public TextSuccessInputView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.yodaTextInputViewStyle);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2de7ef1535e82e492865a2dae018848d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2de7ef1535e82e492865a2dae018848d");
        }
    }

    /**
     * Sets the field defaults, routes keyboard input into this view, then reads the colours and
     * converts the sizes.
     */
    public TextSuccessInputView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "386dc31c625ccd3e5e3e207216fc4c7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "386dc31c625ccd3e5e3e207216fc4c7c");
            return;
        }
        this.executor = Jarvis.newExecutor("yoda-loadResource");
        this.charSpacing = 6.0f;
        this.minCharSpacing = 3.0f;
        this.textSize = 25.0f;
        this.minTextSize = 16.0f;
        this.screenWidth = 0.0f;
        this.cursorExtension = 10;
        this.textHeight = 0.0f;
        this.sectionSpacing = 10.0f;
        this.cellWidth = 28.0f;
        this.boxHeight = 41.0f;
        this.cornerRadius = 4.0f;
        this.strokeWidth = 1.0f;
        this.extraMargin = this.strokeWidth * 2.0f;
        this.cursorWidth = 2.0f;
        this.contentWidth = 0.0f;
        this.contentHeight = 0.0f;
        this.starDstRect = new RectF();
        this.loadingStar = false;
        this.inputType = 3;
        this.passwordMode = false;
        this.cursorIndex = 0;
        this.showCursor = false;
        this.hideKeyboardOnComplete = false;
        this.autoShowKeyboard = false;
        this.scaleRatio = 0.0f;
        this.inputConnection = new BaseInputConnection(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean commitText(CharSequence sequence, int i2) {
                Object[] objArr2 = {sequence, Integer.valueOf(i2)};
                ChangeQuickRedirect redirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, redirect2, false, "e4d873d768e65baa753844235d0dfda4", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, redirect2, false, "e4d873d768e65baa753844235d0dfda4")).booleanValue();
                }
                return TextSuccessInputView.this.commitInput(sequence);
            }

            @Override
            public final boolean sendKeyEvent(KeyEvent keyEvent) {
                Object[] objArr2 = {keyEvent};
                ChangeQuickRedirect redirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, redirect2, false, "8e1e2202abfdb0c3a33fdefaf053a10a", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, redirect2, false, "8e1e2202abfdb0c3a33fdefaf053a10a")).booleanValue();
                }
                return TextSuccessInputView.this.handleKeyEvent(keyEvent) || super.sendKeyEvent(keyEvent);
            }
        };
        this.touchListener = (view, motionEvent) -> handleTouch(view, motionEvent);
        this.cursorBlinkStart = -1L;
        this.focusChangeListener = (view, hasFocus) -> handleFocusChange(view, hasFocus);
        // Must run before init(). It turns textSize into pixels and sets the colours, and init()
        // builds the text paint and measures textHeight from that size. Each constructor that
        // sets the fields calls it once, so textSize is converted from sp once.
        initAttributes(context, attributeSet, i);
        init();
    }

    /**
     * Picks the cursor and frame colours either from the global UiConfig or from the theme's
     * attributes with this view's default style, falling back to resource colours. Only initPaints
     * and initCursorPaint read these colours, so this has to run before them.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attributeSet, int i) {
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ee51cf3bdb43c79b8a4f5a4c654e5052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ee51cf3bdb43c79b8a4f5a4c654e5052");
            return;
        }
        if (!UiConfig.getInstance().useThemeAttributes()) {
            // When theme attributes are off, the global colours are used and the theme is not read
            // at all.
            this.cursorColor = UiConfig.getInstance().getCursorColor();
            this.frameColor = UiConfig.getInstance().getFrameColor();
        } else {
            // StyledAttributes reads values by their position in this array, so reordering the
            // list changes which colours the two getColor calls below receive.
            StyledAttributes attributes = StyledAttributes.obtain(context, attributeSet, new int[]{R.attr.yodaSnackBar, R.attr.yodaToolbarNavigationIconColor, R.attr.yodaToolbarTitleStyle, R.attr.yodaToolbarBackgroundDrawable, R.attr.yodaContainerBackgroundDrawable, R.attr.yodaTextInputViewStyle, R.attr.yodaCursorColor, R.attr.yodaFrameColor, R.attr.yodaButtonLinkStyle, R.attr.yodaVerifyButtonStyle, R.attr.yodaTextColorPrimary, R.attr.yodaTextColorSecondary, R.attr.yodaTextColorThird, R.attr.yodaDialogBackgroundDrawable, R.attr.yodaDialogSlideErrorBackgroundDrawable, R.attr.yodaSlideDialogTitle, R.attr.yodaSlideProgressDrawable, R.attr.yodaSlideKeyDrawable, R.attr.yodaSlideSuccessDrawable, R.attr.yodaSlideFailedDrawable, R.attr.yodaNineDiagramDividerDrawable, R.attr.yodaNineDiagramDividerWidth, R.attr.yodaNineDiagramDividerHeight, R.attr.yodaNineDiagramCloseDrawable, R.attr.yodaNineDiagramTextColor, R.attr.yodaVoiceVerifyTintColor, R.attr.yodaVoiceVerifyGradientStart, R.attr.yodaVoiceVerifyGradientEnd, R.attr.yodaVerifyButtonEnableGradientStart, R.attr.yodaVerifyButtonEnableGradientEnd, R.attr.yodaVerifyButtonDisableGradientStart, R.attr.yodaVerifyButtonDisableGradientEnd, R.attr.yodaToolbarButtonTextColor, R.attr.yodaSlideDialogIconKeyTintColor, R.attr.yodaSlideDialogIconSuccessTintColor, R.attr.yodaSlideDialogIconFailureTintColor}, i, R.style.YodaBase_TextInputView);
            // index 6 is yodaCursorColor, index 7 is yodaFrameColor
            this.cursorColor = attributes.getColor(6, ResourceUtils.getColor(R.color.yoda_default_cursor_color));
            this.frameColor = attributes.getColor(7, ResourceUtils.getColor(R.color.yoda_default_frame_color));
            // Recycled once both colours have been read.
            attributes.recycle();
        }
        this.textSize = ResourceUtils.sp2px(this.textSize);
    }

    /**
     * Sets up focus and touch handling, converts the dp metrics to pixels and builds the text
     * paint. It must run once per instance and after initAttributes, because a second call would
     * convert the already converted values again.
     */
    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "40d14e1080718762b573f11d975d2de0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "40d14e1080718762b573f11d975d2de0");
            return;
        }
        // Starts the blink phase now, so the cursor is visible on its first draw.
        this.cursorBlinkStart = System.currentTimeMillis();
        // Focusable in touch mode, so a tap gives focus and the focus listener can show the
        // cursor.
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this.touchListener);
        setOnFocusChangeListener(this.focusChangeListener);
        this.charSpacing = ResourceUtils.dp2px(this.charSpacing);
        this.sectionSpacing = ResourceUtils.dp2px(this.sectionSpacing);
        this.cellWidth = ResourceUtils.dp2px(this.cellWidth);
        this.boxHeight = ResourceUtils.dp2px(this.boxHeight);
        this.cornerRadius = ResourceUtils.dp2px(this.cornerRadius);
        this.strokeWidth = ResourceUtils.dp2px(this.strokeWidth);
        this.cursorWidth = ResourceUtils.dp2px(this.cursorWidth);
        // Example: 2 dp at density 3 is 6 px, and with paddings of 12, 0, 12 and 0 the margin is 6
        // + 12 = 18.
        this.extraMargin = ResourceUtils.dp2px(this.extraMargin) + Math.max(getPaddingBottom(), Math.max(getPaddingTop(), Math.max(getPaddingLeft(), getPaddingRight())));
        // onMeasure compares the row against this display width; without a window manager the
        // width stays 0.
        WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
        if (windowManager != null) {
            this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        }
        // onMeasure and onDraw both need textHeight, so the paint is built here even before any
        // setter runs.
        initTextPaint();
    }

    /**
     * Sets the fixed characters drawn before the frame. Null or empty text is ignored and keeps
     * any earlier prefix. Call refresh afterwards if the view is already laid out, as this does
     * not request a new layout.
     */
    public final TextSuccessInputView setPrefix(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "98d380c388feed5b48f13ff71de819f4", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "98d380c388feed5b48f13ff71de819f4");
        } else if (TextUtils.isEmpty(str)) {
            return this;
        } else {
            this.prefixText = str;
            // Split per UTF-16 char, so a character outside the basic plane becomes two entries.
            char[] charArray = str.toCharArray();
            this.prefixChars = new String[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                this.prefixChars[i] = String.valueOf(charArray[i]);
            }
            // onMeasure measures each prefix char with the text paint, so the paint must exist by
            // then.
            initTextPaint();
            return this;
        }
    }

    /**
     * Creates i empty cells and puts the cursor at slot 0, dropping any text entered before.
     * Counts of zero or less are ignored. Until this runs, commitInput rejects every input and
     * onDraw draws no frame.
     */
    public final TextSuccessInputView setInputCount(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9e9d0bd4e07ac45125fa5de0784db590", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "9e9d0bd4e07ac45125fa5de0784db590");
        } else if (i <= 0) {
            return this;
        } else {
            this.inputChars = new String[i];
            this.inputLength = 0;
            this.cursorIndex = 0;
            // One area per cursor slot: one before each cell plus one after the last, so 6 cells
            // get 7 areas.
            this.touchAreas = new RectF[i + 1];
            // Paints are created once; later calls keep the existing ones.
            if (this.framePaint == null) {
                initPaints();
            }
            return this;
        }
    }

    /**
     * Sets the fixed characters drawn after the frame, with the same rules as setPrefix: null or
     * empty text is ignored and no new layout is requested.
     */
    public final TextSuccessInputView setSuffix(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "46f09a62a04ea5d5ac986ba7c017143e", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "46f09a62a04ea5d5ac986ba7c017143e");
        } else if (TextUtils.isEmpty(str)) {
            return this;
        } else {
            this.suffixText = str;
            char[] charArray = str.toCharArray();
            this.suffixChars = new String[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                this.suffixChars[i] = String.valueOf(charArray[i]);
            }
            initTextPaint();
            return this;
        }
    }

    /**
     * Stores the keyboard input type. Types 128 and 16 mask the cells with a star, so the star
     * bitmap starts loading here, and types 3 and 2 limit commitInput to digits. The keyboard only
     * sees a new type when it next calls onCreateInputConnection.
     */
    public final TextSuccessInputView setInputType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "90b7f2d8076400ea6592fbde7ecc1ddd", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "90b7f2d8076400ea6592fbde7ecc1ddd");
        }
        this.inputType = i;
        if (shouldMask()) {
            loadStarBitmapAsync();
        }
        return this;
    }

    /**
     * Same as setInputType.
     */
    public final TextSuccessInputView setInputMode(int mode) {
        return setInputType(mode);
    }

    /** Number of masked characters the user has to fill in. */
    public final TextSuccessInputView setMaskCount(int count) {
        return setInputCount(count);
    }

    /**
     * Turns keyboard and touch focusability on or off; the text already entered stays as it is.
     */
    public final TextSuccessInputView setEditable(boolean editable) {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        return this;
    }

    /** Ends the setup: the cells get their paints. */
    public final TextSuccessInputView build() {
        if (this.framePaint == null) {
            initPaints();
        }
        return this;
    }

    /** Makes the input editable again and gives it the focus. */
    public final void activate() {
        setEditable(true);
        requestFocus();
    }

    /** Drops the listeners and the keyboard before the view goes. */
    public final void release() {
        hideKeyboard();
        this.inputListener = null;
        this.completeListener = null;
        this.actionListener = null;
    }

    /**
     * Called from commitInput with each accepted piece of text, before it is placed and even when
     * all the cells are already full.
     */
    public final TextSuccessInputView setInputListener(ValueListener<String> valueListener) {
        this.inputListener = valueListener;
        return this;
    }

    /**
     * Masks the cells whatever the input type is, and starts loading the star bitmap.
     */
    private TextSuccessInputView enablePasswordMode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "20dc6ac2671791c852e7150bc8ea20da", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "20dc6ac2671791c852e7150bc8ea20da");
        }
        this.passwordMode = true;
        loadStarBitmapAsync();
        return this;
    }

    /**
     * Requests a new measure and layout, which a laid-out view needs after its prefix, suffix or
     * cell count changes.
     */
    public final TextSuccessInputView refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6ac347ad21c2dc3b54c640d481f35cca", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "6ac347ad21c2dc3b54c640d481f35cca");
        }
        requestLayout();
        return this;
    }

    /**
     * True when no cell is null. With no cells at all it is also true, so the enter key then still
     * fires the action listener.
     */
    private boolean isComplete() {
        if (this.inputChars != null) {
            for (String str : this.inputChars) {
                if (str == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Example: prefix "ab", cells "1", "2" and empty, and suffix "c" give "ab12c".
     */
    public final String getInputText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "42fab129f158776ed853b7c6940c788a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "42fab129f158776ed853b7c6940c788a");
        }
        // The full prefix and suffix strings are appended even when onMeasure has cut the
        // displayed chars to 20. Empty cells are skipped.
        StringBuilder sb = new StringBuilder();
        if (this.prefixText != null) {
            sb.append(this.prefixText);
        }
        if (this.inputChars != null) {
            for (String str : this.inputChars) {
                if (str != null) {
                    sb.append(str);
                }
            }
        }
        if (this.suffixText != null) {
            sb.append(this.suffixText);
        }
        return sb.toString();
    }

    /**
     * From now on each gain of focus schedules the keyboard. If the view already has focus, the
     * focus listener will not run again, so the keyboard is scheduled right away.
     */
    public final TextSuccessInputView enableAutoShowKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "876029176d4b8b457bb512ef89d75486", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "876029176d4b8b457bb512ef89d75486");
        }
        this.autoShowKeyboard = true;
        if (isFocused()) {
            showKeyboardDelayed();
        }
        return this;
    }

    /**
     * When set, the commit that fills the last cell hides the keyboard and the cursor, but only if
     * a complete listener is registered.
     */
    public final TextSuccessInputView setHideKeyboardOnComplete(boolean z) {
        this.hideKeyboardOnComplete = z;
        return this;
    }

    /**
     * Receives TRUE from commitInput each time a commit leaves every cell filled, and FALSE from
     * each deletion that removes a char.
     */
    public final TextSuccessInputView setCompleteListener(ValueListener<Boolean> valueListener) {
        this.completeListener = valueListener;
        return this;
    }

    /**
     * Fired by the enter key, and only once every cell is filled.
     */
    public final TextSuccessInputView setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Empties every cell and puts the cursor back at slot 0 without notifying any listener. Does
     * nothing before setInputCount.
     */
    public final TextSuccessInputView clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "45af8c19b5465614c21c4d01dd9f9983", 4611686018427387904L)) {
            return (TextSuccessInputView) PatchProxy.accessDispatch(objArr, this, redirect, false, "45af8c19b5465614c21c4d01dd9f9983");
        }
        if (this.inputChars != null) {
            for (int i = 0; i < this.inputChars.length; i++) {
                this.inputChars[i] = null;
            }
            this.inputLength = 0;
            this.cursorIndex = 0;
            invalidate();
        }
        return this;
    }

    /**
     * Hides the soft keyboard and then ends any composing text that the input connection holds.
     */
    public final void hideKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ccff185312f636bba95254986e953995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ccff185312f636bba95254986e953995");
            return;
        }
        InputMethodUtils.hideSoftInput(this);
        this.inputConnection.finishComposingText();
    }

    /**
     * Measures the row as the prefix glyphs, the frame and the suffix glyphs with their spacings,
     * plus padding. Under AT_MOST or UNSPECIFIED the view asks for that size plus extraMargin on
     * each side, while under EXACTLY it keeps the size it is given. A row wider than the screen
     * triggers the shrink step at the end.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ef9c21d0f317642fbb6771c13e6cc27c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ef9c21d0f317642fbb6771c13e6cc27c");
            return;
        }
        // Nothing to show yet, so the current sizes go straight to the default measuring.
        if (this.prefixChars == null && this.inputChars == null && this.suffixChars == null) {
            super.onMeasure((int) (this.contentWidth + 0.5d), (int) (this.boxHeight + 0.5d));
            return;
        }
        // Recomputed on every pass from the current metrics.
        this.contentWidth = 0.0f;
        if (this.prefixChars != null) {
            // keep at most 20 characters, the last three shown as dots
            if (this.prefixChars.length >= 20) {
                this.prefixChars = Arrays.copyOf(this.prefixChars, 20);
                this.prefixChars[17] = ".";
                this.prefixChars[18] = ".";
                this.prefixChars[19] = ".";
            }
            // Each char is measured on its own, so the width is the sum of the single glyph
            // widths, not the width of the joined string.
            for (String str : this.prefixChars) {
                this.contentWidth += this.textPaint.measureText(str, 0, 1);
            }
            // Spacing falls only between chars, so n chars take n - 1 spacings.
            this.contentWidth += this.charSpacing * (this.prefixChars.length - 1);
        }
        if (this.inputChars != null) {
            // Cells plus one char spacing at each end of the frame, as onDraw draws it. For
            // example, 6 cells of 84 px with a char spacing of 18 add 504 + 36 = 540.
            this.contentWidth += (this.cellWidth * this.inputChars.length) + (this.charSpacing * 2.0f);
        }
        // Same rule as for the prefix: at most 20 chars, with the last three replaced by dots.
        if (this.suffixChars != null) {
            if (this.suffixChars.length >= 20) {
                this.suffixChars = Arrays.copyOf(this.suffixChars, 20);
                this.suffixChars[17] = ".";
                this.suffixChars[18] = ".";
                this.suffixChars[19] = ".";
            }
            for (String str2 : this.suffixChars) {
                this.contentWidth += this.textPaint.measureText(str2, 0, 1);
            }
            this.contentWidth += this.charSpacing * (this.suffixChars.length - 1);
        }
        // A section spacing separates each text part from the frame, and only when both sides
        // exist.
        if (this.inputChars != null && this.prefixChars != null) {
            this.contentWidth += this.sectionSpacing;
        }
        if (this.inputChars != null && this.suffixChars != null) {
            this.contentWidth += this.sectionSpacing;
        }
        // For example, a 2-glyph prefix of 20 px each with a char spacing of 18, plus the 540
        // above and a spacing of 30, gives 40 + 18 + 540 + 30 = 628 before padding.
        this.contentWidth += (float) (getPaddingLeft() + getPaddingRight());
        // Height is the frame height plus vertical padding, since the text fits inside the frame.
        this.contentHeight = this.boxHeight + getPaddingBottom() + getPaddingTop();
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer.MIN_VALUE is the AT_MOST mode and 0 is UNSPECIFIED, and in both the view picks
        // its own size. Example: content 628 and extraMargin 18 give (int)(628 + 0.5 + 36) = 664.
        if (Integer.MIN_VALUE == mode || mode == 0) {
            size = (int) (this.contentWidth + 0.5d + (this.extraMargin * 2.0f));
        }
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        if (Integer.MIN_VALUE == mode2 || mode2 == 0) {
            size2 = (int) (this.contentHeight + 0.5d + (this.extraMargin * 2.0f));
        }
        if (this.prefixChars != null) {
            int length = this.prefixChars.length;
        }
        if (this.inputChars != null) {
            int count = this.inputLength;
        }
        float width = size;
        // shrink everything when the view is wider than the screen
        if (width > this.screenWidth && this.scaleRatio == 0.0f) {
            // For example, a screen of 1080 and a width of 1350 give a ratio of 0.8, so a text
            // size of 75 becomes 60. The sizes are shrunk only on the pass that stores the ratio,
            // down to the minimums below.
            float ratio = this.screenWidth / width;
            this.scaleRatio = ratio;
            this.textSize *= ratio;
            if (this.textSize < ResourceUtils.dp2px(this.minTextSize)) {
                this.textSize = ResourceUtils.dp2px(this.minTextSize);
            }
            this.textPaint.setTextSize(this.textSize);
            this.charSpacing *= ratio;
            if (this.charSpacing < ResourceUtils.dp2px(this.minCharSpacing)) {
                this.charSpacing = ResourceUtils.dp2px(this.minCharSpacing);
            }
            // Cells never get narrower than the text size.
            this.cellWidth *= ratio;
            if (this.cellWidth < this.textSize) {
                this.cellWidth = this.textSize;
            }
            this.boxHeight *= ratio;
            // A frame shorter than the text is raised to the text height plus cursorExtension,
            // using the extension before it is scaled below.
            if (this.boxHeight < this.textHeight) {
                this.boxHeight = this.textHeight + this.cursorExtension;
            }
            // Section spacing, content height and cursor width scale by the same ratio with no
            // minimum, and cursorExtension is truncated to whole pixels.
            this.sectionSpacing *= ratio;
            this.contentHeight *= ratio;
            this.cursorWidth *= ratio;
            this.cursorExtension = (int) (ratio * this.cursorExtension);
        }
        // This pass reports the size computed before shrinking; the smaller metrics show up in
        // contentWidth only when onMeasure runs again.
        setMeasuredDimension(size, size2);
    }

    /**
     * Adds nothing to the base layout; all placement happens in onDraw from the measured metrics.
     */
    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "070a3805922f9a5911694c66f69aaad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "070a3805922f9a5911694c66f69aaad2");
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1f8a00e50c32fe70a6f0fe504d3c727d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1f8a00e50c32fe70a6f0fe504d3c727d");
            return;
        }
        super.onDraw(canvas);
        // Starting x: for example, a view 700 wide with content 628 starts drawing at 36.
        float width = (getWidth() - this.contentWidth) / 2.0f;
        float baseline = (getHeight() + this.textHeight) / 2.0f;
        Rect rect = new Rect();
        getDrawingRect(rect);
        if (this.textPaint != null) {
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            // Centers the glyph box vertically. Example: a rect from 0 to 120 with a font top of
            // -60 and a bottom of 15 gives (120 + 60 - 15) / 2 = 82.5.
            baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2.0f;
        }
        // Top of the frame, which centers contentHeight in the view.
        float boxTop = (getHeight() - this.contentHeight) / 2.0f;
        if (this.prefixChars != null) {
            for (int i = 0; i < this.prefixChars.length; i++) {
                if (i != 0) {
                    width += this.charSpacing;
                }
                float measureText = this.textPaint.measureText(this.prefixChars[i]);
                // The paint is center-aligned, so x here is the middle of the glyph.
                canvas.drawText(this.prefixChars[i], measureText / 2.0f + width, baseline, this.textPaint);
                width += measureText;
            }
        }
        // x of the frame's left edge.
        float position = this.prefixChars != null && this.inputChars != null ? width + this.sectionSpacing : width;
        if (this.inputChars != null) {
            // The same width onMeasure added: the cells plus one char spacing on each side.
            float frameWidth = this.inputChars.length * this.cellWidth + this.charSpacing * 2.0f;
            // The float overload of drawRoundRect exists from API 21 onward; older systems need a
            // RectF.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(position, boxTop, position + frameWidth, boxTop + this.boxHeight, this.cornerRadius, this.cornerRadius, this.framePaint);
            } else {
                if (this.frameRect == null) {
                    this.frameRect = new RectF();
                }
                this.frameRect.set(position, boxTop, frameWidth + position, this.boxHeight + boxTop);
                canvas.drawRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, this.framePaint);
            }
            // Slot 0's area covers the left spacing and the first half of cell 0.
            this.touchAreas[0] = new RectF(position, boxTop, this.charSpacing + position + this.cellWidth / 2.0f, this.boxHeight + boxTop);
            // Slot 0's cursor sits in the middle of the left spacing; slots 1 to n - 1 are drawn
            // inside the loop below and slot n after it.
            if (this.showCursor && this.cursorIndex == 0) {
                // the cursor toggles visibility every 500 ms
                if ((int) Math.pow(-1.0d, (System.currentTimeMillis() - this.cursorBlinkStart) / 500L) > 0) {
                    // The cursor bar is cursorWidth wide, centered half a char spacing right of x,
                    // and runs from cursorExtension above the text height to cursorExtension below
                    // it.
                    float cursorLeft = this.charSpacing / 2.0f + position - this.cursorWidth / 2.0f;
                    float cursorTop = (getHeight() - this.textHeight) / 2.0f - this.cursorExtension;
                    float cursorCenter = this.charSpacing / 2.0f + position;
                    float cursorRight = this.cursorWidth / 2.0f + cursorCenter;
                    float textBottom = (getHeight() + this.textHeight) / 2.0f;
                    canvas.drawRect(cursorLeft, cursorTop, cursorRight, this.cursorExtension + textBottom, this.cursorPaint);
                }
                // Keeps redrawing while the cursor may show, so the blink advances without a
                // timer.
                invalidate();
            }
            // Left edge of cell 0, just after the frame's left spacing.
            float cellLeft = position + this.charSpacing;
            for (int i2 = 0; i2 < this.inputChars.length; i2++) {
                if (this.inputChars[i2] != null) {
                    // Masked cells show a centered star once it has loaded. Example: cellWidth 84
                    // and starSize 21 place it from 31.5 to 52.5 past the cell's left edge.
                    if (shouldMask()) {
                        if (this.starBitmap != null) {
                            this.starDstRect.set((this.cellWidth - this.starSize) / 2.0f + cellLeft, (getHeight() - this.starSize) / 2.0f, (this.cellWidth + this.starSize) / 2.0f + cellLeft, (getHeight() + this.starSize) / 2.0f);
                            canvas.drawBitmap(this.starBitmap, this.starSrcRect, this.starDstRect, null);
                        }
                    } else {
                        // Unmasked cells draw their char centered in the cell.
                        canvas.drawText(this.inputChars[i2], this.cellWidth / 2.0f + cellLeft, baseline, this.textPaint);
                    }
                }
                // Covers slots 1 to n - 1, since slot 0 is handled above. Here cellLeft is cell
                // i's left edge, so the bar sits half a char spacing right of it.
                if (this.showCursor && i2 != 0 && this.cursorIndex == i2) {
                    // (int) Math.pow(-1, k) is 1 for an even k and -1 for an odd one, with k the
                    // elapsed time divided by 500 in whole steps: 700 ms gives k = 1, hidden, and
                    // 1200 ms gives k = 2, shown.
                    if ((int) Math.pow(-1.0d, (System.currentTimeMillis() - this.cursorBlinkStart) / 500L) > 0) {
                        float cursorLeft = this.charSpacing / 2.0f + cellLeft - this.cursorWidth / 2.0f;
                        float cursorTop = (getHeight() - this.textHeight) / 2.0f - this.cursorExtension;
                        float cursorCenter = this.charSpacing / 2.0f + cellLeft;
                        float cursorRight = this.cursorWidth / 2.0f + cursorCenter;
                        float textBottom = (getHeight() + this.textHeight) / 2.0f;
                        canvas.drawRect(cursorLeft, cursorTop, cursorRight, this.cursorExtension + textBottom, this.cursorPaint);
                    }
                    invalidate();
                }
                // Reset on every draw, so these areas follow the current layout. Each RectF is
                // created once and then reused, as frameRect is, since the cursor blink redraws
                // every frame.
                if (i2 != 0) {
                    if (this.touchAreas[i2] == null) {
                        this.touchAreas[i2] = new RectF();
                    }
                    // Area i is one cell wide and centered on the boundary between cells i - 1 and
                    // i, so a tap near that boundary puts the cursor there.
                    this.touchAreas[i2].set(cellLeft - this.cellWidth / 2.0f, boxTop, this.cellWidth / 2.0f + cellLeft, this.boxHeight + boxTop);
                }
                cellLeft += this.cellWidth;
            }
            // After the loop cellLeft is the right edge of the last cell, and the end slot's area
            // runs from half a cell before it to sectionSpacing beyond it.
            if (this.touchAreas[this.inputChars.length] == null) {
                this.touchAreas[this.inputChars.length] = new RectF();
            }
            this.touchAreas[this.inputChars.length].set(cellLeft - this.cellWidth / 2.0f, boxTop, this.sectionSpacing + cellLeft, this.boxHeight + boxTop);
            if (this.showCursor && this.cursorIndex == this.inputChars.length) {
                if ((int) Math.pow(-1.0d, (System.currentTimeMillis() - this.cursorBlinkStart) / 500L) > 0) {
                    float cursorLeft = this.charSpacing / 2.0f + cellLeft - this.cursorWidth / 2.0f;
                    float cursorTop = (getHeight() - this.textHeight) / 2.0f - this.cursorExtension;
                    float cursorCenter = this.charSpacing / 2.0f + cellLeft;
                    float cursorRight = this.cursorWidth / 2.0f + cursorCenter;
                    float textBottom = (getHeight() + this.textHeight) / 2.0f;
                    canvas.drawRect(cursorLeft, cursorTop, cursorRight, this.cursorExtension + textBottom, this.cursorPaint);
                }
                invalidate();
            }
            // Moves past the frame's right spacing, to the frame's right edge.
            position = cellLeft + this.charSpacing;
        }
        // The suffix starts a section spacing after the frame, and only when a frame exists.
        if (this.suffixChars != null && this.inputChars != null) {
            position += this.sectionSpacing;
        }
        if (this.suffixChars != null) {
            for (int i3 = 0; i3 < this.suffixChars.length; i3++) {
                if (i3 != 0) {
                    position += this.charSpacing;
                }
                float measureText2 = this.textPaint.measureText(this.suffixChars[i3]);
                canvas.drawText(this.suffixChars[i3], measureText2 / 2.0f + position, baseline, this.textPaint);
                position += measureText2;
            }
        }
    }

    /**
     * Hardware keys reach the same handler as keyboard key events; whatever it leaves is
     * dispatched as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Object[] objArr = {keyEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ab53166ca0e16eb91e81591522599e10", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "ab53166ca0e16eb91e81591522599e10")).booleanValue();
        }
        return handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Tells the keyboard which input type to offer, taken from the current inputType, and hands
     * back the shared connection so typed text enters through commitText.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        editorInfo.imeOptions = 268435456;
        editorInfo.inputType = this.inputType;
        return this.inputConnection;
    }

    /**
     * Handles only key-down actions (0). Codes 7 to 16 enter the digits 0 to 9 through
     * commitInput, 67 deletes before the cursor, 22 and 21 move the cursor right and left, and 66
     * runs the action. These keys are consumed even when nothing changes; any other key returns
     * false so the caller falls back to default handling.
     */
    private boolean handleKeyEvent(KeyEvent keyEvent) {
        Object[] objArr = {keyEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "dae5757da4967e3db567d39010ab364d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "dae5757da4967e3db567d39010ab364d")).booleanValue();
        }
        if (keyEvent.getAction() == 0) {
            if (keyEvent.getKeyCode() == 7) {
                return commitInput("0");
            }
            if (keyEvent.getKeyCode() == 8) {
                return commitInput("1");
            }
            if (keyEvent.getKeyCode() == 9) {
                return commitInput("2");
            }
            if (keyEvent.getKeyCode() == 10) {
                return commitInput("3");
            }
            if (keyEvent.getKeyCode() == 11) {
                return commitInput("4");
            }
            if (keyEvent.getKeyCode() == 12) {
                return commitInput("5");
            }
            if (keyEvent.getKeyCode() == 13) {
                return commitInput("6");
            }
            if (keyEvent.getKeyCode() == 14) {
                return commitInput("7");
            }
            if (keyEvent.getKeyCode() == 15) {
                return commitInput("8");
            }
            if (keyEvent.getKeyCode() == 16) {
                return commitInput("9");
            }
            if (keyEvent.getKeyCode() == 67) {
                return deleteBackward();
            }
            if (keyEvent.getKeyCode() == 22) {
                // Moves right up to the slot after the last entered char, clamped like a tap.
                if (this.cursorIndex < this.inputLength) {
                    this.cursorIndex++;
                    invalidate();
                }
                return true;
            } else if (keyEvent.getKeyCode() == 21) {
                // Never moves left of slot 0.
                if (this.cursorIndex != 0) {
                    this.cursorIndex--;
                    invalidate();
                }
                return true;
            } else if (keyEvent.getKeyCode() == 66) {
                // The action runs only when every cell is filled, and the key is consumed either
                // way.
                if (isComplete() && this.actionListener != null) {
                    this.actionListener.onAction();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts text at the cursor, shifting later chars right, and drops whatever does not fit. It
     * rejects input before setInputCount, and non-digits for types 3 and 2. It returns true for
     * every accepted piece, even when the cells are already full and nothing is inserted.
     */
    private boolean commitInput(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d4cb1fdb6bb0014880750cf0ea00343f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "d4cb1fdb6bb0014880750cf0ea00343f")).booleanValue();
        }
        if (this.inputChars == null) {
            return false;
        }
        if ((this.inputType == 3 || this.inputType == 2) && !ResourceUtils.isDigits(charSequence)) {
            return false;
        }
        String text = charSequence.toString();
        // The listener hears the raw piece before any check of free room.
        if (this.inputListener != null) {
            this.inputListener.onEvent(text);
        }
        int count = 0;
        try {
            if (this.inputChars.length == this.inputLength) {
                return true;
            }
            // Takes as many chars as there are free cells. Example: 6 cells with 5 filled and "78"
            // committed give count = 1, so only '7' goes in.
            if (this.inputChars.length - this.inputLength >= charSequence.length()) {
                count = charSequence.length();
            } else {
                count = this.inputChars.length - this.inputLength;
            }
            // shift the characters after the cursor to make room
            for (int i2 = this.inputLength - 1; i2 >= this.cursorIndex; i2--) {
                // Example: cells 1, 2, 3 with the cursor at 1 and "45" committed: count 2 moves
                // index 2 to 4 and index 1 to 3, then writes 4 and 5 into indexes 1 and 2, giving
                // 1, 4, 5, 2, 3.
                this.inputChars[i2 + count] = this.inputChars[i2];
            }
            for (int i3 = 0; i3 < count; i3++) {
                this.inputChars[this.cursorIndex + i3] = String.valueOf(charSequence.charAt(i3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
        // The completion check looks at the cells themselves, so it already sees the new chars
        // even though inputLength is only updated below.
        if (this.completeListener != null && isComplete()) {
            // Hiding also clears showCursor, so onDraw stops drawing the cursor and stops
            // requesting redraws.
            if (this.hideKeyboardOnComplete) {
                InputMethodUtils.hideSoftInput(this);
                this.showCursor = false;
            }
            this.completeListener.onEvent(Boolean.TRUE);
        }
        // Length and cursor advance by the count inserted; in the example above they become 5 and
        // 3.
        this.inputLength += count;
        this.cursorIndex += count;
        return true;
    }

    /**
     * Removes the char just before the cursor and closes the gap by shifting the later chars left.
     * At slot 0 nothing happens. It always returns true, so the delete key is consumed.
     */
    private boolean deleteBackward() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ebe6efa7a4eb6ecba8ba50c18c387b78", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "ebe6efa7a4eb6ecba8ba50c18c387b78")).booleanValue();
        } else if (this.cursorIndex == 0) {
            return true;
        } else {
            // Example: cells 1, 2, 3 with the cursor at 2: index 1 takes 3 and index 2 is cleared,
            // giving 1, 3 with length 2 and cursor 1.
            if (this.inputChars[this.cursorIndex - 1] != null) {
                for (int i = this.cursorIndex - 1; i < this.inputLength - 1; i++) {
                    this.inputChars[i] = this.inputChars[i + 1];
                }
                // The complete listener hears FALSE on each deletion, whether or not the cells
                // were full before it.
                if (this.completeListener != null) {
                    this.completeListener.onEvent(Boolean.FALSE);
                }
                // Pre-decrement: the last filled slot, which holds a duplicate after the shift, is
                // cleared.
                this.inputChars[--this.inputLength] = null;
                this.cursorIndex--;
                invalidate();
            }
            return true;
        }
    }

    /**
     * On a down action (0) it takes focus first, so the focus listener runs before the cursor is
     * placed, then moves the cursor to the tapped slot. It returns false for other actions and for
     * taps outside every slot area, leaving those to the view's own touch handling.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        Object[] objArr = {view, motionEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9f2e73993960d4d094bc0376d94d7821", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "9f2e73993960d4d094bc0376d94d7821")).booleanValue();
        } else if (motionEvent.getAction() != 0) {
            return false;
        } else {
            requestFocus();
            return moveCursorTo(motionEvent.getX(), motionEvent.getY());
        }
    }

    /**
     * Tests the tap against the slot areas in order and takes the first match; areas that onDraw
     * has not set yet are skipped.
     */
    private boolean moveCursorTo(float f, float f2) {
        Object[] objArr = {Float.valueOf(f), Float.valueOf(f2)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "45d3182a2c18309e9a2738a909bd22b2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "45d3182a2c18309e9a2738a909bd22b2")).booleanValue();
        }
        if (this.touchAreas != null) {
            for (int i = 0; i < this.touchAreas.length; i++) {
                if (this.touchAreas[i] != null) {
                    RectF rectF = this.touchAreas[i];
                    // Example: with 2 chars entered, a tap inside area 5 puts the cursor at slot
                    // 2.
                    if (f >= rectF.left && f <= rectF.right && f2 >= rectF.top && f2 <= rectF.bottom) {
                        // the cursor never goes past the last entered character
                        this.cursorIndex = i >= this.inputLength ? this.inputLength : i;
                        invalidate();
                        InputMethodUtils.showSoftInput(this);
                        // A tap also shows the cursor and restarts its blink, so it appears at
                        // once: an elapsed time of 0 gives phase 0, which is shown.
                        this.showCursor = true;
                        this.cursorBlinkStart = System.currentTimeMillis();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the cursor while the view is focused. Gaining focus with auto show on restarts the
     * blink and schedules the keyboard, while losing focus hides the keyboard. Each gain of focus
     * also notifies the InputModelHolder for this view, and every change redraws.
     */
    private void handleFocusChange(View view, boolean z) {
        Object[] objArr = {view, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0b7425a56aa6b5366a6898b0e0bd4686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0b7425a56aa6b5366a6898b0e0bd4686");
            return;
        }
        this.showCursor = z;
        if (this.showCursor && this.autoShowKeyboard) {
            this.cursorBlinkStart = System.currentTimeMillis();
            showKeyboardDelayed();
        } else if (!this.showCursor) {
            InputMethodUtils.hideSoftInput(this);
        }
        if (z) {
            InputModelHolder.of(this).onInputFocused();
        }
        invalidate();
    }

    /**
     * Builds the text paint once, with the center alignment that onDraw relies on for glyph x
     * positions, and measures textHeight from the text size at that moment. Later calls do
     * nothing; onMeasure changes the size on the existing paint directly and leaves textHeight as
     * measured here.
     */
    private void initTextPaint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "21838eb84749289cb4c49c40b58a10d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "21838eb84749289cb4c49c40b58a10d4");
            return;
        }
        if (this.textPaint == null) {
            this.textPaint = new TextPaint();
            this.textPaint.setAntiAlias(true);
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.textPaint.setColor(-16777216);
            this.textPaint.setDither(true);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize(this.textSize);
            this.textHeight = InputMethodUtils.getTextHeight(this.textPaint);
        }
    }

    /**
     * Creates the frame paint in frameColor and the other two paints; frameColor must already have
     * been set by initAttributes.
     */
    private void initPaints() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7d911ce892a998acb3400af85227429f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7d911ce892a998acb3400af85227429f");
            return;
        }
        if (this.framePaint == null) {
            this.framePaint = new Paint();
            this.framePaint.setColor(this.frameColor);
            // Stroke only, so the frame is drawn as an outline.
            this.framePaint.setStyle(Paint.Style.STROKE);
            this.framePaint.setStrokeWidth(this.strokeWidth);
            this.framePaint.setDither(true);
            this.framePaint.setAntiAlias(true);
        }
        initTextPaint();
        initCursorPaint();
    }

    /**
     * A solid fill in cursorColor for the cursor bar.
     */
    private void initCursorPaint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "047c764475fa2bdb7ea124e885040974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "047c764475fa2bdb7ea124e885040974");
            return;
        }
        if (this.cursorPaint == null) {
            this.cursorPaint = new Paint();
            this.cursorPaint.setColor(this.cursorColor);
            this.cursorPaint.setStyle(Paint.Style.FILL);
            this.cursorPaint.setDither(true);
            this.cursorPaint.setStrokeCap(Paint.Cap.SQUARE);
            this.cursorPaint.setAntiAlias(true);
        }
    }

    /**
     * Starts at most one star load at a time on the executor, and does nothing once the bitmap
     * exists. The check is repeated inside the lock, so two callers that both pass the first check
     * cannot both start a load.
     */
    private void loadStarBitmapAsync() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "63339eba29c01fc6091ead248e98fec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "63339eba29c01fc6091ead248e98fec5");
            return;
        }
        if (this.starBitmap == null && !this.loadingStar) {
            synchronized (this) {
                if (this.starBitmap == null && !this.loadingStar) {
                    this.loadingStar = true;
                    // loadStarBitmap runs on the executor thread, not on the UI thread.
                    this.executor.execute(this::loadStarBitmap);
                }
            }
        }
    }

    /**
     * Runs on the executor thread: decodes the star drawable, tints it with the cursor colour from
     * UiConfig and records its bounds. loadingStar is cleared at the end in either case, so if the
     * bitmap comes back null a later call can try again.
     */
    private void loadStarBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fde23b286110fb9f4696e06fb127c55b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fde23b286110fb9f4696e06fb127c55b");
            return;
        }
        this.starBitmap = BitmapUtils.tint(BitmapFactory.decodeResource(getResources(), PaladinResolver.resolve(R.drawable.yoda_pwd_star)), UiConfig.getInstance().getCursorColor());
        if (this.starBitmap != null) {
            this.starSrcRect = new Rect(0, 0, this.starBitmap.getWidth(), this.starBitmap.getHeight());
        }
        // The star size follows cellWidth at load time; for example, 84 px cells give 21 px stars.
        this.starSize = this.cellWidth / 4.0f;
        this.loadingStar = false;
    }

    /**
     * Masking applies when password mode is on or the input type is 128 or 16.
     */
    private boolean shouldMask() {
        return this.passwordMode || this.inputType == 128 || this.inputType == 16;
    }

    /**
     * Posts showKeyboard to the view's message queue to run after 200 ms.
     */
    private void showKeyboardDelayed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3d0df2523cb593659e09a9ae1a907efd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3d0df2523cb593659e09a9ae1a907efd");
            return;
        }
        postDelayed(this::showKeyboard, 200L);
    }

    private void showKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c697ec5aecdaee03f760a1af2303bebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c697ec5aecdaee03f760a1af2303bebc");
            return;
        }
        InputMethodUtils.showSoftInput(this);
    }

    /**
     * Reports the view as a text editor, so the input method framework connects to it through
     * onCreateInputConnection.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
