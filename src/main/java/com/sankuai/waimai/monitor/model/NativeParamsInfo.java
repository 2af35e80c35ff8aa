// Stand-in for the waimai monitor SDK's NativeParamsInfo: report parameters of native pages (not the original).
package com.sankuai.waimai.monitor.model;

public class NativeParamsInfo extends CommonParamsInfo {
}
