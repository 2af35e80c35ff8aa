package com.sankuai.meituan.retail.common.notice;

import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;

import java.util.Set;

/**
 * 弹窗容器提供方接口
 */
public interface NoticeProvider {

  //目前的页面标识，表明当前实例挂载的页面
  int pageId();

  //目前实例支持承载的弹窗类型
  Set<Integer> supportTypes();

  //弹窗实例提供方
  NoticeTipBase getTipViewAdapter();

}
