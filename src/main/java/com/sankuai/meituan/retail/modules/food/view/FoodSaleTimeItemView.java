/*
 * Shows a begin–divider–end time pair and reports taps on its two time fields. A tap calls
 * internalListener.onSaleTimeChosen with TYPE_BEGIN (1) or TYPE_END (2). The pair stores no time
 * itself. Its parent writes the text and color straight into the public TextView fields. The
 * internal listener has to be set before the first tap, because both handlers call it without a
 * check.
 */
package com.sankuai.meituan.retail.modules.food.view;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSaleTimeItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These codes travel unchanged up to OnAddSaleTimeListener.onAddSaleTime.
     */
    public static final int TYPE_BEGIN = 1;
    public static final int TYPE_END = 2;

    static {
        Paladin.record(6382165432368669283L);
    }

    @BindView(R.id.tv_time_begin)
    public TextView tvTimeBegin;

    @BindView(R.id.tv_time_end)
    public TextView tvTimeEnd;

    @BindView(R.id.tv_dividing_line)
    public TextView tvDividingTV;

    /**
     * Set by FoodEditSaleTimePartView in its two-argument constructor.
     */
    public OnAddSaleTimeInternalListener internalListener;

    public FoodSaleTimeItemView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the views. With the one-argument
     * constructor, the three TextView fields stay null.
     */
    public FoodSaleTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_sale_time_item), this);
        ButterKnife.bind(this, view);
    }

    public void setOnAddSaleTimeInternalLisenter(@NonNull OnAddSaleTimeInternalListener listener) {
        this.internalListener = listener;
    }

    @OnClick(R.id.tv_time_begin)
    public void setBeginTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74fc8adee5574b73808206a6442db36f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74fc8adee5574b73808206a6442db36f");
            return;
        }
        internalListener.onSaleTimeChosen(TYPE_BEGIN);
    }

    @OnClick(R.id.tv_time_end)
    public void setEndTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f40867ec4930cae93588cc0c3829c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f40867ec4930cae93588cc0c3829c8");
            return;
        }
        internalListener.onSaleTimeChosen(TYPE_END);
    }

    public interface OnAddSaleTimeInternalListener {
        void onSaleTimeChosen(int type);
    }
}
