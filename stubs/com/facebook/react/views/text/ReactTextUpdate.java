// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.text.Spannable;

/**
 * The laid-out text a Text shadow node hands to its view. The one-letter methods are the names
 * part of the app calls these by.
 */
public class ReactTextUpdate {

    private final Spannable mText;
    private final boolean mContainsImages;

    public ReactTextUpdate(Spannable text, boolean containsImages) {
        mText = text;
        mContainsImages = containsImages;
    }

    public Spannable getText() {
        return mText;
    }

    public boolean containsImages() {
        return mContainsImages;
    }

    /** getText(). */
    public Spannable a() {
        return mText;
    }

    /** containsImages(). */
    public boolean c() {
        return mContainsImages;
    }
}
