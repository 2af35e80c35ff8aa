/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.rentenia.android.utils;

public final class EmptyHolder {
}
