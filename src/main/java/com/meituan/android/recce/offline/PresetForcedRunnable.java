/*
 * Defers RecceOfflineFilePreset.prepareForced(preset, force) by capturing both arguments in a
 * Runnable; nothing runs until run() is called, and each run() repeats the same call.
 */
package com.meituan.android.recce.offline;

public final class PresetForcedRunnable implements Runnable {

    private final RecceOfflineFilePreset preset;
    private final boolean force;

    private PresetForcedRunnable(
            RecceOfflineFilePreset preset,
            boolean force
    ) {
        this.preset = preset;
        this.force = force;
    }

    public static Runnable create(
            RecceOfflineFilePreset preset,
            boolean force
    ) {
        return new PresetForcedRunnable(preset, force);
    }

    @Override
    public void run() {
        RecceOfflineFilePreset.prepareForced(preset, force);
    }
}
