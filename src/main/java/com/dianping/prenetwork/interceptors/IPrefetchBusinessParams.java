/*
 * Supplies string values by key for one named business channel.
 */
package com.dianping.prenetwork.interceptors;

public interface IPrefetchBusinessParams {

    String businessChannel();

    String getBusinessValue(String key);
}
