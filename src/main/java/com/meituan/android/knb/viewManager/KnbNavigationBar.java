/*
 * Custom title bar with four button slots and a title area placed between a left area and a right
 * area. Construction inflates the layout, binds default KnbTitleButton objects to all four slots,
 * and registers the bar as its own layout-change listener. Each set method binds a new description
 * into its slot, and each restore method rebinds the stored default. After any layout change, and
 * at once when a bound button's label is "base64", updateTitleMargins pads the title evenly past
 * the wider side, or hides it when the two sides together exceed the bar's width.
 */
package com.meituan.android.knb.viewManager;

import android.content.ContentResolver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbTitleButton;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class KnbNavigationBar extends FrameLayout implements View.OnLayoutChangeListener {

    public static final String TAG = "KnbNavigationBar";

    /**
     * Each slot field is reassigned by findViewById whenever its setter binds a button; the
     * constructor binds all four.
     */
    public KnbNavigationItem llButton;
    public KnbNavigationItem lrButton;
    public KnbNavigationItem rlButton;
    public KnbNavigationItem rrButton;

    public FrameLayout titleArea;
    public TextView titleView;
    public View leftArea;
    public View rightArea;

    /**
     * Defaults are created in the constructor, and the restore methods rebind these same objects,
     * so changes made to them, such as a click listener, persist.
     */
    public KnbTitleButton defaultLlButton;
    public KnbTitleButton defaultLrButton;
    public KnbTitleButton defaultRlButton;
    public KnbTitleButton defaultRrButton;

    static {
        Paladin.record(2419014531238996066L);
    }

    public KnbNavigationBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public KnbNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KnbNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated with this bar as root, which attaches its views so the lookups
        // below resolve.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.knb_navigation_bar), this);
        leftArea = findViewById(R.id.knb_left_area);
        rightArea = findViewById(R.id.knb_right_area);
        titleArea = findViewById(R.id.knb_title_area);
        titleView = findViewById(R.id.knb_title_content);
        // The areas and title are looked up first so they are in place before any bind could call
        // updateTitleMargins.
        setDefaultButtons();
        setDefaultRightButtons();
        // The bar listens to its own layout changes so the title padding follows later changes in
        // size.
        addOnLayoutChangeListener(this);
    }

    /**
     * 设置默认返回按钮,默认按钮可以通过setDefaultLlButtonClickListener修改响应click
     */
    private void setDefaultButtons() {
        defaultLlButton = new KnbTitleButton();
        defaultLlButton.label = "url";
        defaultLlButton.linkUrl = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getContext().getPackageName() +
                "/" +
                Paladin.trace(R.drawable.standard_knb_home_as_up_indicator);
        setLLButton(defaultLlButton);

        // The second left default is an empty KnbTitleButton, bound so the slot shows whatever
        // bind renders for a blank description.
        defaultLrButton = new KnbTitleButton();
        setLRButton(defaultLrButton);
    }

    public void setDefaultLlButtonClickListener(View.OnClickListener clickListener) {
        // Relies on defaultLlButton, which the constructor always creates; it is rebound so the
        // new listener reaches the slot view.
        defaultLlButton.clickListener = clickListener;
        setLLButton(defaultLlButton);
    }


    private void setDefaultRightButtons() {
        defaultRlButton = new KnbTitleButton();
        setRLButton(defaultRlButton);

        defaultRrButton = new KnbTitleButton();
        setRRButton(defaultRrButton);
    }

    public void setLLButton(KnbTitleButton button) {
        // A null button is ignored and the current binding stays; the other three setters follow
        // the same rule.
        if (button == null) {
            return;
        }
        llButton = findViewById(R.id.knb_ll_button_container);
        llButton.bind(button);
        // Only "base64" labels recompute the margins at once; other labels wait for the next
        // layout change.
        if ("base64".equals(button.label)) {
            updateTitleMargins();
        }
    }

    /**
     * Rebinds the default object itself, including any listener set through
     * setDefaultLlButtonClickListener.
     */
    public void restoreLlButton() {
        setLLButton(defaultLlButton);
    }

    public void setLRButton(KnbTitleButton button) {
        if (button == null) {
            return;
        }
        lrButton = findViewById(R.id.knb_lr_button_container);
        lrButton.bind(button);
        if ("base64".equals(button.label)) {
            updateTitleMargins();
        }
    }

    public void restoreLrButton() {
        setLRButton(defaultLrButton);
    }

    public void setRLButton(KnbTitleButton button) {
        if (button == null) {
            return;
        }
        rlButton = findViewById(R.id.knb_rl_button_container);
        rlButton.bind(button);
        if ("base64".equals(button.label)) {
            updateTitleMargins();
        }
    }

    public void restoreRlButton() {
        setRLButton(defaultRlButton);
    }

    public void setRRButton(KnbTitleButton button) {
        if (button == null) {
            return;
        }
        rrButton = findViewById(R.id.knb_rr_button_container);
        rrButton.bind(button);
        if ("base64".equals(button.label)) {
            updateTitleMargins();
        }
    }

    public void restoreRrButton() {
        setRRButton(defaultRrButton);
    }

    public void setTitle(String title) {
        // Does nothing if either title view was not found in the inflated layout.
        if (titleArea != null && titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTopPadding(int padding) {
        // Only the top padding changes; the left, right and bottom padding are kept.
        setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateTitleMargins();
    }


    private void updateTitleMargins() {
        try {
            int navigationBarWidth = getWidth();
            // The left area's width plus its left offset, which is the space it occupies from the
            // left edge.
            int leftButtonRemainingWidth = leftArea.getWidth() + leftArea.getLeft();
            // The right area's width plus its gap to the bar's right edge.
            int rightButtonRemainingWidth = rightArea.getWidth() + (navigationBarWidth - rightArea.getRight());
            // Example: with a 1080 px bar, a left area at 0..200 and a right area at 780..1080,
            // the sides are 200 and 300; their sum of 500 fits, so the title gets 300 px of
            // padding on each side and stays centred in 480 px. With sides of 600 and 500, the sum
            // of 1100 exceeds 1080 and the title is hidden.
            int maxButtonWidth = Math.max(leftButtonRemainingWidth, rightButtonRemainingWidth);
            if (leftButtonRemainingWidth + rightButtonRemainingWidth > navigationBarWidth) {
                titleArea.setVisibility(GONE);
            } else {
                titleArea.setVisibility(VISIBLE);
                titleArea.setPadding(maxButtonWidth, 0, maxButtonWidth, 0);
            }
        } catch (Exception e) {
            // Any exception is logged under knb_bridge and swallowed, leaving the title area as it
            // was.
            KnbLog.logError("knb_bridge", TAG, "updateTitleMargins error", e);
        }
    }
}
