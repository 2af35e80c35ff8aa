/*
 * Runs a delay request from the page in two stages. onExecute sets the incoming result's status to
 * 12 and reads handlerId and time from the message data into the delayCommandData field. It then
 * queues a background task and at once returns a DelayResponse with status 0. The task later
 * sleeps for time milliseconds, then sends a second result through toNotify, with that handlerId
 * as its id and status 10.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractNativeCommand;
import com.meituan.android.mtnb.MTNB;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DelayCommand extends JsAbstractNativeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DelayCommandData delayCommandData;

    static {
        PaladinResolver.register("0c19e99cbc3b205cc8db6d1306b6707a");
    }

    /**
     * Shape of the message data: handlerId becomes the id of the later result, and time is the
     * wait in milliseconds passed to Thread.sleep.
     */
    private class DelayCommandData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String handlerId;
        public long time;

        public DelayCommandData() {
        }
    }

    /**
     * Payload for both replies; status is 0 in each of them.
     */
    public static class DelayResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int i) {
            this.status = i;
        }
    }

    @Override
    public Object onExecute(JsCommandResult result) {
        JsCommandResult result2 = result;
        Object[] objArr = {result2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports a replacement, its return value becomes the reply and no delay is
        // scheduled.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5205d1bb72e50e01406166580401ffbc", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5205d1bb72e50e01406166580401ffbc");
        }
        result2.status = 12;
        // The field must be set before the task is queued, because the task reads it through
        // DelayCommand.this when it runs rather than keeping a copy taken now.
        this.delayCommandData = new Gson().fromJson(message.getData(), DelayCommandData.class);
        // Waits the requested time off the caller's thread, then notifies the handler
        MTNB.ThreadPool.getInstance().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "155751c06a3f631ce96153d5e011f6f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "155751c06a3f631ce96153d5e011f6f4");
                    return;
                }
                try {
                    Thread.sleep(DelayCommand.this.delayCommandData.time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                JsCommandResult result = new JsCommandResult();
                DelayResponse delayResponse = new DelayResponse();
                result.id = DelayCommand.this.delayCommandData.handlerId;
                result.status = 10;
                delayResponse.setStatus(0);
                DelayCommand.this.toNotify(result, delayResponse);
            }
        });
        DelayResponse delayResponse = new DelayResponse();
        delayResponse.setStatus(0);
        return delayResponse;
    }
}
