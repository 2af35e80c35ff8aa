/*
 * Fetches synthesized speech for one TTSSegment over a streaming request and passes the audio to
 * the segment's cacheCallback. fetch acts only when the segment's config is in stream mode. It
 * either uses a token TTSManager already holds or first gets one through AuthClient, and then
 * streamAudio builds the request parameters and sends them through TtsRequestClient. The response
 * body is read on TtsNetwork's thread pool in reads of up to 4096 bytes, and per-chunk timing is
 * recorded in the segment's requestDataList. Setting task.cached stops the read loop, and
 * onFinished is reported once reading ends.
 */
package com.meituan.ai.speech.tts.data.impl

import com.meituan.ai.speech.fusetts.net.data.BaseResult
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.constant.TTSGlobalConfig
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.data.StreamCallback
import com.meituan.ai.speech.tts.data.TTSSegment
import com.meituan.ai.speech.tts.log.SPLog
import com.meituan.ai.speech.tts.net.AuthClient
import com.meituan.ai.speech.tts.net.TtsNetwork
import com.meituan.ai.speech.tts.net.TtsRequestClient
import com.meituan.ai.speech.tts.net.data.AuthResult
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.f

class VoiceDataFetcher() {
    companion object {
        //热修复插桩字段
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(6116351258460378349L)
        }
    }

    val logTag = "VoiceDataFetcher"
    /**
     * Last segment passed to fetch; the read loop checks this segment's cached flag after every
     * read.
     */
    var task:TTSSegment? = null

    fun fetch(task: TTSSegment) {
        // When a hot-fix patch is registered for this method, the call goes to the patch and the
        // body below is skipped; the same guard opens every method and callback here.
        if (PatchProxy.isSupport(arrayOf(task), this, changeQuickRedirect, false, "1741dd84988027c88b18722018c301fc", 4611686018427387904)){
            PatchProxy.accessDispatch(arrayOf(task), this, changeQuickRedirect, false, "1741dd84988027c88b18722018c301fc")
            return
        }
        this.task = task
        if (task.config.isStream) {
            // Entries 0 and 1 are the AuthClient credentials, and an optional entry 2 holds a
            // ready token; either !! throws if the manager or the array is null.
            val tokenPair = TTSManager.getInstance()!!.getAuthParams(task.appKey)!!
            // A token at index 2 skips the auth round trip entirely.
            if (tokenPair.size > 2 && tokenPair[2] != null) {
                streamAudio(tokenPair[2], task)
            } else {
                val authCallback = object : f<BaseResult<AuthResult>> {
                    override fun onResponse(call: Call<BaseResult<AuthResult>>?, response: Response<BaseResult<AuthResult>>?) {
                        if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, "313e35ec1f08c3643675b71aa0c11b8d", 4611686018427387904)){
                            PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, "313e35ec1f08c3643675b71aa0c11b8d")
                            return
                        }
                        // A null response, body or data is treated as a token failure and goes to
                        // the else branch.
                        val token = response?.body()?.data
                        if (token != null) {
                            if (token.access_token == null) {
                                SPLog.e(logTag, "授权失败token=${token.access_token}")
                                //授权失败返回错误信息
                                task.cacheCallback?.onError(task, 100000, "获取Token为空")
                            } else {
                                SPLog.d(logTag, "授权成功")
                                // The new token is stored in TTSManager under this appKey before
                                // streaming starts.
                                TTSManager.getInstance()!!.appendToken(task.appKey, token.access_token!!)
                                //拿到access_token 发送tts请求
                                streamAudio(token.access_token!!, task)
                            }
                        } else {
                            SPLog.e(logTag, "授权失败")
                            task.cacheCallback?.onError(task, 100000, "获取token失败")
                        }
                    }

                    override fun onFailure(call: Call<BaseResult<AuthResult>>?, t: Throwable?) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, "8490f987d8c304e354ae5059433ee6d6", 4611686018427387904)){
                            PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, "8490f987d8c304e354ae5059433ee6d6")
                            return
                        }
                        //授权失败返回错误信息
                        SPLog.e(logTag, "授权失败${t?.message}")
                        // Every auth failure path reports code 100000 through onError, using the
                        // throwable's message when one is present.
                        task.cacheCallback?.onError(task, 100000, t?.message ?: "获取token失败")
                    }
                }
                // The result arrives asynchronously in authCallback, which either streams or
                // reports an error.
                AuthClient().getAuth(tokenPair[0], tokenPair[1], authCallback)
            }
        }
    }

    private fun streamAudio(token: String, task: TTSSegment) {
        if (PatchProxy.isSupport(arrayOf(token, task), this, changeQuickRedirect, false, "a64be490919edc7bd15378564d28cebb", 4611686018427387904)){
            PatchProxy.accessDispatch(arrayOf(token, task), this, changeQuickRedirect, false, "a64be490919edc7bd15378564d28cebb")
            return
        }
        // All parameters are sent as strings, so numeric config values go through toString, and
        // session_id ties the request to the segment's id.
        val map = HashMap<String, String>()
        map.put("token", token)
        map.put("session_id", task.text.segmentId)
        map.put("voice_name", task.config.voiceName)
        map.put("speed", task.config.speed.toString())
        map.put("volume", task.config.volume.toString())
        map.put("sample_rate", task.config.sampleRate.toString())
        map.put("text", task.text.text)
        map.put("stream_codec", task.config.outputAudioFormat)
        map.put("uuid", TTSGlobalConfig.secret)
        val streamCallback = object : StreamCallback {
            override fun onResponse(task: TTSSegment, responseBody: ResponseBody) {
                if (PatchProxy.isSupport(arrayOf(task, responseBody), this, changeQuickRedirect, false, "f2979ae8d5e0cbdb7140e8659e056623", 4611686018427387904)){
                    PatchProxy.accessDispatch(arrayOf(task, responseBody), this, changeQuickRedirect, false, "f2979ae8d5e0cbdb7140e8659e056623")
                    return
                }
                val executor = TtsNetwork.threadPool
                // If the pool is shut down or the segment is already marked cached, nothing is
                // read: the else branch closes the body and reports onFinished straight away.
                if (!executor.isShutdown && !task.cached) {
                    executor.execute(Runnable {
                        var inputStream = responseBody.source()
                        // The buffer is reused across reads, so each chunk that is passed on is a
                        // copy of the first len bytes and is not overwritten by later reads.
                        val bytes = ByteArray(4096)
                        try {
                            var len = 0
                            var dataID = 0
                            var contentLength = 0
                            while (true) {
                                kotlin.runCatching {
                                    len = inputStream.read(bytes)
                                    SPLog.d(logTag, "content-length=$len")
                                    if (len > 0) contentLength += len
                                    // The first read closes the single pre-existing entry with the
                                    // time to first byte and length 0, then opens a new entry. Its
                                    // bytes still count toward that new entry, because
                                    // contentLength is not reset here.
                                    if (dataID == 0 && task.requestDataList.size == 1) {
                                        task.requestDataList[dataID].responseTime =
                                            System.currentTimeMillis() - task.requestDataList[dataID].requestTime
                                        task.requestDataList[dataID].dataLength = 0
                                        dataID++
                                        task.requestDataList.add(RequestData().apply {
                                            requestTime = System.currentTimeMillis()
                                        })
                                    } else if (dataID > 0 && len < 4096 && contentLength > 0) {
                                        // A read shorter than the buffer is treated as a chunk
                                        // boundary. For example, reads of 4096, 4096 and 1000
                                        // bytes close entry 1 with dataLength 9192 on the third
                                        // read and open entry 2. A following read of -1 adds
                                        // nothing, because contentLength is back to 0.
                                        task.requestDataList[dataID].responseTime =
                                            System.currentTimeMillis() - task.requestDataList[dataID].requestTime
                                        task.requestDataList[dataID].dataLength = contentLength
                                        dataID++
                                        contentLength = 0
                                        task.requestDataList.add(RequestData().apply {
                                            requestTime = System.currentTimeMillis()
                                        })
                                    }
                                    if (len > 0)
                                        task.cacheCallback.onAudio(task, bytes.copyOfRange(0, len))
                                }.onFailure {
                                    it.printStackTrace()
                                    // Any exception from reading or from onAudio ends the runnable
                                    // without another read, but the finally block still closes the
                                    // stream and reports onFinished.
                                    return@Runnable
                                }
                                // End of stream (-1), or cancellation seen after a read, ends the
                                // loop.
                                if (len < 0 || task.cached) {
                                    break
                                }
                            }
                        } finally {
                            kotlin.runCatching {
                                inputStream.close()
                            }
                            responseBody.close()
                            // Drops the entry opened after the last recorded chunk, which never
                            // received a responseTime or dataLength.
                            task.requestDataList.removeAt(task.requestDataList.size - 1)
                            task.cacheCallback.onFinished(task)
                        }
                    })
                } else {
                    responseBody.close()
                    task.cacheCallback.onFinished(task)
                }
            }
        }
        // Sends the request asynchronously; streamCallback.onResponse runs once a response body is
        // available.
        TtsRequestClient().sendRequest(map, task, streamCallback)
    }

    private fun cancel() {
        task?.cached = true
    }

}
