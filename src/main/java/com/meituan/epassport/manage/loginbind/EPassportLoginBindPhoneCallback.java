/*
 * Default callback: both hooks return false, leaving the handling to the fragment.
 */
package com.meituan.epassport.manage.loginbind;

public class EPassportLoginBindPhoneCallback {


    public boolean onBindPhoneSuccess() { return  false; }


    public boolean onSkipBind() {return false;}



}
