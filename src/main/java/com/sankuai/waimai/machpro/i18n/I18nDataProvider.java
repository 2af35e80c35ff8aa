/*
 * Contract for supplying internationalization data, which is set from a MachMap and read back as a
 * JSONObject.
 */
package com.sankuai.waimai.machpro.i18n;

import com.sankuai.waimai.machpro.base.MachMap;

import org.json.JSONObject;

public interface I18nDataProvider {

    /**
     * 设置国际化数据
     *
     * @param cssJSONObject 国际化数据
     */
    void setData(MachMap cssJSONObject);

    /**
     * 获取国际化数据
     */
    JSONObject getData();
}
