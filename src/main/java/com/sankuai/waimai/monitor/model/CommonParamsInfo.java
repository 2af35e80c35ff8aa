// Stand-in for the waimai monitor SDK's CommonParamsInfo: common report parameters (not the original).
package com.sankuai.waimai.monitor.model;

public class CommonParamsInfo {
}
