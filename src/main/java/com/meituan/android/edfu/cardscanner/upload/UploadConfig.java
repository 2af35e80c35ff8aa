/*
 * Upload switches filled by Gson from the Horn config string. scan and photo gate each uploader
 * type, and condition picks which recognition outcomes are uploaded.
 */
package com.meituan.android.edfu.cardscanner.upload;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 扫描/拍照上报配置，以及上报触发条件
 * 由 horn config 下发
 */
public class UploadConfig implements Serializable {
    static {
        Paladin.record(3603240135489869024L);
    }

    public boolean scan;

    public boolean photo;

    public int condition; // 0：识别失败时上报；1：识别成功时上报；2：全部上报

    @Override
    public String toString() {
        return "UploadConfig{" +
                "scan=" + scan +
                ", photo=" + photo +
                ", condition=" + condition +
                '}';
    }
}
