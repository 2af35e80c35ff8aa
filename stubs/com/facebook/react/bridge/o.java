// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** A JS bundle loaded into a catalyst instance, under the obfuscated name part of the app calls it by. */
public abstract class o {

    /** Where the bundle's script was loaded from. */
    public abstract String a();
}
