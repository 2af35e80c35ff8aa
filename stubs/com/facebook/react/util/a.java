// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.util;

import java.util.Collection;

/** Collection helper, under the obfuscated name part of the app calls it by. */
public class a {

    /** Whether the collection is null or has no elements. */
    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
