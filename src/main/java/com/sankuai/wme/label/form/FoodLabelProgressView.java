/*
 * Shows a label-rate card: a number, a progress bar and a tip text, all coloured by whether the
 * rate reaches 60, plus a button whose action depends on the card style. setViewType must run
 * before the button does anything, because it installs the click listener and picks the style. In
 * the small style the button logs a click event and opens food management. In the large style it
 * collapses or expands the "more" tip with a height animation. Three fields are shared between the
 * click listener and the animation callbacks: mAnimating blocks taps during an animation,
 * mViewHeight holds the height recorded at collapse, and mCollapsed tracks the button label.
 */
package com.sankuai.wme.label.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.label.api.DNAProgressInfo;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.text.TextStyleUtils;

import java.util.HashMap;

public class FoodLabelProgressView extends LinearLayout {
    /**
     * changeQuickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 样式-小卡片.
     */
    public static final int TYPE_SMALL = 1;

    /**
     * 样式-大卡片.
     */
    public static final int TYPE_LARGE = 2;

    public static final String TAG;
    /**
     * 阈值-当dna值不低于60%时，颜色不一样.
     */
    private static final int RATE_THRESHOLD = 60;

    static {
        b.a("dfc264cb71adb31d83b7ebe1c0bd7c5f");
        TAG = FoodLabelProgressView.class.getSimpleName();
    }

    /**
     * 样式-小卡片1，大卡片2.
     */
    private int mViewType;
    /**
     * 大卡片view的高度.
     */
    private int mViewHeight;

    /**
     * view的上下文.
     */
    private Context mContext;

    /**
     * 是否已收起.
     */
    private boolean mCollapsed;

    /**
     * view动画中标志位.
     */
    private boolean mAnimating;

