/*
 * Handles clicks on a SKU row's unit field. It checks edit permission and the row index, then
 * opens a bottom single-choice dialog of that row's units with the current unit checked. The unit
 * names are kept in the adapter's shared itemNames list, which buildUnitList clears and refills on
 * every call, so the list always holds the units of the row opened last. The picked value comes
 * back through SingleProductFormatAdapterNew$3$1 into the holder's mTvUnit.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

import java.util.ArrayList;
import java.util.List;

public final class SingleProductFormatAdapterNew$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SingleProductFormatAdapterNew.ViewHolder holder;
    /**
     * Row index captured at bind time. It is checked against the current SKU list size before any
     * get(position).
     */
    public final int position;
    public final SkuNewValueData skuData;

    public SingleProductFormatAdapterNew$3(SingleProductFormatAdapterNew adapter, SkuNewValueData skuData, int i, SingleProductFormatAdapterNew.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.skuData = skuData;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Without permission, showPermissionTip(true) runs and no dialog opens.
        if (this.adapter.canEditSku(this.skuData)) {
            // Stops out-of-range rows silently. For example, position 3 with a list of size 3
            // returns here.
            if (this.position < 0 || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).size() <= this.position) {
                return;
            }
            // Rows after the first always open the dialog. Row 0 opens it only when its unit is
            // non-null and isEditable() is true.
            if (this.position != 0 || (SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getUnit() != null && SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getUnit().isEditable())) {
                showUnitDialog(v, this.holder.mTvUnit.getText().toString());
            }
        } else {
            this.adapter.showPermissionTip(true);
        }
    }

    private void showUnitDialog(View v, String oldUnit) {
        // buildUnitList refills itemNames with this row's units first. So an empty current unit
        // preselects this row's first entry.
        ArrayList<ChoiceItem<String>> choiceList = buildUnitList(oldUnit);
        // A rebuild is needed because the checked flags are fixed while the list is built.
        // Example: empty text and units ["kg","g"] give oldUnit "kg", and the rebuilt list checks
        // index 0.
        if (TextUtils.isEmpty(oldUnit) && !CollectionUtils2.isEmpty(SingleProductFormatAdapterNew.getItemNames(this.adapter))) {
            oldUnit = SingleProductFormatAdapterNew.getItemNames(this.adapter).get(0);
            choiceList = buildUnitList(oldUnit);
        }
        // The dialog gets the list built with the final oldUnit, and its select listener is
        // attached before show().
        BottomSingleChoiceDialog<String> dialog = new BottomSingleChoiceDialog(v.getContext());
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.content = "单位";
        dialog.setChoiceData(dialogConfig, choiceList);
        dialog.setOnSelectListener(new SingleProductFormatAdapterNew$3$1(this));
        dialog.show();
    }

    /**
     * Returns one ChoiceItem per non-empty name, with index set to that name's position in
     * itemNames. Empty names leave gaps: ["kg","","g"] gives indexes 0 and 2. Only names equal to
     * oldValue are checked, so a null oldValue checks none.
     */
    private ArrayList<ChoiceItem<String>> buildUnitList(String oldValue) {
        String str = oldValue;
        // Creates the shared list on first use and otherwise clears it, so names from an earlier
        // row never carry over.
        if (SingleProductFormatAdapterNew.getItemNames(this.adapter) == null) {
            SingleProductFormatAdapterNew.setItemNames(this.adapter, new ArrayList());
        } else {
            SingleProductFormatAdapterNew.getItemNames(this.adapter).clear();
        }
        // A null row or null unit leaves itemNames empty, and the dialog then shows no choices.
        if (!(SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position) == null || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getUnit() == null)) {
            List<String> units = SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getUnit().getUnit();
            if (units != null) {
                SingleProductFormatAdapterNew.getItemNames(this.adapter).addAll(units);
            }
        }
        ArrayList<ChoiceItem<String>> list = new ArrayList();
        if (SingleProductFormatAdapterNew.getItemNames(this.adapter) != null) {
            for (int i = 0; i < SingleProductFormatAdapterNew.getItemNames(this.adapter).size(); i++) {
                String item = SingleProductFormatAdapterNew.getItemNames(this.adapter).get(i);
                if (!TextUtils.isEmpty(item)) {
                    ChoiceItem<String> choiceItem = new ChoiceItem();
                    choiceItem.index = i;
                    choiceItem.checked = item.equals(str);
                    choiceItem.hint = item;
                    choiceItem.value = item;
                    list.add(choiceItem);
                }
            }
        }
        return list;
    }
}
