/*
 * Posted to the UI thread by NewOrderResponseAction when a response is not parsed; it calls
 * onFinish for each message in that action's list that has a callback.
 */
package com.sankuai.wme.order.common.sync.polling;

import com.sankuai.wme.order.sync.NewOrderMessage;

class NewOrderCallbackRunnable implements Runnable {
    private final NewOrderResponseAction action;

    NewOrderCallbackRunnable(NewOrderResponseAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        for (NewOrderMessage order : this.action.orders) {
            if (order.callback != null) {
                order.callback.onFinish();
            }
        }
    }
}
