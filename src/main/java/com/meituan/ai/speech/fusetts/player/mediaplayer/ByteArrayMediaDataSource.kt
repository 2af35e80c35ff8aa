/*
 * Exposes an in-memory byte array to Android's media framework as a MediaDataSource. It copies
 * each requested range on demand, and every read and size query locks on the array itself.
 */
package com.meituan.ai.speech.fusetts.player.mediaplayer

import android.media.MediaDataSource
import android.support.annotation.RequiresApi

@RequiresApi(api = 23)
class ByteArrayMediaDataSource constructor(videoBuffer: ByteArray) : MediaDataSource() {
    @JvmField
    val data: ByteArray = videoBuffer

    override fun close() {
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, sizeOrigin: Int): Int {
        var size = sizeOrigin
        synchronized(data) {
            if (position >= data.size) {
                return -1
            }
            // Clamps the copy to the end of the array: with 100 bytes, position 90 and size 20,
            // size becomes 10.
            if (position + size > data.size) {
                size -= ((position + size) - data.size).toInt()
            }
            System.arraycopy(data, position.toInt(), buffer, offset, size)
            return size
        }
    }

    override fun getSize(): Long {
        synchronized(data) {
            return data.size.toLong()
        }
    }
}
