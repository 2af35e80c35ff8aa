package com.sankuai.meituan.retail.option.draw

/**
 * map结构参数读取基类
 * 读取来自map的参数
 */
abstract class MapDrawOption(override val map: Map<*, *>) : DrawSource
