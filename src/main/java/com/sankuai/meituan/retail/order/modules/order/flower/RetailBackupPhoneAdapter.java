/*
 * Feeds a list widget with backup contact numbers taken from PrivacyInfo entries. Each row shows a
 * label, the display number from privacyPhoneShow, and a message view. Tapping the message view
 * reports the tap and opens an SMS to privacyPhone. The order and order id are used only for that
 * report, so setOrder and setOrderId should be called before rows are tapped. Inflated rows are
 * reused through a ViewHolder kept as the view tag.
 */
package com.sankuai.meituan.retail.order.modules.order.flower;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 备用联系电话列表的Adapter
 */
public final class RetailBackupPhoneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 until a non-empty list is set.
     */
    private List<PrivacyInfo> privacyInfos = new ArrayList<>();
    private String orderId;
    private Order order;

    static {
        Paladin.record(7119035489188726194L);
    }

    public RetailBackupPhoneAdapter(Context context) {
        super();
        this.context = context;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setOrder(Order order) {
        this.order = order;
    }

    public final void setPrivacyInfos(@NonNull List<PrivacyInfo> privacyInfoList){
        // An empty list is ignored and the previous rows stay; otherwise the given list is kept by
        // reference, so later changes to it show on the next redraw.
        if(CollectionUtil.isEmpty(privacyInfoList))return;
        this.privacyInfos = privacyInfoList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return privacyInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        return privacyInfos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id because the entries carry no id of their own.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use of a row inflates the layout and stores its holder as the tag; recycled
        // rows take the holder back from the tag instead of binding again.
        if (convertView == null) {
            convertView = View.inflate(context, Paladin.trace(R.layout.retail_item_backup_phone), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A single number gets the plain label; with several numbers, each label carries its
        // 1-based position, so position 0 shows 1 and position 2 shows 3.
        if(privacyInfos.size() == 1){
            viewHolder.mTvBackupName.setText(context.getString(R.string.retail_order_tv_backup_name));
        } else {
            viewHolder.mTvBackupName.setText(context.getString(R.string.retail_order_tv_backup_name_position, position + 1));
        }
        viewHolder.mTvBackupPhone.setText(privacyInfos.get(position).privacyPhoneShow);
        // A fresh listener is set on every bind, so a recycled row acts on its current position
        // and not on the one it was built for.
        viewHolder.mTvBackupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only entries with a non-empty real number trigger the tap report and the SMS;
                // otherwise the tap does nothing.
                if(privacyInfos.get(position) != null && !TextUtils.isEmpty(privacyInfos.get(position).privacyPhone)){
                    OrderTrackReporter.reportOrderShipTap(context,order,orderId);
                    OrderDialogUtils.sendSms(context,privacyInfos.get(position).privacyPhone);
                }
            }
        });
        return convertView;
    }

    /**
     * Its fields are filled by the generated ViewBinding class through ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.tv_backup_name)
        public TextView mTvBackupName;
        @BindView(R.id.tv_backup_phone)
        public TextView mTvBackupPhone;
        @BindView(R.id.tv_backup_msg)
        public TextView mTvBackupMsg;

        public ViewHolder(final View view) {
            // The Unbinder returned by bind is not kept, so these bindings are never cleared
            // explicitly.
            ButterKnife.bind(this, view);
        }
    }
}
