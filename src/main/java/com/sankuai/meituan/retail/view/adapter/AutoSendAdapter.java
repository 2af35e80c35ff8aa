/*
 * Shows one row per auto-send message setting in a RecyclerView and forwards taps to an
 * AutoSendListener. Each row's label and layout are picked from the item's msgType in
 * onBindViewHolder: types 7 and 8 put their text in the first line with a modify action, while
 * types 1, 3, 4 and 5 put it in the second line. Switch and modify taps go through
 * AutoSendCheckListener and AutoSendModifyListener, which read the adapter's listener field when
 * the tap happens, so the listener can be assigned after binding. updateSwitch and replaceItems
 * change the shared items list and then notify the RecyclerView.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;

import java.util.List;

public final class AutoSendAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference, so replaceItems clears and refills the same list object the constructor
     * received.
     */
    public List<AutoSendBean> items;

    public interface AutoSendListener {

        void onModifyClick(AutoSendBean item);

        void onCheckedChanged(int msgType, int checked);

    }

    /**
     * Read at click time by both click listeners; while it is null, taps do nothing.
     */
    public AutoSendListener listener;


    public AutoSendAdapter(List<AutoSendBean> items) {
        this.items = items;
    }

    private void setListener(AutoSendListener listener) {
        this.listener = listener;
    }

    private void replaceItems(List<AutoSendBean> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Only the first item whose msgType matches is changed and redrawn, and nothing happens when
     * none matches. For example, with msgTypes [7, 4, 5], updateSwitch(4, 1) sets index 1 to 1 and
     * calls notifyItemChanged(1).
     */
    private void updateSwitch(int msgType, int checked) {
        for (int i = 0, size = items.size(); i < size; i++) {
            AutoSendBean bean = items.get(i);
            if (msgType == bean.msgType) {
                bean.autoSendSwitch = checked;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.retail_item_im_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        AutoSendBean item = items.get(position);
        // A msgType outside these six cases matches nothing, so the label and content stay as the
        // holder already had them.
        switch (item.msgType) {
            case 7:
                showModifyContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_service_state);
                break;
            case 4:
                showSendContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_order_success);
                break;
            case 5:
                showSendContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_order_send);
                break;
            case 1:
                showSendContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_order_complete);
                break;
            case 3:
                showSendContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_new_msg);
                break;
            case 8:
                showModifyContent(viewHolder, item);
                viewHolder.name.setText(R.string.retail_im_self_order_title);
                break;
        }

        // Only the value 1 shows as on; 0 or any other value shows as off.
        viewHolder.switchBox.setChecked(item.autoSendSwitch == 1);
        // A fresh listener is attached on every bind so it holds the item now at this position,
        // not one from a recycled row.
        viewHolder.switchBox.setOnClickListener(new AutoSendCheckListener(this, viewHolder, item));
        AutoSendModifyListener autoSendModifyListener = new AutoSendModifyListener(this, item);
        viewHolder.modify.setOnClickListener(autoSendModifyListener);
        viewHolder.firstLine.setOnClickListener(autoSendModifyListener);
    }

    private void showSendContent(@NonNull ItemViewHolder viewHolder, AutoSendBean item) {
        viewHolder.firstLine.setVisibility(View.GONE);
        viewHolder.secondLine.setVisibility(View.VISIBLE);
        viewHolder.content.setText(item.autoSendContent);

        // Clears the hidden first line so a row recycled from a modify-style item does not keep
        // its old text.
        viewHolder.firstLine.setText("");
    }

    private void showModifyContent(@NonNull ItemViewHolder viewHolder, AutoSendBean item) {
        viewHolder.firstLine.setVisibility(View.VISIBLE);
        viewHolder.secondLine.setVisibility(View.GONE);
        // Clears the unused content view in the same way for rows reused from the send style.
        viewHolder.content.setText("");

        viewHolder.firstLine.setText(item.autoSendContent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final CheckBox switchBox;
        public final TextView content;
        public final TextView modify;
        public final TextView firstLine;
        public final View secondLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.retail_tv_name);
            switchBox = itemView.findViewById(R.id.retail_im_switch);
            content = itemView.findViewById(R.id.retail_tv_im_content);
            modify = itemView.findViewById(R.id.retail_tv_im_modify);
            firstLine = itemView.findViewById(R.id.retail_tv_first_line_content);
            secondLine = itemView.findViewById(R.id.g_second_line);
        }
    }

}
