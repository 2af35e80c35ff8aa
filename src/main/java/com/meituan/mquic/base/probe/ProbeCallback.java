package com.meituan.mquic.base.probe;

/** Called from native code with the result of a probe task started by ProbeEngine. */
public interface ProbeCallback {
    void onResult(ProbeResult probeResult);
}
