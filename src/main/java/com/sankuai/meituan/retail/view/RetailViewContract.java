/*
 * Groups the interfaces that connect retail list pages to their presenters and to tag pickers. The
 * page view gives access to its RecyclerView, context, arguments and activity. The tag listener
 * reports a chosen TagValue and a separate action.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.TagValue;

public interface RetailViewContract {

    /**
     * Adds no methods; it only marks a type through MarkerInterface.
     */
    interface RetailBaseView extends MarkerInterface {

    }

    interface PageView extends ViewHost {

        RecyclerView getRecyclerView();

        Context getContext6();

        Bundle getArguments2();

        FragmentActivity getActivity9();

    }

    /**
     * onTagSelected always receives a non-null tag; onAction takes no arguments.
     */
    interface TagSelectListener {

        void onTagSelected(@NonNull TagValue tagValue);

        void onAction();
    }
}
