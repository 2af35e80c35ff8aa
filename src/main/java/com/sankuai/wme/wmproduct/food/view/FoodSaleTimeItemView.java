/*
 * Marked deprecated; shows a begin time field and an end time field and reports which one was
 * tapped. The XML constructor inflates view_sale_time_item and lets ButterKnife bind both text
 * views and wire their taps to setBeginTime and setEndTime. Those methods pass TYPE_BEGIN or
 * TYPE_END to a single SaleTimeListener. The view stores no times itself.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/*
 *
 * 开始/结束时间view
 */
@Deprecated
public class FoodSaleTimeItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Codes passed to onTimeSelected: 1 for the begin field and 2 for the end field.
     */
    public static final int TYPE_BEGIN = 1;
    public static final int TYPE_END = 2;

    @BindView(R.id.tv_time_begin)
    public TextView tvTimeBegin;
    @BindView(R.id.tv_time_end)
    public TextView tvTimeEnd;

    private SaleTimeListener onSaleTimeListener;

    static {
        PaladinResolver.register("78fe0853de0275449b1ea92c129af88d");
    }

    /**
     * Leaves the layout uninflated and the fields null, so taps can reach the listener only
     * through views built with the two-argument constructor.
     */
    public FoodSaleTimeItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4093be3d2ad8900caa55ee04f59d3e39", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4093be3d2ad8900caa55ee04f59d3e39");
            return;
        }
    }

    public FoodSaleTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "eb8957eec30a51790ec431eda4b9d7cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "eb8957eec30a51790ec431eda4b9d7cc");
            return;
        }
        final View rootView = LayoutInflater.from(context).inflate(
                com.meituan.android.paladin.PaladinResolver.resolve(R.layout.view_sale_time_item), this);
        // rootView is this view, since inflate attached the layout to it; binding goes through
        // FoodSaleTimeItemView_ViewBinding.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Must be called before either field can be tapped, because both handlers call the listener
     * without a check.
     */
    public void setOnAddSaleTimeInternalLisenter(@NonNull SaleTimeListener listener) {
        onSaleTimeListener = listener;
    }

    /**
     * 时间点选择器的回调
     */
    public interface SaleTimeListener {
        void onTimeSelected(int type);
    }

    @OnClick(R.id.tv_time_begin)
    public void setBeginTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c6b48e6960728d9b58f838629fc34013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c6b48e6960728d9b58f838629fc34013");
            return;
        }
        // Tapping begin reports 1. The listener receives only the code, not this view, so one
        // listener per view is needed to tell views apart.
        onSaleTimeListener.onTimeSelected(TYPE_BEGIN);
    }

    @OnClick(R.id.tv_time_end)
    public void setEndTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6dd802319badeb3c39c4f465aa2671f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6dd802319badeb3c39c4f465aa2671f4");
            return;
        }
        // Tapping end reports 2 through the same listener.
        onSaleTimeListener.onTimeSelected(TYPE_END);
    }

}
