/*
 * Shows a dish-label completion panel with a percentage value, a progress bar, a tip line and a
 * toggle button whose behaviour depends on the view type. Every constructor inflates and binds the
 * child views. setViewType then fills the button and installs its click listener, and setData
 * fills the value, bar and colours. In retract mode the button animates the height of the "more"
 * text: collapse records the current height and shrinks it, and expand grows it back to that
 * height. The animating flag is set on click and cleared by the end listeners, so clicks are
 * dropped while an animation runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.DNAProgressInfo;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.base.util.DoubleParseUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 菜品标签完善进度
 */
public class FoodLabelProgressView extends LinearLayout {
    public static final String TAG = FoodLabelProgressView.class.getSimpleName();

    /**
     * Rates at or above this value are drawn in blue and lower rates in orange; for example 60 is
     * blue and 59 is orange.
     */
    private static final int PROGRESS_HIGH_THRESHOLD = 60;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_RETRACT = 2;

    private Context context;

    @BindView(R.id.user_account)
    public TextView mTvValue;

    @BindView(R.id.username_clear)
    public TextView mTvValueUnit;

    @BindView(R.id.complete_button)
    public ProgressBar mPb;

    @BindView(R.id.origin_pwd)
    public TextView mTvMore;

    @BindView(com.sankuai.meituan.shell.R.id.et_max_stock_count)
    public TextView mTvContent;

    @BindView(R.id.weak_pw_hint)
    public TextView mTvSkip;

    @BindView(com.sankuai.meituan.shell.R.id.tv_offline_amount)
    public TextView mTvTitle;

    /**
     * Flips on every height animation (see toggleExpanded). It starts false, so the first collapse
     * switches the button to the spread label and sets the flag to true.
     */
    private boolean expanded;

    /**
     * Height of the more text recorded by the last collapse; expandView animates back up to it,
     * and it stays 0 until a collapse has run.
     */
    private int viewHeight;

    /**
     * Set by setViewType; the click listener reads it on each click rather than capturing it when
     * the listener is created.
     */
    private int viewType;

    /**
     * True from a retract-mode click until the started animation's end listener clears it; clicks
     * in between are ignored.
     */
    private boolean animating;
    @IntDef({TYPE_ADD, TYPE_RETRACT})
    @Retention(RetentionPolicy.SOURCE)
    @interface VIEW_TYPE_ENUM {
    }

    public static int getViewType(FoodLabelProgressView view) {
        return view.viewType;
    }

    public static void expandTitle(FoodLabelProgressView view, TextView textView) {
        view.expandView(textView);
    }

    /**
     * Returns the stored value so the assignment can be used as an expression.
     */
    public static boolean setAnimating(FoodLabelProgressView view, boolean animating) {
        view.animating = animating;
        return animating;
    }

    public static Context getAppContext(FoodLabelProgressView view) {
        return view.context;
    }

    public static void collapseTitle(FoodLabelProgressView view, TextView textView) {
        view.collapseView(textView);
    }

    public static boolean isAnimating(FoodLabelProgressView view) {
        return view.animating;
    }

    public FoodLabelProgressView(Context context) {
        super(context);
        init(context);
    }

