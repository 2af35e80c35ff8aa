/*
 * Builds a title bar by inflating the common_action_bar layout into this FrameLayout. The
 * constructor reads seven styled attributes, finds the back icon, back text, title and menu views,
 * and applies only the attributes that were set. After that, callers change the bar through the
 * public setters, which act on those four view fields. A non-empty back text replaces the back
 * icon, so the back listener goes on both views. Six of the eight setters first offer the call to
 * PatchProxy and skip their own body when it is dispatched there.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommonActionBar extends FrameLayout {

    static {
        Paladin.record(-5813030090438133828L);
    }

    /**
     * Shared by all instances and read by every PatchProxy.isSupport check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by findViewById in the constructor. Only some setters null-check them;
     * setActionBarTitle and setActionBarTitleStyle use titleText directly.
     */
    public TextView backText;
    public ImageView backIcon;
    public TextView titleText;
    public TextView menuText;

    public CommonActionBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The getter indices below are positions in this array: 0 actionBarBackIcon, 1
        // actionBarBackText, 2 actionBarBackTitleTextColor, 3 actionBarMenuText, 4
        // actionBarMenuTextColor, 5 actionBarTitle, 6 menuVisible. Adding or reordering entries
        // means renumbering every getter.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.actionBarBackIcon,
                R.attr.actionBarBackText,
                R.attr.actionBarBackTitleTextColor,
                R.attr.actionBarMenuText,
                R.attr.actionBarMenuTextColor,
                R.attr.actionBarTitle,
                R.attr.menuVisible,});
        String title = array.getString(5);
        // Defaults to false, so the menu view starts GONE unless menuVisible is set to true.
        boolean menuVisible = array.getBoolean(6, false);
        int titleColor = array.getColor(2, Integer.MIN_VALUE);
        // Read as a state list rather than one color, so the menu text color can follow view
        // state, such as disabled after setMenuEnable(false), if the list defines it.
        ColorStateList menuColor = array.getColorStateList(4);
        Drawable drawable = array.getDrawable(0);
        String menuText = array.getString(3);
        String backText = array.getString(1);
        // Every value is copied into locals first, because the array must not be read after it is
        // recycled.
        array.recycle();
        // Passing this as the root attaches the layout's views under the bar, so the lookups below
        // search that subtree.
        View rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.common_action_bar), this);
        ButterKnife.bind(this, rootView);
        backIcon = (ImageView) rootView.findViewById(R.id.back);
        titleText = (TextView) rootView.findViewById(R.id.action_bar_title);
        this.menuText = (TextView) rootView.findViewById(R.id.action_bar_menu);
        this.backText = (TextView) rootView.findViewById(R.id.back_text);
        // An empty or missing title keeps whatever text the layout itself defines.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        this.menuText.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        if (titleColor != Integer.MIN_VALUE) {  // 当text color属性不设置时颜色值为Integer.MIN_VALUE
            titleText.setTextColor(titleColor);
        }
        if (drawable != null) {
            backIcon.setImageDrawable(drawable);
        }
        if (!TextUtils.isEmpty(menuText)) {
            this.menuText.setText(menuText);
        }
        if (menuColor != null) {
            this.menuText.setTextColor(menuColor);
        }
        // A non-empty back text swaps the icon for text: the icon goes GONE and the text view is
        // shown. Otherwise both keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(backText)) {
            backIcon.setVisibility(View.GONE);
            this.backText.setVisibility(View.VISIBLE);
            this.backText.setText(backText);
        }
    }

    /**
     * A null title clears the text.
     */
    public void setActionBarTitle(@Nullable String title) {
        titleText.setText(title);
    }

    public void setActionBarTitleStyle(@Nullable boolean isBold) {
        // The boolean is handed to PatchProxy as byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{isBold ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "67b08b60c97a8a74ec8a740053dbfe04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isBold ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "67b08b60c97a8a74ec8a740053dbfe04");
            return;
        }

        // Replaces the whole typeface with the default family in the chosen style, so any custom
        // font on titleText is dropped.
        titleText.setTypeface(isBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void setBackBtnOnClickListener(@Nullable OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "81de67b03973f0b6bdc51cd1768d5e12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "81de67b03973f0b6bdc51cd1768d5e12");
            return;
        }

        // Both views get the listener because either one may be the visible back control,
        // depending on the backText attribute.
        if (backIcon != null) {
            backIcon.setOnClickListener(listener);
        }
        if (backText != null) {
            backText.setOnClickListener(listener);
        }
    }

    /**
     * 将ActionBar Title 居中
     */
    public void setActionBarTitleToCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a277a729a83d6a47bc03d589b9f1f8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a277a729a83d6a47bc03d589b9f1f8c");
            return;
        }
        if (titleText == null) {
            return;
        }
        // Unqualified LayoutParams here means FrameLayout.LayoutParams, so the cast needs
        // titleText's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) titleText.getLayoutParams();
        if (layoutParams != null) {
            // Assigning gravity also clears any vertical gravity. Zeroing both margins stops them
            // from pulling the title off the horizontal center.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            // Setting the params again makes the view lay out with the changed values.
            titleText.setLayoutParams(layoutParams);
        }
    }


    public void setActionBarMenuOnClickListener(@Nullable OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "fd16d4de383e8d4a36afa3259b6556d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "fd16d4de383e8d4a36afa3259b6556d3");
            return;
        }

        if (menuText != null) {
            // setOnClickListener also makes menuText clickable; setMenuEnable controls whether
            // clicks reach the listener.
            menuText.setOnClickListener(listener);
        }
    }


    /**
     * 设置菜单item Text 是否可点击
     *
     * @param enable true 为可点击
     */
    public void setMenuEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "71ae1a6d285f31e8625ae9f7ca3c9e3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "71ae1a6d285f31e8625ae9f7ca3c9e3b");
            return;
        }

        if (menuText != null) {
            menuText.setEnabled(enable);
        }
    }

    /**
     * No PatchProxy check runs here. GONE rather than INVISIBLE, so a hidden menu gives up its
     * space.
     */
    public void setMenuVisible(boolean visible) {
        if (menuText != null) {
            menuText.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setMenuText(String menuTextString) {
        if (PatchProxy.isSupport(new Object[]{menuTextString}, this, changeQuickRedirect, false, "5c936a0136b02e954dd477f102d07686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{menuTextString}, this, changeQuickRedirect, false, "5c936a0136b02e954dd477f102d07686");
            return;
        }

        // A null string clears the text. Visibility is not touched, so a hidden menu stays hidden
        // until setMenuVisible(true).
        if (menuText != null) {
            menuText.setText(menuTextString);
        }
    }
}
