// Stand-in for MRN's ContainerUtils (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.meituan.android.mrn.container.MRNContainer;

import java.lang.ref.WeakReference;

/**
 * Remembers the MRN container in front; none until a container sets itself.
 */
public class ContainerUtils {
    private static volatile WeakReference<MRNContainer> current;

    public static void setCurrentContainer(MRNContainer container) {
        current = container == null ? null : new WeakReference<>(container);
    }

    public static MRNContainer getCurrentContainer() {
        WeakReference<MRNContainer> ref = current;
        return ref == null ? null : ref.get();
    }
}
