package com.meituan.passport.plugins;

import java.io.IOException;

/**
 * The device fingerprint the host app gives passport's requests (PluginManager.registerFingerprintPlugin).
 */
public abstract class FingerprintPlugin extends PluginBase {

    public abstract String getFingerprint() throws IOException;
}
