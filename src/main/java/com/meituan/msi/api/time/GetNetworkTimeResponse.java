/*
 * Response object that carries one timestamp value as a long.
 */
package com.meituan.msi.api.time;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class GetNetworkTimeResponse {

    static {
        Paladin.record(-6677049696164233912L);
    }

    public long timestamp;
}
