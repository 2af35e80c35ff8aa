/*
 * A frame layout that shows an icon, a title, a description, a ShopCheckbox and a state label.
 * Title, description and icon are read from XML attributes at construction. setChecked drives the
 * checkbox and the label together. User taps on the checkbox are only forwarded to the listener
 * with the checkbox's checked state and leave the label as it is.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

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

import com.sankuai.meituan.shell.R;
import com.sankuai.wme.decoration.widget.ShopCheckbox;

public class IconDescCheckbox extends FrameLayout {
    @BindView(R.id.ll_poi_logo)
    public ImageView mIcon;
    @BindView(R.id.asv_audit_category)
    public TextView mShopTitle;
    @BindView(R.id.tv_restaurant_bulletin)
    public TextView mShopDesc;
    @BindView(R.id.txt_restaurant_notice)
    public ShopCheckbox mCheckBox;
    @BindView(R.id.ll_my_restaurant_notice)
    public TextView mShopState;
    /**
     * At most one listener; null until set, and taps are then ignored.
     */
    private IconDescCheckbox.OnCheckedChangeListener listener;

    public IconDescCheckbox(@NonNull Context context) {
        this(context, null);

    }

    public IconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate and bind first so the fields used by the attribute code below are set.
        LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.icon_title_desc_checkbox, this);
        ButterKnife.bind(this, this);
        // When built from code with no attributes, the text and icon stay as the layout defines
        // them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescCheckbox);
            String title = typedArray.getString(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescCheckbox_shopCheckboxTitle);
            mShopTitle.setText(title);

            String desc = typedArray.getString(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescCheckbox_shopCheckboxDesc);
            mShopDesc.setText(desc);

            // -1 is returned when the attribute is absent, so the icon keeps the layout's image
            // unless one is given.
            int iconId = typedArray.getResourceId(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescCheckbox_shopCheckboxIconId, -1);
            if (iconId != -1) {
                mIcon.setImageResource(iconId);
            }

            // TypedArray instances are pooled by the framework and must be recycled once read.
            typedArray.recycle();
        }

        // Fires on clicks only, so setChecked calls from code do not reach the listener.
        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onCheckedChanged(mCheckBox.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
        // The label shows only while checked; false uses GONE so it takes no space in the layout.
        mShopState.setVisibility(checked ? VISIBLE : GONE);
    }

    public void setOnCheckedChangeListener(IconDescCheckbox.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public static interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
