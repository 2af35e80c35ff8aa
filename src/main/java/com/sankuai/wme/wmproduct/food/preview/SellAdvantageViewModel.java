package com.sankuai.wme.wmproduct.food.preview;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

/**
 * Holds the sell-advantage photo data and whether submit is enabled.
 */
public class SellAdvantageViewModel extends ViewModel {

    public final MutableLiveData<MultiPhotoData> photoData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    /**
     * Starts with no value; every reader treats null as not accepted.
     */
    @NonNull
    public MutableLiveData<Boolean> protocolAccepted = new MutableLiveData<>();
    public boolean contentOptional = false;

    static {
        Paladin.record(-9068470783452201598L);
    }

    private void acceptProtocol() {
        protocolAccepted.setValue(true);
    }

    private MutableLiveData<MultiPhotoData> getPhotoData() {
        return photoData;
    }

    private void updatePhotoData(MultiPhotoData data) {
        photoData.setValue(data);
        refreshSubmitEnabled();
    }

    private MutableLiveData<Boolean> getProtocolAccepted() {
        return protocolAccepted;
    }

    private MutableLiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    private void setProtocolAccepted(boolean accepted) {
        protocolAccepted.setValue(accepted);
        refreshSubmitEnabled();
    }

    private boolean isProtocolAccepted() {
        return protocolAccepted.getValue() != null ? protocolAccepted.getValue() : false;
    }

    private void onContentChanged(Editable editable) {
        // Edits made before photo data is set change nothing; empty text is stored as null, not as
        // an empty string.
        MultiPhotoData photoData = this.photoData.getValue();
        if (photoData != null) {
            photoData.content = TextUtils.isEmpty(editable) ? null : editable.toString();
            refreshSubmitEnabled();
        }
    }

    private void setContentOptional(boolean optional) {
        this.contentOptional = optional;
        refreshSubmitEnabled();
    }

    private void refreshSubmitEnabled() {
        MultiPhotoData photoData = this.photoData.getValue();
        // Without photo data, submit is always disabled.
        if (photoData != null) {
            boolean photoApplicable = protocolAccepted.getValue() == null ? false : protocolAccepted.getValue();
            submitEnabled.setValue(photoApplicable && (contentOptional || TextUtils.isEmpty(photoData.content)));
        } else {
            submitEnabled.setValue(false);
        }
    }
}
