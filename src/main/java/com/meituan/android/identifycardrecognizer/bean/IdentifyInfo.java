package com.meituan.android.identifycardrecognizer.bean;

import com.meituan.android.paybase.utils.JsonBean;

import java.io.Serializable;

/**
 * One part of an ImageOcrResult; no caller here reads its fields.
 */
@JsonBean
public class IdentifyInfo implements Serializable {
}
