/*
 * Builds one guide item: an icon and a title, plus up to two description rows that each pair a
 * text with a button, all taken from XML attributes read once in the constructor. A description
 * row is inflated from a separate layout and added to descLayout only when both its text and its
 * button label are non-empty. The button container of each added row is kept in a field so the two
 * click setters can attach listeners later. A row that was never added leaves its setter doing
 * nothing.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class IMFansGroupGuideItemView extends RelativeLayout {
    /**
     * Checked through PatchProxy.isSupport at the top of each method; when that returns true the
     * call is dispatched through PatchProxy and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives zero, one or two inflated description rows, first row before second.
     */
    public LinearLayout descLayout;
    /**
     * Button container of the first description row; stays null when desc or button was empty.
     */
    public LinearLayout firstButtonLayout;
    /**
     * Button container of the second description row; stays null when desc2 or button2 was empty.
     */
    public LinearLayout secondButtonLayout;

    static {
        Paladin.record(-8135759350469903586L);
    }

    public IMFansGroupGuideItemView(Context context) {
        this(context, null);
    }

    public IMFansGroupGuideItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5c1ebf723cb366e67c24a74a7a107af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5c1ebf723cb366e67c24a74a7a107af");
            return;
        }
        // Inflates the item layout with this view as its parent, so the findViewById calls below
        // search the inflated children.
        inflate(context, Paladin.trace(R.layout.item_im_chat_fans_group_guide), this);
        ImageView imageView = (ImageView) findViewById(R.id.iv_item_icon);
        TextView textView = (TextView) findViewById(R.id.tv_item_title);
        View findViewById = findViewById(R.id.view_placeholder);
        this.descLayout = (LinearLayout) findViewById(R.id.ll_item_desc_layout);
        // Indices into the returned array follow this array's order: 0 button, 1 button2, 2 desc,
        // 3 desc2, 4 extend, 5 icon, 6 title. That is why getDrawable(5) reads icon and
        // getBoolean(4, true) reads extend.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.button, R.attr.button2, R.attr.desc, R.attr.desc2, R.attr.extend, R.attr.icon, R.attr.title});
        Drawable drawable = obtainStyledAttributes.getDrawable(5);
        String string = obtainStyledAttributes.getString(6);
        String string2 = obtainStyledAttributes.getString(2);
        String string3 = obtainStyledAttributes.getString(0);
        String string4 = obtainStyledAttributes.getString(3);
        String string5 = obtainStyledAttributes.getString(1);
        // extend defaults to true when the attribute is absent, which leaves the placeholder
        // untouched.
        boolean z = obtainStyledAttributes.getBoolean(4, true);
        // Recycled after the last read; the array must not be used past this point.
        obtainStyledAttributes.recycle();
        imageView.setImageDrawable(drawable);
        textView.setText(string);
        // The first row needs both desc and button. For example, desc set with button empty adds
        // nothing and leaves firstButtonLayout null, so setOnClickListener then has no target.
        if (!TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string3)) {
            // Inflated with no parent, so the row has no layout params until addView gives it
            // descLayout's defaults.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_im_chat_fans_group_guide_desc), null);
            TextView textView2 = (TextView) linearLayout.findViewById(R.id.tv_item_desc);
            TextView textView3 = (TextView) linearLayout.findViewById(R.id.tv_item_button);
            this.firstButtonLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_item_button);
            textView2.setText(string2);
            textView3.setText(string3);
            this.descLayout.addView(linearLayout);
        }
        // The second row uses desc2 and button2 under the same both-non-empty rule, independently
        // of the first. With only desc2 and button2 set, descLayout holds just this row.
        if (!TextUtils.isEmpty(string4) && !TextUtils.isEmpty(string5)) {
            LinearLayout linearLayout2 = (LinearLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_im_chat_fans_group_guide_desc), null);
            TextView textView4 = (TextView) linearLayout2.findViewById(R.id.tv_item_desc);
            TextView textView5 = (TextView) linearLayout2.findViewById(R.id.tv_item_button);
            this.secondButtonLayout = (LinearLayout) linearLayout2.findViewById(R.id.ll_item_button);
            textView4.setText(string4);
            textView5.setText(string5);
            // The margin is set only after addView, because only then does the row carry
            // LinearLayout.LayoutParams to cast. The 8 dp top margin, converted to pixels, spaces
            // this row from the row above.
            this.descLayout.addView(linearLayout2);
            ((LinearLayout.LayoutParams) linearLayout2.getLayoutParams()).topMargin = DisplayUtil2.dpToPx(8.0f);
        }
        // With extend false the placeholder is collapsed to zero height; it stays in the layout
        // and keeps its other parameters.
        if (!z) {
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            layoutParams.height = 0;
            findViewById.setLayoutParams(layoutParams);
        }
    }

    /**
     * Repeats the constructor's setup step for step: it inflates the layout, reads the same seven
     * attributes, adds the qualifying rows and collapses the placeholder. Running it on an already
     * built view would add a second copy of the layout to this view.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5c1ebf723cb366e67c24a74a7a107af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5c1ebf723cb366e67c24a74a7a107af");
            return;
        }
        inflate(context, Paladin.trace(R.layout.item_im_chat_fans_group_guide), this);
        ImageView imageView = (ImageView) findViewById(R.id.iv_item_icon);
        TextView textView = (TextView) findViewById(R.id.tv_item_title);
        View findViewById = findViewById(R.id.view_placeholder);
        this.descLayout = (LinearLayout) findViewById(R.id.ll_item_desc_layout);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.button, R.attr.button2, R.attr.desc, R.attr.desc2, R.attr.extend, R.attr.icon, R.attr.title});
        Drawable drawable = obtainStyledAttributes.getDrawable(5);
        String string = obtainStyledAttributes.getString(6);
        String string2 = obtainStyledAttributes.getString(2);
        String string3 = obtainStyledAttributes.getString(0);
        String string4 = obtainStyledAttributes.getString(3);
        String string5 = obtainStyledAttributes.getString(1);
        boolean z = obtainStyledAttributes.getBoolean(4, true);
        obtainStyledAttributes.recycle();
        imageView.setImageDrawable(drawable);
        textView.setText(string);
        if (!TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string3)) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_im_chat_fans_group_guide_desc), null);
            TextView textView2 = (TextView) linearLayout.findViewById(R.id.tv_item_desc);
            TextView textView3 = (TextView) linearLayout.findViewById(R.id.tv_item_button);
            this.firstButtonLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_item_button);
            textView2.setText(string2);
            textView3.setText(string3);
            this.descLayout.addView(linearLayout);
        }
        if (!TextUtils.isEmpty(string4) && !TextUtils.isEmpty(string5)) {
            LinearLayout linearLayout2 = (LinearLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_im_chat_fans_group_guide_desc), null);
            TextView textView4 = (TextView) linearLayout2.findViewById(R.id.tv_item_desc);
            TextView textView5 = (TextView) linearLayout2.findViewById(R.id.tv_item_button);
            this.secondButtonLayout = (LinearLayout) linearLayout2.findViewById(R.id.ll_item_button);
            textView4.setText(string4);
            textView5.setText(string5);
            this.descLayout.addView(linearLayout2);
            ((LinearLayout.LayoutParams) linearLayout2.getLayoutParams()).topMargin = DisplayUtil2.dpToPx(8.0f);
        }
        if (!z) {
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            layoutParams.height = 0;
            findViewById.setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces the view-level listener: the listener goes only to the first row's button, and this
     * view itself never receives it. With no first row the call does nothing.
     */
    @Override // android.view.View
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        Object[] objArr = {onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f3a9a5604ae4c00915d637c8cf0b14a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f3a9a5604ae4c00915d637c8cf0b14a");
            return;
        }
        LinearLayout linearLayout = this.firstButtonLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Counterpart for the second row's button. Passing null clears any listener set on that button
     * earlier.
     */
    public void setOnClick2Listener(@Nullable View.OnClickListener onClickListener) {
        Object[] objArr = {onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f1080d829db4afbd99947d8d8280dc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f1080d829db4afbd99947d8d8280dc4");
            return;
        }
        LinearLayout linearLayout = this.secondButtonLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(onClickListener);
        }
    }
}
