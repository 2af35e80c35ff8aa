/*
 * String keys for the order sound code: OrderSoundPlayer logs volume results and ignored-priority
 * events under the VOLUME_ and PRIORITY_ values, and labels each sound type with a TYPE_ value.
 */
package com.sankuai.wme.order.sound;

public interface OrderSoundConstants {

    String VOLUME_VALID = "volume_valid";
    String VOLUME_LOW = "volume_low";
    String VOLUME_INVALID = "volume_invalid";
    String PRIORITY_LOW_IGNORED = "priority_low_ignored";
    String TYPE_ORDER_NEW = "type_order_new";
    String TYPE_ORDER_AUTO = "type_order_auto";
    String TYPE_ORDER_AUTO_FAIL = "type_order_auto_fail";
    String TYPE_ORDER_DEFAULT = "type_order_default";
    String TYPE_ORDER_AUTO_NOT_CONNECTED_PRINTER = "type_order_auto_not_connected_printer";
}
