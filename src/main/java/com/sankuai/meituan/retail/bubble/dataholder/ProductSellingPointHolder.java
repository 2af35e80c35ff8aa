/*
 * Manages the product selling-point text and two user actions tied to it. parseFromJson decodes a
 * SellingPointValueData onto the activity's product value data, and fillSpuVo copies its string
 * onto the WmProductSpuVo, defaulting to an empty string. onUpdate dispatches on the string form
 * of its argument. The tip key opens a tips dialog. The activity key sends a click event and, when
 * the activity's field 4 holds SpuActivityInfo entries, shows a dialog listing them.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellingPointValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.dialog.ProductSellingPointTipsDialog;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductSellingPointHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    /**
     * Compared against obj.toString() in onUpdate; any other value is ignored there.
     */
    public static final String tipKey = "tip";
    public static final String activityKey = "activity";

    static {
        Paladin.record(-6791852611981437683L);
    }

    public ProductSellingPointHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productSellingPoint";
    }

    @Override
    public void parseFromJson(String value) {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        // Empty JSON or missing value data leaves the current selling point unchanged.
        if (TextUtils.isEmpty(value) || valueData == null) {
            return;
        }
        try {
            valueData.setSellingPoint(JsonUtils2.fromJson20(value, SellingPointValueData.class));
        } catch (Exception e) {
            AppLogger.logDebug("SellingPointHolder", e.getMessage());
        }
    }

    @Override
    public void onUpdate(Object obj) {
        if (activity == null) {
            return;
        }
        // Matching uses toString, so any object whose string form equals tip or activity triggers
        // the branch, not only a String.
        if (obj.toString().equals(tipKey)) {
            ProductSellingPointTipsDialog.newInstance().show(activity.getSupportFragmentManager(), ProductSellingPointTipsDialog.class.getSimpleName());
        } else if (obj.toString().equals(activityKey)) {
            // One map is shared by the click, view and confirm events, so all three carry the
            // product id and op_res 3.
            Map<String, Object> params = new HashMap<>();
            params.put("spu_id", activity.getProductId());
            params.put("op_res", 3);
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_mixabwbe_mc")
                    .addParams(params)
                    .sendClick();
            // The dialog is shown only when field 4 exists and holds a non-empty SpuActivityInfo
            // list. Otherwise only the click event above has been sent.
            if (activity.getActivityField(4) == null) {
                return;
            }
            if (CollectionUtil.isEmpty(activity.getActivityField(4).getActivityList())) {
                return;
            }
            List<SpuActivityInfo> activityInfoList = activity.getActivityField(4).getActivityList();
            if (CollectionUtil.isEmpty(activityInfoList)) {
                return;
            }
            // The view event is sent only after every early return has been passed, so it marks a
            // dialog that will actually be built.
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_pod4mrrr_mv")
                    .addParams(params)
                    .sendView();
            View contentView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tipTV = contentView.findViewById(R.id.retail_product_activity_dialog_tip);
            // The tip text is the string resource formatted with the entry count; with two
            // entries, for example, it is filled with 2.
            tipTV.setText(TextResources.getFormattedString(R.string.retail_product_dialog_modify_tip, activityInfoList.size()));

            SpuActivityAdapter adapter = new SpuActivityAdapter(activity);
            RecyclerView view = contentView.findViewById(R.id.retail_product_activity_list);

            // SpuActivityAdapter is registered to render each SpuActivityInfo item in the list.
            DefaultMultiTypeAdapter multiTypeAdapter = new DefaultMultiTypeAdapter();
            multiTypeAdapter.setItems(activityInfoList);
            multiTypeAdapter.registerViewType(SpuActivityInfo.class, adapter);

            view.setAdapter(multiTypeAdapter);
            // With three or more entries, the list is fixed at 250dp high so the dialog does not
            // grow with the list; fewer entries keep the layout's own height. The cast requires
            // the list's parent in this layout to be a ConstraintLayout.
            if (view.getAdapter().getItemCount() >= 3) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = DisplayUtil2.dpToPx(250.0f);
                view.setLayoutParams(layoutParams);
            }
            // The activity is wrapped in the RooDesign theme so the builder's dialog resolves its
            // styling against that theme.
            DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
            builder.setView(contentView).setPositiveButton(R.string.retail_product_category_click, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The confirm button only records the click and dismisses the dialog; it
                    // changes no product data.
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_gsm8zwfn_mc")
                            .addParams(params)
                            .sendClick();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }).show();

        }
    }
    /**
     * Reads the selling point from the audit-origin copy and returns an empty string when any link
     * is missing. A null stored value is passed through as null.
     */
    private String getAuditOriginSellingPoint() {
        String sellingPoint="";
        if(activity != null && activity.getAuditOriginProductValueData() != null && activity.getAuditOriginProductValueData().getSellingPoint() != null) {
            sellingPoint=activity.getAuditOriginProductValueData().getSellingPoint().getValue();
        }
        return sellingPoint;
    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        if (vo == null) {
            return;
        }
        String sellingPoint = getSellingPoint2();
        vo.sellingPoint = sellingPoint;
    }

    /**
     * Starts from an empty string and replaces it only with a non-null stored value, so fillSpuVo
     * never writes null.
     */
    private String getSellingPoint2() {
        String sellingPoint = "";
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (valueData != null && valueData.getSellingPoint() != null && valueData.getSellingPoint().getValue() != null) {
            sellingPoint = valueData.getSellingPoint().getValue();
        }
        return sellingPoint;
    }
}
