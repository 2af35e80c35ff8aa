/*
 * Plain mutable holder that exposes a public Retrofit field; nothing here creates or assigns it.
 */
package com.meituan.android.hades.impl.net;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Retrofit;

/**
 * 持有 Retrofit 对象
 */
public final class RetrofitHolder {

    static {
        Paladin.record(7222162268994435216L);
    }

    public Retrofit retrofit;
}
