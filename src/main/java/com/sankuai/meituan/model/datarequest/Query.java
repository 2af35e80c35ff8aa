package com.sankuai.meituan.model.datarequest;

/**
 * The current deal query (filters a deal list request is built from). It is kept by reference in
 * the app-wide QueryProvider; callers so far only pass it along.
 */
public class Query {
}
