package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIInfo;

import java.util.List;

/**
 * Local search results come back with the key that produced them.
 */
public interface ISearchListener {
    /**
     * 搜索结果
     *
     * @param key  关键字
     * @param code 错误码
     * @param res  结果
     */
    void onLocalSearchRes(final String key, int code, final List<UIInfo> res);

}
