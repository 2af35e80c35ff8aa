/*
 * Contract for the rate screen: the view supplies a network tag for the model, receives the built
 * rows through onGetList, and is asked to finish on completion.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

import java.util.List;

public interface RateContract {
    interface RateView extends ViewHost {

        String getNetWorkTag();

        void onGetList(@NonNull List<RateItem> items);

        void finish();
    }

    interface RatePresenter extends MarkerInterface {

    }
}
