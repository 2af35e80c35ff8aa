/*
 * Builds a title bar with a back arrow and one or two tabs, inflated into this FrameLayout by
 * initView from every constructor. Each tab click handler makes its own title bold and dark and
 * the other grey and normal, flips the two indicator views, then forwards the click to
 * leftClickListener or rightClickListener if one is set. setTwoTabMode shows or hides the second
 * tab and re-wires the first tab's constraint and left margin to match. Views are looked up once
 * in initView, and the handlers read the listener fields only when clicked, so listeners and texts
 * can be set any time after construction.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 两个Tab的ActionBar
 */

public class NewCompleteInfoActionBar extends FrameLayout {
    static {
        Paladin.record(914048383268528453L);
    }
    /**
     * Passed to each PatchProxy.isSupport check in this class; when a check reports support, the
     * method's work is handed to accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstraintLayout parentLayout;
    public View upIndicator;//左上角向上箭头，用于b返回

    public ConstraintLayout tab1Layout;
    public TextView leftTitle;
    /**
     * In two-tab mode it is visible under the left title; setTwoTabMode makes it GONE for a single
     * tab, and the left-tab click handler shows it again only while tab2Layout is visible.
     */
    public View tabIndicator;//标题下面用于指示被选中的indicator

    public ConstraintLayout tab2Layout;
    public TextView rightTitle;

    /**
     * Read when a tab is clicked, so assigning them after construction still takes effect; when
     * null, a click only changes the tab styling.
     */
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;

    public NewCompleteInfoActionBar(Context context) {
        super(context);
        initView();
    }

    public NewCompleteInfoActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewCompleteInfoActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with this view as root, so the layout's views become children of this FrameLayout,
     * then finds each child once and installs both tab click handlers. tabIndicator2 lives only in
     * a local captured by both lambdas, so nothing else in the class can reach it.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(
                Paladin.trace(R.layout.retail_product_new_complete_info_actionbar), this);
        parentLayout = rootView.findViewById(R.id.cl_parent);
        upIndicator = rootView.findViewById(R.id.retail_iv_up_indicator);
        leftTitle = rootView.findViewById(R.id.tab_title);
        tabIndicator = rootView.findViewById(R.id.tab_indicator);

        rightTitle = rootView.findViewById(R.id.tab_title2);
        View tabIndicator2 = rootView.findViewById(R.id.tab_indicator2);

        tab1Layout = rootView.findViewById(R.id.cl_tab1);
        // Selecting the left tab always hides the right indicator, but shows the left one only
        // while the second tab is showing, so in single-tab mode a click leaves it GONE as
        // setTwoTabMode set it.
        tab1Layout.setOnClickListener(view -> {
            tabIndicator2.setVisibility(INVISIBLE);
            if (tab2Layout.getVisibility() == View.VISIBLE) {
                tabIndicator.setVisibility(VISIBLE);
            }
            leftTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            leftTitle.setTypeface(null, Typeface.BOLD);
            rightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_FF666666));
            rightTitle.setTypeface(null, Typeface.NORMAL);
            // Styling is applied before the callback, so a listener that reads the titles already
            // sees the new selection.
            if (null != leftClickListener) {
                leftClickListener.onClick(view);
            }
        });
        tab2Layout = rootView.findViewById(R.id.cl_tab2);
        // Mirrors the left handler without a visibility guard, because a GONE tab2Layout receives
        // no clicks.
        tab2Layout.setOnClickListener(view -> {

            tabIndicator.setVisibility(INVISIBLE);
            tabIndicator2.setVisibility(VISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            leftTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_FF666666));
            rightTitle.setTypeface(null, Typeface.BOLD);
            leftTitle.setTypeface(null, Typeface.NORMAL);
            if (null != rightClickListener) {
                rightClickListener.onClick(view);
            }
        });
    }

    /**
     * Passing null removes any earlier back listener; the null check on upIndicator covers a
     * layout without retail_iv_up_indicator.
     */
    public void setOnBackClickListener(View.OnClickListener backClickListener) {
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // body below is skipped; the other setters below open the same way.
        if (PatchProxy.isSupport(new Object[]{backClickListener}, this, changeQuickRedirect, false, "c0608ce4feea730447d0eb58d5f86f27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{backClickListener}, this, changeQuickRedirect, false, "c0608ce4feea730447d0eb58d5f86f27");
            return;
        }
        if (upIndicator != null) {
            upIndicator.setOnClickListener(backClickListener);
        }
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setLeftTV(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "a5f013ac55037d224e9952cd6c90237d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "a5f013ac55037d224e9952cd6c90237d");
            return;
        }
        if (leftTitle != null) {
            leftTitle.setText(text);
        }
    }

    public void setRightTV(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "b5538fd825f3780168d7842b69a9d04f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "b5538fd825f3780168d7842b69a9d04f");
            return;
        }
        if (rightTitle != null) {
            rightTitle.setText(text);
        }
    }

    /**
     * Two tabs: tab2Layout and tabIndicator visible, tab1 given a 64 dp left margin converted to
     * pixels. One tab: both GONE, the left title forced bold and dark as if selected, and the
     * margin reset to 0. The right title's styling is left as it was in both branches.
     */
    public void setTwoTabMode(boolean isTwoTabMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isTwoTabMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "171572c806251e8672888b61a38a1ec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isTwoTabMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "171572c806251e8672888b61a38a1ec5");
            return;
        }
        tab2Layout.setVisibility(isTwoTabMode ? VISIBLE : GONE);
        if (isTwoTabMode) {
            // Clones the current constraints, connects side 7 of cl_tab1 to side 6 of cl_tab2 so
            // the first tab is bounded by the second, and applies them back; the else branch
            // connects the same side to the parent instead.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);
            constraintSet.connect(R.id.cl_tab1, 7, R.id.cl_tab2, 6);
            constraintSet.applyTo(parentLayout);
            tabIndicator.setVisibility(View.VISIBLE);
            // The existing params are edited and set again, so the new margin takes effect in the
            // next layout pass.
            ViewGroup.MarginLayoutParams tab1LayoutParams = (ViewGroup.MarginLayoutParams) tab1Layout.getLayoutParams();
            tab1LayoutParams.leftMargin = DisplayUtil2.dpToPx(64.0F);
            tab1Layout.setLayoutParams(tab1LayoutParams);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);
            constraintSet.connect(R.id.cl_tab1, 7, ConstraintSet.PARENT_ID, 7);
            constraintSet.applyTo(parentLayout);
            tabIndicator.setVisibility(View.GONE);
            leftTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
            leftTitle.setTypeface(null, Typeface.BOLD);
            ViewGroup.MarginLayoutParams tab1LayoutParams = (ViewGroup.MarginLayoutParams) tab1Layout.getLayoutParams();
            tab1LayoutParams.leftMargin = 0;
            tab1Layout.setLayoutParams(tab1LayoutParams);
        }
    }

}
