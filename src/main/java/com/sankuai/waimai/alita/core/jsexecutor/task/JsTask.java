package com.sankuai.waimai.alita.core.jsexecutor.task;

/**
 * A unit of work a JsExecutor runs against its JS context. The sources call no member of it, so it
 * declares none.
 */
public abstract class JsTask {
}
