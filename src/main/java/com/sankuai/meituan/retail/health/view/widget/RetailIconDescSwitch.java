/*
 * Compound row that shows an icon, a title, a description and a switch, configured from XML
 * attributes, and reports user toggles to an OnCheckedListener. The constructor inflates the
 * layout into this FrameLayout and binds the four views with ButterKnife. It fills them from the
 * styled attributes, then hooks the switch's click. setChecked changes the switch from code.
 * Because notification rides on clicks rather than on checked-state changes, those programmatic
 * changes do not reach the listener.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailIconDescSwitch extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    @BindView(R.id.shop_desc)
    public TextView mShopDesc;

    @BindView(R.id.shop_switch)
    public SwitchCompat mShopSwitch;

    @BindView(R.id.shop_title)
    public TextView mShopTitle;

    /**
     * May stay null; the click handler checks it before calling.
     */
    public OnCheckedListener listener;

    static {
        Paladin.record(1006828591496975632L);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(boolean checked);
    }

    public RetailIconDescSwitch(@NonNull Context context) {
        this(context, null);
    }

    public RetailIconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailIconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_health_icon_title_desc_switch), this);
        // Binding must follow inflation, because the bound views exist only in the inflated
        // layout.
        ButterKnife.bind(this, this);

        if (attrs != null) {
            // indices follow the attribute array order: desc, iconId, title
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.switchDesc, R.attr.switchIconId, R.attr.switchTitle});
            String title = ta.getString(2);
            mShopTitle.setText(title);
            String desc = ta.getString(0);
            mShopDesc.setText(desc);
            // -1 marks a missing icon attribute, in which case the image from the layout is kept.
            int icon = ta.getResourceId(1, -1);
            if (icon != -1) {
                mIcon.setImageResource(icon);
            }

            // The TypedArray is recycled only after all three reads; it must not be read
            // afterwards.
            ta.recycle();
        }

        mShopSwitch.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // CompoundButton toggles before it dispatches the click, so isChecked here is
                // already the new state.
                if (listener != null) {
                    listener.onCheckedChanged(mShopSwitch.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        Object[] objArr = {new Byte(checked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9604395c440c841b4436ffff66c3f7b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9604395c440c841b4436ffff66c3f7b9");
            return;
        }
        mShopSwitch.setChecked(checked);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnCheckedChangeListener(OnCheckedListener listener2) {
        this.listener = listener2;
    }
}
