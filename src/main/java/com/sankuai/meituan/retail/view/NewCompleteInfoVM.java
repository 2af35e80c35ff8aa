/*
 * Holds observable state shared through a ViewModel: a progress value, a photo count and whether
 * the photo list is empty; observers receive updates.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;

public class NewCompleteInfoVM extends ViewModel {

    static {
        Paladin.record(3293279279188008397L);
    }
    public MutableLiveData<Integer> progressData = new MutableLiveData<>();
    public MutableLiveData<Integer> photoCount = new MutableLiveData<>();

    public MutableLiveData<Boolean> emptyPhotoList = new MutableLiveData<>();

}
