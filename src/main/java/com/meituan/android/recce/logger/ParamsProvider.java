/*
 * Supplies a map of named parameters on demand; implementations decide its contents.
 */
package com.meituan.android.recce.logger;

import java.util.HashMap;

public interface ParamsProvider {

    HashMap<String, Object> getParams();
}
