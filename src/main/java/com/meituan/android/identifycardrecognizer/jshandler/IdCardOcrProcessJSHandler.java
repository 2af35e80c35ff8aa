package com.meituan.android.identifycardrecognizer.jshandler;

/**
 * Bridge "pay.identifyIdCardProcess": the same ID-card recognition flow and answer as
 * "pay.identifyIdCard"; the tree holds no separate process pages for it.
 */
public class IdCardOcrProcessJSHandler extends IdCardOcrJSHandler {
}
