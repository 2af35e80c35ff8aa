package com.meituan.mmp.lib.api;

import com.meituan.mmp.main.ApiData;

/**
 * Parameters of an API that takes none.
 */
public class Empty implements ApiData {
}
