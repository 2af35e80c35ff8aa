package com.meituan.epassport.core;

import java.util.Map;

/**
 * A presenter that runs one request: from its stored info (execute()), from new info
 * (execute(T)), or from its stored info with extra key/value pairs merged in (execute(Map)).
 */
public interface IExecutor<T> {

    void execute();

    void execute(T t);

    void execute(Map<String, String> map);
}
