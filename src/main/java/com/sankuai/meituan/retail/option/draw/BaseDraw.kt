/*
 * Adds no members; it only passes the map up to MapDrawOption.
 */
package com.sankuai.meituan.retail.option.draw

abstract class BaseDraw(map: Map<*, *>) : MapDrawOption(map) {

}
