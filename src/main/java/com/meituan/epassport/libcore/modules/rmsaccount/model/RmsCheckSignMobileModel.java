package com.meituan.epassport.libcore.modules.rmsaccount.model;

import java.io.Serializable;

/**
 * Payload of /gw/rms/checkSignMobile and /gw/rms/signUp. The requests only hand it on to their
 * success listener; no caller in the app reads a field of it, so none is declared here.
 */
public class RmsCheckSignMobileModel implements Serializable {
}
