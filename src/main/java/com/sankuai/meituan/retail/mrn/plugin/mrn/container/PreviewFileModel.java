/*
 * Carries the description of a file to preview as six public string fields, which Gson maps to and
 * from the extra_file_*_key JSON names. @Keep asks code shrinking to leave the class as it is, and
 * toString prints all six fields.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.container;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 文档预览的消息类型
 */
@Keep
public class PreviewFileModel {
    @SerializedName("extra_file_name_key")
    public String fileName;
    @SerializedName("extra_file_url_key")
    public String fileUrl;
    @SerializedName("extra_file_path_key")
    public String filePath;
    /**
     * Size is held as text, not a number, so whatever string the JSON holds passes through without
     * parsing.
     */
    @SerializedName("extra_file_size_key")
    public String fileSize;
    @SerializedName("extra_file_token_key")
    public String token;
    @SerializedName("extra_file_format_key")
    public String fileFormat;

    @Override
    public String toString() {
        return "PreviewFileModel{" +
                "fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", token='" + token + '\'' +
                ", fileFormat='" + fileFormat + '\'' +
                '}';
    }
}
