package com.meituan.met.mercury.load.core;

/**
 * Error codes a load request reports through; passed along with the request.
 */
public class ErrorCodes {
}
