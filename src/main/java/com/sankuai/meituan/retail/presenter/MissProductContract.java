/*
 * Pairs an empty presenter marker interface with a view interface that extends ViewHost and must
 * hand back the FragmentActivity hosting it.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface MissProductContract {

    interface Presenter extends MarkerInterface {

    }

    interface View2 extends ViewHost {

        FragmentActivity getActivity();

    }
}
