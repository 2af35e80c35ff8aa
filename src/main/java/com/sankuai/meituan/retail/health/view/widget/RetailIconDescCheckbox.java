/*
 * Compound row made of an icon, a title, a description and a checkbox, filled from three custom
 * XML attributes. The three constructors chain into one that inflates the layout, binds the child
 * views and reads the attributes when they are present. It then passes each checkbox click, with
 * the checkbox's checked state at that moment, to an optional listener.
 */
package com.sankuai.meituan.retail.health.view.widget;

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

public class RetailIconDescCheckbox extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    @BindView(R.id.shop_title)
    public TextView mShopTitle;
    @BindView(R.id.shop_desc)
    public TextView mShopDesc;
    @BindView(R.id.shop_compound_btn)
    public RetailShopCheckbox mCheckBox;
    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    /**
     * Optional; when it is null, checkbox clicks are not reported.
     */
    public RetailIconDescCheckbox.CheckedChangeListener checkedChangeListener = null;

    static {
        Paladin.record(-7975237515233395770L);
    }

    public RetailIconDescCheckbox(@NonNull Context context) {
        this(context, null);
    }

    public RetailIconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailIconDescCheckbox(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_health_icon_title_desc_checkbox), this);
        ButterKnife.bind(this, this);
        if (attrs != null) {
            // The order of this array fixes the indexes used below: 0 is the description, 1 is the
            // icon id and 2 is the title.
            TypedArray arr = context.obtainStyledAttributes(attrs,
                    new int[] {R.attr.shopCheckboxDesc, R.attr.shopCheckboxIconId, R.attr.shopCheckboxTitle});
            // A missing attribute yields null, which leaves the text view empty.
            String title = arr.getString(2);
            mShopTitle.setText(title);

            String desc = arr.getString(0);
            mShopDesc.setText(desc);

            // -1 means no icon was given, so the layout's own image is kept.
            int iconId = arr.getResourceId(1, -1);
            if (iconId != -1) {
                mIcon.setImageResource(iconId);
            }
            // Recycled after the last read; the array must not be used after this point.
            arr.recycle();
        }

        // Only clicks on the checkbox are reported; setChecked below goes straight to the checkbox
        // and does not call the listener itself.
        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(mCheckBox.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
}
