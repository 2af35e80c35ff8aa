package com.meituan.phoenix.data;

import java.util.List;
import java.util.Map;

/**
 * The Phoenix remote config (parsed by PhoenixConfig with Gson): a whitelist switch and its business names,
 * the global switch, and the options of each business session by key.
 */
public class HornConfig {

    public boolean a;
    public List<String> b;
    public boolean c;
    public Map<String, Map<String, Object>> d;
}
