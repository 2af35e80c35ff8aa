/*
 * Lazily obtains one shared RawRequest.CallFactory from BridgeConstants and returns it on every
 * call; the Context argument is not read.
 */
package com.meituan.elsa.netservice;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.BridgeConstants;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

@Keep
public class CallFactory {

    static {
        Paladin.record(-8852261318354049924L);
    }

    public static volatile RawRequest.CallFactory sCallFactory;

    public static RawRequest.CallFactory getInstance(Context context) {
        if (sCallFactory == null) {
            synchronized (CallFactory.class) {
                // Rechecked under the lock so that two threads which both saw null still create
                // only one factory.
                if (sCallFactory == null) {
                    sCallFactory = BridgeConstants.obtainCallFactory("oknv");
                }
            }
        }

        return sCallFactory;
    }
}
