/*
 * Holds the shop's current print mode, 1 for serial and any other value treated as parallel, and
 * keeps it in sync with the server. fetchPrintType sends a request whose PrintTypeSubscriber
 * writes printMode and notifies the listener directly. setPrintMode changes the value at once,
 * notifies the listener, then sends setType and restores the earlier mode if that request fails.
 * Every request carries requestTag.
 */
package com.sankuai.wme.printer.api;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

public final class PrintTypeManager {

    static {
        if (true) {
            Paladin.record(-8399474555204599012L);
        }
    }
    public String requestTag;
    public PrintTypeService printTypeService;
    /**
     * Stays 0 until a fetch or a set stores a value, and getPrintModeName reports 0 as parallel.
     */
    public int printMode;
    /**
     * May be null; every notification checks it first.
     */
    public PrintTypeListener listener;

    public PrintTypeManager(String requestTag) {
        this.requestTag = requestTag;
        this.printTypeService = WMNetwork.getService(PrintTypeService.class);
    }

    public void fetchPrintType() {
        WMNetwork.sendRequest(printTypeService.getType(), new PrintTypeSubscriber(this), requestTag);
    }

    public final void setPrintMode(final int mode) {
        // Setting the current mode again sends no request and fires no listener.
        if (mode == printMode) {
            return;
        }
        // Captured before the optimistic change so that the error handler can roll back to it.
        final int previous = printMode;
        this.printMode = mode;
        if (listener != null) {
            listener.onPrintTypeChanged();
        }
        WMNetwork
                .sendRequest(
                        printTypeService.setType(mode),
                        new ResponseSubscriber<StringResponse>() {
                            @Override
                            public final void onSuccess(@NonNull StringResponse response) {
                            }

                            @Override
                            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                                super.handleError(responseWrapper);
                                // Rolls back and notifies again, so the listener sees both the
                                // change and its reversal.
                                printMode = previous;
                                if (listener != null) {
                                    listener.onPrintTypeChanged();
                                }
                            }
                        }, requestTag
                );

    }

    private void setListener(PrintTypeListener listener) {
        this.listener = listener;
    }

    /**
     * 获取打印方式
     *
     * @return 1串行打印 2并行打印
     */
    private int getPrintMode() {
        return printMode;
    }

    public String getPrintModeName() {

        return printMode == 1 ? "串行打印" : "并行打印";
    }

    public interface PrintTypeListener {
        void onPrintTypeChanged();

        void onPrintTypeResult(boolean done);
    }
}
