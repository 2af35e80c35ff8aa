/*
 * Holds the list, index and final callback for one step of the preset chain, so a
 * RecceOfflineFile's readiness result goes back to OfflinePresetManager.onPresetChecked. That
 * method then either finishes with this file or tries the entry at index + 1.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class PresetChainCallback implements OfflineFileCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final List presets;
    public final int index;
    public final ResourceReadyCallback callback;

    public PresetChainCallback(Context context, List presets, int index, ResourceReadyCallback callback) {
        this.context = context;
        this.presets = presets;
        this.index = index;
        this.callback = callback;
    }

    private static OfflineFileCallback create(Context context, List presets, int index, ResourceReadyCallback callback) {
        return new PresetChainCallback(context, presets, index, callback);
    }

    @Override
    public final void onFileReady(RecceOfflineFile file, boolean lastCheckPassed) {
        // The file given here becomes targetPreset, whose path is what gets reported;
        // lastCheckPassed is passed on unchanged.
        OfflinePresetManager.onPresetChecked(context, presets, index, callback, file, lastCheckPassed);
    }
}
