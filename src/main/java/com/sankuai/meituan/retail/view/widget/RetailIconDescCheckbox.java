/*
 * Compound row that inflates an icon, title, description and RetailShopCheckbox layout, fills the
 * texts and the icon from XML attributes, and reports checkbox clicks to a CheckboxCheckedListener
 * set by the host. setChecked changes the box without reaching the listener, because the listener
 * is attached to clicks and not to checked changes.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @description 左:Icon, 右:Title 文字加描述文字, 最右侧为CheckBox的自定义view
 */
public class RetailIconDescCheckbox extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.shop_title)
    public TextView mShopTitle;
    @BindView(R.id.shop_desc)
    public TextView mShopDesc;
    @BindView(R.id.shop_compound_btn)
    public RetailShopCheckbox mCheckBox;
    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    public CheckboxCheckedListener listener;

    static {
        Paladin.record(3272987303001635861L);
    }

    public RetailIconDescCheckbox(@NonNull Context context) {
        this(context, null);
    }

    public RetailIconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailIconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, which looks up the four @BindView fields
        // among the inflated children.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_icon_title_desc_checkbox), this);

        ButterKnife.bind(this, this);

        if (attrs != null) {
            // The indexes read below are positions in this array (0 description, 1 icon, 2 title),
            // so reordering the array means changing them too.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.shopCheckboxDesc, R.attr.shopCheckboxIconId,
                    R.attr.shopCheckboxTitle});
            String title = typedArray.getString(2);
            mShopTitle.setText(title);
            String desc = typedArray.getString(0);
            mShopDesc.setText(desc);
            // -1 marks an absent attribute, which leaves the layout's own icon in place.
            int iconId = typedArray.getResourceId(1, -1);
            if (iconId != -1) {
                mIcon.setImageResource(iconId);
            }
            // Returns the array to the framework; it must not be read after this.
            typedArray.recycle();
        }
        mCheckBox.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // RetailShopCheckbox performs a click only while it is unchecked, and
                // CompoundButton toggles before calling this listener. So a click delivers true
                // here, and clicking a checked box delivers nothing.
                if (listener != null) {
                    listener.onCheckedChanged(mCheckBox.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(CheckboxCheckedListener listener) {
        this.listener = listener;
    }

    public interface CheckboxCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
