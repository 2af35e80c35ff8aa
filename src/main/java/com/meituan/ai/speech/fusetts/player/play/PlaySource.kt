/*
 * Holds the inputs a player may read from: a URI with optional headers, a path or URL, an asset
 * name, or voice data as a string or a byte list.
 */
package com.meituan.ai.speech.fusetts.player.play

import android.net.Uri

class PlaySource {

    var source: UriSource? = null

    var filePathOrUrl : String = ""

    var assetName : String = ""

    var voiceDataStr : String = ""

    var voiceData : List<Byte> = emptyList()


    class UriSource {
        var uri: Uri? = null
        var headers: Map<String, String>? = null
    }

    override fun toString(): String {
        return "PlaySource [uriData=$source, filePathOrUrl=$filePathOrUrl, assetName=$assetName, voiceDataStr.length=${voiceDataStr.length}]"
    }

}
