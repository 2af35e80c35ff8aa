package com.sankuai.wme.wmproduct.food.preview;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

/**
 * Holds the sell-advantage material (photo data), whether the golden special effect is chosen
 * (protocolAccepted) and whether the text input is enabled (submitEnabled).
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

    /** The input starts disabled; the screen enables it once the input has moved into place. */
    public void init() {
        submitEnabled.setValue(false);
    }

    public MutableLiveData<MultiPhotoData> getMaterial() {
        return photoData;
    }

    /** Also selects the golden effect when the material has it enabled. */
    public void setMaterial(MultiPhotoData data) {
        photoData.setValue(data);
        protocolAccepted.setValue(data != null && data.specialEffectEnable);
    }

    public MutableLiveData<Boolean> getGolden() {
        return protocolAccepted;
    }

    public MutableLiveData<Boolean> getInputEnabled() {
        return submitEnabled;
    }

    public void setInputEnabled(boolean enabled) {
        submitEnabled.setValue(enabled);
    }

    public void setGolden(boolean golden) {
        protocolAccepted.setValue(golden);
    }

    public boolean isEffectEnabled() {
        return protocolAccepted.getValue() != null ? protocolAccepted.getValue() : false;
    }

    public void onTextChanged(Editable editable) {
        // Edits made before photo data is set change nothing; empty text is stored as null, not as
        // an empty string.
        MultiPhotoData photoData = this.photoData.getValue();
        if (photoData != null) {
            photoData.content = TextUtils.isEmpty(editable) ? null : editable.toString();
        }
    }
}
