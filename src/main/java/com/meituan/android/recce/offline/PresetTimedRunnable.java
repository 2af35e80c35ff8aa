/*
 * Defers RecceOfflineFilePreset.prepareTimed(preset, force, timeout) into a Runnable whose three
 * arguments are fixed when create is called.
 */
package com.meituan.android.recce.offline;

public final class PresetTimedRunnable implements Runnable {

    private final RecceOfflineFilePreset preset;
    private final boolean force;
    /**
     * Passed unchanged to prepareTimed, with no range check here, so its unit and its limits are
     * whatever prepareTimed expects.
     */
    private final long timeout;

    private PresetTimedRunnable(
            RecceOfflineFilePreset preset,
            boolean force,
            long timeout
    ) {
        this.preset = preset;
        this.force = force;
        this.timeout = timeout;
    }

    public static Runnable create(
            RecceOfflineFilePreset preset,
            boolean force,
            long timeout
    ) {
        return new PresetTimedRunnable(preset, force, timeout);
    }

    @Override
    public void run() {
        RecceOfflineFilePreset.prepareTimed(preset, force, timeout);
    }
}
