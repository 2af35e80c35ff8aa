/*
 * Declares private get and set accessors typed to OfflineHandle.Secondary.
 */
package uniffi.offline_rs;

public final class SecondaryHolder {
    private OfflineHandle.Secondary getSecondary() {
        return null;
    }

    private void setSecondary(OfflineHandle.Secondary handle) {}
}
