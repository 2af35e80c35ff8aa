/*
 * Copies the product description, picture-content list and picture-content radio value from a JSON
 * map into the activity's shared product value data, and later copies the description and radio
 * value from that data into a WmProductSpuVo. Both directions read and write
 * activity.getProductValueData(), so fillSpuVo only reflects parseFromJson's values if it runs
 * after parsing. onUpdate maps two fixed keys to a brand-picture explanation dialog or a brand
 * picture preview dialog, sending an analytics event for each.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpPicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.RetailBrandPicturePreviewDialog;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DescriptionBubbleHolder implements ProductFieldHolder {

    static {
        Paladin.record(6927687431420230276L);
    }

    /**
     * BRAND_TIP and IMG_PREVIEW are compared with data.toString() in onUpdate to choose the
     * dialog; any other value does nothing.
     */
    public static final String BRAND_TIP = "brand_tip";
    public static final String IMG_PREVIEW = "img_preview";

    public RetailDynamicProductActivity activity;

    public DescriptionBubbleHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productDescription";
    }

    @Override
    public void parseFromJson(String json) {
        // Without product data the JSON is ignored, so no product data is ever created here.
        RetailEditProductValueDataNew data = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || data == null) {
            return;
        }
        // parseDescriptionMap returns null when parsing fails, and isEmpty treats that like an
        // empty map, so malformed input changes nothing.
        Map<String, Object> bubbleMap = parseDescriptionMap(json);
        if (CollectionUtils2.isEmpty(bubbleMap))
            return;

        // Each of these keys must be absent or hold a string value, because the values are cast
        // straight to String.
        String description = (String) bubbleMap.get("description");
        String scp = (String) bubbleMap.get("spPicContentRadio");
        String picContent = (String) bubbleMap.get("picContent");
        // Starts from the stored radio value, so an absent or unparsable entry writes back the
        // same number; for example "3" becomes 3, while "abc" keeps the old value.
        int spPicContentRadio = data.getSpPicContentRadio();
        if (!TextUtils.isEmpty(scp)) {
            try {
                spPicContentRadio = Integer.parseInt(scp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(picContent)) {
            // picContent is itself a JSON array string inside the outer JSON; for example
            // "[\"a.jpg\"]" yields a one-element list that replaces the whole stored list.
            List<String> contentList = JsonUtils2.fromJsonList(picContent, String.class);
            if (data.getPicContent() == null) {
                data.setPicContent(new PicContentValueData());
            }
            data.getPicContent().setValue((ArrayList<String>) contentList);
        }
        // The radio value is stored before the description check, so the early return below only
        // skips the description.
        data.setSpPicContentRadio(spPicContentRadio);
        if (TextUtils.isEmpty(description)) {
            return;
        }
        // If the description fails to parse, the error is logged at debug level and the previously
        // stored description is kept.
        try {
            DescriptionValueData descriptionValue =
                    JsonUtils2.fromJson(description, DescriptionValueData.class);
            data.setDescription(descriptionValue);
        } catch (Exception e) {
            AppLogger.logDebug("DescriptionHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        if (vo == null) {
            return;
        }
        RetailEditProductValueDataNew data = activity.getProductValueData();
        String description;
        // Missing data, a missing description or a null value all become "", so vo.description is
        // never null.
        if (data == null || data.getDescription() == null || data.getDescription().getValue() == null) {
            description = "";
        } else {
            description = data.getDescription().getValue();
        }
        vo.description = description;
        // Without product data the radio value sent is the default 2 from getSpPicContentRadio.
        vo.spPicContentRadio = getSpPicContentRadio();

    }

    private Map<String, Object> parseDescriptionMap(String json) {
        // A null string, or a string that fails to parse, yields null, and parse errors are logged
        // under "BubbleError".
        if(json != null) {
            try {
                return JsonUtils2.fromJson(json, HashMap.class);
            } catch (Exception e) {
                AppLogger.logError("BubbleError", e.getMessage());
            }
        }
        return null;
    }

    @Override
    public void onUpdate(Object data) {
        if (activity == null) {
            return;
        }

        if (data.toString().equals(BRAND_TIP)) {
            AnalyticsHelper.createBuilder(activity.getCid(), "b_ixvoza_online_e_jkx28mxy_mv").sendView();
            String detailContent = "\u54c1\u724c\u5546\u56fe\u2f5a\u8be6\u60c5";
            String deletePic = "\u8be5\u56fe\u2f5a\u4f1a\u5c55\u793a\u5230\u4e70\u5bb6\u7aef\u7684\u5546\u54c1\u8be6\u60c5\u4e2d\uff0c\uf965\u4e8e\u4e70\u5bb6\uf901\u76f4\u89c2\uf9ba\u89e3\u5546\u54c1\uff0c\u6709\u5229\u4e8e\u63d0\u5347\u5546\u54c1\u9500\u91cf\u3002(\u56fe\u2f5a\u6e90\u4e8e\u5e73\u53f0\u5546\u54c1\u5e93\uff0c\u7531\u54c1\u724c\u5546\u63d0\u4f9b)";
            String dialogUrl = DialogUrlHelper.appendButtonText("dialog://2?title=" + detailContent+"&content=" + deletePic,
                    activity.getString(R.string.retail_product_brand_pic_dialog_click));
            DialogUrlHelper.showDialog(activity, dialogUrl);
        } else if (data.toString().equals(IMG_PREVIEW)) {
            RetailEditProductValueDataNew productData = activity.getProductValueData();
            if(productData == null ){
                return;
            }
            // The preview dialog opens, and its click event is sent, only when the product has sp
            // picture content.
            SpPicContentValueData picContentAttr = productData.getSpPicContent();
            if (picContentAttr != null) {
                AnalyticsHelper.createBuilder(activity.getCid(), "b_ixvoza_online_e_w3otynok_mc").sendClick();
                RetailBrandPicturePreviewDialog.newInstance(picContentAttr.getValue()).show(activity.getSupportFragmentManager(), activity.getNetWorkTag());
            }
        }
    }

    /**
     * Returns "" if the activity, the audit-origin data or its description is missing; the
     * description's value itself may still be null.
     */
    private String getAuditDescription() {
        if (activity != null
                && activity.getAuditOriginProductValueData() != null
                && activity.getAuditOriginProductValueData().getDescription() != null) {
            return activity.getAuditOriginProductValueData().getDescription().getValue();
        }

        return "";
    }

    private String getDescription2() {
        String description;
        RetailEditProductValueDataNew data = activity.getProductValueData();
        if (data == null || data.getDescription() == null || data.getDescription().getValue() == null) {
            description = "";
        } else {
            description = data.getDescription().getValue();
        }
        return description;
    }

    private int getSpPicContentRadio() {
        // Default radio value, kept when there is no product data.
        int spPicContentRadio = 2;
        RetailEditProductValueDataNew data = activity.getProductValueData();

        if (data != null) {
            spPicContentRadio = data.getSpPicContentRadio();
        }

        return spPicContentRadio;
    }
}
