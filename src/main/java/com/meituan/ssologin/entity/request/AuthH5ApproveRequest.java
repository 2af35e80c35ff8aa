package com.meituan.ssologin.entity.request;

/**
 * Body of an IAM approval request; the identity goes in the path and headers.
 */
public class AuthH5ApproveRequest {
}
