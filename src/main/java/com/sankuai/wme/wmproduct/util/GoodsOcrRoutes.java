/*
 * Holds one app deep-link URI constant, a custom scheme followed by query parameters.
 */
package com.sankuai.wme.wmproduct.util;

public interface GoodsOcrRoutes {

    String goodsOcrUrl = "itakeawaybiz://goods.example/mtf?mtf_page=flap&flap_id=goods_ocr&flap_entry=GoodsOCRResultPage&moduleName=waimai_e_flutter_goods";
}
