/*
 * Subtype of IntentHandler that adds no methods of its own.
 */
package com.sankuai.wme.orderapi;

public interface SimpleIntentHandler extends IntentHandler {
}
