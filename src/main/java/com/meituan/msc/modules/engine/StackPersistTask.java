/*
 * Writes a list of stack entries to shared preferences as one JSON array string under the stack
 * storage key.
 */
package com.meituan.msc.modules.engine;

import android.content.SharedPreferences.Editor;

import com.meituan.msc.extern.MSCEnvHelper;

import java.util.List;

import org.json.JSONArray;

public final class StackPersistTask implements Runnable {
    public final List entries;

    public StackPersistTask(List list) {
        this.entries = list;
    }

    @Override
    public final void run() {
        Editor edit = MSCEnvHelper.getSharedPreferences(LocalAppStackHelper.STACK_STORAGE_KEY).edit();
        edit.putString(LocalAppStackHelper.STACK_STORAGE_KEY, new JSONArray(this.entries).toString());
        // commit() writes synchronously, which is why LocalAppStackHelper hands this task to
        // TaskExecutor instead of running it inline.
        edit.commit();
    }
}
