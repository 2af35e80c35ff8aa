/*
 * Holds the query map sent with the prerenderActive event; the constructor stores the map
 * reference without copying, and @Keep keeps the class from being stripped.
 */
package com.meituan.android.knb.core.runtime;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

/**
 * 由Native注入  event： prerenderActive 的数据结构
 * 该对象主要来传递  query参数
 *
 */
@Keep
public class PrerenderActiveEvent {

    static {
        Paladin.record(-7456277940461126454L);
    }

    /** 额外参数 */
    public Map<String, String> query;

    public PrerenderActiveEvent(Map<String, String> query) {
        this.query = query;
    }
}
