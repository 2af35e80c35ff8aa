package com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor;

/**
 * 这个类 除了继承 ModernAsyncTask 以外 什么都没干
 */
public abstract class ModernAsyncTaskBase<Params, Progress, Result> extends ModernAsyncTask<Params, Progress, Result> {}
