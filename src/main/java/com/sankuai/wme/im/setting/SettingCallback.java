package com.sankuai.wme.im.setting;

/**
 * Result of an IM setting change: onSuccess with the value that was saved, onFailure when it was
 * not saved.
 */
public interface SettingCallback {

    void onSuccess(String value);

    void onFailure();
}
