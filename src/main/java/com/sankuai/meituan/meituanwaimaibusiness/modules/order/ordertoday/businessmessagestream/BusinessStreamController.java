package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.sankuai.wme.order.today.increase.ads.BusinessStreamHelper;

import java.util.ArrayList;

/**
 * Loads the business message stream of the older new-orders page through the newer
 * BusinessStreamHelper (request, parsing, hourly limit) and hands the parsed items to its
 * Listener, which shows them and then calls notifyChanged.
 */
public class BusinessStreamController implements BusinessStreamHelper.Callback {

    public interface Listener {
        void setItems(ArrayList<Object> items);

        void stopPolling();
    }

    public final BusinessStreamHelper helper;
    private Listener listener;
    private boolean stopped;

    public BusinessStreamController(String tag) {
        helper = new BusinessStreamHelper(tag);
        helper.setCallback(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Loads the stream; a changed store forces a load within the hourly limit. */
    public void refresh(boolean poiChanged) {
        stopped = false;
        helper.load(poiChanged);
    }

    /** The listener showed the items handed to it. */
    public void notifyChanged() {
        helper.finishLoading();
    }

    /** Results that arrive before the next refresh are not handed on. */
    public void stop() {
        stopped = true;
    }

    @Override
    public void onDataLoaded(ArrayList<Object> items) {
        if (stopped || listener == null) {
            helper.finishLoading();
            return;
        }
        listener.setItems(items);
    }
}
