package com.dianping.titansmodel;

/**
 * The result of a city lookup; this app answers it only with an error.
 */
public class TTCityInfo extends TTResult {
}
