/*
 * Tab item with an icon, a title and a badge view inflated from a layout. The badge is either
 * hidden, a small plain dot, or a short text such as a count. stateType records the last badge
 * mode that was made visible and is read through getDotStateType. The badge setters are private,
 * and only the icon, title and title visibility are set from outside.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class DotTabView extends LinearLayout {
    // Hot-patch redirect, set when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8129400949297507593L);
    }

    public ImageView iconView;
    public TextView titleView;
    public TextView dotView;
    /**
     * Starts as STATE_NONE. The badge setters below set it only when the badge is shown, and
     * hiding the badge leaves it unchanged.
     */
    public int stateType = STATE_NONE;
    public static final int STATE_NONE = 0;
    public static final int STATE_DOT = 1;
    public static final int STATE_TEXT = 2;

    public DotTabView(Context context) {
        super(context);
        initView();
    }

    public DotTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DotTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private DotTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and added before setOrientation runs, so the
        // child gets LinearLayout's default horizontal params, wrap_content in both directions.
        addView(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_im_dot_view_layout),null));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The lookups search the subtree added above, so they must come after addView.
        iconView = (ImageView) findViewById(R.id.icon);
        dotView = (TextView) findViewById(R.id.dotView);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * set dot Text
     * @param isVisible whether to show Dot area
     * @param text using empty string if no content
     * empty string automatic adjustment Hidden state
     */
    private void setDotText(boolean isVisible, String text){
        if (TextUtils.isEmpty(text)) {
            dotView.setVisibility(INVISIBLE);
        } else {
            // Texts of three or more characters use 8sp instead of 10sp to fit the badge.
            if (text.length() >= 3) {
                dotView.setTextSize(8);
            } else {
                dotView.setTextSize(10);
            }
            // A non-empty text with isVisible false is still set but kept invisible, and stateType
            // does not change.
            dotView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
            dotView.setText(text);
            if (isVisible) {
                stateType = STATE_TEXT;
            }
        }
    }

    private void setDotVisible(boolean isVisible){
        dotView.setText("");
        dotView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        // The cast requires dotView's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dotView.getLayoutParams();
        if(isVisible){
            // A plain dot is 10dp with 5dp right and top margins. Hiding restores a 16dp box with
            // no margins. The text path never touches these params, so a text badge keeps
            // whichever size was set last.
            layoutParams.width = DisplayUtil2.dpToPx(10.0F);
            layoutParams.height = DisplayUtil2.dpToPx(10.0F);
            layoutParams.rightMargin = DisplayUtil2.dpToPx(5.0F);
            layoutParams.topMargin = DisplayUtil2.dpToPx(5.0F);
        } else {
            layoutParams.width = DisplayUtil2.dpToPx(16.0F);
            layoutParams.height = DisplayUtil2.dpToPx(16.0F);
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
        }
        dotView.setLayoutParams(layoutParams);
        if(isVisible)
            stateType = STATE_DOT;
    }

    private void setState(int state, String text){
        Object[] args = {state, text};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ff482c60ba329cdf04d1f8c56ab42c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3ff482c60ba329cdf04d1f8c56ab42c0");
            return;
        }
        // STATE_DOT shows the dot, STATE_TEXT shows the text, and any other value hides the badge.
        if(state == STATE_DOT) {
            setDotVisible(true);
        } else if (state == STATE_TEXT) {
            // An empty text hides the badge without changing stateType.
            if (TextUtils.isEmpty(text)) {
                dotView.setVisibility(INVISIBLE);
            } else {
                if (text.length() >= 3) {
                    dotView.setTextSize(8);
                } else {
                    dotView.setTextSize(10);
                }
                dotView.setVisibility(VISIBLE);
                dotView.setText(text);
                stateType = STATE_TEXT;
            }
        } else
            setDotVisible(false);
    }

    /**
     * Set icon resource
     * @param newIconResId drawable resource id of the icon
     */
    public void setIconRes(int newIconResId) {
        iconView.setImageResource(newIconResId);
    }

    /**
     * set title text
     * @param newTitle title name
     */
    public void setTitle(String newTitle) {
        titleView.setText(newTitle);
    }

    /**
     * set Title visibility
     * @param isTitleVisible whether the title is shown; a hidden title is GONE and takes no space
     */
    public void setTitleVisibility(boolean isTitleVisible) {
        // The boolean is passed to the patch check boxed as a Byte, 1 or 0.
        Object[] args = {Byte.valueOf(isTitleVisible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "577525e06818f5893b409ac630bd614c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "577525e06818f5893b409ac630bd614c");
            return;
        }
        // A hidden title uses GONE, so the icon and badge take its space.
        titleView.setVisibility(isTitleVisible ? VISIBLE : GONE);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * @return Tab dot display state
     */
    public int getDotStateType(){
        return stateType;
    }
}
