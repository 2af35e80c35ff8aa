package com.meituan.msc.views.text;

/**
 * The CSS text-transform of a text node. UNSET inherits the parent's value.
 */
public enum TextTransform {
    NONE,
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    UNSET;

    /**
     * Returns the text as the transform shows it; NONE and UNSET leave it as it is.
     */
    public static String apply(String text, TextTransform textTransform) {
        if (textTransform == null) {
            return text;
        }
        switch (textTransform) {
            case UPPERCASE:
                return text.toUpperCase();
            case LOWERCASE:
                return text.toLowerCase();
            case CAPITALIZE:
                return capitalize(text);
            default:
                return text;
        }
    }

    /**
     * Upper-cases the first letter of every word; a word starts after any character that is not a
     * letter or digit.
     */
    private static String capitalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = !Character.isLetterOrDigit(c);
        }
        return builder.toString();
    }
}
