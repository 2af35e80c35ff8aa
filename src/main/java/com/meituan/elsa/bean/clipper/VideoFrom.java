package com.meituan.elsa.bean.clipper;

/**
 * Where the edited video comes from: picked from the album or built from a template (which gets
 * the template-safe editor). Written for the build from its callers: no version of it exists in
 * the tree.
 */
public enum VideoFrom {
    ALBUM,
    TEMPLATE
}
