// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/** The shadow node of an ordinary laid-out view; the default node of view managers. */
public class LayoutShadowNode extends ReactShadowNodeImpl {
}
