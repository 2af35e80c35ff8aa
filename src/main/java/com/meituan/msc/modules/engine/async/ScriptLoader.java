/*
 * Takes script content together with a JsEvalCallback that receives the evaluation outcome.
 */
package com.meituan.msc.modules.engine.async;

import com.meituan.msc.modules.engine.JsEvalCallback;

/**
 * 脚本载入器(可异步)
 */
public interface ScriptLoader {
    public void load(String jsScriptContent, JsEvalCallback jsEvalCallback);
}
