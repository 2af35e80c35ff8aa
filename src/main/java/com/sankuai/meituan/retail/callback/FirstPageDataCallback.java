/*
 * Reports how loading the first page ended, with a timestamp.
 */
package com.sankuai.meituan.retail.callback;

public interface FirstPageDataCallback{
    void onFirstPageDataLoadSuccess(int size, long timeStamp);

    void onFirstPageDataLoadFailed(int code, int type, long timeStamp);
}
