package com.sankuai.wme.adapter;

/**
 * Callback handed to IUserCenter.setListener / IKnb.setCallback. Written for the build: no caller in
 * the tree invokes a method on it, so it declares none (the original's members are unknown).
 */
public interface KnbCallbackListener {
}