    /**
     * These fields are assigned directly by FoodLabelProgressView_ViewBinding in the same package
     * during init, which is why they cannot be private; they stay null until init has run.
     */
    @BindView(R.id.tv_dna_value)
    public TextView mTvValue;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_dna_value_unit)
    public TextView mTvValueUnit;
    @BindView(R.id.tv_dna_content)
    public TextView mTvContent;
    @BindView(R.id.tv_dna_skip)
    public TextView mTvSkip;
    @BindView(R.id.pb_dna)
    public ProgressBar mPb;
    @BindView(R.id.tv_more)
    public TextView mTvMore;

    /**
     * Each constructor calls super and then init, unless PatchProxy.isSupport reports a redirect
     * for it, in which case the arguments go to accessDispatch and init is not run here.
     */
    public FoodLabelProgressView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "7efa2672fabb3316d3bca9f8c14baaa2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "7efa2672fabb3316d3bca9f8c14baaa2");
        } else {
            init(context);
        }
    }

    public FoodLabelProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "1e01ac0d868757808afebc494568556c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "1e01ac0d868757808afebc494568556c");
        } else {
            init(context);
        }
    }

    public FoodLabelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "b4df1ade043368b1031a160bebf304e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "b4df1ade043368b1031a160bebf304e3");
        } else {
            init(context);
        }
    }

    /**
     * 初始化.
     *
     * @param context 上下文
     */
    private void init(Context context) {
        // Every method in this class opens with the same guard: if a redirect is installed, the
        // call is handed to accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "cd6b53641960d44c0c45f25d5c03b1e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "cd6b53641960d44c0c45f25d5c03b1e9");
            return;
        }
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, and the returned view is this layout, which ButterKnife then searches for
        // the bound ids.
        View view = LayoutInflater.from(context).inflate(b.a(R.layout.food_label_title_view), this);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Bind after inflating, so that every @BindView id can be found in the inflated children.
        ButterKnife.bind(this, view);
    }

    /**
     * 设置UI样式.
     *
     * @param viewType 类型
     */
    public void setViewType(int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewType}, this, quickRedirect, false, "29b303ab07647adb64eef4330c0cad28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewType}, this, quickRedirect, false, "29b303ab07647adb64eef4330c0cad28");
            return;
        }
        mViewType = viewType;
        mTvTitle.setText(TextStyleUtils.styleText(R.string.product_dna_title));
        // Values other than TYPE_SMALL and TYPE_LARGE leave the button label and the tip
        // untouched, and the listener below then ignores clicks.
        if (mViewType == TYPE_SMALL) {
            mTvSkip.setText(ResourceUtils.getString(R.string.product_dna_add));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(b.a(R.drawable.icon_right_13x23)), null);
            mTvMore.setVisibility(View.GONE);
        } else if (mViewType == TYPE_LARGE) {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_retract));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(b.a(R.drawable.icon_up_13x23)), null);
            // The large style starts with the tip visible and a "retract" label, which matches
            // mCollapsed being false, so the first tap collapses.
            mTvMore.setVisibility(View.VISIBLE);
            initMoreTip();
        }
        // Each call replaces the listener; the listener reads mViewType when clicked, not when
        // installed.
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "2786c1df7cfe6ecd5e8614fbd45cac99", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "2786c1df7cfe6ecd5e8614fbd45cac99");
                    return;
                }
                if (mViewType == TYPE_SMALL) {
                    OceanTracker.event(mContext, "c_egi18t7v", "b_dqu4vo6k").click().send();
                    HashMap<String, Object> params = new HashMap<>();
                    // Router parameters passed to food management: a fixed status_product value
                    // and this class's simple name as the source page.
                    params.put("status_product", 5);
                    params.put("from_page", TAG);
                    RouterHelper.openFoodManagement(getContext(), params);
                } else if (mViewType == TYPE_LARGE) {
                    // mAnimating is cleared only in onAnimationEnd of expand or collapse. Ignoring
                    // taps until then keeps a second animator off the same view and stops collapse
                    // from recording a height taken mid-animation.
                    if (mAnimating) {
                        return;
                    }
                    mAnimating = true;
                    // GONE is set only when a collapse finishes, and taps are blocked while an
                    // animation runs, so visibility reflects the settled state when choosing a
                    // direction.
                    if (mTvMore.getVisibility() == View.GONE) {
                        expand(mTvMore);
                    } else {
                        collapse(mTvMore);
                    }
                }
            }
        });
    }

    /**
     * 设置DNA值以及UI样式.
     *
     * @param dnaProgressInfo DNA值实体类
     */
    public void setData(@NonNull DNAProgressInfo dnaProgressInfo) {
        if (PatchProxy.isSupport(new Object[]{dnaProgressInfo}, this, quickRedirect, false, "b7cf2deda1f835aa51ae1ba37cf9584d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dnaProgressInfo}, this, quickRedirect, false, "b7cf2deda1f835aa51ae1ba37cf9584d");
            return;
        }
        // labelRate drives both the displayed number and the bar. For example, 72 shows
        // NumberUtils' formatting of 72, sets progress to 72, and takes the green branch below.
        int info = dnaProgressInfo.labelRate;
        mTvValue.setText(NumberUtils.format(info));
        mPb.setProgress(info);
        // The flag is highlighted only when both tip and flag are non-empty; otherwise the tip is
        // shown as plain text, even if it is empty.
        if (!StringUtils.isEmpty(dnaProgressInfo.labelTip) && !StringUtils.isEmpty(dnaProgressInfo.labelFlag)) {
            mTvContent.setText(TextStyleUtils.highlight(dnaProgressInfo.labelTip, dnaProgressInfo.labelFlag, ResourceUtils.getColor(R.color.yellow_F89800)));
        } else {
            mTvContent.setText(dnaProgressInfo.labelTip);
        }

        // The comparison is inclusive: 60 gives the blue bar with green number and unit, while 59
        // gives the orange bar with yellow text.
        if (info >= RATE_THRESHOLD) {
            mPb.setProgressDrawable(ResourceUtils.getDrawable(b.a(R.drawable.bg_progressbar_blue)));
            mTvValue.setTextColor(ResourceUtils.getColor(R.color.green_24C17F));
            mTvValueUnit.setTextColor(ResourceUtils.getColor(R.color.green_24C17F));
        } else {
            mPb.setProgressDrawable(ResourceUtils.getDrawable(b.a(R.drawable.bg_progressbar_orange)));
            mTvValue.setTextColor(ResourceUtils.getColor(R.color.yellow_F89800));
            mTvValueUnit.setTextColor(ResourceUtils.getColor(R.color.yellow_F89800));
        }

    }

    /**
     * DNA详细解答.
     */
    private void initMoreTip() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2bda18446ebdb262d0267210e0a9b27b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2bda18446ebdb262d0267210e0a9b27b");
            return;
        }
        String text = ResourceUtils.getString(R.string.product_dna_more);
        String clickText = ResourceUtils.getString(R.string.product_dna_tip_more);
        SpannableString spannableString = new SpannableString(text);
        // clickText must occur inside text. If indexOf returns -1, setSpan receives a negative
        // start and throws IndexOutOfBoundsException.
        int startIndex = text.indexOf(clickText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "86a8871a9ab5d753b2e68289c1a167a8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "86a8871a9ab5d753b2e68289c1a167a8");
                    return;
                }
                // Opens the explanation page in the in-app web container using the view's own
                // context.
                KnbNavigator.openPage(getContext(), "https://learn.example/post/detail/574");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.isSupport(new Object[]{ds}, this, quickRedirect, false, "7723386ce1c7f59fe7b91ac0d53d7b7e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ds}, this, quickRedirect, false, "7723386ce1c7f59fe7b91ac0d53d7b7e");
                    return;
                }
                // Replaces the default link look with a grey, underlined span.
                ds.setColor(ResourceUtils.getColor(R.color.gray_36394D));
                ds.setUnderlineText(true);
            }

        };
        // The span covers exactly the characters of clickText and nothing else in the string.
        spannableString.setSpan(clickableSpan, startIndex, startIndex + clickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // its onClick would never fire.
        mTvMore.setMovementMethod(LinkMovementMethod.getInstance());
        mTvMore.setText(spannableString);
    }

    /**
     * 切换收起/展开标志.
     */
    private void toggleSkipText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "110b326854de21faa6baec90beaae435", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "110b326854de21faa6baec90beaae435");
            return;
        }
        // The label describes the next action. mCollapsed starts false, so the first call (from
        // collapse) shows "spread" with a down arrow and sets it true; the next call (from expand)
        // shows "retract" with an up arrow and sets it false.
        if (mCollapsed) {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_retract));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(b.a(R.drawable.icon_up_13x23)), null);
        } else {
            mTvSkip.setText(ResourceUtils.getString(R.string.common_action_spread));
            mTvSkip.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(b.a(R.drawable.icon_down_13x23)), null);
        }
        mCollapsed = !mCollapsed;
    }

    /**
     * 大卡片展开，添加动画效果.
     *
     * @param view 大卡片view
     */
    private void expand(TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f03068d32ee2ada266f06ae3edf85c8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f03068d32ee2ada266f06ae3edf85c8d");
            return;
        }

        // Made visible first so the growing height can be seen. The animation runs from 1 px to
        // mViewHeight; on the click path a collapse always precedes the first expand, so the value
        // recorded there is the target.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(view, 1, mViewHeight);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "b4449eb223c776be9fd72d53616a093d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "b4449eb223c776be9fd72d53616a093d");
                    return;
                }
                // Re-enables taps only after the last frame, once the height has reached its
                // target.
                mAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * 大卡片收起，添加动画效果.
     *
     * @param view 大卡片view
     */
    private void collapse(final TextView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ddb5cec06c7a01ad0c34c5be9eb01c4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ddb5cec06c7a01ad0c34c5be9eb01c4a");
            return;
        }

        // The current height is read before animating, so expanding can restore it. For example,
        // 120 px animates 120 to 1, then the view goes GONE, and the next expand animates 1 back
        // to 120.
        mViewHeight = view.getHeight();
        LogUtils.d(TAG, "mViewHeight:" + mViewHeight);
        ValueAnimator animator = createHeightAnimator(view, mViewHeight, 1);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "46536015b8cf7c95480f0fc1581e915f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "46536015b8cf7c95480f0fc1581e915f");
                    return;
                }
                // Hiding at the end removes the 1 px remnant and leaves GONE as the marker the
                // click listener uses to choose expand next.
                view.setVisibility(View.GONE);
                mAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * 展示或者收起View的动画实现.
     *
     * @param view      显示或者隐藏的View
     * @param currentHeight 当前动画值
     * @param targetHeight  目标动画值
     */
    private ValueAnimator createHeightAnimator(final View view, int currentHeight, int targetHeight) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(currentHeight), new Integer(targetHeight)}, this, quickRedirect, false, "362e254671bfef7bf0c3e1e31094b716", 4611686018427387904L)) {
            return (ValueAnimator) PatchProxy.accessDispatch(new Object[]{view, new Integer(currentHeight), new Integer(targetHeight)}, this, quickRedirect, false, "362e254671bfef7bf0c3e1e31094b716");
        }
        // The label flips when the animator is built, before it starts. Both expand and collapse
        // come through here, so each accepted tap flips it exactly once.
        toggleSkipText();
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "641b6dd3718864f98a7a3d1ab1ce8189", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "641b6dd3718864f98a7a3d1ab1ce8189");
                    return;
                }
                // Every frame writes the animated int into the layout height and reapplies the
                // params to trigger layout. After the last frame the view keeps that fixed pixel
                // height rather than its original sizing.
                int h = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
            }
        });

        return animator;
    }
}
