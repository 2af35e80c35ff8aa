/*
 * Wraps a native probe task in an RxJava 1 Observable. On each subscription, startProbeTask passes
 * the request's fields and a callback to nativeStartProbeTask. The callback then emits the
 * ProbeResult it receives and completes the stream. Nothing starts until subscribe, and two
 * subscriptions start two native tasks. onLog sends a message to NetMonitorLog2 under the
 * ProbeEngine tag.
 */
package com.meituan.mquic.base.probe;

import com.meituan.android.paladin.Paladin;
import com.meituan.mquic.base.util.NetMonitorLog2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public class ProbeEngine {
    static {
        Paladin.record(1951384503147566020L);
    }
    public static final String TAG = "ProbeEngine";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No scheduler is applied here, so the native call runs on whatever thread subscribes; callers
     * pick threads with subscribeOn and observeOn.
     */
    public static Observable<ProbeResult> startProbeTask(final ProbeRequest request) {
        // When PatchProxy.isSupport reports a redirect for this method, the value returned by
        // accessDispatch replaces the whole body below.
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "533d76f6a76631b4f47dbe741f6081ac", 4611686018427387904L)) {
            return (Observable)PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "533d76f6a76631b4f47dbe741f6081ac");
        } else {
            return Observable.create(new Observable.OnSubscribe<ProbeResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(final Subscriber<? super ProbeResult> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "702d13accfdf723eb80f0c4ce0c43e5d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "702d13accfdf723eb80f0c4ce0c43e5d");
                    } else {
                        // Reads request only at subscription time, so a null request throws
                        // NullPointerException here, not in startProbeTask; the long this call
                        // returns is not used.
                        nativeStartProbeTask(request.probeType, request.address, request.timeout, request.interval, request.host, request.port, new ProbeCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onResult(ProbeResult probeResult) {
                                if (PatchProxy.isSupport(new Object[]{probeResult}, this, changeQuickRedirect, false, "fb176df89a4383700162c35a28afcacd", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{probeResult}, this, changeQuickRedirect, false, "fb176df89a4383700162c35a28afcacd");
                                } else {
                                    // onNext followed by onCompleted delivers one result per
                                    // probe. Both run on whichever thread calls onResult, so
                                    // downstream work happens there unless observeOn moves it.
                                    subscriber.onNext(probeResult);
                                    subscriber.onCompleted();
                                }
                            }
                        });
                    }
                }

                private void startProbe(final Subscriber<? super ProbeResult> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "702d13accfdf723eb80f0c4ce0c43e5d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "702d13accfdf723eb80f0c4ce0c43e5d");
                    } else {
                        nativeStartProbeTask(request.probeType, request.address, request.timeout, request.interval, request.host, request.port, new ProbeCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onResult(ProbeResult probeResult) {
                                if (PatchProxy.isSupport(new Object[]{probeResult}, this, changeQuickRedirect, false, "fb176df89a4383700162c35a28afcacd", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{probeResult}, this, changeQuickRedirect, false, "fb176df89a4383700162c35a28afcacd");
                                } else {
                                    subscriber.onNext(probeResult);
                                    subscriber.onCompleted();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Passes str unchanged to NetMonitorLog2.logMessage with the tag "ProbeEngine".
     */
    public static void onLog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "35497b0d5e25f1bb6eac22aa7a352664", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "35497b0d5e25f1bb6eac22aa7a352664");
        } else {
            NetMonitorLog2.logMessage(TAG, str);
        }
    }

    /**
     * Calling this with no native implementation linked throws UnsatisfiedLinkError. The int
     * arguments are copied straight from the ProbeRequest fields.
     */
    public static native long nativeStartProbeTask(int probeType, int address, int timeout, int interval, String host, int port, ProbeCallback probeCallback);

}
