package com.meituan.android.common.locate.fingerprint;

/** Listener type of the deprecated perception fingerprint listener API; it is never called. */
@Deprecated
public interface IPerceptionFingerprintCallback {
}
