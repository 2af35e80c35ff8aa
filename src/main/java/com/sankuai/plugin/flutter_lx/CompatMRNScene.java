package com.sankuai.plugin.flutter_lx;

/**
 * A built Lx (statistics) event: each send writes it to its channel as the named kind of report.
 * TrackEvent.build returns one.
 */
public interface CompatMRNScene {
    void sendView();

    void sendClick();

    void sendEdit();

    void sendBizOrder();

    void sendBizPay();

    void sendSystemCheck();
}
