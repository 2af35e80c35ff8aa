/*
 * Contract for a single on/off switch, queried through isEnabled.
 */
package com.facebook.infer.horn;

public interface HornFlags {
    boolean isEnabled();
}
