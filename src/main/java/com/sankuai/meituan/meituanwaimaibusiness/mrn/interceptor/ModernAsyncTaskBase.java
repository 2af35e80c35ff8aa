package com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor;

import android.support.v4.content.MRNModernAsyncTask;

/**
 * 这个类 除了继承 ModernAsyncTask 以外 什么都没干
 */
public abstract class ModernAsyncTaskBase<Params, Progress, Result> extends MRNModernAsyncTask<Params, Progress, Result> {}
