/*
 * Shows a badge whose look depends on badgeType and the current text. Attributes are read once
 * during construction. After that, every text change reaches afterTextChanged, which calls refresh
 * to restyle the view and, where needed, rewrite the text: it shortens long text, caps large
 * numbers, or replaces the text with "New". When the text is empty, or the type is TYPE_DOT,
 * onMeasure forces a square size and onDraw fills a circle with the Paint built by initPaint.
 * refresh takes itself off as text watcher while it rewrites the text, so its own setText calls do
 * not re-enter it.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.DisplayUtil2;

public class CustomBadgeView extends TextView implements TextWatcher {
    static {
        Paladin.record(-1496179699487339224L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values of the customBadgeType attribute. TYPE_TEXT (0) is the default when the attribute is
     * unset.
     */
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_INTEGER = 1;
    public final static int TYPE_DOT = 2;
    public final static int TYPE_NEW = 3;

    public final static int DEFAULT_CIRCLE_WIDTH = 12;  // dp
    /**
     * Numbers above this are shown as the limit followed by "+".
     */
    public final static int DEFAULT_MAX_SHOW_INTEGER = 99;
    public final static int DEFAULT_MAX_SHOW_TEXT = 4;
    /**
     * Minimum width and height, in dp, of the integer badge.
     */
    public final static int MIN_SIZE_DP = 18;
    /**
     * Text size in scaled pixels, since TextView.setTextSize(float) takes sp.
     */
    public final static int DEFAULT_TEXT_SIZE = 12;
    public final static int DEFAULT_RL_PADDING = 4;
    public final static int DEFAULT_TB_PADDING = 2;
    /**
     * circleWidth stays in dp and is converted in onMeasure, while rlPadding and tbPadding hold
     * pixels converted once at init.
     */
    public int circleWidth;
    public int rlPadding;
    public int tbPadding;

    public String tag = CustomBadgeView.class.getSimpleName();
    /**
     * Copy of the text taken at the start of each refresh, before any rewrite.
     */
    public CharSequence currentText;
    public int badgeType;
    public int maxShowInteger;
    public int maxShowTextLength;
    /**
     * Fill for the circle in onDraw. Only initPaint creates it, and refresh calls initPaint for
     * the dot type and for empty text.
     */
    public Paint paint;


    public CustomBadgeView(@NonNull Context context) {
        this(context, null);
    }

    public CustomBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.badgeRLPadding,
                R.attr.badgeTBPadding,
                R.attr.circleWidth,
                R.attr.customBadgeType,
                R.attr.maxShowInteger,
                R.attr.maxShowText
        });
        // Indices are positions in the array above: 0 and 1 are the paddings, 2 circleWidth, 3
        // customBadgeType, 4 maxShowInteger, 5 maxShowText.
        badgeType = array.getInt(3, 0);
        maxShowInteger = array.getInt(4, DEFAULT_MAX_SHOW_INTEGER);
        maxShowTextLength = array.getInt(5, DEFAULT_MAX_SHOW_TEXT);
        circleWidth = array.getInt(2, DEFAULT_CIRCLE_WIDTH);
        int rlPaddingDp = array.getInt(0, DEFAULT_RL_PADDING);
        int tbPaddingDp = array.getInt(1, DEFAULT_TB_PADDING);
        // Padding attributes are read as dp integers and turned into pixels here, once.
        rlPadding = toPx(rlPaddingDp);
        tbPadding = toPx(tbPaddingDp);

        array.recycle();
        setMaxLines(1);
        setTextColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER);
        // The TextView constructor has already applied any XML text, so refresh runs once here to
        // style it; the watcher handles later changes.
        addTextChangedListener(this);
        refresh();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce2fb364c93776bd822f20ce0610d0ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce2fb364c93776bd822f20ce0610d0ae");
            return;
        }

        // Removed so the setText calls below do not fire afterTextChanged and recurse into
        // refresh. It is re-added at the end.
        removeTextChangedListener(this);
        currentText = getText().toString();
        if (!TextUtils.isEmpty(currentText)) {
            switch (badgeType) {
                case TYPE_TEXT:
                    setBackgroundResource(Paladin.trace(R.drawable.bg_red_count_mark));
                    setPadding(rlPadding, tbPadding, rlPadding, tbPadding);
                    setTextSize(DEFAULT_TEXT_SIZE);
                    // For example, with maxShowTextLength 4, "Welcome" becomes "Welc..."; text of
                    // 4 characters or fewer is left as is.
                    if (currentText.length() > maxShowTextLength) {
                        setText(String.format("%1$s%2$s", currentText.subSequence(0, maxShowTextLength), "..."));
                    }
                    break;
                case TYPE_INTEGER:
                    setBackgroundResource(Paladin.trace(R.drawable.bg_red_count_mark));
                    setPadding(rlPadding, tbPadding, rlPadding, tbPadding);
                    setTextSize(DEFAULT_TEXT_SIZE);
                    // Both the TextView and the View minimums are set, so even a one-digit count
                    // gets at least an 18dp by 18dp badge.
                    setMinWidth(toPx(MIN_SIZE_DP));
                    setMinHeight(toPx(MIN_SIZE_DP));
                    setMinimumWidth(toPx(MIN_SIZE_DP));
                    setMinimumHeight(toPx(MIN_SIZE_DP));
                    int value = ConvertUtils.parseIntOrDefault(getText().toString());
                    // With the default 99, "150" becomes "99+" and "99" stays. A limit of 1 or
                    // less turns the cap off.
                    if (value > maxShowInteger && maxShowInteger > 1) {
                        setText(maxShowInteger + "+");
                    }
                    break;
                case TYPE_DOT:
                    // The dot type drops any text. The watcher is detached at this point, so
                    // clearing the text does not run refresh again.
                    initPaint();
                    setText("");
                    break;
                case TYPE_NEW:
                    setBackgroundResource(Paladin.trace(R.drawable.bg_red_count_mark));
                    setPadding(rlPadding, tbPadding, rlPadding, tbPadding);
                    // Any non-empty text is replaced by "New"; empty text still falls through to
                    // the dot branch below.
                    setText("New");
                    setTextSize(DEFAULT_TEXT_SIZE);
                    break;
            }
        } else {
            // Empty text draws a dot whatever the type, so the Paint has to exist before onDraw
            // needs it.
            initPaint();
        }
        addTextChangedListener(this);
    }

    private void initPaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f21cb4c14101d7ee70d6c16f8d7f49f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f21cb4c14101d7ee70d6c16f8d7f49f");
            return;
        }

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_red_custom));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same condition as in onDraw. The two must change together so the circle is drawn in the
        // square measured here.
        if (TextUtils.isEmpty(getText()) || badgeType == TYPE_DOT) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            int size = toPx(circleWidth);
            // An exact spec on either side makes the square as large as the bigger size. For
            // example, width 24px EXACTLY and height 40px AT_MOST gives 40x40.
            if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
                size = Math.max(widthSize, heightSize);
            }
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(getText()) || badgeType == TYPE_DOT) {
            // The radius is half the larger side, using integer division; a 24x24 square gives
            // center (12,12) and radius 12.
            canvas.drawCircle(getWidth() / 2,
                    getHeight() / 2,
                    Math.max(getWidth(), getHeight()) / 2,
                    paint);
        }
        // The text is still drawn on top of the circle. In the dot cases the text is empty, so
        // only the circle shows.
        super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text change, including setText from callers, goes through refresh to restyle the
        // badge.
        refresh();
    }

    private int toPx(int dp) {
        // When PatchProxy dispatches, its result is cast to int and returned in place of the
        // DisplayUtil2 conversion.
        if (PatchProxy.isSupport(new Object[]{dp}, this, changeQuickRedirect, false, "e4386e0f233d4d663305e9aab75833c7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{dp}, this, changeQuickRedirect, false, "e4386e0f233d4d663305e9aab75833c7");
        }

        return DisplayUtil2.dpToPx(dp);
    }
}
