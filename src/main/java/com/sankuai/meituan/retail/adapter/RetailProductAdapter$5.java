package com.sankuai.meituan.retail.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public final class RetailProductAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;
    public final int position;
    public final com.sankuai.meituan.retail.product.model.WmProductSpuVo spu;

    public RetailProductAdapter$5(RetailProductAdapter retailProductAdapter, com.sankuai.meituan.retail.product.model.WmProductSpuVo wmProductSpuVo, int i) {
        this.adapter = retailProductAdapter;
        this.spu = wmProductSpuVo;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WmProductSpuVo wmProductSpuVo = this.spu;
        if (wmProductSpuVo != null) {
            AnalyticsHelper.createBuilder("").addParam("", Long.valueOf(wmProductSpuVo.id)).addParam("tab_id", Integer.valueOf(ProductExposureBlock.toTabPosition(RetailProductAdapter.getCurrentTabType(this.adapter)))).addParam("index", Integer.valueOf(this.position)).sendClick();
            if (RetailProductAdapter.getTabExposureBlock(this.adapter) != null) {
                RetailProductAdapter.getTabExposureBlock(this.adapter).reportTabIfNeeded();
            }
            if (RetailProductAdapter.getItemExposeListener(this.adapter) != null) {
                RetailProductAdapter.getItemExposeListener(this.adapter).onItemAction(2, this.spu);
            }
            long id = this.spu.id;
            if (RetailProductAdapter.getExposureBlock(this.adapter) != null) {
                RetailProductAdapter.getExposureBlock(this.adapter).reportItemClick(RetailProductAdapter.getSpuIndex(this.adapter, this.spu), id);
            }
            if (RetailProductAdapter.hasEditListener(this.adapter) != null) {
                RetailProductAdapter.getEditListener(this.adapter).onItemClick(RetailBaseProductAdapter.ClickedItemEnum.EDIT_CLICK, this.spu);
            }
        }
    }
}
