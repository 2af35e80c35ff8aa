/*
 * Builds a settings row out of an icon, a title, a description and a switch, inflated from one
 * layout and filled from XML attributes. The one- and two-argument constructors chain into the
 * three-argument one. That constructor inflates the layout, binds the four view fields through
 * ButterKnife, applies the switchTitle, switchDesc and switchIconId attributes, and attaches a
 * click handler to the switch. A user click passes the switch's new state to the single
 * CheckedChangeListener set through setOnCheckedChangeListener, while setChecked changes the
 * switch without notifying that listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;

import pnf.this_.object.does.not.Exist;

public class IconDescSwitch extends FrameLayout {
    /**
     * Patch redirect consulted by PatchProxy.isSupport at the start of the methods; when it
     * reports support, the dispatched call is made instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single listener slot, where null means clicks are not reported; the click handler reads it
     * through getCheckedChangeListener.
     */
    private CheckedChangeListener checkedChangeListener;

    /**
     * Called with the switch's state as it is after a user click.
     */
    public interface CheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    /**
     * Filled by ButterKnife.bind in the constructor; null before that and again after the
     * binding's unbind.
     */
    @BindView(R.id.ll_poi_logo)
    public ImageView mIcon;
    @BindView(R.id.tv_restaurant_bulletin)
    public TextView mShopDesc;
    @BindView(R.id.ll_poi_info_open_time)
    public SwitchCompat mShopSwitch;
    @BindView(R.id.asv_audit_category)
    public TextView mShopTitle;

    /**
     * Static accessor so the anonymous click handler in the constructor can read the private
     * listener; returns null when none is set.
     */
    public static CheckedChangeListener getCheckedChangeListener(IconDescSwitch iconDescSwitch) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return iconDescSwitch.checkedChangeListener;
    }

    public IconDescSwitch(@NonNull Context context) {
        // Passes null attributes, so none of the XML attributes are applied and the layout's own
        // title, description and icon stay.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d17c1989f4c0d3b74618aa587f9a0b4c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d17c1989f4c0d3b74618aa587f9a0b4c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public IconDescSwitch(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Uses no default style attribute.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b6e2f657666e0342eb6ce417a4c9e829", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b6e2f657666e0342eb6ce417a4c9e829", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public IconDescSwitch(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // When a patch redirect is installed, the dispatched call replaces all of the setup below,
        // including inflation and binding.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "598fa45e91c0d4308c0295f8cd5dfda1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "598fa45e91c0d4308c0295f8cd5dfda1", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflates with this FrameLayout as parent, so the row's views become children of this
        // widget and exist before bind looks them up.
        LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.icon_title_desc_switch, this);
        // Must come before the attribute block, which writes into mShopTitle, mShopDesc and mIcon.
        ButterKnife.bind(this, this);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescSwitch);
            // A missing attribute yields null, which TextView shows as empty text, replacing any
            // text set in the layout.
            this.mShopTitle.setText(typedArray.getString(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescSwitch_switchTitle));
            this.mShopDesc.setText(typedArray.getString(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescSwitch_switchDesc));
            // -1 marks an absent icon attribute; in that case the layout's own image is kept.
            int resourceId = typedArray.getResourceId(com.sankuai.meituan.meituanwaimaibusiness.R.styleable.IconDescSwitch_switchIconId, -1);
            if (resourceId != -1) {
                this.mIcon.setImageResource(resourceId);
            }
            // Returns the TypedArray for reuse; it must not be read after this.
            typedArray.recycle();
        }
        // A click listener rather than a checked-change listener, so only user clicks are
        // reported. CompoundButton toggles before calling click listeners, so isChecked() below
        // gives the new state, e.g. true right after switching on.
        this.mShopSwitch.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.consume(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7dbf02098b6a6f8308bcb06a9eb74079", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7dbf02098b6a6f8308bcb06a9eb74079", new Class[]{View.class}, Void.TYPE);
                } else if (IconDescSwitch.getCheckedChangeListener(IconDescSwitch.this) != null) {
                    IconDescSwitch.getCheckedChangeListener(IconDescSwitch.this).onCheckedChanged(IconDescSwitch.this.mShopSwitch.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d759f1ce1ccb12de5eb2c1851e8bf9fc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d759f1ce1ccb12de5eb2c1851e8bf9fc", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Changes the switch directly; since the listener hangs on clicks only, it is not
            // called here.
            this.mShopSwitch.setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        // Replaces any earlier listener; passing null stops the reports.
        this.checkedChangeListener = listener;
    }
}
