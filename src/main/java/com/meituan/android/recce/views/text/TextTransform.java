package com.meituan.android.recce.views.text;

import java.text.BreakIterator;

/**
 * Case change applied to text before it is shown. UNSET means inherit from the parent text.
 */
public enum TextTransform {
    NONE,
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    UNSET;

    public static String apply(String text, TextTransform textTransform) {
        if (text == null) {
            return null;
        }
        String changed;
        switch (textTransform) {
            case UPPERCASE:
                changed = text.toUpperCase();
                break;
            case LOWERCASE:
                changed = text.toLowerCase();
                break;
            case CAPITALIZE:
                changed = capitalize(text);
                break;
            default:
                changed = text;
        }
        return changed;
    }

    // upper-cases the first letter of each word, leaving the rest as is
    private static String capitalize(String text) {
        BreakIterator wordIterator = BreakIterator.getWordInstance();
        wordIterator.setText(text);
        StringBuilder res = new StringBuilder(text.length());
        int start = wordIterator.first();
        for (int end = wordIterator.next(); end != BreakIterator.DONE; end = wordIterator.next()) {
            String word = text.substring(start, end);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                res.append(Character.toUpperCase(word.charAt(0)));
                res.append(word.substring(1));
            } else {
                res.append(word);
            }
            start = end;
        }
        return res.toString();
    }
}
