/*
 * Holds one shared constant, -1, marking an id as invalid.
 */
package com.sankuai.wme.me.restaurant;

public interface RestaurantConstants {
    int INVALID_ID = -1;
}
