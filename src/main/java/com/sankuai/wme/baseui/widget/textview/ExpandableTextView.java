/*
 * A vertical layout that shows a text child capped at a set number of lines, with a second text
 * child acting as a toggle, and expands to the full text by animating its own height. setText
 * marks that a fresh measure is needed. The next onMeasure measures the text with no cap and
 * records its full height. If the text has more lines than the limit and the view is collapsed, it
 * caps the lines, shows the toggle and records the collapsed height. A click starts a
 * HeightAnimation that grows the layout height while fading the text in. An optional caller-owned
 * map, keyed by a caller-supplied key, keeps each item's collapsed flag so a reused view can
 * restore it.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_MAX_LINES = 3;
    public static final String TAG = ExpandableTextView.class.getSimpleName();
    public static final int DEFAULT_DURATION = 300;//动画持续时间
    public static final float DEFAULT_ALPHA = 0.7f;//字体透明度
    public TextView contentView;
    public TextView toggleView;
    /**
     * 是否是折叠的，默认是true
     */
    public boolean collapsed = true;
    /**
     * Measured height of the whole view while collapsed, taken at the end of onMeasure, and the
     * end height of a collapse animation.
     */
    public int collapsedHeight;
    /**
     * Height the text view needs with no line cap, from measureTextHeight, and used to work out
     * the expanded height.
     */
    public int fullTextHeight;
    /**
     * 最大显示行数，默认是3
     */
    public int maxCollapsedLines;
    /**
     * 动画持续时间
     */
    public int animDuration;
    /**
     * Space this layout takes beyond the text view (own height minus text view height), set after
     * layout by updateOffsetTask and subtracted when the animation sets the text's max height.
     */
    public int verticalOffset;
    /**
     * 字体透明度
     */
    public float animAlphaStart;
    /**
     * 是否正在动画
     */
    public boolean animating;
    /**
     * Set by setText so the next onMeasure redoes the line check, and cleared by that pass so
     * later measures skip it.
     */
    public boolean needsMeasure;
    /**
     * Key under which this view's collapsed flag is stored in expandStates.
     */
    public long expandStateKey;

    /**
     * Map: {{stateKey: isCollapsed}, {stateKey: isCollapsed},...}
     */
    public HashMap<Long, Boolean> expandStates;
    public Runnable updateOffsetTask;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only after inflation, so the inflated content must hold views
        // with ids expandable_text and expand_collapse.
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // While an animation runs this layout takes every touch, so children get no clicks that
        // could start a second animation.
        return animating;
    }

    @Override
    public void onClick(View v) {
        // A click acts only while the toggle is showing and the text is collapsed, so it always
        // switches the view to expanded.
        if (toggleView.getVisibility() != VISIBLE) {
            return;
        }
        if (!collapsed) {
            return;
        }
        collapsed = !collapsed;
        toggleView.setText(collapsed ? "全文" : "收起");
        if (expandStates != null) {
            expandStates.put(expandStateKey, collapsed);
        }
        animating = true;
        HeightAnimation animation;
        if (collapsed) {
            animation = new HeightAnimation(this, getHeight(), collapsedHeight);
        } else {
            // The expanded target adds the hidden part of the text: with a 200px view, a 120px
            // text view and a 300px full text, the target is 200 + 300 - 120 = 380px.
            animation = new HeightAnimation(this, getHeight(), getHeight() + fullTextHeight
                    - contentView.getHeight());
            toggleView.setVisibility(GONE);
        }
        // Fill-after keeps the final height until onAnimationEnd clears the animation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text starts faded and HeightAnimation brings it back toward full opacity.
                setViewAlpha(contentView, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Any running animation is dropped before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first so this pass runs once per setText.
        needsMeasure = false;
        // The toggle is hidden and the line cap is lifted so the first measure gives the real line
        // count.
        toggleView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the text fits in collapsed mode, we are done.
        if (contentView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        // Read after the uncapped measure, when the text view's layout holds every line.
        fullTextHeight = measureTextHeight(contentView);
        if (collapsed) {
            // Doesn't fit in collapsed mode. Collapse text view as needed. Show
            // button.
            contentView.setMaxLines(maxCollapsedLines);
            toggleView.setVisibility(View.VISIBLE);
        } else {
            // Expanded mode. Hide button.
            toggleView.setVisibility(View.GONE);
        }
        // A second measure makes the measured size reflect the new cap and toggle visibility.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // The offset is read in a posted task because both heights are current only after
            // layout.
            contentView.post(updateOffsetTask);
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Indices passed to the getters follow the order of the attribute array, so reordering the
     * array changes which attribute each field reads.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.animAlphaStart, R.attr.animDuration, R.attr.collapseDrawable, R.attr.expandDrawable,
                R.attr.maxCollapsedLines});
        // 下标对应上面数组中的属性
        maxCollapsedLines = a.getInt(4, DEFAULT_MAX_LINES);
        animDuration = a.getInt(1, DEFAULT_DURATION);
        animAlphaStart = a.getFloat(0, DEFAULT_ALPHA);
        a.recycle();
        // The task lives here, so only views built with attributes have it.
        updateOffsetTask = new Runnable() {

            @Override
            public void run() {
                verticalOffset = ExpandableTextView.this.getHeight() - contentView.getHeight();
            }
        };
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        contentView.setOnClickListener(this);
        toggleView = (TextView) findViewById(R.id.expand_collapse);
        if (collapsed) {
            toggleView.setText("全文");
        } else {
            toggleView.setVisibility(GONE);
        }
        toggleView.setOnClickListener(this);
    }

    @TargetApi(11)
    private static void setViewAlpha(View v, float alpha) {
        if (isHoneycombOrLater()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    /**
     * Null or empty text hides the whole view; onMeasure skips its check while the view is GONE,
     * so needsMeasure stays set until the view is shown again.
     */
    public void setText(CharSequence text) {
        needsMeasure = true;
        contentView.setText(text);
        this.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 保存展开过的中间态
     *
     * @param text 要显示的内容
     * @param expandedStates 中间态
     * @param stateKey 选中态key值
     */
    public void setText(CharSequence text, HashMap<Long, Boolean> expandedStates, long stateKey) {
        // expandedStates must not be null, since get is called on it; keys with no entry start
        // collapsed.
        expandStates = expandedStates;
        expandStateKey = stateKey;
        Boolean stateValue = expandedStates.get(stateKey);
        if (stateValue == null) {
            stateValue = true;
        }
        // Any running height animation is stopped before the state is reset.
        clearAnimation();
        collapsed = stateValue;
        if (collapsed) {
            toggleView.setText("全文");
        } else {
            toggleView.setVisibility(GONE);
        }
        setText(text);
        // An earlier animation may have fixed the height in the layout params; this resets it to
        // wrap content, so layout params must already be set.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public CharSequence getText() {
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    /**
     * 获取整个文字的高度
     */
    private static int measureTextHeight(TextView tv) {
        // The top of the line after the last equals the total line height, and compound padding is
        // added; the text view must already have a layout, so this is called only after a measure.
        Layout layout = tv.getLayout();
        return layout.getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
    }

    /**
     * Animates the layout height of the target view from start to end over animDuration, shrinking
     * or growing the text view and fading it in as it goes.
     */
    protected class HeightAnimation extends Animation {
        public View mTargetView;
        public int mStartHeight;
        public int mEndHeight;

        public HeightAnimation(View targetView, int startHeight, int endHeight) {
            mTargetView = targetView;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear step in interpolated time: from 200 to 380 at time 0.5 gives 200 + 180 * 0.5
            // = 290.
            int child_height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            contentView.setMaxHeight(child_height - verticalOffset);
            // Alpha rises from animAlphaStart to 1, e.g. 0.7 at time 0.5 gives 0.85; with a start
            // of exactly 1 the step is skipped.
            if (Float.compare(animAlphaStart, 1.0f) != 0) {
                setViewAlpha(contentView, animAlphaStart + interpolatedTime * (1.0f - animAlphaStart));
            }
            if (collapsed) {
                mTargetView.getLayoutParams().height = child_height;
            } else {
                // When expanding, the toggle's height is taken off the layout height.
                mTargetView.getLayoutParams().height = child_height - toggleView.getHeight();
            }
            mTargetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
