/*
 * Holds a single string constant, an app-scheme deep link whose query selects the page, entry and
 * module to open.
 */
package com.sankuai.meituan.retail.card2.health;

public interface YiyaoDeliveryLinks {
    String DELIVERY_PAGE_URL =
            "itakeawaybiz://api.app.example/mtf?mtf_page=flap&flap_id=yiyao_delivery&flap_entry=YiyaoDeliveryDurationPage&moduleName=yiyao_fe_shangjia_flutter";
}
