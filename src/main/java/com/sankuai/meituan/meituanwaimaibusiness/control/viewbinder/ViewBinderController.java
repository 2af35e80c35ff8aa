package com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder;

/**
 * Holds the callbacks through which the order card binders report back to the list showing them.
 */
public final class ViewBinderController {

    private ViewBinderController() {
    }

    /**
     * Told by the action, logistics and print parts of an order card when one of their steps
     * changes state, so the list can refresh the card. Each method receives the new state code the
     * caller names at its call site.
     */
    public interface OrderActionCallback {
        void notifyAction(int action);

        void onAction(int action);

        void setStep(int step);

        void updateSelectState(int state);

        void updateCancelState(int state);

        void onPrintStatusChanged(int status);

        void setPrintState(int state);

        void onAcceptStatusChanged(int status);

        void setAcceptState(int state);
    }

    /**
     * Callback a binder keeps for the list that created it.
     */
    public interface Callback {
    }
}
