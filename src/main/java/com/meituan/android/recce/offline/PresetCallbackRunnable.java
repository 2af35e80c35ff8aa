/*
 * Captures a preset, a callback and a key so that RecceOfflineFilePreset.prepareCallback can run
 * later, on whatever thread or queue receives this Runnable.
 */
package com.meituan.android.recce.offline;

public final class PresetCallbackRunnable implements Runnable {

    private final RecceOfflineFilePreset preset;
    private final OfflineFileCallback callback;
    private final String key;

    private PresetCallbackRunnable(
            RecceOfflineFilePreset preset,
            OfflineFileCallback callback,
            String key
    ) {
        this.preset = preset;
        this.callback = callback;
        this.key = key;
    }

    /**
     * The constructor is private, so this is the only way to build one; the arguments are stored
     * as given, with no null checks.
     */
    public static Runnable create(
            RecceOfflineFilePreset preset,
            OfflineFileCallback callback,
            String key
    ) {
        return new PresetCallbackRunnable(preset, callback, key);
    }

    @Override
    public void run() {
        RecceOfflineFilePreset.prepareCallback(preset, callback, key);
    }
}
