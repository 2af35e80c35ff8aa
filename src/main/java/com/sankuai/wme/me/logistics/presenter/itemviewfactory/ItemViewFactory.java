/*
 * Contract for building a list row view for a position and a binder kept with it, which later
 * fills that view with a position's data.
 */
package com.sankuai.wme.me.logistics.presenter.itemviewfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {

    View createView(int position, LayoutInflater inflater, ViewGroup parent);

    ItemBinder createBinder(int position, View itemView);

    interface ItemBinder<T> {
        void bind(int position, T data);
    }
}
