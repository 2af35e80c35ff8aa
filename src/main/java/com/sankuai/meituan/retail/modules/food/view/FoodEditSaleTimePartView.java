/*
 * Builds one sale-time row, made of a begin/end time pair, a delete icon, an add-time label and an
 * arrow. When the user taps the begin or end field inside the pair, the pair reports it to this
 * row through onSaleTimeChosen. The row passes the type and itself on to the
 * OnAddSaleTimeListener. A tap on the delete icon reaches the OnDeletePartTimeListener the same
 * way, with the row as the argument. The owner writes the picked times back with showBeginTime and
 * showEndTime. Both listeners are called without a null check, so set them before the row can be
 * tapped.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;

public class FoodEditSaleTimePartView extends LinearLayout implements FoodSaleTimeItemView.OnAddSaleTimeInternalListener {

    /**
     * Read by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5255905748386615505L);
    }

    @BindView(R.id.img_delete_sale_time)
    public ImageView imgDeleteSaleTime;

    @BindView(R.id.tv_sale_time_part)
    public FoodSaleTimeItemView tvSaleTimePart;

    @BindView(R.id.tv_add_time)
    public TextView tvAddTime;

    @BindView(R.id.img_arrow)
    public ImageView arrowIV;

    public OnDeletePartTimeListener deleteListener;
    public OnAddSaleTimeListener addSaleTimeListener;
    /**
     * Nothing in this class assigns it. It is public, and getOpenHour returns it as it is, so it
     * stays null until a caller sets it.
     */
    public OpenHoursRange openHour;

    public FoodEditSaleTimePartView(Context context) {
        super(context);
    }

    public FoodEditSaleTimePartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children directly under this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_sale_time_part), this);
        ButterKnife.bind(this, view);
        tvSaleTimePart.setOnAddSaleTimeInternalLisenter(this);
    }

    public OpenHoursRange getOpenHour() {
        return openHour != null ? openHour : null;
    }

    public void setOnDeletePartTimeListener(@NonNull OnDeletePartTimeListener listener) {
        this.deleteListener = listener;
    }

    public void setOnAddSaleTimeLisenter(@NonNull OnAddSaleTimeListener listener) {
        this.addSaleTimeListener = listener;
    }

    @OnClick(R.id.img_delete_sale_time)
    public void deletePartTime() {
        // If a patch is registered for this method, PatchProxy runs it and the original body is
        // skipped. Every guard of this shape below works the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39f75b970cb4d6a8ccea4e04c98d7c50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39f75b970cb4d6a8ccea4e04c98d7c50");
            return;
        }
        // The row passes itself so that an owner holding several rows knows which one to remove.
        this.deleteListener.onDeletePartTime(FoodEditSaleTimePartView.this);
    }

    @Override
    public final void onSaleTimeChosen(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "dd171a5bd9693a326bd5b7766277772a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "dd171a5bd9693a326bd5b7766277772a");
            return;
        }
        this.addSaleTimeListener.onAddSaleTime(type, this);
    }

    private void clearState() {

    }

    public final void showBeginTime(@NonNull String beginTime) {
        if (PatchProxy.isSupport(new Object[]{beginTime}, this, changeQuickRedirect, false, "6999e02185150c22049a7746c82e08cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{beginTime}, this, changeQuickRedirect, false, "6999e02185150c22049a7746c82e08cf");
            return;
        }
        // The begin text and the divider get the same color here. The end text is recolored only
        // in showEndTime, so when only a begin time has been shown, the end keeps its layout
        // color.
        int color = ContextCompat.getColor(getContext(), R.color.gray_36394D);
        tvSaleTimePart.tvTimeBegin.setTextColor(color);
        tvSaleTimePart.tvTimeBegin.setText(beginTime);
        tvSaleTimePart.tvDividingTV.setTextColor(color);
    }

    public final void showEndTime(@NonNull String endTime) {
        if (PatchProxy.isSupport(new Object[]{endTime}, this, changeQuickRedirect, false, "bc96d2d0fb5c01d832b3e017ca8a7f9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{endTime}, this, changeQuickRedirect, false, "bc96d2d0fb5c01d832b3e017ca8a7f9b");
            return;
        }
        tvSaleTimePart.tvTimeEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_36394D));
        tvSaleTimePart.tvTimeEnd.setText(endTime);
    }

    /**
     * Switches the row to arrow mode. The delete icon goes GONE, so this row can no longer be
     * deleted by a tap. A tap on the arrow follows the same path as tapping the begin field:
     * setBeginTime, then onSaleTimeChosen(TYPE_BEGIN), then addSaleTimeListener.
     */
    public final void initArrow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a34c6235b51effacaacfddb572072ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a34c6235b51effacaacfddb572072ea");
            return;
        }
        imgDeleteSaleTime.setVisibility(View.GONE);
        arrowIV.setVisibility(View.VISIBLE);
        arrowIV.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                FoodEditSaleTimePartView.this.tvSaleTimePart.setBeginTime();
            }
        });
    }

    /**
     * Implemented by the owner to remove the given row.
     */
    public interface OnDeletePartTimeListener {
        void onDeletePartTime(@NonNull FoodEditSaleTimePartView view);
    }

    /**
     * Implemented by the owner to pick a time. It receives which field was tapped (1 for begin, 2
     * for end) and the row to update.
     */
    public interface OnAddSaleTimeListener {
        void onAddSaleTime(int type, @NonNull FoodEditSaleTimePartView view);
    }
}
