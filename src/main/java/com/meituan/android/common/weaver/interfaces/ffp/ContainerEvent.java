// Stand-in for the Weaver (first-screen paint) SDK's ContainerEvent (outside SDK absent from the tree; not the original): only the members the app uses.
package com.meituan.android.common.weaver.interfaces.ffp;

/**
 * Container names a measured page can be reported under.
 */
public final class ContainerEvent {
    public static final String CONTAINER_NAME_FRAGMENT = "fragment";

    private ContainerEvent() {
    }
}
