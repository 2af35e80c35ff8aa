package com.meituan.android.hades.monitor.traffic.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored list of intercepted request records.
 */
public class HadesInterceptUrl {
    public List<HashMap<String, Object>> list = new ArrayList<>();

    @Override
    public String toString() {
        return "HadesInterceptUrl{list=" + list + "}";
    }
}
