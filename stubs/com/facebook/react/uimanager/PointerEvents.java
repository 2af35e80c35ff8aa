// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/** Whether a view and its children take touches. */
public enum PointerEvents {
    /** Neither the view nor its children take touches. */
    NONE,
    /** Only the children take touches, never the view itself. */
    BOX_NONE,
    /** Only the view takes touches, never its children. */
    BOX_ONLY,
    /** Both take touches. */
    AUTO
}
