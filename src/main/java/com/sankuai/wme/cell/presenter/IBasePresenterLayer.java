package com.sankuai.wme.cell.presenter;

import android.arch.lifecycle.LifecycleObserver;

import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.view.CellView;

/**
 * Binds one view type to one model type. Because it extends LifecycleObserver, it can be passed wherever a LifecycleObserver is
 * expected.
 */
public interface IBasePresenterLayer<V extends CellView, M extends CellModel> extends LifecycleObserver {
    <D> void bindData(D data);

    /**
     * @return VIEW
     */
    V getView();

    /**
     * @return Model in Cell
     */
    M getModel();

    /**
     * @return Model for MVP in Cell
     */
    M getCachedModel();

    /**
     * 对应类的TAG
     */
    String getTag();

    <D>void handleData(D data);
}
