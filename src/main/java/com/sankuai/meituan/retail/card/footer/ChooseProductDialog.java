/*
 * Shows a bottom dialog where the user ticks products and then reports the chosen food ids as a
 * JSON string. bindContent wires the views once: a select-all box, a list whose Food rows are
 * bound by ChooseProductAdapter, a confirm button and a close icon. The selection lives in one
 * HashMap from food id to true. bindContent creates that map and shares it by reference with the
 * row adapter. Row taps and the select-all box edit the map, then refresh the list and the confirm
 * button. updateFoods and buildDialog rely on objects that bindContent creates, and confirming
 * turns the map's keys into the JSON passed to OnConfirmListener.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.dialog.BottomDialog2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChooseProductDialog extends BottomDialog2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Multi-type list adapter; Food is the only type registered, and ChooseProductAdapter binds
     * those rows.
     */
    public DefaultMultiTypeAdapter adapter;
    public TextView confirmButton;

    /**
     * Receives the confirm result; while it is null, tapping confirm does nothing.
     */
    @Nullable
    public OnConfirmListener listener;
    public CheckBox selectAllBox;
    /**
     * Holds the selected ids, each mapped to true. A row tap removes an id rather than mapping it
     * to false, so size() counts the selected foods. The row adapter reads this same instance,
     * which is why later code clears it in place instead of replacing it.
     */
    public Map<Long, Boolean> selectedFoods;

    /**
     * Called with a JSON array string such as [{"foodId":12},{"foodId":34}].
     */
    public interface OnConfirmListener {
        void onConfirm(String str);
    }

    private boolean isDialogShowing() {
        return (this.dialog == null || !this.dialog.isShowing()) ? false : true;
    }

    static {
        Paladin.record(4873561212943553509L);
    }

    public ChooseProductDialog(Context context) {
        super(context);
    }

    private void setListener(@Nullable OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.BottomDialog2
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_dialog_choose_product);
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.BottomDialog2
    public final void bindContent(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1285e3f1972acfcccaa07c7c2f79ca37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1285e3f1972acfcccaa07c7c2f79ca37");
            return;
        }
        this.selectAllBox = (CheckBox) view.findViewById(R.id.cb_select_all);
        this.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Object[] objArr2 = {compoundButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "34a1a6355f741fbaa0fe00d223a9665a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "34a1a6355f741fbaa0fe00d223a9665a");
                    return;
                }
                // Only react to the user's own taps, not to programmatic changes
                if (!ChooseProductDialog.this.selectAllBox.isPressed()) {
                    return;
                }
                // Checking adds every Food currently in the list to the map and enables confirm.
                // Unchecking empties the map and disables confirm.
                if (z) {
                    if (!CollectionUtil.isEmpty(ChooseProductDialog.this.adapter.items)) {
                        // Items that are not Food are skipped and never enter the selection.
                        for (Object item : ChooseProductDialog.this.adapter.items) {
                            if (item instanceof Food) {
                                ChooseProductDialog.this.selectedFoods.put(Long.valueOf(((Food) item).id), true);
                            }
                        }
                    }
                    ChooseProductDialog.this.confirmButton.setEnabled(true);
                } else {
                    ChooseProductDialog.this.selectedFoods.clear();
                    ChooseProductDialog.this.confirmButton.setEnabled(false);
                }
                // Redraws every row so that each check box matches the updated map.
                ChooseProductDialog.this.adapter.notifyDataSetChanged();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        this.adapter = new DefaultMultiTypeAdapter();
        ChooseProductAdapter chooseProductAdapter = new ChooseProductAdapter();
        // The map must exist before the row adapter receives it; from here on, both the dialog and
        // the row adapter use this one instance.
        this.selectedFoods = new HashMap<>();
        chooseProductAdapter.selectedFoods = this.selectedFoods;
        chooseProductAdapter.setClickListener(new TagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.TagClickListener
            public final void onTagClick(View view2, Object obj) {
                boolean z;
                Food food = (Food) obj;
                Object[] objArr2 = {view2, food};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f7340cd19016637d0e5577c3cc2ad6eb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f7340cd19016637d0e5577c3cc2ad6eb");
                    return;
                }
                // Toggles membership: an absent id is added as true and a present one is removed,
                // so a tap never leaves a false value in the map.
                if (ChooseProductDialog.this.selectedFoods.get(Long.valueOf(food.id)) == null) {
                    ChooseProductDialog.this.selectedFoods.put(Long.valueOf(food.id), true);
                } else {
                    ChooseProductDialog.this.selectedFoods.remove(Long.valueOf(food.id));
                }
                CheckBox checkBox = ChooseProductDialog.this.selectAllBox;
                // The select-all box follows the selection and is ticked only when the number of
                // selected ids equals the list's item count. Example: with 3 products and 2
                // already picked, picking the third makes size 3 equal 3 and ticks the box;
                // deselecting any product drops the size to 2 and unticks it. This setChecked is
                // not a press, so the select-all listener returns early and leaves the map
                // untouched.
                if (ChooseProductDialog.this.selectedFoods.size() != ChooseProductDialog.this.adapter.getItemCount()) {
                    z = false;
                } else {
                    z = true;
                }
                checkBox.setChecked(z);
                ChooseProductDialog.this.updateConfirmButton();
                // Rebinds every row, because the tapped row's check box only changes when it is
                // bound again.
                ChooseProductDialog.this.adapter.notifyDataSetChanged();
            }

            private void toggleFood(View view2, Food food) {
                boolean z;
                Object[] objArr2 = {view2, food};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f7340cd19016637d0e5577c3cc2ad6eb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f7340cd19016637d0e5577c3cc2ad6eb");
                    return;
                }
                if (ChooseProductDialog.this.selectedFoods.get(Long.valueOf(food.id)) == null) {
                    ChooseProductDialog.this.selectedFoods.put(Long.valueOf(food.id), true);
                } else {
                    ChooseProductDialog.this.selectedFoods.remove(Long.valueOf(food.id));
                }
                CheckBox checkBox = ChooseProductDialog.this.selectAllBox;
                if (ChooseProductDialog.this.selectedFoods.size() != ChooseProductDialog.this.adapter.getItemCount()) {
                    z = false;
                } else {
                    z = true;
                }
                checkBox.setChecked(z);
                ChooseProductDialog.this.updateConfirmButton();
                ChooseProductDialog.this.adapter.notifyDataSetChanged();
            }
        });
        // Registers ChooseProductAdapter for Food items; items of other classes have no binder
        // here.
        this.adapter.registerViewType(Food.class, chooseProductAdapter);
        recyclerView.setAdapter(this.adapter);
        // Draws a thin divider of a fixed colour between list rows.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(view.getContext());
        listDividerDecoration.setColor(Color.parseColor("#E8E8E8"));
        recyclerView.addItemDecoration(listDividerDecoration);
        this.confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // When PatchProxy reports a registered replacement, the click is forwarded and no
                // JSON is built.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect3, false, "be081a2459cf180f3b45df2c46542777", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect3, false, "be081a2459cf180f3b45df2c46542777");
                } else if (ChooseProductDialog.this.listener != null) {
                    JSONArray jSONArray = new JSONArray();
                    // Builds one {"foodId": id} object per selected key, in HashMap iteration
                    // order, which need not match the list order.
                    for (Long l : ChooseProductDialog.this.selectedFoods.keySet()) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("foodId", l);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jSONArray.put(jSONObject);
                    }
                    // Nothing in this handler dismisses the dialog.
                    ChooseProductDialog.this.listener.onConfirm(jSONArray.toString());
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // Dismissing keeps the current selection; buildDialog is what clears it.
                ChooseProductDialog.this.dismiss();
            }
        });
    }

    /**
     * Resets to nothing picked: clears the shared map in place, disables confirm, unticks
     * select-all and redraws the rows. It dereferences the button, box and adapter created in
     * bindContent, so calling it before bindContent throws a NullPointerException.
     */
    public final void buildDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab9ec963ff6ef273a61e80881f8e6732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab9ec963ff6ef273a61e80881f8e6732");
            return;
        }
        if (this.selectedFoods != null) {
            this.selectedFoods.clear();
        }
        this.confirmButton.setEnabled(false);
        this.selectAllBox.setChecked(false);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list's items. A call made before bindContent has created the adapter is
     * dropped. The selection map is left as it is, so ids selected before the call stay in it.
     */
    public void updateFoods(List<Food> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b92d2e2ca8ee370232fca39abe6fdc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b92d2e2ca8ee370232fca39abe6fdc9");
        } else if (this.adapter != null) {
            this.adapter.setItems(list);
        }
    }

    @Nullable
    private Dialog getDialogInstance() {
        return this.dialog;
    }

    /**
     * Enables confirm only when at least one id is selected; a null map counts as no selection.
     */
    private void updateConfirmButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61e856725a3baddae122c8deaba25e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61e856725a3baddae122c8deaba25e70");
            return;
        }
        TextView textView2 = this.confirmButton;
        textView2.setEnabled(this.selectedFoods != null && !this.selectedFoods.isEmpty());
    }
}
