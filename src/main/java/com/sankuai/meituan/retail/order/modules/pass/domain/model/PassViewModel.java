/*
 * Keeps the current pass and unpass order pages in two separate LiveData holders so observers can
 * receive updates to each list independently.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;

/**
 * 当前签单退货列表Model
 */
public class PassViewModel extends ViewModel {

    public MutableLiveData<PassOrderPage> passOrdersLiveData = new MutableLiveData<>();
    public MutableLiveData<PassOrderPage> unPassOrdersLiveData = new MutableLiveData<>();

    /**
     * Picks the pass holder when the flag is true and the unpass holder otherwise, returning it as
     * read-only LiveData.
     */
    private LiveData<PassOrderPage> pickLiveData(boolean pass) {
        return pass ? passOrdersLiveData : unPassOrdersLiveData;
    }

    private MutableLiveData<PassOrderPage> getPassOrdersLiveData() {
        return passOrdersLiveData;
    }

    private MutableLiveData<PassOrderPage> getUnPassOrdersLiveData() {
        return unPassOrdersLiveData;
    }

    static {
        Paladin.record(8408971226558508928L);
    }

}
