package com.meituan.passport.pojo;

/**
 * Answer of the change-mobile reminder check; ChangeMobileWindowManager hands it on as JSON.
 */
public class ChangeMobileCheckData extends BaseData {
}
