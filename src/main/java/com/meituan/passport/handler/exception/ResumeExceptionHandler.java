package com.meituan.passport.handler.exception;

import android.support.v4.app.FragmentActivity;

/**
 * An error step that picks the verification requestCode out of a server error and hands it to the
 * callback: handle returns null when it took the error over, else the error for the next step.
 * The codes and the data it reads are those of TicketRequestCodeHandler.
 */
public final class ResumeExceptionHandler extends BaseExceptionHandler {

    public final RequestCodeCallback callback;

    public ResumeExceptionHandler(FragmentActivity activity, RequestCodeCallback callback) {
        super(activity, null);
        this.callback = callback;
    }

    public Throwable handle(Throwable throwable) {
        return handleError(throwable);
    }

    @Override
    public Throwable handleError(Throwable ex) {
        return new TicketRequestCodeHandler(getActivity(), (requestCode, ticket) -> {
            if (callback != null) {
                callback.onRequestCode(requestCode);
            }
        }).handleError(ex);
    }

    /**
     * requestCode may be null when it could not be read.
     */
    public interface RequestCodeCallback {
        void onRequestCode(String requestCode);
    }
}
