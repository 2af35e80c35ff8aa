package com.sankuai.xm.extend;

/**
 * Des：业务基础扩展的一层抽象，能力不依赖于平台的而本身存在的接口。
 */
public interface IBaseExtend {
}
