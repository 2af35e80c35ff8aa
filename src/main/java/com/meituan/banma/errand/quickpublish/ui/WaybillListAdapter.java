package com.meituan.banma.errand.quickpublish.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of WaybillListActivity: one captured bill each, with its serial number (the search keyword marked in
 * the platform's colour), amount, receiver and remark, and a note when errand orders were already published for
 * it. Tapping a row hands its position to the OnItemActionListener.
 */
public class WaybillListAdapter extends BaseAdapter {

    public interface OnItemActionListener {
        void onItemAction(int position, ViewGroup parent);
    }

    private final Context context;
    private final int accountType;
    private final List<BillBean> bills = new ArrayList<>();
    private HashMap<String, List<OrderDetail>> relatedOrders = new HashMap<>();
    private String keyword;
    private OnItemActionListener onItemActionListener;

    public WaybillListAdapter(Context context, int accountType) {
        this.context = context;
        this.accountType = accountType;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    public void appendBills(List<BillBean> billList) {
        if (billList != null) {
            bills.addAll(billList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        bills.clear();
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRelatedOrders(HashMap<String, List<OrderDetail>> orderMap) {
        relatedOrders = orderMap == null ? new HashMap<String, List<OrderDetail>>() : orderMap;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public BillBean getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        BillBean bill = getItem(position);
        holder.serial.setText(markKeyword("#" + bill.daySn));
        holder.amount.setText(String.format("¥%.2f", bill.amount));
        String phone = TextUtils.isEmpty(bill.privacyPhone) ? bill.mobile : bill.privacyPhone;
        holder.receiver.setText(join(bill.consigneeName, phone) + "\n" + (bill.consigneeAddress == null ? "" : bill.consigneeAddress));
        holder.comment.setText(bill.comment);
        holder.comment.setVisibility(TextUtils.isEmpty(bill.comment) ? View.GONE : View.VISIBLE);
        List<OrderDetail> orders = bill.billId == null ? null : relatedOrders.get(bill.billId);
        if (orders != null && !orders.isEmpty()) {
            holder.related.setText("已下单" + orders.size() + "次");
            holder.related.setVisibility(View.VISIBLE);
        } else {
            holder.related.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemAction(position, parent);
                }
            }
        });
        return convertView;
    }

    private CharSequence markKeyword(String text) {
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        int start = text.indexOf(keyword);
        if (start < 0) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        int color = ContextCompat.getColor(context,
                accountType == 3 ? R.color.errand_qp_yellow_primary : R.color.errand_qp_primary_green);
        marked.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marked;
    }

    private static String join(String name, String phone) {
        return (name == null ? "" : name) + " " + (phone == null ? "" : phone);
    }

    private static class RowHolder {
        final LinearLayout row;
        final TextView serial;
        final TextView amount;
        final TextView receiver;
        final TextView comment;
        final TextView related;

        RowHolder(Context context) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            serial = addLine(row);
            amount = addLine(row);
            receiver = addLine(row);
            comment = addLine(row);
            related = addLine(row);
        }

        private static TextView addLine(LinearLayout row) {
            TextView line = new TextView(row.getContext());
            row.addView(line);
            return line;
        }
    }
}
