// Stand-in for the Meituan speech SDK's IAsrEnvironment: written from the app's calls (not the original).
package com.meituan.ai.speech.base.environment;

/**
 * The host's credentials and device id for the speech service.
 */
public abstract class IAsrEnvironment {
    public abstract int getAppId();

    public abstract String getAppKey();

    public abstract String getSecretKey();

    public abstract String getUUID();
}
