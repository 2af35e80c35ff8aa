/*
 * Holds the string keys, grouped in ResultKeys, used to pass a tag result: its id, name, source
 * page and result JSON.
 */
package com.sankuai.wme.utils;

/**
 * 标签返回参数常量类
 */

public final class TagResultConstants {

    public interface ResultKeys {
        String TAG_ID = "tag_id";
        String TAG_NAME = "tag_name";
        String FROM_PAGE = "from_page";
        String RESULT_JSON = "result_json";
    }

}
