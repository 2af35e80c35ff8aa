package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import android.content.Context;

/**
 * The business message stream list of the older new-orders page. Rows are drawn by the newer
 * adapter; the stream comes in one response, so no load-more listener is given.
 */
public class BusinessStreamAdapter extends com.sankuai.wme.order.today.increase.ads.BusinessStreamAdapter {

    /** The page that holds the stream. */
    public interface Listener {
        void refreshForOpenWeight();
    }

    public final Listener listener;

    public BusinessStreamAdapter(Context context, Listener listener) {
        super(context, null);
        this.listener = listener;
    }

    public void setController(BusinessStreamController controller) {
        setStreamHelper(controller.helper);
    }
}
