package com.meituan.android.cipstorage.utils;

public interface CacheBizTypes {
    String MRN_BIZ = "mrn";
    String MMP_BIZ = "mmp";
    String MSC_BIZ = "msc";
    String MACH_BIZ = "mach";
    String KNB_BIZ = "KNB";
    String TITANSX_BIZ = "titansx";
    String MGC_BIZ = "mgc";
    String MAP_BIZ = "map";
    String VIDEO_BIZ = "video";
    String GUNDAM_BIZ = "gundam";
}
