// Stand-in for the Alipay payment SDK's page-pay result (see PayTask): the page to load next and the result code.
package com.alipay.sdk.util;

public class a {

    public String a;
    public String b;
}
