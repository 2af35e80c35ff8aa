package com.sankuai.wme.ocean;

/**
 * An event built by OceanBuilder (OceanTracker), ready to be written to its statistics channel.
 * The report methods below write it as the kind their names say; send() and its other names
 * write it as the kind chosen on the builder.
 */
public interface ReportEvent {

    void reportModelView();

    void reportModelClick();

    void reportModelEdit();

    void reportBizOrder();

    void reportBizPay();

    void reportSystemCheck();

    void send();

    void report();

    void record();

    void commit();

    void submit();

    void a();

    void b();

    void reportClick();

    void sendClick();

    void click();

    void reportView();

    void sendView();

    void view();

    void exposure();

    void reportExposure();
}
