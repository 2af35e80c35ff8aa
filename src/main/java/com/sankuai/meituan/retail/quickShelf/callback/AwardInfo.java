/*
 * Supplies an award's type code, award code and SPU id.
 */
package com.sankuai.meituan.retail.quickShelf.callback;

public interface AwardInfo {

    String getAwardTypeCode();

    String getAwardCode();

    long getSpuID();

}
