/*
 * Shows a flat, selectable list of customer accounts with no header rows, and reports the one the
 * user picked. The constructor copies the given accounts. onBindViewHolder writes each row's
 * position into the row view's tag, and the click listener set in onCreateViewHolder reads that
 * tag back into selectIndex and redraws every row. getAccountInfo turns selectIndex into an
 * account, or returns null while nothing is picked.
 */
package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.ChooseAcctViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class NoHeaderAdapter extends AbstractAccountInfoAdapter<ChooseAcctViewHolder> {

    // Robust hot-fix hook: when a patch is installed, it takes over the guarded methods.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6740475788626280072L);
    }

    /**
     * The adapter's own copy of the caller's accounts, so later changes to the caller's list do
     * not show here; a row's position equals its index in this list.
     */
    public List<CustomerAccountInfo.AccountInfo> accountInfoList;
    /**
     * Position of the picked row, -1 until the first click; one value serves all rows, so at most
     * one row is marked.
     */
    public int selectIndex;

    public NoHeaderAdapter(List<CustomerAccountInfo.AccountInfo> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = NoHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "47afee3bec7734a5c75ed1089cef61e0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "47afee3bec7734a5c75ed1089cef61e0");
            return;
        }
        selectIndex = -1;
        this.accountInfoList = new ArrayList<>();
        // addAll throws NullPointerException on a null list, so the caller must pass a list,
        // though it may be empty.
        this.accountInfoList.addAll(list);
    }

    @NonNull
    @Override
    public ChooseAcctViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_account_list_dialog_item), parent, false);
        view.setOnClickListener(v -> {
            Object[] args = {v};
            ChangeQuickRedirect redirect = NoHeaderAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "233d3b6071120d7ad0da18ccb6eab5e2",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "233d3b6071120d7ad0da18ccb6eab5e2");
                return;
            }
            // The tag holds the position stored by onBindViewHolder, so a recycled view reports
            // whatever row it currently shows.
            int index = (int) v.getTag();
            // Clicking the row that is already picked does nothing, and no click clears a choice.
            if (selectIndex != index) {
                selectIndex = index;
                // A full refresh rebinds the previously picked row too, which clears its icon.
                notifyDataSetChanged();
            }
        });
        return new ChooseAcctViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAcctViewHolder holder, int position) {
        holder.itemView.findViewById(R.id.select_icon).setSelected(position == selectIndex);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(accountInfoList.get(position).getCustomerName());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return accountInfoList.size();
    }

    @Override
    public CustomerAccountInfo.AccountInfo getAccountInfo() {
        // The bounds check returns null for the initial -1 and for any index outside the list.
        return (selectIndex >= 0 && selectIndex < accountInfoList.size()) ? accountInfoList.get(selectIndex) : null;
    }
}
