/*
 * Exposes the current UTM medium, source, campaign, term, content and a fingerprint as strings.
 */
package com.dianping.portal.feature;

/**
 *  * 用于获取当前UTM信息
 */

public interface UTMInterface {

    String utmMedium();

    String utmSource();

    String utmCampaign();

    String utmTerm();

    String utmContent();

    /**
     * @return fingerPrint
     */
    String fingerPrint();
}
