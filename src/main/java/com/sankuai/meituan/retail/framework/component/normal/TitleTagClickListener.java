/*
 * Handles a click on a product row in the suggestion popup. It records the chosen spId on the
 * popup, promotes the page in OceanAcrossPageUtil and logs a click event. It then either warns
 * that the product already exists in the store, or loads the product's detail into the popup's
 * activity and fills in the creation-report fields. Both entry points can be redirected through
 * PatchProxy.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.wme.utils.ToastUtils2;

public final class TitleTagClickListener extends TagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchSuggestPopup popup;

    public TitleTagClickListener(SearchSuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onTagClick(View v, @Nullable Object data) {
        // data must be a SpProductDetail or null, because it is cast without a check.
        if (PatchProxy.isSupport(new Object[]{v, data}, this, changeQuickRedirect, false, "84e7a24cb76a65959a04d9724fd2211d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, data}, this, changeQuickRedirect, false, "84e7a24cb76a65959a04d9724fd2211d");
        } else
            handleProductClick(v, (SpProductDetail) data);
    }

    private void handleProductClick(View view, @android.support.annotation.Nullable SpProductDetail data) {
        if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "84e7a24cb76a65959a04d9724fd2211d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false, "84e7a24cb76a65959a04d9724fd2211d");
            return;
        }
        // A row without data is ignored before any state changes or logging.
        if (data == null) {
            return;
        }
        // The selection is recorded before the existence check, so even a product that already
        // exists becomes selectedSpId.
        SearchSuggestPopup.setSelectedSpId(popup, data.spId);
        OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
        // 上报点击事件
        if (popup.requestValue != null) {
            AnalyticsHelper.EventBuilder eventBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_6np0i22b_mc");
            popup.requestValue.addOceanParams(eventBuilder, popup.fromFlow);
            int index = -1;
            // The index comes from the full response list, found with equals; it is -1 without a
            // response or products.
            if (popup.response != null && popup.response.hasProducts()) {
                index = popup.response.getProductList().indexOf(data);
            }
            eventBuilder.addParam("query", popup.requestValue.getKeyword())
                    .addParam("show_type", popup.response == null ? -1 : popup.response.getOceanShowType())
                    .addParam("list", popup.response == null ? "null" : popup.response.getOceanList())
                    .addParam("op_res", 0)
                    .addParam("st_spu_id", data.id)
                    .addParam("product_spu_name", "null")
                    .addParam("index", index)
                    .addParam("st_spu_id", data.id)
                    .addParam("select_time", System.currentTimeMillis())
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
        }
        // When existsFlag is 1, only a toast is shown: nothing is loaded and hasSelected is left
        // as it was.
        if (data.existsFlag == 1) {
            ToastUtils2.showViewToast(popup.contentView, "商品在门店已存在，无需重复创建");
        } else {
            // The loaded detail reaches the activity through SpuDetailSubscriber.
            SearchSuggestPopup.loadSpuDetail(popup, data);
            OceanAcrossPageUtil.getInstance().reportViewTime();
            OceanAcrossPageUtil.getInstance().editCount = 1;
            popup.activity.setmCreateSource(1);
            popup.hasSelected = true;
            // These fields go on the shared CreateProductReport instance, which reports made after
            // this click read.
            CreateProductReport.getInstance().createMode = "搜索新建（单店）";
            CreateProductReport.getInstance().entryPage = "商品名称输入搜索推荐浮层";
            CreateProductReport.getInstance().searchClickLabel = "搜索推荐浮层点击";
        }
    }
}
