/*
 * Shows one sale time range as a row with a text and a delete icon, and reports taps on either
 * part to the page that owns the rows. The XML constructor inflates view_sale_time_part and lets
 * ButterKnife fill mTvSaleTimePart and imgDeleteSaleTime and wire the icon to deletePartTime.
 * initViews then routes taps on the text to onClick. Both taps hand this row to a listener set
 * from outside, so the owner knows which row was tapped and can read its openHour.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.openhour.OpenHourItem;

/**
 * 商品添加/编辑页 售卖时间段
 */

public class FoodEditSaleTimePartView extends LinearLayout implements View.OnClickListener {
    /**
     * Each method below first asks PatchProxy whether a replacement is registered against this
     * field. If one is, the call is forwarded and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never assigned in this class; callers store the row's range here and read it back through
     * getOpenHour.
     */
    public OpenHourItem openHour;
    private DeletePartTimeListener onDeletePartTimeListener;
    private AddSaleTimeListener onAddSaleTimeListener;

    @BindView(R.id.tv_sale_time_part)
    public TextView mTvSaleTimePart;
    @BindView(R.id.img_delete_sale_time)
    public ImageView imgDeleteSaleTime;

    static {
        com.meituan.android.paladin.PaladinResolver.register("cea6e7fbfe63a96c0f1be501429ccfda");
    }

    /**
     * This constructor neither inflates the layout nor binds the children, so the bound views stay
     * null. Rows that call showTimeRange or receive taps need the two-argument constructor.
     */
    public FoodEditSaleTimePartView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fcdb310409f878d8e85a5d6bf570c961", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fcdb310409f878d8e85a5d6bf570c961");
            return;
        }
    }

    public FoodEditSaleTimePartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "910007c99bd595e02d53a5bc85ee732b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "910007c99bd595e02d53a5bc85ee732b");
            return;
        }
        // Inflating with this as root attaches the layout to the row and returns the row itself,
        // so rootView is this and ButterKnife binds through FoodEditSaleTimePartView_ViewBinding.
        final View rootView = LayoutInflater.from(context).inflate(
                com.meituan.android.paladin.PaladinResolver.resolve(R.layout.view_sale_time_part), this);
        ButterKnife.bind(this, rootView);
        // Must follow bind, because initViews uses mTvSaleTimePart, which stays null until binding
        // fills it.
        initViews();
    }

    private void initViews() {
        mTvSaleTimePart.setOnClickListener(this);
    }

    public final OpenHourItem getOpenHour() {
        // Returns the field as it is, so the result is null while no caller has set it.
        return openHour != null ? openHour : null;
    }

    public void setOnDeletePartTimeListener(@NonNull DeletePartTimeListener listener) {
        onDeletePartTimeListener = listener;
    }

    public void setOnAddSaleTimeLisenter(@NonNull AddSaleTimeListener listener) {
        onAddSaleTimeListener = listener;
    }

    /**
     * 点击删除时回调
     */
    public interface DeletePartTimeListener {
        void onDeletePartTime(@NonNull FoodEditSaleTimePartView view);
    }

    /**
     * 点击时段时回调
     */
    public interface AddSaleTimeListener {
        void onAddSaleTime(@NonNull FoodEditSaleTimePartView view);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fafc37285a7466cd1842577f39de94f1", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fafc37285a7466cd1842577f39de94f1");
            return;
        }
        // onAddSaleTimeListener must be set before the first tap on the text, since it is called
        // without a check. v is ignored because only the text uses this listener.
        onAddSaleTimeListener.onAddSaleTime(this);
    }

    @OnClick(R.id.img_delete_sale_time)
    public void deletePartTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c27bb11e340641bfbf5a5f76be6a295c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c27bb11e340641bfbf5a5f76be6a295c");
            return;
        }
        // The delete listener follows the same rule. The row passes itself so the owner can remove
        // exactly this view.
        onDeletePartTimeListener.onDeletePartTime(this);
    }

    /**
     * 显示时段
     */
    public final void showTimeRange(@NonNull String begin, @NonNull String end) {
        if (PatchProxy.isSupport(new Object[]{begin, end}, this, changeQuickRedirect, false, "c44e8ea3f703b1e71886545b74099522", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{begin, end}, this, changeQuickRedirect, false, "c44e8ea3f703b1e71886545b74099522");
            return;
        }
        // For begin 09:00 and end 12:30 the text reads 09:00 - 12:30. openHour is not touched, so
        // callers keep it in step themselves.
        mTvSaleTimePart.setText(String.format("%s - %s", begin, end));
    }

}
