/*
 * Gson type token for List<MRNApiHookNode>, so a JSON array can be parsed into hook nodes with the
 * element type kept.
 */
package com.meituan.android.mrn.network;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.msi.MRNApiHookNode;

import java.util.List;

public final class HookNodeListTypeToken extends TypeToken<List<MRNApiHookNode>> {
    private final CommonParamJsInterface owner;

    public HookNodeListTypeToken(CommonParamJsInterface owner) {
        this.owner = owner;
    }
}