    public FoodLabelProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FoodLabelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout with this view as parent and attaches it, so ButterKnife.bind below
        // can find the child views; the bound fields are null until then.
        View view = LayoutInflater.from(context).inflate(R.layout.food_label_title_view, this);
        this.context = context;
        setOrientation(VERTICAL);
        ButterKnife.bind(this, view);
    }

    /**
     * 视图类型：1.添加，2.展开/收起
     */
    public void setViewType(@VIEW_TYPE_ENUM int type) {
        // Stored first because the click listener installed below reads it.
        this.viewType = type;
        mTvTitle.setText(TextFormatUtils.styleText(R.string.product_dna_title));
        if (viewType == TYPE_ADD) {
            mTvSkip.setText(ResourceUtils.getString(R.string.product_dna_add));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_right_13x23), null);
            mTvMore.setVisibility(GONE);
        } else if (viewType == TYPE_RETRACT) {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_retract));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_up_13x23), null);
            mTvMore.setVisibility(VISIBLE);
            // Only retract mode shows the more text, so only it gets the clickable span.
            initMoreLink();
        }
        // Each call installs a new listener, replacing any earlier one.
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getViewType(FoodLabelProgressView.this) == FoodLabelProgressView.TYPE_ADD) {
                    // Add mode records a click event, then opens dish management with a status
                    // value of 5 and this class's name as the source page.
                    OceanBuilder.of(getAppContext(FoodLabelProgressView.this), "c_egi18t7v", "b_dqu4vo6k").click().send();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("status_product", 5);
                    params.put("from_page", FoodLabelProgressView.TAG);
                    RouterHelper.openFoodManagement(FoodLabelProgressView.this.getContext(), params);
                } else if (getViewType(FoodLabelProgressView.this) == FoodLabelProgressView.TYPE_RETRACT) {
                    if (isAnimating(FoodLabelProgressView.this)) {
                        return;
                    }
                    FoodLabelProgressView.setAnimating(FoodLabelProgressView.this, true);
                    // Visibility picks the direction: GONE, which is set after a collapse ends,
                    // means expand; anything else means collapse.
                    if (mTvMore.getVisibility() == GONE) {
                        expandTitle(FoodLabelProgressView.this, mTvMore);
                    } else {
                        collapseTitle(FoodLabelProgressView.this, mTvMore);
                    }
                }
            }
        });
    }


    /**
     * 设置数据
     *
     * @param dnaProgressInfo 标签进度信息
     */
    public void setData(@NonNull DNAProgressInfo dnaProgressInfo) {
        // The same int drives the displayed number and the progress bar position.
        int labelRate = dnaProgressInfo.labelRate;
        mTvValue.setText(DoubleParseUtils.formatNumber(labelRate));
        mPb.setProgress(labelRate);
        // Highlighting needs both a tip and a flag; if either is empty, the tip is shown as plain
        // text.
        if (StringUtils.isEmpty(dnaProgressInfo.labelTip) || StringUtils.isEmpty(dnaProgressInfo.labelFlag)) {
            mTvContent.setText(dnaProgressInfo.labelTip);
        } else {
            mTvContent.setText(TextFormatUtils.highlight(dnaProgressInfo.labelTip, dnaProgressInfo.labelFlag, ResourceUtils.getColor(R.color.yellow_F89800)));
        }

        if (labelRate >= PROGRESS_HIGH_THRESHOLD) {
            mPb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_progressbar_blue));
            mTvValue.setTextColor(ResourceUtils.getColor(R.color.color_blue_normal));
            mTvValueUnit.setTextColor(ResourceUtils.getColor(R.color.color_blue_normal));
        } else {
            mPb.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.bg_progressbar_orange));
            mTvValue.setTextColor(ResourceUtils.getColor(R.color.color_orange_normal));
            mTvValueUnit.setTextColor(ResourceUtils.getColor(R.color.color_orange_normal));
        }
    }

    private void initMoreLink() {
        String longStr = ResourceUtils.getString(R.string.product_dna_more);
        String shortStr = ResourceUtils.getString(R.string.product_dna_tip_more);
        SpannableString textSpan = new SpannableString(longStr);
        // The clickable range is the first occurrence of the short string inside the long one,
        // from its index to index plus its length.
        textSpan.setSpan(new MoreLinkSpan(this), longStr.indexOf(shortStr), shortStr.length() + longStr.indexOf(shortStr), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan.
        mTvMore.setMovementMethod(LinkMovementMethod.getInstance());
        mTvMore.setText(textSpan);
    }

    private void toggleExpanded() {
        // Runs as each animation is built, and collapse and expand alternate starting with a
        // collapse. A true flag therefore means an expand is starting, and the button returns to
        // retract with the up arrow; false means a collapse is starting, and it shows spread with
        // the down arrow.
        if (expanded) {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_retract));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_up_13x23), null);
        } else {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_spread));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_down_13x23), null);
        }
        expanded = !expanded;
    }

    private void expandView(final TextView view) {
        // Made visible first so it takes layout space while its height grows.
        view.setVisibility(VISIBLE);
        // Grows from 1 pixel to the height recorded by the last collapse; the final height then
        // stays in the layout params.
        ValueAnimator heightAnimator = createHeightAnimator(view, 1, viewHeight);
        heightAnimator.addListener(new ExpandEndListener(this));
        heightAnimator.start();
    }

    private void collapseView(final TextView view) {
        // Captures the measured height before shrinking so a later expand can restore it.
        viewHeight = view.getHeight();
        LogUtils.d(TAG, "mViewHeight:" + viewHeight);
        // Shrinks to 1 rather than 0; CollapseEndListener then sets the view GONE.
        ValueAnimator heightAnimator = createHeightAnimator(view, viewHeight, 1);
        heightAnimator.addListener(new CollapseEndListener(this, view));
        heightAnimator.start();
    }

    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        // Every animation built here flips the button label and the expanded flag before it
        // starts.
        toggleExpanded();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each frame writes the animated int into the layout height, and the params are
                // reassigned so the change is laid out.
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
