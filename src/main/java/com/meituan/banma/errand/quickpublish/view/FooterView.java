/*
 * Builds, entirely in code, a vertical LinearLayout whose children stack as icon, small spinner,
 * title, subtitle and a fixed-size retry button. It switches which of them are shown to present a
 * plain message, an icon with text, an error or a loading state. The two attribute constructors
 * run loadAttributes, then initViews, then applyStyles. initViews reads iconPaddingTop for the
 * container's top padding, and applyStyles styles the children that initViews creates. The
 * one-argument constructor skips both attribute steps, and the spinner's visibility doubles as the
 * loading flag that isLoading reports.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FooterView extends LinearLayout {
    /**
     * Handed to PatchProxy with a per-member hash key at the top of every constructor and method;
     * when isSupport is true, accessDispatch runs and the early return skips the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    /**
     * Pixel paddings read in loadAttributes: iconPaddingTop becomes the whole view's top padding
     * in initViews and iconPaddingBottom the icon's bottom padding in applyStyles; both stay 0
     * without an AttributeSet.
     */
    private int iconPaddingBottom;
    private int iconPaddingTop;
    private ProgressBar progressBar;
    private Button retryButton;
    private String text;
    /**
     * Title size in sp, read with getInt rather than as a dimension; 16 when the attribute is
     * absent.
     */
    private int textSize;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * Pixel paddings around the title; paddingTop is also used above the subtitle.
     */
    private int paddingTop;
    private int paddingBottom;

    static {
        com.meituan.android.paladin.b.a("202559340c9c9e4592c1f8b00f663ac2");
    }

    /**
     * Without an AttributeSet, loadAttributes and applyStyles are skipped: the 16sp size and grey
     * colour are set here directly, every padding field stays 0 so initViews gives a top padding
     * of 0, and the retry button keeps its default visibility.
     */
    public FooterView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fdfb79118a69ebc1f03db38e60a6d47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fdfb79118a69ebc1f03db38e60a6d47");
            return;
        }
        initViews(context);
        showMessageRes(R.string.errand_qp_click_load_more);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleText.setTextColor(getResources().getColor(R.color.errand_qp_gray_light));
    }

    public FooterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7a8bcc9b63796aa60e3c1357a1eabee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7a8bcc9b63796aa60e3c1357a1eabee");
            return;
        }
        loadAttributes(context, attributeSet);
        initViews(context);
        applyStyles();
    }

    /**
     * The style argument reaches only the LinearLayout constructor; loadAttributes reads the
     * AttributeSet alone.
     */
    public FooterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ece933b9f81d9ebfbde598c50b7aa92", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ece933b9f81d9ebfbde598c50b7aa92");
            return;
        }
        loadAttributes(context, attributeSet);
        initViews(context);
        applyStyles();
    }

    private void loadAttributes(Context context, AttributeSet attributeSet) {
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e984be0b25d44c0b2290ecf901da679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e984be0b25d44c0b2290ecf901da679");
            return;
        }
        // The getters below address attributes by their position in this array (0 text, 2
        // textSize, 3 and 4 title paddings, 5 and 6 icon paddings), so reordering or inserting
        // entries means updating every index.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.tv_text, R.attr.tv_textColor, R.attr.tv_textSize, R.attr.tv_paddingTop, R.attr.tv_paddingBottom, R.attr.tv_iconPaddingTop, R.attr.tv_iconPaddingBottom});
        this.text = obtainStyledAttributes.getString(0);
        this.textSize = obtainStyledAttributes.getInt(2, 16);
        // getDimension returns pixels and takes the default as pixels too, so an unset padding is
        // 7 px rather than 7 dp; the int cast truncates, e.g. 10.8 px becomes 10.
        this.paddingTop = (int) obtainStyledAttributes.getDimension(3, 7.0f);
        this.paddingBottom = (int) obtainStyledAttributes.getDimension(4, 7.0f);
        // Unlike the 7.0 defaults above, these defaults go through DisplayUtil.dp2px before use.
        this.iconPaddingTop = (int) obtainStyledAttributes.getDimension(5, (float) DisplayUtil.dp2px(110.0f));
        this.iconPaddingBottom = (int) obtainStyledAttributes.getDimension(6, (float) DisplayUtil.dp2px(20.0f));
        // Returns the TypedArray to the framework, so it has to come after the last read.
        obtainStyledAttributes.recycle();
    }

    private void applyStyles() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00804407a685c50b0dd893b6598c307c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00804407a685c50b0dd893b6598c307c");
            return;
        }
        // Dereferences the child views, so this must run after initViews; before it they are still
        // null and this line would throw NullPointerException.
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) this.textSize);
        this.titleText.setTextColor(getResources().getColor(R.color.errand_qp_gray_light));
        this.titleText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
        this.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        this.subtitleText.setTextColor(getResources().getColor(R.color.errand_qp_text_primary_gray));
        this.subtitleText.setPadding(0, this.paddingTop, 0, 0);
        // Only the icon's bottom padding is set; the space above the icon comes from the
        // container's top padding set in initViews.
        this.iconView.setPadding(0, 0, 0, this.iconPaddingBottom);
        this.retryButton.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.errand_qp_white_round_bg));
        this.retryButton.setTextColor(getResources().getColor(R.color.errand_qp_button_light_gray));
        this.retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        this.retryButton.setText(R.string.errand_qp_error_retry);
        // The retry button starts hidden; among the show methods only showLoading changes its
        // visibility, and only to hide it.
        this.retryButton.setVisibility(View.GONE);
        // A null or empty tv_text falls back to the default load-more string; either branch also
        // hides the spinner, which a new ProgressBar leaves visible.
        if (TextUtils.isEmpty(this.text)) {
            showMessageRes(R.string.errand_qp_click_load_more);
        } else {
            showMessage(this.text);
        }
    }

    private void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "442a1dbd290b8fe752180f2a89d10e83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "442a1dbd290b8fe752180f2a89d10e83");
            return;
        }
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 1 is LinearLayout.VERTICAL; it is set before any addView so children added without
        // params get the vertical defaults of full width and wrap-content height, which is why the
        // text views centre their own text.
        setOrientation(1);
        // Left and right padding are fixed dp values and the bottom is 0; the top is
        // iconPaddingTop, which holds an attribute value only when loadAttributes ran before this
        // call.
        setPadding(DisplayUtil.dp2px(20.0f), this.iconPaddingTop, DisplayUtil.dp2px(20.0f), 0);
        setBackgroundColor(context.getResources().getColor(R.color.errand_qp_gray_shallow));
        this.iconView = new ImageView(context);
        addView(this.iconView);
        this.progressBar = new ProgressBar(context);
        // A missing spinner drawable is logged and the ProgressBar keeps its default indeterminate
        // drawable, so construction carries on.
        try {
            this.progressBar.setIndeterminateDrawable(context.getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.errand_qp_abs_progress_medium_holo)));
        } catch (Resources.NotFoundException e) {
            AppLog.log("FooterView", "load drawable errand_qp_abs_progress_medium_holo error." + e.toString());
        }
        // One converted size serves as both width and height, which keeps the spinner square.
        int size = DisplayUtil.dp2px(15.0f);
        addView(this.progressBar, new LinearLayout.LayoutParams(size, size));
        this.titleText = new TextView(context);
        this.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        this.subtitleText = new TextView(context);
        this.subtitleText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(this.titleText);
        addView(this.subtitleText);
        this.retryButton = new Button(context);
        // Only the spinner and the retry button get explicit sizes; the retry button is
        // DisplayUtil.dp2px(157) wide and dp2px(44) tall.
        addView(this.retryButton, new LinearLayout.LayoutParams(DisplayUtil.dp2px(157.0f), DisplayUtil.dp2px(44.0f)));
    }

    public final void showMessage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b3301f9e2cea4f51462dbeb55367c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b3301f9e2cea4f51462dbeb55367c55");
            return;
        }
        // Unlike showMessageRes, this does not set titleText visible and leaves the retry button
        // alone.
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.GONE);
        this.subtitleText.setVisibility(View.GONE);
        // A null or empty string keeps the previous title: after showLoading, showMessage("")
        // hides the spinner but the loading text stays.
        if (!TextUtils.isEmpty(str)) {
            this.titleText.setText(str);
        }
    }

    public final void showMessageRes(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dde0cbe6815507bd246da75cfb8f7bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dde0cbe6815507bd246da75cfb8f7bef");
            return;
        }
        // Resets to a title-only state from any other state, but the retry button's visibility is
        // not changed.
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.GONE);
        this.titleText.setVisibility(View.VISIBLE);
        this.subtitleText.setVisibility(View.GONE);
        this.titleText.setText(i);
    }

    private void showErrorRes(int i, int i2, int i3) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80621857a7c5401734132020005d9d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80621857a7c5401734132020005d9d0f");
            return;
        }
        // Both ids are resolved to strings first, so an unknown id makes getString throw
        // Resources.NotFoundException before any view changes.
        showError(getContext().getString(i), getContext().getString(i2), i3);
    }

    private void showError(String str, String str2, int i) {
        Object[] objArr = {str, str2, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97700ffe1955e5e0ba635fe692e9281e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97700ffe1955e5e0ba635fe692e9281e");
            return;
        }
        // Shows icon, title and subtitle together and hides the spinner; i is an image resource
        // id, and the retry button is left as it was.
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.VISIBLE);
        this.subtitleText.setVisibility(View.VISIBLE);
        this.iconView.setImageResource(i);
        this.titleText.setText(str);
        this.subtitleText.setText(str2);
    }

    private void showIconWithTitle(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17e8b24b15156decf922f89c957d3126", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17e8b24b15156decf922f89c957d3126");
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.VISIBLE);
        this.titleText.setVisibility(View.VISIBLE);
        this.subtitleText.setVisibility(View.GONE);
        // The title string resource comes first and the icon drawable second, the same order as
        // showIconWithText; swapping the two ids would pass a drawable id to setText.
        this.iconView.setImageResource(i2);
        this.titleText.setText(i);
    }

    private void showIconWithText(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1d1bdb994bd5a342f5a57b21cbaff43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1d1bdb994bd5a342f5a57b21cbaff43");
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.VISIBLE);
        this.titleText.setVisibility(View.VISIBLE);
        this.subtitleText.setVisibility(View.GONE);
        // Same state as showIconWithTitle but with a ready string; a null str leaves the title
        // empty.
        this.iconView.setImageResource(i);
        this.titleText.setText(str);
    }

    private boolean isLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fff4379ad52731411b334bd4b1117fa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fff4379ad52731411b334bd4b1117fa")).booleanValue();
        } else if (this.progressBar.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    private void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f73d8bd4268cc6aa7bd674279ad1bd83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f73d8bd4268cc6aa7bd674279ad1bd83");
            return;
        }
        // Also hides the retry button and fixes the loading text, which showLoadingWithText does
        // not do; title visibility is not touched.
        this.progressBar.setVisibility(View.VISIBLE);
        this.titleText.setText(R.string.errand_qp_loading_text);
        this.iconView.setVisibility(View.GONE);
        this.subtitleText.setVisibility(View.GONE);
        this.retryButton.setVisibility(View.GONE);
    }

    private void showLoadingWithText(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a03d916d5094399a4f3673b59aa9b10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a03d916d5094399a4f3673b59aa9b10");
            return;
        }
        // Same as showLoading except that the caller picks the text and the retry button keeps its
        // visibility.
        this.progressBar.setVisibility(View.VISIBLE);
        this.titleText.setText(i);
        this.iconView.setVisibility(View.GONE);
        this.subtitleText.setVisibility(View.GONE);
    }

    public void setRetryBtnOnClickListener(View.OnClickListener onClickListener) {
        Object[] objArr = {onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0710b844d293a1fd85fd4efc45d92250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0710b844d293a1fd85fd4efc45d92250");
        } else {
            // Replaces any listener set before; the retry button exists once initViews has run in
            // the constructor.
            this.retryButton.setOnClickListener(onClickListener);
        }
    }
}
