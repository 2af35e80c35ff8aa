// Stand-in for com.cmic.sso.sdk.auth.b: China Mobile SDK result listener (obfuscated name) (not the original).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface b {
    void a(JSONObject jsonObject);
}
