/*
 * Builds one shared HTTP client with 60-second connect, read and write timeouts and connection
 * retry, a Retrofit instance whose calls go through that client, and a cached thread pool; each is
 * created on first use and then reused by every caller.
 */
package com.meituan.ai.speech.tts.net

import com.sankuai.meituan.retrofit2.Retrofit
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.a
import com.sankuai.meituan.retrofit2.converter.gson.e
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object TtsNetwork {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS) //设置连接超时时间
            .readTimeout(60, TimeUnit.SECONDS) //设置读取超时时间
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)// 设置重连
            .build()
    }


    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://tts.speech.example/")
            .callFactory(a.a(client))
            .addConverterFactory(e.a())
            .build()
    }

    val threadPool: ThreadPoolExecutor by lazy {
        // The cast holds because newCachedThreadPool returns a ThreadPoolExecutor.
        Executors.newCachedThreadPool() as ThreadPoolExecutor
    }
}
