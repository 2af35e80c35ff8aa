/*
 * Renders the header of the bottom sheet: a title with a left (negative) and right (positive)
 * button, all driven by three stored texts. Each setter stores its text and calls refreshViews,
 * which rebuilds every view from the stored state, so the order of setter calls does not change
 * the result. A null text hides a button, an empty text turns it into a close icon, and the whole
 * bar collapses when none of its parts is visible.
 */
package com.sankuai.ixvoza.roodesign.widgets.bottomsheet.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;

public class BottomSheetTitleBar extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7563251176671752485L);
    }

    public TextView titleView;
    public CharSequence title;

    public BRooButton negativeButton;
    public CharSequence negativeButtonText;

    public BRooButton positiveButton;
    public CharSequence positiveButtonText;

    public BottomSheetTitleBar(Context context) {
        this(context, null);
    }

    public BottomSheetTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates its layout into itself; since every text starts null, the first refreshViews leaves
     * the bar GONE until a setter supplies something.
     */
    public BottomSheetTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.roo_bottomsheet_title), this, true);
        titleView = findViewById(R.id.title);
        positiveButton = findViewById(R.id.rightButton);
        negativeButton = findViewById(R.id.leftButton);
        refreshViews();
    }

    /**
     * Recomputes text, icon, margin and visibility for all three views from the fields, so a
     * setter never has to update views itself.
     */
    private void refreshViews() {
        titleView.setText(title);
        // The cast requires the buttons to sit directly inside a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButton.setText(positiveButtonText);
        // Only a non-null empty text selects the close icon with the icon margin; for example,
        // setPositiveButton("") shows a close icon on the right, while "Done" shows text with the
        // text margin.
        if (positiveButtonText != null && positiveButtonText.length() == 0) {
            positiveButton.setIcon(Paladin.trace(R.drawable.roo_bottomsheet_ic_close));
            lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.roo_bottomsheet_icon_button_margin);
        } else {
            positiveButton.setIcon(null);
            lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.roo_bottomsheet_text_button_margin);
        }
        positiveButton.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) negativeButton.getLayoutParams();
        negativeButton.setText(negativeButtonText);
        if (negativeButtonText != null && negativeButtonText.length() == 0) {
            negativeButton.setIcon(Paladin.trace(R.drawable.roo_bottomsheet_ic_close));
            lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.roo_bottomsheet_icon_button_margin);
        } else {
            negativeButton.setIcon(null);
            lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.roo_bottomsheet_text_button_margin);
        }
        negativeButton.setLayoutParams(lp);

        // The title counts as absent for both null and empty text, whereas the buttons below
        // distinguish the two.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        // INVISIBLE keeps the button's space in the layout, so a missing button does not shift its
        // neighbours.
        positiveButton.setVisibility(positiveButtonText == null ? INVISIBLE : VISIBLE);
        negativeButton.setVisibility(negativeButtonText == null ? INVISIBLE : VISIBLE);

        // With a null title and both texts null, all three checks fail and the whole bar becomes
        // GONE; any one visible part keeps it shown.
        final boolean visible = (titleView.getVisibility() == VISIBLE
                || positiveButton.getVisibility() == VISIBLE
                || negativeButton.getVisibility() == VISIBLE);
        setVisibility(visible ? VISIBLE : GONE);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Resolves the string resource and goes through the CharSequence setter, so the same refresh
     * applies.
     */
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        refreshViews();
    }

    @NonNull
    public BRooButton getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(CharSequence positiveText) {
        this.positiveButtonText = positiveText;
        refreshViews();
    }

    @NonNull
    public BRooButton getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(CharSequence negativeText) {
        // When PatchProxy reports support for this call, the text is neither stored nor refreshed
        // here.
        if (PatchProxy.isSupport(new Object[]{negativeText}, this, changeQuickRedirect, false, "16a41325a10a5a6a32cb1255d95aff14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{negativeText}, this, changeQuickRedirect, false, "16a41325a10a5a6a32cb1255d95aff14");
            return;
        }
        this.negativeButtonText = negativeText;
        refreshViews();
    }
}
