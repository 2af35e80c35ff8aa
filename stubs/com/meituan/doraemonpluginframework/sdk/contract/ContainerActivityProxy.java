// Stand-in for the Doraemon plugin framework's ContainerActivityProxy (com.meituan.doraemonpluginframework.sdk.contract, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.doraemonpluginframework.sdk.contract;

/**
 * What a container does for the plugin framework on behalf of one activity: preloading the JS
 * bundle a page will need.
 */
public abstract class ContainerActivityProxy {

    /** Told once whether a preload worked; errors carry the container's error code. */
    public interface PreLoadCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    /** Preloads the bundle of the named module. */
    public abstract void preLoadJsBundle(String moduleName, PreLoadCallback callback);

    /** Preloads the container's bundle and runs it as far as the first page needs. */
    public abstract void preLoadJsBundleDeep(String containerName, PreLoadCallback callback);
}
