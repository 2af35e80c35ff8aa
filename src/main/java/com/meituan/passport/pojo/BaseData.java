package com.meituan.passport.pojo;

/**
 * Body of a passport answer that carries no data of its own; callers hand it on as JSON.
 */
public class BaseData {
}
