/*
 * Local store of module info keyed by module key, supporting put, lookup, removal and listing
 * every stored module.
 */
package com.dianping.luban;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * present module data info in local
 */
public interface LubanCache {

    void put(String moduleKey, LubanModuleInfo info);

    @NonNull
    List<LubanModuleInfo> getAll();

    @Nullable
    LubanModuleInfo get(String moduleKey);

    void remove(String moduleKey);
}
