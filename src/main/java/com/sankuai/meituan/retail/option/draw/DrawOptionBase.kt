/*
 * Base for drawing options whose parameters are read from a map.
 */
package com.sankuai.meituan.retail.option.draw

abstract class DrawOptionBase(map: Map<*, *>) : MapDrawOption(map)
