// Stand-in for the DP push SDK's Medusa host configuration (outside code no registry serves; not the original): only the members this app calls or overrides.
package com.dianping.base.push.medusa;

/**
 * What the host tells Medusa: user and device id, and the hooks through which it reports their
 * changes and the app's foreground state.
 */
public abstract class MedusaConfig {

    /**
     * Report interval in milliseconds: DEFAULT_REPEAT_REPORT_INTERVAL minutes (24 hours).
     */
    public long getPollingInterval() {
        return Constants.DEFAULT_REPEAT_REPORT_INTERVAL * Constants.MINUTE_MILLISECOND;
    }

    public abstract String getUserId();

    public abstract String getDeviceId();

    public void registerUserIdListener() {
    }

    public void registerDeviceIdListener() {
    }

    public void registerAppLifecycleCallbacks() {
    }

    /**
     * Called by the host when the user id or device id changed.
     */
    public final void onDataChanged() {
        Medusa.getInstance().onDataChanged();
    }
}
