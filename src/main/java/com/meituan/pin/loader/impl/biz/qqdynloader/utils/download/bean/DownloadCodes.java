/*
 * Groups the download error codes as consecutive ints from 7000 to 7008; being compile-time
 * constants, they are copied into each calling class when that class is compiled.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean;

public interface DownloadCodes {
    public static final int CODE_7000 = 7000;
    public static final int CODE_7001 = 7001;
    public static final int CODE_7002 = 7002;
    public static final int CODE_7003 = 7003;
    public static final int CODE_7004 = 7004;
    public static final int CODE_7005 = 7005;
    public static final int CODE_7006 = 7006;
    public static final int CODE_7007 = 7007;
    public static final int CODE_7008 = 7008;
}
