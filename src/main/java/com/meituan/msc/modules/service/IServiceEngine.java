package com.meituan.msc.modules.service;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.engine.JsEvalCallback;

/**
 * A JS engine that runs the scripts of an app's service layer.
 */
public interface IServiceEngine {

    /**
     * Runs the script file; the result or the error goes to callback.
     *
     * @param sourceUrl     name the script is shown under (null: the file's path)
     * @param startTime     when the caller started loading it, -1 when unknown
     * @param codeCachePath where the engine may keep the file's code cache (null: none)
     * @param tag           label of the load in reports
     * @param extra         the caller's report details, may be null
     */
    void evaluateJsFile(DioFile file, String sourceUrl, long startTime, String codeCachePath, JsEvalCallback callback,
                        String tag, java.util.Map<String, Object> extra);
}
