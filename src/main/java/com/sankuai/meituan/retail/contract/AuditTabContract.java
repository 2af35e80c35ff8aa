/*
 * Declares the contract for an audit tab screen: the presenter's loadData starts a load, and the
 * view gets back either loadDataSuccess with an AuditTabBean or loadDataFail with an int error
 * code.
 */
package com.sankuai.meituan.retail.contract;

import android.arch.lifecycle.Lifecycle;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.AuditTabBean;

public abstract interface AuditTabContract {
  interface AuditTabPresenter extends MarkerInterface {
    /**
     *  加载页面数据
     */
    void loadData();
  }

  /**
   * The view exposes its Lifecycle so the presenter can reach it through the view.
   */
  interface AuditTabView extends ViewHost {

    /**
     * 获取当前的Lifecycle对象
     */
    Lifecycle getLifecycle();

    /**
     * 成功加载页面数据
     * @param bean 页面的内容封装结构
     */
    void loadDataSuccess(AuditTabBean bean);

    /**
     * 加载页面数据失败
     * @param errorCode
     */
    void loadDataFail(int errorCode);
  }
}
