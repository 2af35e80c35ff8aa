// Stand-in for MRN's MRNInitPropsConfig (com.meituan.android.mrn.initprops, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.initprops;

import com.google.gson.JsonObject;
import com.meituan.android.mrn.msi.MRNApiHookNode;

import java.util.List;
import java.util.Map;

/**
 * A bundle's init-props file as parsed by Gson: the props templates, the API hooks their templates
 * may read, and the components the file applies to (null: all).
 */
public class MRNInitPropsConfig {
    public JsonObject initProps;
    public Map<String, MRNApiHookNode> hook;
    public List<String> components;
}
