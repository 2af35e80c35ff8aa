/*
 * Member-less annotation on int sound-type parameters; with no @Retention it gets Java's default
 * class-file retention.
 */
package com.sankuai.wme.sound;

public @interface SoundType {

}
