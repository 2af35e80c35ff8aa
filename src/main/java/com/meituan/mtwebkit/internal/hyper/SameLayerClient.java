// Stand-in for the Meituan web kernel's same-layer client type (the kernel is not loaded in this build; not the original).
package com.meituan.mtwebkit.internal.hyper;

/**
 * The page side of a same-layer element: what the kernel talks to about one embedded element.
 */
public interface SameLayerClient {
}
