/*
 * Lets a drawing source supply an android Paint; Helper builds one from the nested "paint" map,
 * its private extensions forwarding to DrawSource.Helper.
 */
package com.sankuai.meituan.retail.option.draw

import android.graphics.Paint

interface PaintSource: DrawSource {

    fun getPaint(): Paint



    object Helper {

        private fun PaintSource.getInt(key: String) = DrawSource.Helper.getInt(this, key)
        private fun PaintSource.toPoint(map: Map<*, *>) = DrawSource.Helper.toPoint(this, map)
        private fun PaintSource.getPoint(key: String) = DrawSource.Helper.getPoint(this, key)
        private fun PaintSource.getRect(key: String) = DrawSource.Helper.getRect(this, key)


        fun PaintSource.createPaint(): Paint{
            // Inside run, names resolve to PaintParams members before the PaintSource receiver; a
            // missing "paint" map throws on the cast.
            PaintParams((map["paint"] as Map<*, *>)).run {
                return Paint().also { paint ->
                    paint.color = getInt("color")
                    paint.strokeWidth = (map["lineWeight"] as Number).toFloat()
                    paint.style = if (map["paintStyleFill"] as Boolean) Paint.Style.FILL else Paint.Style.STROKE
                }
            }
        }
    }
}
