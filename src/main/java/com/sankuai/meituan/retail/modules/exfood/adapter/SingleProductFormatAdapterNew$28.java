/*
 * Logs a click event for the product's SPU, then looks up this SKU's activity list and, when it is
 * non-empty, logs a view event and shows a dialog that lists those activities. The same params map
 * is shared by the click event, the view event and the dialog's positive-button listener
 * SingleProductFormatAdapterNew$28$1. The click event is always sent first, so it is recorded even
 * when no dialog follows.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SingleProductFormatAdapterNew$28 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the context, page cid and SPU id for the events and the dialog, and the activity
     * lookup.
     */
    public final SingleProductFormatAdapterNew adapter;
    /**
     * Row data whose id selects which activities are listed.
     */
    public final SkuNewValueData skuData;

    public SingleProductFormatAdapterNew$28(SingleProductFormatAdapterNew adapter, SkuNewValueData skuData) {
        this.adapter = adapter;
        this.skuData = skuData;
    }

    @Override
    public final void onClick(View v) {
        // Built once and shared. The map given to the click event, the view event and $28$1 is the
        // same object, so a key added to it later reaches all three.
        Map<String, Object> map = new HashMap();
        map.put("spu_id", SingleProductFormatAdapterNew.getSpuId(this.adapter));
        map.put("op_res", Integer.valueOf(4));
        AnalyticsHelper.createBuilder(SingleProductFormatAdapterNew.getPageCid(this.adapter), "b_ixvoza_online_e_mixabwbe_mc").addParams(map).sendClick();
        // The result of getActivityField is dereferenced directly, so it must not be null. A null
        // or empty activity list ends the click after the click event.
        List<SpuActivityInfo> list = this.adapter.getActivityField(this.skuData.getId(), 5L).getActivityList();
        if (!CollectionUtil.isEmpty((List) list)) {
            if (!CollectionUtil.isEmpty((List) list)) {
                AnalyticsHelper.createBuilder(SingleProductFormatAdapterNew.getPageCid(this.adapter), "b_ixvoza_online_e_pod4mrrr_mv").addParams(map).sendView();
                // Inflated with a null parent, so the layout's root params are not applied. The
                // next line sets width MATCH_PARENT (-1) and height WRAP_CONTENT (-2) instead.
                View view = LayoutInflater.from(SingleProductFormatAdapterNew.getContext(this.adapter)).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                ((TextView) view.findViewById(R.id.retail_product_activity_dialog_tip)).setText(TextResources.getFormattedString(R.string.retail_product_dialog_modify_tip, Integer.valueOf(list.size())));
                SpuActivityAdapter spuActivityAdapter = new SpuActivityAdapter(SingleProductFormatAdapterNew.getContext(this.adapter));
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.retail_product_activity_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(SingleProductFormatAdapterNew.getContext(this.adapter)));
                // Rows are drawn by registering SpuActivityAdapter for SpuActivityInfo items. The
                // items are set and the type is registered before the adapter is attached to the
                // RecyclerView.
                DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
                defaultMultiTypeAdapter.setItems(list);
                defaultMultiTypeAdapter.registerViewType(SpuActivityInfo.class, spuActivityAdapter);
                recyclerView.setAdapter(defaultMultiTypeAdapter);
                // The ContextThemeWrapper applies Theme_RooDesign to this dialog only. The
                // positive button gets $28$1 with this listener and the shared map.
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(SingleProductFormatAdapterNew.getContext(this.adapter), R.style.Theme_RooDesign)).setView(view).setPositiveButton(R.string.retail_product_category_click, new SingleProductFormatAdapterNew$28$1(this, map)).show();
            }
        }
    }
}
