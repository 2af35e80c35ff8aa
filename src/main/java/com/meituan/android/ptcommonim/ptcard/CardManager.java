/*
 * Hands out a MessageCardRenderer for an integer card type, and releases what it holds.
 */
package com.meituan.android.ptcommonim.ptcard;

public interface CardManager {
    MessageCardRenderer getCard(int i);

    void release();
}
