package com.meituan.epassport.libcore.modules.rmsaccount.model;

import java.io.Serializable;

/**
 * Payload of /gw/rms/sendSignUpSmsCode. The request only hands it on to its success listener; no
 * caller in the app reads a field of it, so none is declared here.
 */
public class RmsSignUpSmsModel implements Serializable {
}
