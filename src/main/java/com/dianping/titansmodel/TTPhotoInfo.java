package com.dianping.titansmodel;

import org.json.JSONObject;

/**
 * One uploaded photo in a TTUploadPhoto result. This app answers uploadPhoto with
 * ERR_NOT_IMPLEMENTED, so no photo data is ever filled in and each entry writes an empty object.
 */
public class TTPhotoInfo implements ReadWriteJSON {
    @Override
    public JSONObject writeToJSON() {
        return new JSONObject();
    }
}
