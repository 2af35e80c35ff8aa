package com.meituan.android.identifycardrecognizer.jshandler;

/**
 * Bridge "pay.startCertificate": starts the certificate (ID-card) flow of the recognizer's entry
 * page, with the same arguments and answer as "pay.identifyIdCard".
 */
public class StartCertificateJSHandler extends IdCardOcrJSHandler {
}
