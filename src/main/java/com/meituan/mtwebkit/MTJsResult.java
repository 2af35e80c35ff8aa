package com.meituan.mtwebkit;

/**
 * The answer to a page's alert or confirm dialog. confirm or cancel records the result and hands
 * it to the receiver, which passes it on to whoever waits for the dialog.
 */
public class MTJsResult {

    public interface ResultReceiver {
        void onJsResultComplete(MTJsResult result);
    }

    private final ResultReceiver mReceiver;
    private boolean mResult;

    public MTJsResult(ResultReceiver receiver) {
        mReceiver = receiver;
    }

    public final void cancel() {
        mResult = false;
        wakeUp();
    }

    public final void confirm() {
        mResult = true;
        wakeUp();
    }

    public final boolean getResult() {
        return mResult;
    }

    private void wakeUp() {
        mReceiver.onJsResultComplete(this);
    }
}
