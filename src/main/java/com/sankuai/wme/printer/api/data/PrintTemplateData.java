/*
 * Builds a print request from a JSONObject, holding a view id, a list of template strings and a
 * flag for whether a toast is shown.
 */
package com.sankuai.wme.printer.api.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrintTemplateData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9057941501170555367L);
    }

    // 打印view id
    public String orderViewId;

    // 模板数据列表
    public List<String> templateDataList = new ArrayList<>();

    // 是否显示提示框（false不显示，true则显示）
    public boolean showToast = true;

    private PrintTemplateData(String orderViewId, List<String> templateDataList) {
        this.orderViewId = orderViewId;
        this.templateDataList = templateDataList;
    }

    /**
     * A null jsonObject keeps the field defaults: orderViewId null, an empty list and showToast
     * true. When keys are missing, orderViewId becomes "", showToast stays true and the list stays
     * empty. The JSON key read for showToast is "isShowToast".
     */
    public PrintTemplateData(JSONObject jsonObject) {
        if (jsonObject != null) {
            orderViewId = jsonObject.optString("orderViewId", "");
            showToast = jsonObject.optBoolean("isShowToast", true);
            JSONArray jsonArray = jsonObject.optJSONArray("templateDataList");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is read with optString and appended in array order, so a
                    // three-element array adds three entries after whatever the list already
                    // holds.
                    templateDataList.add(jsonArray.optString(i));
                }
            }
        }
    }
}
