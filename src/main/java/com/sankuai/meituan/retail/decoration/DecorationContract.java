/*
 * Groups the two marker types for the decoration screen: a presenter-side view host and a view
 * marker.
 */
package com.sankuai.meituan.retail.decoration;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface DecorationContract {
    interface DecorationPresenterView extends ViewHost {

    }

    interface DecorationView extends MarkerInterface {

    }
}
