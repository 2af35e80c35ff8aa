/*
 * Declares the contract for switching the network layer into debug mode: a request timeout, a
 * debug on/off flag, and one host domain per backend service, mostly handled through getter and
 * setter pairs. Some entries have only one side. The Meituan domain, default domain, debug port
 * and debug environment can only be read. The alternate domain, fallback domain and debug mode can
 * only be written.
 */
package com.sankuai.network;

public interface DebugAgent {

   void setTimeoutMillis(long timeoutMillis);

   long getTimeoutMillis();

   boolean isDebugEnabled();

   String getDebugEnvironment();

   void setDebugEnabled(boolean enabled);

   void setDomainWithPort(String domain, int port);

   String getDefaultDomain();

   int getDebugPort();

   String getApiDomain();

   void setApiDomain(String domain);

   String getSdkDomain();

   void setSdkDomain(String domain);

   String getMeituanDomain();

   String getGaDomain();

   void setGaDomain(String domain);

   void setDebugMode(int mode);

   String getMapiDomain();

   void setMapiDomain(String domain);

   String getBookingDomain();

   void setBookingDomain(String domain);

   String getTuanDomain();

   void setTuanDomain(String domain);

   void setMovieDomain(String domain);

   String getPayDomain();

   void setPayDomain(String domain);

   String getMovieDomain();

   void setMembercardDomain(String domain);

   String getMembercardDomain();

   void setTakeawayDomain(String domain);

   String getTakeawayDomain();

   void setHuihuiDomain(String domain);

   String getHuihuiDomain();

   void setBeautyDomain(String domain);

   String getBeautyDomain();

   void setLocateDomain(String domain);

   String getLocateDomain();

   void setAlternateDomain(String domain);

   void setFallbackDomain(String domain);

   String getConfigDomain();

   void setConfigDomain(String domain);
}
