package com.dianping.portal.model;

/**
 * The logged-in user as handed out by LoginProviderInterface.getUser().
 */
public class CommonUser {
}
