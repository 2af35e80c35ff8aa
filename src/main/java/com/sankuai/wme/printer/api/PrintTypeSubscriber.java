/*
 * Applies a fetched print setting to the PrintTypeManager that started the request by writing the
 * manager's mode and listener fields directly.
 */
package com.sankuai.wme.printer.api;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PrintTypeSubscriber extends ResponseSubscriber<BaseResponse<PrintSettingInfo>> {
    private final PrintTypeManager manager;

    public PrintTypeSubscriber(PrintTypeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<PrintSettingInfo> response) {
        // A response with no data leaves the mode unchanged and calls no listener method.
        if (response.data == null) {
            return;
        }

        // Only a displayed setting copies type into the manager; the listener then gets the result
        // true before the change notice. Otherwise it gets false and the mode stays as it was.
        if (response.data.display == 1) {
            manager.printMode = response.data.type;
            if (manager.listener != null) {
                manager.listener.onPrintTypeResult(true);
                manager.listener.onPrintTypeChanged();
            }
        } else if (manager.listener != null) {
            manager.listener.onPrintTypeResult(false);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<PrintSettingInfo>> responseWrapper) {
        // Errors go only to the parent's handling, and the listener is not notified.
        super.handleError(responseWrapper);
    }
}
