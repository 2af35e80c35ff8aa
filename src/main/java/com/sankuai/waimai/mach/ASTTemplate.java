package com.sankuai.waimai.mach;

import java.util.Map;

/**
 * A parsed Mach template. RenderJSInterface replaces its script map, whose "value" entry holds the
 * template's script values.
 */
public class ASTTemplate {
    public Map<String, Object> script;
}
