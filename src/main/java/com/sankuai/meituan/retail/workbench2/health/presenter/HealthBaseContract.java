/*
 * Declares empty presenter and view contracts built on the shared MVP marker and view host types,
 * with no methods of their own.
 */
package com.sankuai.meituan.retail.workbench2.health.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface HealthBaseContract {

    interface HealthBasePresenter extends MarkerInterface {
    }

    interface HealthBaseView extends ViewHost {
    }
}
