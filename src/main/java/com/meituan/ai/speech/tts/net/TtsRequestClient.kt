/*
 * Sends one streaming TTS request per call and routes the asynchronous result either to the
 * performer, for audio, or to the segment's cache callback, for errors. sendRequest logs the
 * parameters and enqueues a call through the shared Retrofit instance. Each completion path reads
 * the Request-Time header into the segment's requestDataList, gathers headers, and reports a
 * network indicator with a status code, request size and elapsed milliseconds. Transport failures
 * and null responses use code 100300 and audio successes use 1000, while other outcomes use the
 * HTTP status or the code in the JSON body.
 */
package com.meituan.ai.speech.tts.net

import com.google.gson.Gson
import com.meituan.ai.speech.base.log.CatMonitor
import com.meituan.ai.speech.fusetts.net.data.BaseResult
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.data.StreamCallback
import com.meituan.ai.speech.tts.data.TTSSegment
import com.meituan.ai.speech.tts.log.SPLog
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.f
import com.sankuai.meituan.retrofit2.q

/**
 * 描述真正执行TTS在线合成的类
 */
class TtsRequestClient {
    private val tag = "tts-request"

    /**
     * Returns as soon as the call is enqueued; the outcome reaches the caller only through
     * performer.onResponse or task.cacheCallback.onError.
     */
    fun sendRequest(params: java.util.HashMap<String, String>, task: TTSSegment, performer: StreamCallback) {
        val buffer = StringBuffer();
        for(key in params.keys){
            buffer.append("$key=${params[key]}\n")
        }
        SPLog.d(tag,"请求参数\n$buffer")
        // The current time goes with the request, but the elapsed time below is measured from the
        // Request-Time header instead, so costTime is 0 whenever that header is missing.
        TtsNetwork.retrofit.create(TTSService::class.java).getStreamVoiceData(params, System.currentTimeMillis()).enqueue(object: f<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                SPLog.e(tag,"请求失败${t?.message}")
                // The error callback fires before any metrics are gathered, with 100300 as the
                // transport-failure code.
                task.cacheCallback.onError(task,100300,t?.message)
                var responseTime = System.currentTimeMillis()
                var requestTime: Long = -1;
                var requestSize: Int = -1
                val requestParams:HashMap<String,String> = HashMap()
                var request = call?.request()
                if(request != null){
                    // Size is -1 when the request has no body.
                    requestSize = if(request.body() != null ) request.body()!!.contentLength().toInt() else -1
                    var timeString = request.header("Request-Time")
                    if(timeString != null){
                        // The value is subtracted from System.currentTimeMillis below, so it is
                        // treated as milliseconds, and it is also recorded in requestDataList for
                        // this segment.
                        requestTime = timeString.toLong()
                        var data = RequestData()
                        data.requestTime = requestTime
                        task.requestDataList.add(data)
                    }
                    // collect request headers for the indicator report
                    val iterator: Iterator<q> = request.headers<q>().iterator()
                    while (iterator.hasNext()) {
                        val param = iterator.next()
                        requestParams.put(param.a,param.b)
                    }
                }
                // If the header held 1000 and responseTime is 1250, costTime is 250; without the
                // header it stays 0 rather than a meaningless difference.
                val costTime = if (requestTime == -1L) 0 else (responseTime - requestTime).toInt()
                // url is null when there is no call or request, and the response header map is
                // empty because no response arrived.
                reportIndicator(100300, requestSize, costTime,if(call?.request()!= null) call?.request()!!.url() else null,requestParams,HashMap())
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // The response time is captured first, so header copying below does not add to
                // costTime.
                var responseTime = System.currentTimeMillis()
                val requestParams:HashMap<String,String> = HashMap()
                val responseParams:HashMap<String, String> = HashMap()
                var requestTime: Long = -1;
                var requestSize: Int = -1
                var request = call?.request()
                if(request != null){
                    requestSize = if(request.body() != null ) request.body()!!.contentLength().toInt() else -1
                    var timeString = request.header("Request-Time")
                    if(timeString != null){
                        requestTime = timeString.toLong()
                        var data = RequestData()
                        data.requestTime = requestTime
                        task.requestDataList.add(data)
                    }
                    // collect request headers for the indicator report
                    val iterator: Iterator<q> = request.headers<q>().iterator()
                    while (iterator.hasNext()) {
                        val param = iterator.next()
                        requestParams.put(param.a,param.b)
                    }
                }
                val costTime = if (requestTime == -1L) 0 else (responseTime - requestTime).toInt()
                // collect response headers for the indicator report
                val headerList = response?.headers<q>()
                if(headerList != null){
                    val iterator = headerList.iterator()
                    while(iterator.hasNext()){
                        val param = iterator.next()
                        responseParams.put(param.a,param.b)
                    }
                }
                // hand audio bodies to the performer, report json bodies as errors
                if(response != null && response.code() == 200){
                    val body = response.body()
                    // Read by the fallback block at the end of the 200 branch.
                    var handled = false
                    if(body != null ) {
                        // A 200 response with no Content-Type, or with a type that is neither
                        // audio/ nor application/json, is closed and reported through onError.
                        if(headerList != null) {
                            val iterator2 = headerList.iterator()
                            while(iterator2.hasNext()){
                                val param = iterator2.next()
                                // Header names are compared ignoring case.
                                if(param.a.equals("Content-Type", ignoreCase = true)){
                                    if(param.b.startsWith("audio/")){
                                        SPLog.d(tag,"请求成功")
                                        // Code 1000 marks an audio success, and the indicator is
                                        // sent before the body is handed over.
                                        reportIndicator(1000, requestSize, costTime,if(call?.request()!= null) call?.request()!!.url() else null,requestParams,responseParams)
                                        handled = true
                                        // The body is left open here, so reading and closing it
                                        // are up to performer.
                                        performer.onResponse(task,body)
                                        // Stops scanning headers once the audio has been handed
                                        // off.
                                        break
                                    }else if(param.b.startsWith("application/json")){
                                        handled = true
                                        val string = body?.string()
                                        SPLog.e(tag,"请求失败body=$string")
                                        val result = Gson().fromJson(string, BaseResult::class.java)
                                        // For 400006, 400007 and 400008, the element at index 2 of
                                        // the app key's auth parameter list is removed when the
                                        // list has more than two entries; shorter lists are left
                                        // unchanged.
                                        if(result.code == 400008||result.code == 400007||result.code == 400006){
                                            val paramList = TTSManager.getInstance()!!.getAuthParams(task.appKey)!!
                                            if (paramList.size > 2) {
                                                paramList.removeAt(2)
                                            }
                                        }
                                        // The code and msg from the JSON body replace the HTTP 200
                                        // in both the callback and the indicator.
                                        task.cacheCallback.onError(task,result.code,result.msg)
                                        reportIndicator(result.code, requestSize, costTime,if(call?.request()!= null) call?.request()!!.url() else null,requestParams,responseParams)
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the body is null or no Content-Type matched; the 200 status and
                    // its message are then reported as the error.
                    if(!handled){
                        // Releases the unread body, which nothing else consumes on this path.
                        body?.close()
                        task.cacheCallback.onError(task,response.code(),response.message())
                        reportIndicator(response.code(), requestSize, costTime,if(call?.request()!= null) call?.request()!!.url() else null,requestParams,responseParams)
                    }
                }else{
                    // Any non-200 status counts as a failure, and its body is not read.
                    SPLog.e(tag,"请求失败code=${response?.code()}  message=${response?.message()}")
                    // A null response has no HTTP status, so it is reported with 100300 like a transport failure.
                    if(response != null){
                        task.cacheCallback.onError(task,response.code(),response.message())
                        reportIndicator(response.code(),requestSize, costTime, if(call?.request()!= null) call?.request()!!.url() else null,requestParams,responseParams)
                    }else{
                        task.cacheCallback.onError(task,100300,null)
                        reportIndicator(100300,requestSize, costTime, if(call?.request()!= null) call?.request()!!.url() else null,requestParams,responseParams)
                    }
                }
            }
        })
    }

    /**
     * Sends one network metric tagged with this class's tag; an exception thrown by the upload is
     * caught here, so it never reaches the network callbacks.
     */
    private fun reportIndicator(
        code: Int,
        size: Int,
        duration: Int,
        url: String?,
        requestHeaders: HashMap<String, String>?,
        responseHeaders: HashMap<String, String>?
    ){
        try {
            CatMonitor.uploadNetIndicator(code, tag, size, 0, duration, url, requestHeaders,responseHeaders,100,null)
        } catch (e: java.lang.Exception) {
        }
    }
}
