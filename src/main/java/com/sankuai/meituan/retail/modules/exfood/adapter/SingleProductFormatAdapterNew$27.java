/*
 * Click handler for a SKU row's weight-unit label that opens a single-choice bottom dialog listing
 * that SKU's allowed weight units. The flow is: permission check, bounds check on the captured row
 * index, editability check for row 0, building one choice item per non-empty unit, then showing
 * the dialog. The choice is applied by SingleProductFormatAdapterNew$27$1. The adapter's upcNames
 * list is shared state; on each unpatched build it is cleared and refilled with the current SKU's
 * units. The two private methods repeat the inline steps of onClick, each with its own
 * patch-dispatch check.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

import java.util.ArrayList;
import java.util.List;

public final class SingleProductFormatAdapterNew$27 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleProductFormatAdapterNew adapter;
    public final SkuNewValueData skuData;
    /**
     * Row index from bind time; it indexes the adapter's SKU list and is checked against that
     * list's size before the dialog is built.
     */
    public final int position;
    /**
     * Row views: the unit label is read here, and both the label and the weight input are updated
     * by the selection handler.
     */
    public final SingleProductFormatAdapterNew.ViewHolder holder;

    public SingleProductFormatAdapterNew$27(SingleProductFormatAdapterNew singleProductFormatAdapterNew, SkuNewValueData skuNewValueData, int i, SingleProductFormatAdapterNew.ViewHolder viewHolder) {
        this.adapter = singleProductFormatAdapterNew;
        this.skuData = skuNewValueData;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Without edit rights the permission tip is shown and no dialog opens.
        if (this.adapter.canEditSku(this.skuData)) {
            String charSequence;
            int i;
            // A negative or out-of-range index ends the click silently. For example, index 3 with
            // a list of size 3 does nothing.
            if (this.position >= 0 && SingleProductFormatAdapterNew.getSkuDataList(this.adapter).size() > this.position) {
                // Row 0 opens only if its weight field is editable. Any other row skips this
                // check, so row 2 opens even when its weight is not editable.
                if (this.position != 0 || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeight().isEditable()) {
                    // Any earlier error on the label is cleared, and its current text becomes the
                    // unit to preselect.
                    this.holder.tv_food_weight_unit.setError(null);
                    charSequence = this.holder.tv_food_weight_unit.getText().toString();
                    // Robust hotfix hook: a loaded patch replaces the body below
                    if (PatchProxy.isSupport(new Object[]{view, charSequence}, this, changeQuickRedirect, false, "5ee365d888a80d64748aff79171a3477", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, charSequence}, this, changeQuickRedirect, false, "5ee365d888a80d64748aff79171a3477");
                        return;
                    }
                    // An empty label falls back to the first entry of upcNames as it stands before
                    // being refilled below. For example, if the last build left [g, kg], g is
                    // preselected.
                    if (TextUtils.isEmpty(charSequence) && !CollectionUtils2.isEmpty(SingleProductFormatAdapterNew.getUpcNames(this.adapter))) {
                        charSequence = SingleProductFormatAdapterNew.getUpcNames(this.adapter).get(0);
                    }
                    Object[] objArr = new Object[]{charSequence};
                    ArrayList arrayList;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f", 4611686018427387904L)) {
                        arrayList = (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f");
                    } else {
                        // upcNames is created on first use and cleared on later builds, so units
                        // never pile up across clicks or rows.
                        if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) == null) {
                            SingleProductFormatAdapterNew.setUpcNames(this.adapter, new ArrayList());
                        } else {
                            SingleProductFormatAdapterNew.getUpcNames(this.adapter).clear();
                        }
                        // A null SKU entry, a null weight unit or a null unit list leaves upcNames
                        // empty. That gives an empty choice list, and the dialog is still shown.
                        if (!(SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position) == null || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit() == null)) {
                            List<String> unit = SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit().getUnit();
                            if (unit != null) {
                                SingleProductFormatAdapterNew.getUpcNames(this.adapter).addAll(unit);
                            }
                        }
                        arrayList = new ArrayList();
                        if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) != null) {
                            i = 0;
                            while (i < SingleProductFormatAdapterNew.getUpcNames(this.adapter).size()) {
                                String str = SingleProductFormatAdapterNew.getUpcNames(this.adapter).get(i);
                                // Empty unit strings are skipped, but index keeps the position in
                                // upcNames. For [g, "", kg], the items get indexes 0 and 2.
                                if (!TextUtils.isEmpty(str)) {
                                    ChoiceItem choiceItem = new ChoiceItem();
                                    choiceItem.index = i;
                                    // Uses exact string equality with the preselected unit, so
                                    // duplicate unit strings that equal it would both be checked.
                                    choiceItem.checked = str.equals(charSequence);
                                    choiceItem.hint = str;
                                    choiceItem.value = str;
                                    arrayList.add(choiceItem);
                                }
                                i++;
                            }
                        }
                    }
                    // The dialog uses the clicked view's context and shows the weight title text.
                    // Its selection listener gets this handler so it can reach the holder's unit
                    // label and weight input.
                    BottomSingleChoiceDialog bottomSingleChoiceDialog = new BottomSingleChoiceDialog(view.getContext());
                    DialogConfig dialogConfig = new DialogConfig();
                    dialogConfig.content = "重量";
                    bottomSingleChoiceDialog.setChoiceData(dialogConfig, arrayList);
                    bottomSingleChoiceDialog.setOnSelectListener(new SingleProductFormatAdapterNew$27$1(this));
                    bottomSingleChoiceDialog.show();
                    return;
                }
                return;
            }
            return;
        }
        this.adapter.showPermissionTip(true);
    }

    /**
     * Runs the same dialog steps as onClick, given the view and the current label text. It has no
     * permission, bounds or editability checks, so the caller must make sure position is a valid
     * index into the SKU list.
     */
    private void showWeightUnitDialog(View view, String str) {
        String str2 = str;
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{view, str2}, this, changeQuickRedirect, false, "5ee365d888a80d64748aff79171a3477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, str2}, this, changeQuickRedirect, false, "5ee365d888a80d64748aff79171a3477");
            return;
        }
        if (TextUtils.isEmpty(str2) && !CollectionUtils2.isEmpty(SingleProductFormatAdapterNew.getUpcNames(this.adapter))) {
            str2 = SingleProductFormatAdapterNew.getUpcNames(this.adapter).get(0);
        }
        Object[] objArr = new Object[]{str2};
        ArrayList arrayList2;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f", 4611686018427387904L)) {
            arrayList2 = (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f");
        } else {
            if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) == null) {
                SingleProductFormatAdapterNew.setUpcNames(this.adapter, new ArrayList());
            } else {
                SingleProductFormatAdapterNew.getUpcNames(this.adapter).clear();
            }
            if (!(SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position) == null || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit() == null)) {
                List<String> unit = SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit().getUnit();
                if (unit != null) {
                    SingleProductFormatAdapterNew.getUpcNames(this.adapter).addAll(unit);
                }
            }
            arrayList2 = new ArrayList();
            if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) != null) {
                while (i < SingleProductFormatAdapterNew.getUpcNames(this.adapter).size()) {
                    String str3 = SingleProductFormatAdapterNew.getUpcNames(this.adapter).get(i);
                    if (!TextUtils.isEmpty(str3)) {
                        ChoiceItem choiceItem = new ChoiceItem();
                        choiceItem.index = i;
                        choiceItem.checked = str3.equals(str2);
                        choiceItem.hint = str3;
                        choiceItem.value = str3;
                        arrayList2.add(choiceItem);
                    }
                    i++;
                }
            }
        }
        BottomSingleChoiceDialog bottomSingleChoiceDialog = new BottomSingleChoiceDialog(view.getContext());
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.content = "重量";
        bottomSingleChoiceDialog.setChoiceData(dialogConfig, arrayList2);
        bottomSingleChoiceDialog.setOnSelectListener(new SingleProductFormatAdapterNew$27$1(this));
        bottomSingleChoiceDialog.show();
    }

    /**
     * Refills upcNames from the SKU at position and turns each non-empty unit into a choice item,
     * checked when it equals str. The returned list is the dialog's content.
     */
    private ArrayList<ChoiceItem<String>> buildWeightUnitItems(String str) {
        String str2 = str;
        if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "9375f42f82d319a422c4f838eacb345f");
        }
        if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) == null) {
            SingleProductFormatAdapterNew.setUpcNames(this.adapter, new ArrayList());
        } else {
            SingleProductFormatAdapterNew.getUpcNames(this.adapter).clear();
        }
        // Without a SKU entry or weight unit, upcNames stays empty after the clear above, and an
        // empty list is returned.
        if (!(SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position) == null || SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit() == null)) {
            List<String> unit = SingleProductFormatAdapterNew.getSkuDataList(this.adapter).get(this.position).getWeightUnit().getUnit();
            if (unit != null) {
                SingleProductFormatAdapterNew.getUpcNames(this.adapter).addAll(unit);
            }
        }
        ArrayList arrayList = new ArrayList();
        if (SingleProductFormatAdapterNew.getUpcNames(this.adapter) != null) {
            for (int i = 0; i < SingleProductFormatAdapterNew.getUpcNames(this.adapter).size(); i++) {
                String str3 = SingleProductFormatAdapterNew.getUpcNames(this.adapter).get(i);
                if (!TextUtils.isEmpty(str3)) {
                    ChoiceItem choiceItem = new ChoiceItem();
                    choiceItem.index = i;
                    choiceItem.checked = str3.equals(str2);
                    choiceItem.hint = str3;
                    choiceItem.value = str3;
                    arrayList.add(choiceItem);
                }
            }
        }
        return arrayList;
    }
}
