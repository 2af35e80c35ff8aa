/*
 * Parameter bean for uploading a local file to storage. The host framework fills its public fields
 * and applies the required and minimum checks declared by the annotations. Credentials can come
 * directly as temporary keys in stsAuthData, or be fetched from authUrl using authHeader. The
 * remaining fields tune timeouts, chunking and the target host.
 */
package com.meituan.android.mss.msi.upload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class UploadFileToMssParam {
    static {
        Paladin.record(8574482262457226382L);
    }

    @MsiParamChecker(required = true)
    public String filePath;                                       // 本地文件路径
    @MsiParamChecker(required = true)
    public String bucket;                                         // 指定上传文件所属bucket
    public String bizId;                                          // 业务id
    public String name;                                           // 自定义文件名
    public boolean resumeDataEnable = false;                    // 是否存储断点数据，默认false
    public StsAuthData stsAuthData;                               // 鉴权临时密钥
    public String authUrl;                                        // 用于请求获取鉴权临时密钥Url
    public Object authHeader;                                     // 用于请求authUrl的Header
    public boolean isOnline = true;                               // 是否是线上鉴权地址，默认为true
    @MsiParamChecker(min = -1)
    public int timeout = -1;                                      // 超时时间，-1 为默认值
    @MsiParamChecker(min = 5)
    public int multiUploadThreshold = 1024;                       // 分片阈值，最小为 5
    @MsiParamChecker(min = 5)
    public int partSize = 5;                                      // 分片大小，最小为 5
    public String customHost;                                   // 自定义上传 host

    @MsiSupport
    public static class StsAuthData {
        public String ak;                                           // 临时密钥 AK
        public String sk;                                           // 临时密钥 SK
        public String token;                                        // 临时密钥token

        @Override
        public String toString() {
            return "StsAuthData{" +
                    "ak='" + ak + '\'' +
                    ", sk='" + sk + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
