/*
 * Renders the title card of the store operation list. It shows today's order count and sales
 * amount, or a data-downgrade reminder in their place. When a sales remark is present, it also
 * shows an icon whose tap opens a dialog with that remark. createViewHolder inflates the layout,
 * whose views the generated binding attaches to the holder's fields. bindViewHolder then fills
 * those views from the operation given to the constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class PoiInfoTitleCard extends BaseCard<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public PoiOperationVo operation;

    static {
        Paladin.record(-7506586255436873551L);
    }

    public PoiInfoTitleCard(@NonNull PoiOperationVo operation) {
        // When a redirect is registered, PatchProxy handles construction and operation stays
        // unassigned.
        if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "c2ce82375133b508419575ae4106d120", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "c2ce82375133b508419575ae4106d120");
        } else {
            this.operation = operation;
        }
    }

    @NonNull
    @Override
    public CardConstants.CardItemTypeEnum getType() {
        // A constant type, so every instance of this card shares one view type in the adapter.
        return CardConstants.CardItemTypeEnum.CardTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "5f130434ab34bdeb646e4124ecf0f52e", 4611686018427387904L)) {
            return (PoiInfoTitleCardViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "5f130434ab34bdeb646e4124ecf0f52e");
        }
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still applies its layout parameters.
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.poi_card_title_layout), viewGroup, false);
        return new PoiInfoTitleCardViewHolder(v);
    }

    @Override
    public void bindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast assumes the adapter only passes holders created by createViewHolder above.
        PoiInfoTitleCardViewHolder poiInfoTitleCardViewHolder = (PoiInfoTitleCardViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{poiInfoTitleCardViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4757bad357105e3d390dc8ca75f7a03b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfoTitleCardViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "4757bad357105e3d390dc8ca75f7a03b");
            return;
        }
        // Runs before the null check because bindSalesLayout handles a null operation by hiding
        // the icon and clearing the listener.
        bindSalesLayout(poiInfoTitleCardViewHolder);

        // With no operation the normal and reminder views keep whatever a recycled holder last
        // showed.
        if (operation == null) {
            return;
        }

        // An empty reminder shows the normal figures; concatenating with an empty string turns a
        // count of 12 into "12". Any non-empty reminder hides the figures and shows only the
        // reminder text.
        if (TextUtils.isEmpty(operation.dataDowngradeRemind)) {
            ((PoiInfoTitleCardViewHolder) viewHolder).mNormalLayout.setVisibility(View.VISIBLE);
            ((PoiInfoTitleCardViewHolder) viewHolder).mDowngradeRemindLayout.setVisibility(View.GONE);
            ((PoiInfoTitleCardViewHolder) viewHolder).mTvOrderCount.setText(operation.todayOrderCount + "");
            ((PoiInfoTitleCardViewHolder) viewHolder).mTvOrderAmount.setText(operation.todaySalesAmount + "");
        } else {
            ((PoiInfoTitleCardViewHolder) viewHolder).mNormalLayout.setVisibility(View.GONE);
            ((PoiInfoTitleCardViewHolder) viewHolder).mDowngradeRemindLayout.setVisibility(View.VISIBLE);
            ((PoiInfoTitleCardViewHolder) viewHolder).mTvDowngradeRemind.setText(operation.dataDowngradeRemind);
        }
    }

    private void bindSalesLayout(final PoiInfoTitleCardViewHolder poiInfoTitleCardViewHolder) {
        if (PatchProxy.isSupport(new Object[]{poiInfoTitleCardViewHolder}, this, changeQuickRedirect, false, "e103cec2c437514246a56ce8d710dacc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfoTitleCardViewHolder}, this, changeQuickRedirect, false, "e103cec2c437514246a56ce8d710dacc");
            return;
        }
        // Holders are recycled, so the listener must be cleared and the icon hidden here;
        // otherwise a card without a remark would keep a previous card's tap behavior.
        if (operation == null || TextHighlightUtils.isEmptyOrNullText(operation.todaySalesRemark)) {
            poiInfoTitleCardViewHolder.mSalesLayout.setOnClickListener(null);
            poiInfoTitleCardViewHolder.mSalesRemark.setVisibility(View.GONE);
            return;
        }
        poiInfoTitleCardViewHolder.mSalesRemark.setVisibility(View.VISIBLE);
        // The listener reads operation when tapped, not when bound, so the dialog shows the remark
        // current at tap time.
        poiInfoTitleCardViewHolder.mSalesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = poiInfoTitleCardViewHolder.itemView.getContext();

                // The dialog needs an Activity; with any other context the tap does nothing.
                if (context instanceof android.app.Activity) {
                    Activity activity = (Activity) context;
                    String title = context.getResources().getString(R.string.today_estimate_dialog_title);
                    String message = title;
                    // The message falls back to the title when the remark became empty after
                    // binding, so the dialog never shows a blank body.
                    if (operation != null && !TextHighlightUtils.isEmptyOrNullText(operation.todaySalesRemark)) {
                        message = operation.todaySalesRemark;
                    }
                    AlertDialog clearDlg = DialogUtils.createDialog(activity);
                    clearDlg.setTitle(title);
                    clearDlg.setMessage(message);
                    // The only button just dismisses the dialog.
                    clearDlg.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_btn_i_get_it), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });
                    clearDlg.show();
                }
            }
        });
    }

    public static class PoiInfoTitleCardViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.tv_order_count)
        public TextView mTvOrderCount;
        @BindView(R.id.tv_order_amount)
        public TextView mTvOrderAmount;
        @BindView(R.id.normal_layout)
        public LinearLayout mNormalLayout;
        @BindView(R.id.downgrade_remind_layout)
        public LinearLayout mDowngradeRemindLayout;
        @BindView(R.id.tv_downgrade_remind)
        public TextView mTvDowngradeRemind;
        @BindView(R.id.sales_remark)
        public ImageView mSalesRemark;
        @BindView(R.id.sales_layout)
        public View mSalesLayout;

        public PoiInfoTitleCardViewHolder(View view) {
            super(view);
            // Finds the generated binding class and fills the @BindView fields from the item view;
            // every id must exist in the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
