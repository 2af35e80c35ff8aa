// Stand-in for the privacy SDK's host-info provider of its older init API (obfuscated name; outside SDK piece absent from the tree; not the original).
package com.meituan.android.privacy.interfaces;

/**
 * What the host tells the privacy SDK about itself: a() its icon resource, b() its app name,
 * c() its version.
 */
public interface z {
    int a();

    String b();

    String c();
}
