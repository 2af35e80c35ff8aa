// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/** Passed to shadow nodes before layout; the stand-in does not flatten view hierarchies. */
public class NativeViewHierarchyOptimizer {
}
