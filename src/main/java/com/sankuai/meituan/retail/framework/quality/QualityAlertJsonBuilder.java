/*
 * Adds quality-alert parameters to an analytics event builder. It always adds the shop id; when
 * both a request and an alert result are present, it also adds a product object, a list of problem
 * pictures and a list of SKU entries. Each value is assembled by hand as JSON text in a
 * StringBuilder, then parsed with org.json before being added. A parse failure therefore drops
 * only that one parameter and is printed, not thrown. Pictures come from the activity's
 * "productPicture" component, and SKU entries pair request SKUs with alert SKU problems by index.
 */
package com.sankuai.meituan.retail.framework.quality;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.utils.TextJoinUtils;
import com.sankuai.meituan.retail.model.QualityAlertBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.usecase.GetQualityAlertUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityAlertJsonBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-485001953494457415L);
    }

    public final AnalyticsHelper.EventBuilder fillRequestParams(GetQualityAlertUseCase.RequestValue requestValue,
                                   GetQualityAlertUseCase.QualityAlertResult result,
                                   RetailDynamicProductActivity activity, AnalyticsHelper.EventBuilder builder) {
        // When PatchProxy reports a redirect, its dispatched builder is returned and none of the
        // parameters below are added.
        if (PatchProxy.isSupport(new Object[]{requestValue, result, activity, builder}, this, changeQuickRedirect, false, "39f8731d4d26e021eee879fc0b26df94",
            4611686018427387904L)) {
            return

                (AnalyticsHelper.EventBuilder) PatchProxy.accessDispatch(new Object[]{requestValue, result, activity, builder}, this, changeQuickRedirect, false, "39f8731d4d26e021eee879fc0b26df94"

                );
        }
        // Falls back to 0 when no POI is loaded; poi_id is added even when the remaining inputs
        // are null.
        builder.addParam("poi_id", PoiManager.getInstance().getPoi() == null ? 0L : PoiManager.getInstance().getPoi().id);
        // All three must be non-null before product, picture or SKU data is added; otherwise the
        // builder carries only poi_id.
        if (requestValue != null && result != null && result.alertBean != null) {
            GetQualityAlertUseCase.QualityAlertResult alertResult = result;
            QualityAlertBean alertBean = alertResult.alertBean;
            String productScore = buildProductJson(requestValue, alertBean);
            try {
                // A parsed JSONObject is added, not the raw text, so the event carries a nested
                // object; if the hand-built text is not valid JSON, product_spu_name is left out.
                builder.addParam("product_spu_name", new JSONObject(productScore));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The picture component can only be looked up through the activity, so without one the
            // pic parameter is omitted entirely; sku_list, by contrast, is always added, as []
            // when nothing is appended.
            if (activity != null) {
                // Bracketing the comma-separated entries forms a JSON array; with no bad pictures
                // the text is "[]" and an empty array is added.
                StringBuilder sb = new StringBuilder("[");
                appendPictureList(activity, sb);
                sb.append("]");
                try {
                    builder.addParam("pic", new JSONArray(sb.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            StringBuilder skuList = new StringBuilder("[");
            appendSkuList(skuList, requestValue, alertBean);
            skuList.append("]");
            try {
                builder.addParam("sku_list", new JSONArray(skuList.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return builder;
    }


    /**
     * 拼接接口参数 product_spu_name
     * */
    private String buildProductJson(GetQualityAlertUseCase.RequestValue requestValue, QualityAlertBean qualityAlertBean) {
        if (PatchProxy.isSupport(new Object[]{requestValue, qualityAlertBean}, this, changeQuickRedirect, false, "0b0509195fb44dc7859804da00bf0309",
            4611686018427387904L)) {
            return

                (String) PatchProxy.accessDispatch(new Object[]{requestValue, qualityAlertBean}, this, changeQuickRedirect, false, "0b0509195fb44dc7859804da00bf0309"

                );
        }
        // scoredetail holds the name problems joined by "#" only when isTitleProblem() is true,
        // otherwise "". Example: name "Milk" with problems ["too short", "no brand"] gives
        // {"name":"Milk","scoredetail":"too short#no brand"}, and a null name is written as "".
        return "{"
            + "\"name\":\"" + (requestValue.productName != null ? requestValue.productName : "") + "\","
            + "\"scoredetail\":\"" + (qualityAlertBean.isTitleProblem() ? TextJoinUtils.join("#", qualityAlertBean.nameProblems) : "")
            + "\""
            + "}";                    // "product_spu_name": {"name": "商品名称","scoredetail": "质量问题提示#质量问题提示"}
    }

    private void appendSkuList(StringBuilder sb, GetQualityAlertUseCase.RequestValue requestValue,
                               QualityAlertBean alertBean) {
        if (PatchProxy.isSupport(new Object[]{sb, requestValue, alertBean}, this, changeQuickRedirect, false, "7f973c48852b86819b44e71fb7406b06",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sb, requestValue, alertBean}, this,
                changeQuickRedirect, false, "7f973c48852b86819b44e71fb7406b06");
            return;
        }
        // [{"weight":重量,"weight_scoredetail":"质量问题提示#质量问题提示","spec":"规格约束值",
        // "spec_scoredetail":"质量问题提示#质量问题提示"},{"weight":重量,"weight_scoredetail":"质量问题提示",
        // "spec":"规格约束值","spec_scoredetail":"质量问题提示#质量问题提示"}]
        boolean isEmptyDivider = true;
        // With no request SKUs nothing is appended, so the caller's text stays "[]".
        if (CollectionUtil.isEmpty(requestValue.requestSkuList)) {
            return;
        }
        // SKUs and problems are matched by position, so entries are written only when both lists
        // have the same length; with 3 SKUs and 2 problem entries nothing is appended.
        if (requestValue.requestSkuList.size() == alertBean.skuProblems.size()) {
            for (int i = 0; i < requestValue.requestSkuList.size(); i++) {
                GetQualityAlertUseCase.RequestSku requestSku = requestValue.requestSkuList.get(i);
                QualityAlertBean.SkuProblem skuProblem = alertBean.skuProblems.get(i);
                // A null on either side skips that index without a comma, because isEmptyDivider
                // turns false only after an entry is written; with index 1 null out of 3, the
                // result is "{...},{...}".
                if (requestSku != null && skuProblem != null) {
                    if (!isEmptyDivider) {
                        sb.append(",");
                    }
                    // weight is written without quotes, so its text form must itself be a valid
                    // JSON value; spec and the joined problem texts are quoted, and a null spec
                    // becomes "".
                    sb.append("{")
                            .append("\"weight\":").append(requestSku.weight).append(",")
                            .append("\"weight_scoredetail\":\"").append(TextJoinUtils.join("#", skuProblem.weightProblems)).append("\",")
                            .append("\"spec\":\"").append(requestSku.spec == null ? "" : requestSku.spec).append("\",")
                            .append("\"spec_scoredetail\":\"").append(TextJoinUtils.join("#", skuProblem.specProblems)).append("\"")
                            .append("}");
                    isEmptyDivider = false;
                }
            }
        }
    }

    private void appendPictureList(RetailDynamicProductActivity activity, StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{activity, sb}, this, changeQuickRedirect, false, "2c7227970ea093c3430060100da09796",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, sb}, this, changeQuickRedirect, false, "2c7227970ea093c3430060100da09796");
            return;
        }
        // "pic": [{"url": "图片链接","scoredetail": "质量问题提示#质量问题提示"},
        // {"url": "图片链接","scoredetail": "质量问题提示#质量问题提示"}]
        DynamicAttrComponent2 component = activity.getDynamicViewByKey("productPicture");
        boolean isEmptyDivider = true;
        if (component != null && component.controller instanceof PictureController) {
            PictureController pictureController = (PictureController) component.controller;
            PicValueData data = pictureController.getPicValueData();
            if (data == null) {
                return;
            }

            ArrayList<PicValue> picValues = data.getValue();
            if (CollectionUtil.isEmpty(picValues)) {
                return;
            }
            for (int i = 0; i < picValues.size(); i++) {
                PicValue picValue = picValues.get(i);
                // Only pictures flagged by isLocalBad are reported; the others are skipped without
                // adding a comma.
                if (picValue != null && picValue.isLocalBad()) {
                    if (!isEmptyDivider) {
                        sb.append(",");
                    }
                    // Prefers the large URL and falls back to the regular one when the large one
                    // is empty; a null result is written as "".
                    String url = picValue.getPicLargeUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = picValue.getPicUrl();
                    }
                    // The leading space is only whitespace between entries and does not change the
                    // parsed array.
                    sb.append(" ")
                        .append("{")
                        .append("\"url\":\"").append(url == null ? "" : url).append("\",")
                        .append("\"scoredetail\":\"").append(TextJoinUtils.join("#", picValue.getProblems())).append("\"")
                        .append("}");
                    isEmptyDivider = false;
                }
            }
        }
    }
}
