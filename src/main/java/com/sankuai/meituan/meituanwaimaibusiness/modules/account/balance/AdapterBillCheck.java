/*
 * Feeds an expandable list with bill-check data: each BillCheck in the list is a group, and its
 * child AccData entries are the rows under it. Counts and getChild answer 0 or null for missing
 * lists, null entries or out-of-range positions instead of throwing. Views are inflated fresh on
 * every request, wrapped in a ButterKnife holder stored as the view's tag, and filled by the bind
 * helpers. Child rows use one of two layouts, chosen by the catalog flag: catalog rows are colored
 * by their in-account flag and cannot be selected. setBillChecks swaps the data and asks the list
 * to redraw.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.model.BillCheck;
import com.sankuai.wme.common.TimeUtil2;

import java.util.ArrayList;

public final class AdapterBillCheck extends BaseExpandableListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public ArrayList<BillCheck> billChecks;

    static {
        Paladin.record(-2058343717687815143L);
    }

    public AdapterBillCheck(Context context, ArrayList<BillCheck> billChecks) {
        Object[] objArr = {context, billChecks};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Every public method starts with the same check: when a patch redirect accepts the call,
        // its result is returned and the body below is skipped. Here that would leave context and
        // billChecks null.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0e2a6acd51e2b1a267efb8aa4ac8fffa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0e2a6acd51e2b1a267efb8aa4ac8fffa");
            return;
        }
        // Both values are stored as given, and either may be null. A null list gives zero groups,
        // and a null context makes the view getters return null.
        this.context = context;
        this.billChecks = billChecks;
    }

    public final void setBillChecks(ArrayList<BillCheck> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f2ba3ede7bbc6d5f052281925e13cbee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f2ba3ede7bbc6d5f052281925e13cbee");
            return;
        }
        // Unlike the constructor, this replaces null with an empty list, so after this call
        // billChecks is never null.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.billChecks = list;
        // Makes the attached list view query the counts and views again for the new data.
        notifyDataSetChanged();
    }

    @Override
    public final int getGroupCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b125ea99e4aacf88f0ef3fd76a0d2202", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "b125ea99e4aacf88f0ef3fd76a0d2202")).intValue();
        } else if (this.billChecks != null) {
            // One group per list entry, null entries included: a list of 3 gives 3 groups.
            return this.billChecks.size();
        } else {
            return 0;
        }
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        Object[] objArr = {new Integer(groupPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6d2bc3fd65160d9729a4b14571800ff4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "6d2bc3fd65160d9729a4b14571800ff4")).intValue();
        } else if (this.billChecks == null || groupPosition >= this.billChecks.size()) {
            return 0;
        } else {
            BillCheck billCheck = this.billChecks.get(groupPosition);
            // A null bill or a null child list also counts as empty; otherwise a group holding 4
            // AccData entries reports 4.
            if (billCheck == null || billCheck.getChildAccDatas() == null) {
                return 0;
            }
            return billCheck.getChildAccDatas().size();
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        Object[] objArr = {new Integer(groupPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "73448f67cca0617f25a8a3e3d1b7da70", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, redirect, false, "73448f67cca0617f25a8a3e3d1b7da70");
        } else if (this.billChecks != null) {
            return this.billChecks.get(groupPosition);
        } else {
            return null;
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object[] objArr = {new Integer(groupPosition), new Integer(childPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3d94240b6ccb380dea1c4c2ae0830331", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, redirect, false, "3d94240b6ccb380dea1c4c2ae0830331");
        }
        // Both levels are bounds-checked, and any miss falls through to null. isChildSelectable
        // depends on that null to reject bad positions.
        if (this.billChecks != null && groupPosition < this.billChecks.size()) {
            BillCheck bill = this.billChecks.get(groupPosition);
            if (bill != null) {
                ArrayList<BillCheck.AccData> childAccDataList = bill.getChildAccDatas();
                if (childAccDataList != null && childPosition < childAccDataList.size()) {
                    return childAccDataList.get(childPosition);
                }
            }
        }
        return null;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds reports false, so the list view does not treat
        // them as lasting identities.
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so child 0 of every group gets id 0.
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(groupPosition), new Byte(isExpanded ? (byte) 1 : 0), convertView, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7ad7db35de95c09ca568d488fa70fad5", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "7ad7db35de95c09ca568d488fa70fad5");
        } else if (this.context == null) {
            return null;
        } else {
            BillCheck billCheck = (BillCheck) getGroup(groupPosition);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            // A new parent layout is inflated on every call. The holder is attached as the view's
            // tag, and bindParentView fills it; a null bill leaves the layout's default texts.
            View view = inflater.inflate(Paladin.trace(R.layout.adapter_billcheck_parent), null);
            ParentViewHolder pholder = new ParentViewHolder(view);
            view.setTag(pholder);
            bindParentView(pholder, billCheck);
            return view;
        }
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(groupPosition), new Integer(childPosition), new Byte(isLastChild ? (byte) 1 : 0), convertView, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "37b0fe817c05d5187929076cb82a9301", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "37b0fe817c05d5187929076cb82a9301");
        } else if (this.context == null) {
            return null;
        } else {
            BillCheck.AccData accData = (BillCheck.AccData) getChild(groupPosition, childPosition);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            // Any isCatalog value other than 1 takes the plain-row layout and bindChildView; 1
            // takes the catalog layout and bindCatalogView.
            if (accData.getIsCatalog() != 1) {
                convertView = inflater.inflate(Paladin.trace(R.layout.adapter_billcheck_child), null);
                ChildViewHolder cholder = new ChildViewHolder(convertView);
                convertView.setTag(cholder);
                bindChildView(convertView, cholder, accData);
            } else {
                convertView = inflater.inflate(Paladin.trace(R.layout.adapter_billcheck_child_catalog), null);
                ChildCatalogViewHolder catalogHolder = new ChildCatalogViewHolder(convertView);
                convertView.setTag(catalogHolder);
                bindCatalogView(catalogHolder, accData);
            }
            return convertView;
        }
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        Object[] objArr = {new Integer(groupPosition), new Integer(childPosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "86e47a229bfbfbd7d27af7599789ed93", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "86e47a229bfbfbd7d27af7599789ed93")).booleanValue();
        }
        BillCheck.AccData accData = (BillCheck.AccData) getChild(groupPosition, childPosition);
        // Catalog rows and positions with no child (getChild returned null) are not selectable;
        // every other child is.
        if (accData == null || accData.getIsCatalog() == 1) {
            return false;
        }
        return true;
    }

    private void bindParentView(ParentViewHolder pholder, BillCheck billCheck) {
        Object[] objArr = {pholder, billCheck};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The condition is inverted compared with the other methods: the body runs when no
        // redirect accepts the call.
        if (!PatchProxy.isSupport(objArr, this, redirect, false, "fd6493e28755129ae2c164069244af76", 4611686018427387904L)) {
            // A null holder or bill returns silently, leaving the inflated defaults.
            if (pholder != null && billCheck != null) {
                String date = TimeUtil2.getRelativeDayLabel(billCheck.getTradeDate());
                pholder.txtBillCheckListItemDate.setText(date);
                // With an order count of 12 this shows "共 12单" ("12 orders in total").
                pholder.txtBillCheckItemNum.setText("共 " + billCheck.getOrderCount() + "单");
                // The amount is shown exactly as getAmountSum returns it, with no formatting here.
                pholder.txtBillCheckListItemSum.setText(billCheck.getAmountSum());
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fd6493e28755129ae2c164069244af76");
        }
    }

    private void bindChildView(View convertView, ChildViewHolder cholder, BillCheck.AccData accData) {
        Object[] objArr = {convertView, cholder, accData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c7b6fc1e18cdc98dfe86bda26ca2edfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c7b6fc1e18cdc98dfe86bda26ca2edfa");
            return;
        }
        // Fee name and amount are shown as returned; this helper reads only the holder and the
        // data.
        cholder.txtBillCheckChildItemName.setText(accData.getFeeTypeName());
        cholder.txtBillCheckChildItemSum.setText(accData.getTradeAmountSum());
    }

    private void bindCatalogView(ChildCatalogViewHolder cholder, BillCheck.AccData accData) {
        Object[] objArr = {cholder, accData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "663b643eedd4cefdb9b183d4f125b472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "663b643eedd4cefdb9b183d4f125b472");
            return;
        }
        cholder.txtBillcheckChildItemCatalogname.setText(accData.getFeeTypeName());
        // Flag 0 colors both texts orange and 1 colors them green. Any other value keeps the
        // layout's own colors, and since each row is freshly inflated, no color carries over from
        // an earlier row. The context is non-null here because getChildView returns early
        // otherwise.
        switch (accData.getInAccFlag()) {
            case 0:
                cholder.txtBillcheckChildItemCatalogname.setTextColor(this.context.getResources().getColor(R.color.text_orange));
                cholder.txtBillcheckChildItemCatalogsum.setTextColor(this.context.getResources().getColor(R.color.text_orange));
                break;
            case 1:
                cholder.txtBillcheckChildItemCatalogname.setTextColor(this.context.getResources().getColor(R.color.text_green));
                cholder.txtBillcheckChildItemCatalogsum.setTextColor(this.context.getResources().getColor(R.color.text_green));
                break;
        }
        cholder.txtBillcheckChildItemCatalogsum.setText(accData.getTradeAmountSum());
    }

    /**
     * Holder for a group row. ButterKnife.bind in the constructor resolves to the matching binding
     * class in this package, which fills these fields and throws if a required view is missing.
     */
    static class ParentViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495633)
        public TextView txtBillCheckListItemSum;
        @BindView(2131495638)
        public TextView txtBillCheckListItemDate;
        @BindView(R.layout.poi_card_config_layout)
        public ImageView imgBillCheckListItemExpand;
        @BindView(2131495639)
        public TextView txtBillCheckItemNum;

        public ParentViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for a plain child row, holding its fee-name and amount views and filled by
     * ButterKnife.bind on construction.
     */
    static class ChildViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495636)
        public TextView txtBillCheckChildItemName;
        @BindView(2131495637)
        public TextView txtBillCheckChildItemSum;

        public ChildViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Holder for a catalog child row; bindCatalogView sets both its texts and, for in-account
     * flags 0 and 1, their colors.
     */
    static class ChildCatalogViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131495634)
        public TextView txtBillcheckChildItemCatalogname;
        @BindView(2131495635)
        public TextView txtBillcheckChildItemCatalogsum;

        public ChildCatalogViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
