// Stand-in for fbjni's HybridData (com.facebook.jni, not served here; not the original): the handle a Java object keeps on its native part.
package com.facebook.jni;

/**
 * Holds the native peer of a hybrid Java object; made by the object's native initHybrid.
 */
public class HybridData {
}
