/*
 * Contract for one named product field: parse JSON into edit data, handle updates, fill an SPU
 * object.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public interface ProductFieldHolder {
    String getName();

    void parseFromJson(String value);

    void onUpdate(Object obj);

    void fillSpuVo(WmProductSpuVo vo);
}
