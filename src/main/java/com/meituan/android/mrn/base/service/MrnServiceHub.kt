/*
 * Routes calls to services identified by a string key, caching each resolved IMrnService in a
 * shared concurrent map so later calls for the same key skip loading. callService resolves the
 * service and invokes it on the calling thread. callServiceAsync runs the same call on a Jarvis
 * executor and hands the result to an optional callback.
 */
package com.meituan.android.mrn.base.service

import com.sankuai.android.jarvis.Jarvis
import com.sankuai.meituan.serviceloader.d
import java.util.concurrent.ConcurrentHashMap

object MrnServiceHub {
    @JvmField
    val services = ConcurrentHashMap<String, IMrnService<*, *>>()

    @JvmStatic
    fun <P, R> callService(serviceKey: String, param: P): R? {
        // 首先尝试从缓存中获取服务实例
        var service: IMrnService<P, R>? = services[serviceKey] as? IMrnService<P, R>

        // 如果缓存中没有找到服务，则尝试加载服务
        if (service == null) {
            // 通过 serviceloader 加载指定的服务接口
            val createServices = d.a(IMrnService::class.java, serviceKey)
            if (createServices != null) {
                // 取加载到的第一个服务
                service =createServices.firstOrNull() as? IMrnService<P, R>
                service?.let {
                    services[serviceKey] = it
                }

            }
        }

        // 尝试执行服务
        return try {
            // A missing service and an Exception thrown by invoke both yield null, so callers
            // cannot tell failure apart from a null result.
            service?.invoke(param)
        } catch (e: Exception) {
            null
        }
    }
    @JvmStatic
    @JvmOverloads
    fun <P, R> callServiceAsync(serviceKey: String, param: P, callback: Callback2<R>? = null) {
        Jarvis.obtainExecutor().execute {
            val call = callService<P, R>(serviceKey, param)
            // The callback runs on the executor thread, not the caller's thread, and receives null
            // on failure.
            callback?.onResult(call)
        }
    }

    @JvmStatic
    @JvmOverloads
    private fun <P, R> dispatchService(
        serviceKey: String,
        param: P
    ) = callServiceAsync<P, R>(serviceKey, param, null)


}
