package com.sankuai.waimai.mach;

/**
 * Runtime context handed to ChangeAccountCallback.render/renderWithType; callers pass null and read
 * nothing from it.
 */
public class AppRuntime {
}
