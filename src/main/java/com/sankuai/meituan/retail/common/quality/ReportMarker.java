/*
 * Declares no members, so implementing it only tags a type.
 */
package com.sankuai.meituan.retail.common.quality;

public interface ReportMarker {
}
