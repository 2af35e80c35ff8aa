// Stand-in for com.sankuai.model.NoProguard: keep-marker annotation of the model library (not the original)
package com.sankuai.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NoProguard {
}
