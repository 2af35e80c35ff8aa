/*
 * Member-less annotation, kept only in source, placed on getSoundStyle's int result.
 */
package com.sankuai.wme.sound;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SoundStyleId {

}
