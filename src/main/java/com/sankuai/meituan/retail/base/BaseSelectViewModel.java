/*
 * Holds the live data behind a selection list: the selected, listed and filtered item sets and a
 * tagged result value. Each getter creates its value on first use and keeps it for the view
 * model's lifetime. The fields are public, so reading one directly before its getter has run gives
 * null. The getters are final, so subclasses cannot change how the values are created.
 */
package com.sankuai.meituan.retail.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;

/**
 *  商品选择列表的 viewModel 集合
 *
 */

public class BaseSelectViewModel<T> extends ViewModel {

    public HashSetLiveData<T> selectViewModel;
    public LinkedHashSetLiveData<T> listViewModel;

    public MutableLiveData<TaggedValue<T>> resultLiveData;
    public HashSetLiveData<T> filterViewModel;

    /**
     * Creation here is not synchronized, so the first call for each value should come from a
     * single thread.
     */
    public final LinkedHashSetLiveData<T> getListViewModel() {
        if (listViewModel == null) {
            listViewModel = new LinkedHashSetLiveData<>();
        }
        return listViewModel;
    }

    public final MutableLiveData<TaggedValue<T>> getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
        return resultLiveData;
    }

    public final HashSetLiveData<T> getSelectViewModel() {
        if (selectViewModel == null) {
            selectViewModel = new HashSetLiveData<>();
        }
        return selectViewModel;
    }

    public final HashSetLiveData<T> getFilterViewModel() {
        if (filterViewModel == null) {
            filterViewModel = new HashSetLiveData<>();
        }
        return filterViewModel;
    }

}
