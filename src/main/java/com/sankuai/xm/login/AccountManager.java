package com.sankuai.xm.login;

public class AccountManager {
}
