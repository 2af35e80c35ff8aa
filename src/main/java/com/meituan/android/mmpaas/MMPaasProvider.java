package com.meituan.android.mmpaas;

/**
 * MMPaas 服务的提供类，与 provider 解耦
 */
public interface MMPaasProvider {

  /**
   * 实例化的类
   *
   * @param key ServiceKey 的 key，唯一确定属于哪个类的哪个方法
   * @param <T> 返回的类型
   * @return key对应的类
   */
  <T> T getResource(ServiceKey key);

  /**
   * 通过服务名获取服务
   *
   * @param name 服务名
   * @return MMPaasService 将获取到的 service 注入， 不会为 null
   */
  MMPaasService getService(String name);
}
