/*
 * Holds the state of the food preview screen: the main photo data, an optional PictureConfig, the
 * selected category index and two Boolean LiveData flags. Every setter that changes the config,
 * the photo or the index calls refreshEnabledState, so both flags always carry the same value,
 * true only when a config is present, enabled, and currentIndex is 0 or less. The getters with
 * other names return these same LiveData objects. canAddSellingAdvantage and hasSellingAdvantage
 * read the config and the current photo to decide whether another effect picture may be added.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

public class FoodPreviewViewModel extends ViewModel {
    static {
        Paladin.record(2010857681021342885L);
    }

    // 最大可以添加的效果图个数
    public static final int EFFECT_PIC_LIMIT = 20;

    public final MutableLiveData<Boolean> pictureEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadEnabled = new MutableLiveData<>();

    public final MutableLiveData<MultiPhotoData> photoData = new MutableLiveData<>();

    /**
     * Defaults to 0, so both flags turn true as soon as an enabled config is set.
     */
    public int currentIndex = 0;
    // 配置相关
    @Nullable
    public PictureConfig config;

    public void setPictureConfig(@Nullable PictureConfig config) {
        this.config = config;
        refreshEnabledState();
    }

    /**
     * The flags do not read the photo, but they are republished anyway.
     */
    public void setMasterPhoto(MultiPhotoData data) {
        photoData.setValue(data);
        refreshEnabledState();
    }

    public MutableLiveData<Boolean> getSellingAdvantageVisible() {
        return pictureEnabled;
    }

    public MutableLiveData<Boolean> getAdvantageHintVisible() {
        return uploadEnabled;
    }

    public MutableLiveData<MultiPhotoData> getMasterPhoto() {
        return photoData;
    }

    /**
     * 没有配置、已有效果图，或已上传的效果图个数少于 EFFECT_PIC_LIMIT 时，可以新增效果图
     */
    public boolean canAddSellingAdvantage() {
        if (config != null) {
            // With no large effect URL, a count of 19 allows adding and 20 refuses; once the photo
            // has a large effect URL, adding is allowed whatever the count.
            return hasSellingAdvantage() || config.effectPicCount < EFFECT_PIC_LIMIT;
        }
        return true;
    }

    /**
     * 设置当前展示的图片分类
     *
     * @param index 分类，小于等于 0 时按钮可用
     */
    public void setSelectedPosition(int index) {
        this.currentIndex = index;
        refreshEnabledState();
    }

    /**
     * With an enabled config, index -1 or 0 gives true and index 2 gives false; a null or disabled
     * config gives false for any index. setValue must run on the main thread.
     */
    private void refreshEnabledState() {
        if (config != null) {
            if (config.isEnable()) {
                this.pictureEnabled.setValue(currentIndex <= 0);
                this.uploadEnabled.setValue(currentIndex <= 0);
            } else {
                this.pictureEnabled.setValue(false);
                this.uploadEnabled.setValue(false);
            }
        } else {
            this.pictureEnabled.setValue(false);
            this.uploadEnabled.setValue(false);
        }
    }

    private boolean isEffectPicAvailable() {
        // 当前分类为 0、配置可用并且拥有效果图资源
        return currentIndex == 0 && config != null && config.isEnable() && hasSellingAdvantage();
    }

    public boolean hasSellingAdvantage() {
        MultiPhotoData data = photoData.getValue();
        // Only a non-empty specialEffectLargeUrl counts as having an effect picture.
        return data != null && !TextUtils.isEmpty(data.specialEffectLargeUrl);
    }
}
