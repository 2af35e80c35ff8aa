package com.dianping.imagemanager.base;

/**
 * Receives the image library's load reports: one pv call per image request, with its result,
 * size and business ids. pv takes mtRequestId before size; pv3 and pv4 take it after bizId.
 */
public interface IMMonitorService {
    void pv(long key, String url, int index0Succ1fail, int type, int mtRequestId, int size, int isGif, int bizId);

    void pv3(long key, String url, int index0Succ1fail, int type, int size, int isGif, int bizId, int mtRequestId,
             String thumbnailUrl);

    void pv3(long key, String url, int index0Succ1fail, int type, int size, int isGif, int bizId, int mtRequestId,
             String thumbnailUrl, int entrance);

    void pv4(long key, String url, int index0Succ1fail, int type, int size, int isGif, int bizId, int mtRequestId,
             String thumbnailUrl, String context);

    void pv4(long key, String url, int index0Succ1fail, int type, int size, int isGif, int bizId, int mtRequestId,
             String thumbnailUrl, String context, int entrance);
}
