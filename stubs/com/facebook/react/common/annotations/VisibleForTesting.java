// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.common.annotations;

/** Marks a member that is visible only so tests can reach it. */
public @interface VisibleForTesting {
}
