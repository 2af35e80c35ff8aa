package com.belnonex.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks uniffi binding classes and members that native code reaches by name, so the shrinker
 * keeps them.
 */
@Retention(RetentionPolicy.CLASS)
public @interface UniffiKeep {
}
