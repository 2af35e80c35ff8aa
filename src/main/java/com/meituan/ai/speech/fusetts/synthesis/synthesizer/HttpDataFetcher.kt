/*
 * Streams synthesized audio over HTTP for a synthesis config and feeds the bytes to the config's
 * callback chunk by chunk. startEmbedSynthesis queues the work on one worker thread, which works
 * out the endpoint, builds the call, records it in taskMap by session id, executes it and parses
 * the response into audio data or an error. stopEmbedSynthesis marks the session's entry destroyed
 * and cancels its call. If the stop comes first, it leaves a destroyed placeholder so a later
 * start skips the session. A main-thread handler turns an optional per-request timeout into a
 * stop.
 */
package com.meituan.ai.speech.fusetts.synthesis.synthesizer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.constant.ServiceConstants
import com.meituan.ai.speech.fusetts.constant.TtsConstants
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.log.NetLogger
import com.meituan.ai.speech.fusetts.net.data.BaseResult
import com.meituan.ai.speech.fusetts.net.tts.RetrofitProvider
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.utils.SynthesisRequestBuilder
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.time.SntpClock
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.Request
import com.sankuai.meituan.retrofit2.Response
import com.sankuai.meituan.retrofit2.ResponseBody
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class HttpDataFetcher : SynthesizerControl {
  private val tag = "HttpDataFetcher"
  /**
   * 使用线程池来操作
   */
  private var performThreadPool = Executors.newSingleThreadExecutor()
  private var httpTtsService: RetrofitProvider? = null
  private val command = "fuse-tts-request"
  private val bufferSize = 4 * 1024

  /**
   * 禁止动态接口
   */
  private var blackList: List<String>? = null
  private var domain = ""

  /**
   * 用于请求任务的记录
   */
  private var taskMap: MutableMap<String, RequestTask> = ConcurrentHashMap()
  private val messageWhat = 0x001

  /**
   * Runs on the main looper: a timeout message carries a RequestTask and stops that task's
   * session, with the same effect as an outside stop.
   */
  private val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg?.what == messageWhat) {
        val task = msg?.obj
        if (task != null && task is RequestTask) {
          stopEmbedSynthesis(task.config)
        }
      }
    }
  }

  /**
   * stopEmbedSynthesis sets destroyed and cancels call; the worker polls destroyed through
   * checkTaskDestroyed to skip or abort the session.
   */
  class RequestTask {
    var call: Call<ResponseBody>? = null
    var config: ActualSynthesisConfig? = null
    var destroyed = false
  }

  fun setHttpTtsService(httpTtsService: RetrofitProvider) {
    this.httpTtsService = httpTtsService
  }

  fun setDomain(domain: String) {
    this.domain = domain
  }

  fun setBlackList(blackList: List<String>) {
    this.blackList = blackList
  }

  /**
   * An empty domain, or an appKey found in blackList, yields "", which keeps the default endpoint
   * in startEmbedSynthesis.
   */
  private fun getAllowedDomain(cfg: ActualSynthesisConfig): String {
    if (TextUtils.isEmpty(domain)) {
      return ""
    }
    return if (blackList != null && blackList!!.contains(cfg.appKey)) "" else domain
  }

  /**
   * Builds one "key=value" line per entry for debug logs; a null map gives an empty string.
   */
  private fun paramsToString(map: Map<String, String>?): String {
    val paramsMultiLog = StringBuffer()
    if (map != null) {
      val it = map.keys.iterator()
      while (it.hasNext()) {
        val next = it.next()
        paramsMultiLog.append("$next=" + map[next] + "\n")
      }
    }
    return paramsMultiLog.toString()
  }

  override fun startEmbedSynthesis(ttsActualSynConfig: ActualSynthesisConfig) {
    FuseLogger.debug(tag, "startSynthesis ", ttsActualSynConfig)
    performThreadPool.submit(Runnable {
      // A stop issued before this task ran has left a destroyed placeholder, so the session ends
      // here without calling onStart.
      if (checkTaskDestroyed(ttsActualSynConfig)) {
        finishRequest(ttsActualSynConfig)
        return@Runnable
      }
      ttsActualSynConfig.callback?.onStart(ttsActualSynConfig)
      try {
      if (httpTtsService != null) {
        val domain = getAllowedDomain(ttsActualSynConfig)
        var baseUrl = TtsConstants.baseUrl
        var path = "/api/v1/ttss"
        // apiType "2" and "1" pick fixed gateway paths and override any configured domain; only
        // other types use the allowed domain.
        if ("2" == ttsActualSynConfig.apiType) {
          baseUrl = "https://voice-gateway.example"
          path = "/tts/v1/proxy/stream"
        } else if ("1" == ttsActualSynConfig.apiType) {
          baseUrl = "https://voice-gateway.example"
          path = "/tts/v1/stream"
        } else if ("" != domain) {
          val uri = URI(domain)
          baseUrl = uri.scheme + "://" + uri.host
          path = uri.path
        }
        val queryParams: Map<String, String> = SynthesisRequestBuilder.buildQueryParams(ttsActualSynConfig)
        val headers: Map<String, String> = SynthesisRequestBuilder.buildHeaders(false, path, ttsActualSynConfig)
        // 去除前面的 /
        if (path.startsWith("/")) {
          path = path.substring(1)
        }
        FuseLogger.debug(tag, "startSynthesis baseUrl: $baseUrl path: $path", ttsActualSynConfig)
        FuseLogger.debug(tag, "startSynthesis 请求头\n" + paramsToString(headers), ttsActualSynConfig)
        FuseLogger.debug(tag, "startSynthesis 请求参数\n" + paramsToString(queryParams), ttsActualSynConfig)
        val api = httpTtsService?.getApi(ttsActualSynConfig.maxRetries, baseUrl)
        val streamVoiceData = api!!.getStreamVoiceData(path, queryParams, headers)
        val task = RequestTask()
        task.call = streamVoiceData
        task.config = ttsActualSynConfig
        task.destroyed = false
        // In mode "0" a timeout is armed: with requestTimeout 5000 the handler stops the session
        // after 5 s unless processResponse removes the message first when a response arrives.
        if ("0" == ttsActualSynConfig.synthesisMode) {
          val message = handler.obtainMessage()
          message.what = messageWhat
          message.obj = task
          handler.sendMessageDelayed(message, ttsActualSynConfig.requestTimeout.toLong())
          FuseLogger.debug(tag, "${ttsActualSynConfig.requestTimeout} 会取消请求", ttsActualSynConfig)
        }
        // The check and insert share the lock that stopEmbedSynthesis takes. A stop that races
        // with this block either leaves a destroyed placeholder seen here or finds this task in
        // the map and cancels its call.
        val cancelled = synchronized(taskMap) {
          val destroyed = checkTaskDestroyed(ttsActualSynConfig)
          if (!destroyed) {
            taskMap[ttsActualSynConfig.sessionId] = task
          }
          destroyed
        }
        if (cancelled) {
          finishRequest(ttsActualSynConfig)
          ttsActualSynConfig.callback?.onFinish(ttsActualSynConfig, false)
          return@Runnable
        }
        executeRequest(ttsActualSynConfig, streamVoiceData)
      } else {
        FuseLogger.debug(tag, "TTS请求取消！", ttsActualSynConfig)
        sendError(null, ttsActualSynConfig, 605321, "TTS请求取消！", HashMap())
      }
      } catch (e: Exception) {
        e.printStackTrace()
        finishRequest(ttsActualSynConfig)
        sendError(null, ttsActualSynConfig, 605320, "请求失败" + (e.message ?: ""), HashMap())
      }
    })
  }

  /**
   * Runs on the worker thread and blocks until the response arrives; a cancelled call or network
   * failure lands in the catch and is reported as an error.
   */
  private fun executeRequest(cfg: ActualSynthesisConfig, streamVoiceData: Call<ResponseBody>?) {
    try {
      val response = streamVoiceData?.execute()
      processResponse(cfg, streamVoiceData, response, false)
    } catch (e: Exception) {
      e.printStackTrace()
      finishRequest(cfg)
      sendError(streamVoiceData, cfg, 605320, "请求失败" + (e.message ?: ""), HashMap())
    }
  }

  /**
   * Removes the session entry and every pending timeout message of this fetcher; it is called from
   * several exit paths, and repeated removal is harmless.
   */
  fun finishRequest(ttsActualSynConfig: ActualSynthesisConfig) {
    FuseLogger.debug(tag, "httpFinish $taskMap", ttsActualSynConfig)
    this.taskMap.remove(ttsActualSynConfig.sessionId)
    handler.removeMessages(messageWhat)
  }

  /**
   * Any pending timeout is dropped first. If the session is registered, its task is marked
   * destroyed and its call is cancelled. If not, a destroyed placeholder is stored for the worker
   * to find.
   */
  override fun stopEmbedSynthesis(cfg: ActualSynthesisConfig?) {
    FuseLogger.debug(tag, "stopSynthesis $taskMap ", cfg)
    handler.removeMessages(messageWhat)
    if (cfg != null) synchronized(taskMap) {
      if (taskMap.containsKey(cfg.sessionId)) {
        FuseLogger.debug(tag, "will destroy $taskMap ", cfg)
        val task = taskMap[cfg.sessionId]
        if (task != null) {
          task.destroyed = true
          try {
            val c: Call<ResponseBody>? = task.call
            if (c != null && !c.isCanceled) {
              c.cancel()
              FuseLogger.debug(tag, "destroy call.cancel() ", cfg)
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      } else {
        val task = RequestTask()
        task.config = cfg
        task.destroyed = true
        this.taskMap[cfg.sessionId] = task
        FuseLogger.debug(tag, "add task to map $taskMap ", cfg)
      }
    }
  }

  override fun isAvailable(): Boolean {
    FuseLogger.error(tag, "网络请求状态不对 isDestroy=false")
    return true
  }

  /**
   * A session with no entry counts as not destroyed.
   */
  private fun checkTaskDestroyed(cfg: ActualSynthesisConfig): Boolean {
    if (taskMap.containsKey(cfg.sessionId)) {
      val task = taskMap[cfg.sessionId]
      if (task != null) {
        if (task.destroyed) {
          FuseLogger.debug(tag, "isTaskDestroy ${task.destroyed} $taskMap ", cfg)
        }
        return task.destroyed
      }
    }
    return false
  }

  private fun processResponse(cfg: ActualSynthesisConfig, call: Call<ResponseBody>?, response: Response<ResponseBody>?, isAsync: Boolean) {
    // A response arrived, so the pending timeout is no longer needed.
    handler.removeMessages(messageWhat)
    val headersMap = HashMap<String, String>()
    if (response != null) {
      for (header in response.headers<com.sankuai.meituan.retrofit2.Header>()) {
        headersMap[header.name] = header.value
      }
    }
    // Only status 200 is parsed for audio. Any other non-null response is reported with its status
    // code and message.
    if (response != null && response.code() == 200) {
      val body = response.body() //得到音频流
      val headers = response.headers<com.sankuai.meituan.retrofit2.Header>()
      if (body != null && headers != null) {
        //判读是否是音频文件
        var isProgress = false
        for (header in headers) {
          if (header.name.equals("Content-Type", ignoreCase = true)) {
            // The Content-Type header name is matched ignoring case. An audio type
            // means a stream; a JSON type carries an error code and message.
            if (header.value.startsWith("audio/")) {
              FuseLogger.debug(tag, "$command-请求成功", cfg)
              reportMonitor(call, 1000, headersMap)
              if (!checkTaskDestroyed(cfg)) {
                //合成成功
                if (isAsync) {
                  if (!performThreadPool.isShutdown) {
                    performThreadPool.execute {
                      handlePerformResponseSuccess(cfg, body, call, headersMap)
                    }
                  } else {
                    handlePerformResponseSuccess(cfg, body, call, headersMap)
                  }
                } else {
                  handlePerformResponseSuccess(cfg, body, call, headersMap)
                }
              } else {
                finishRequest(cfg)
                sendError(call, cfg, 605322, "TTS解析取消！", headersMap)
              }
              isProgress = true
              break
            } else if (header.value.startsWith("application/json")) {
              var code = -1
              var msg = ""
              try {
                val bodyStr: String = body.string()
                FuseLogger.debug(tag, "$command-请求失败body=$bodyStr", cfg)
                val encarnaBeen: BaseResult<*> = Gson().fromJson(bodyStr, BaseResult::class.java)
                code = encarnaBeen.code
                msg = encarnaBeen.msg ?: ""
              } catch (e: Exception) {
                e.printStackTrace()
                msg = "数据解析错误"
              }
              finishRequest(cfg)
              sendError(call, cfg, code, msg, headersMap)
            }
            // Any Content-Type header, even one that is neither audio nor JSON, marks the response
            // handled, so the fallback below fires only when that header is absent.
            isProgress = true
          }
        }
        if (!isProgress) {
          finishRequest(cfg)
          sendError(call, cfg, 605323, "TTS请求结果没有content-type无法解析!", headersMap)
        }
      } else {
        finishRequest(cfg)
        sendError(call, cfg, 605324, "响应失败！", headersMap)
        return
      }
    } else {
      FuseLogger.debug(tag, "$command-请求失败code=" + response?.code() + "  " + "message=" + response?.message(), cfg)
      finishRequest(cfg)
      response?.let { sendError(call, cfg, it.code(), "请求失败=" + it.message(), headersMap) }
    }
  }

  /**
   * Reads the body in chunks of up to bufferSize bytes, gives each chunk to onVoiceData with a
   * running index from 0, and ends with onFinish, which is true only when the stream reached its
   * end.
   */
  private fun handlePerformResponseSuccess(cfg: ActualSynthesisConfig, body: ResponseBody, call: Call<ResponseBody>?, headersMap: HashMap<String, String>) {
    FuseLogger.debug(tag, "handlePerformResponseSuccess", cfg)
    val ins: InputStream = body.source()
    var requestIndex: Int = -1
    var ret = -1
    var headTime: Int = 0
    val buffer = ByteArray(bufferSize)
    var contentLen = 0
    val reqTime: Long = getRequestTime(call)
    try {
      while (true) {
        // A stop during reading cancels the call; the loop still delivers the chunk just read and
        // then exits at the check below.
        if (checkTaskDestroyed(cfg)) {
          call?.cancel()
        }
        ret = ins.read(buffer)
        if (ret > 0) {
          requestIndex++
          contentLen += ret

          // In debug builds a stored test flag forces a failure on the third chunk (index 2),
          // which exercises the error path.
          if (FuseTtsConfig.debug && CIPStorageCenter.instance(TTSManager.instance.getContext(), ServiceConstants.serviceName)
              .getBoolean("test_online_synthesis_error", false) && requestIndex == 2) {
            throw IOException("主动抛出异常")
          }

          val copyOfRange = buffer.copyOfRange(0, ret)
          // Time to the first chunk is measured from the Request-Time header of the call.
          if (0 == requestIndex) {
            headTime = (System.currentTimeMillis() - reqTime).toInt()
          }
          cfg.callback?.onVoiceData(cfg, copyOfRange, requestIndex)
        } else {
          requestIndex *= -1
          FuseLogger.debug(tag, "readData--end--requestIndex=" + requestIndex + "，len=" + ret, cfg)
        }

        if (ret < 0 || checkTaskDestroyed(cfg)) {
          break
        }
      }
      // A destroyed session breaks out with ret still positive, so it finishes with false.
      val readSuccess: Boolean = ret == -1
      val allTime = (System.currentTimeMillis() - reqTime).toInt()
      // The audio length in ms is bytes divided by bytes per ms: at 16000 Hz and 16 bits that is
      // 16 × 2 = 32, so 64000 bytes give 2000 ms.
      val realTime = contentLen / (cfg.sampleRate / 1000 * (cfg.bitDepth / 8))
      FuseLogger.debug(tag, "在线合成完成--从开始请求到读完数据的总耗时=" + allTime +
          ", contentLen=" + contentLen + ", 音频可播放时长=" + realTime + ", synRtf=" + allTime.toDouble() / realTime + ", synHeadTime=" + headTime, cfg)
      cfg.callback?.onFinish(cfg, readSuccess)
      finishRequest(cfg)
    } catch (e: Throwable) {
      e.printStackTrace()
      if (checkTaskDestroyed(cfg)) {
        cfg.callback?.onFinish(cfg, false)
      } else {
        sendError(call, cfg, 605320, e.localizedMessage?:"", headersMap)
      }
    } finally {
      // The stream and body are closed and the entry is removed on every path, including after
      // success and errors.
      try {
        ins.close()
      } catch (throwable: Throwable) {
      }
      body.close()
      finishRequest(cfg)
    }
  }

  /**
   * Reads the request's Request-Time header, which must be numeric; it is compared with
   * currentTimeMillis, so it is taken as epoch milliseconds. Without a call or request it returns
   * 0.
   */
  private fun getRequestTime(call: Call<ResponseBody>?): Long {
    var reqTime: Long = 0
    if (call != null) {
      val originalRequest: Request? = call.request()
      if (originalRequest != null) {
        reqTime = originalRequest.header("Request-Time").toLong()
      }
    }
    return reqTime
  }

  /**
   * Sends one monitor record per outcome, with the request size (-1 without a body), the URL, the
   * request headers, the response headers and the elapsed time since Request-Time (0 when no
   * request was available).
   */
  private fun reportMonitor(call: Call<ResponseBody>?, code: Int, headersMap: HashMap<String, String>) {
    val responseTime = System.currentTimeMillis()
    var reqSize = -1
    var url = ""
    var reqTime: Long = -1
    val reqHeaderMap: HashMap<String, String> = HashMap<String, String>()
    val request: Request? = call?.request()
    if (call != null && request != null) {
      if (request.body() != null) {
        reqSize = request.body()!!.contentLength().toInt()
      }
      val httpUrl: String = request.url()
      url = httpUrl
      reqTime = request.header("Request-Time").toLong()
      for (header in request.headers<com.sankuai.meituan.retrofit2.Header>()) {
        reqHeaderMap[header.name] = header.value
      }
    }
    var costTime = 0
    if (reqTime != (-1).toLong()) {
      costTime = (responseTime - reqTime).toInt()
    }
    try {
      if (NetLogger.isEnabled()) {
        try {
          val baseMonitorService = NetLogger.baseMonitorService
          baseMonitorService?.pvCat(
            SntpClock.currentTimeMillis(),
            command,
            0,
            8,
            8,
            code,
            reqSize,
            0,
            costTime,
            null,
            null,
            100,
            url,
            url,
            "POST",
            reqHeaderMap,
            headersMap,
            null,
            null
          )
        } catch (e: Exception) {
          FuseLogger.error(NetLogger.TAG, "Net API Exception:" + "\n" + NetLogger.stackTraceToString(e))
        } catch (e: Error) {
          FuseLogger.error(NetLogger.TAG, "Net API Exception:" + "\n" + e.toString())
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Logs the code and message, reports them to the monitor, then calls onError on the config's
   * callback.
   */
  private fun sendError(call: Call<ResponseBody>?, params: ActualSynthesisConfig, code: Int, msg: String, headersMap: HashMap<String, String>) {
    FuseLogger.error(tag, code.toString() + " " + msg)
    reportMonitor(call, code, headersMap)
    params.callback?.onError(params, code, msg)
  }


  /**
   * Forgets all sessions, placeholders included, and pending timeouts; calls already running are
   * not cancelled here, and the worker pool stays open.
   */
  override fun releaseEngine() {
    taskMap.clear()
    handler.removeMessages(messageWhat)
  }
}
