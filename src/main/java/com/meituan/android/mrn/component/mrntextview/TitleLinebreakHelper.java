/*
 * Rebalances a laid-out title so its final line does not stand alone with a single cluster, or
 * with two clusters that contain no Han character. applyTitleLinebreak reads the last line's range
 * from the Layout and keeps asking shouldMoveBreak whether that line is still too short; while it
 * is, findClusterStart moves the line start back one cluster. containsHan decides the two-cluster
 * case, and isWordCharAt stops the move when the line begins inside a word. The result is a copy
 * with one newline at the new start, or the original text when nothing moved.
 */
package com.meituan.android.mrn.component.mrntextview;

import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleLinebreakHelper {
   public static ChangeQuickRedirect changeQuickRedirect;

   static {
      Paladin.record(-3471024006833990274L);
   }

   public static Spannable applyTitleLinebreak(Spannable text, Layout layout, boolean shouldUseTitleLinebreakRule) {
      Object[] aobj = new Object[]{text, layout, Byte.valueOf((byte)(shouldUseTitleLinebreakRule ? 1 : 0))};
      ChangeQuickRedirect changeQuickRedirect = TitleLinebreakHelper.changeQuickRedirect;
      if (PatchProxy.isSupport(aobj, (Object)null, changeQuickRedirect, true, "8307c25248b613c438269951f70a09e1", 4611686018427387904L)) {
         return (Spannable)PatchProxy.accessDispatch(aobj, (Object)null, changeQuickRedirect, true, "8307c25248b613c438269951f70a09e1");
      } else if (!shouldUseTitleLinebreakRule) {
         return text;
      } else {
         int lineCount = layout.getLineCount();
         if (lineCount <= 1) {
            return text;
         } else {
            int lastLine = lineCount - 1;
            int start = layout.getLineStart(lastLine);
            int end = layout.getLineEnd(lastLine);
            // Pull whole clusters from the previous line until the last line is no longer too short
            boolean moved = false;
            // Only start moves; end stays fixed, so each pass tests a last line one cluster
            // longer. Example: for "Hello world X" laid out with "X" alone at 12, char 11 is a
            // space, so the start moves to 11. The line " X" then has two non-Han clusters but
            // follows "ld", so the loop stops and a newline is inserted at 11.
            while (shouldMoveBreak(text, start, end)) {
               int prev = findClusterStart(text, start);
               // An index of 0 or -1 would put the break at or before the start of the text and
               // leave the first line empty, so the loop stops there.
               if (prev <= 0) {
                  break;
               }
               start = prev;
               moved = true;
            }

            // The input Spannable is not modified. A SpannableStringBuilder copy receives the
            // newline, which becomes a hard break ahead of the pulled clusters.
            return moved ? (new SpannableStringBuilder(text)).insert(start, "\n") : text;
         }
      }
   }

   private static boolean shouldMoveBreak(Spannable text, int lineStart, int lineEnd) {
      Object[] aobj = new Object[]{text, lineStart, lineEnd};
      ChangeQuickRedirect changeQuickRedirect = TitleLinebreakHelper.changeQuickRedirect;
      if (PatchProxy.isSupport(aobj, (Object)null, changeQuickRedirect, true, "0aa3075fdcf38b11228b56a055d87a45", 4611686018427387904L)) {
         return (Boolean)PatchProxy.accessDispatch(aobj, (Object)null, changeQuickRedirect, true, "0aa3075fdcf38b11228b56a055d87a45");
      }

      CharSequence lastLine = text.subSequence(lineStart, lineEnd);
      int clusterCount = 0;

      // Count visible characters, treating surrogate pairs joined by ZWJ as one
      for(int i = lineStart; i < lineEnd; ++i) {
         char c = text.charAt(i);
         if (Character.isHighSurrogate(c) || Character.isLowSurrogate(c) || c == '\u200d') {
            for(; i < lineEnd; ++i) {
               if (!Character.isHighSurrogate(text.charAt(i)) && text.charAt(i) != '\u200d') {
                  if (!Character.isLowSurrogate(text.charAt(i))) {
                     break;
                  }

                  if (i + 1 >= lineEnd || text.charAt(i + 1) != '\u200d') {
                     break;
                  }
               }
            }
         }

         ++clusterCount;
      }

      boolean singleWord = clusterCount == 1;
      boolean shortNonHan = clusterCount == 2 && !containsHan(lastLine);
      boolean needBreak = singleWord || shortNonHan;
      // Two word characters just before the line start mean the layout split a word, so the break
      // is left where it is. A space or punctuation there allows the move.
      boolean attachedToPreviousWord = lineStart - 1 >= 0 && isWordCharAt(text, lineStart - 1) && lineStart - 2 >= 0 && isWordCharAt(text, lineStart - 2);
      return needBreak && !attachedToPreviousWord;
   }

   private static int findClusterStart(Spannable text, int index) {
      Object[] aobj = new Object[]{text, index};
      ChangeQuickRedirect changeQuickRedirect = TitleLinebreakHelper.changeQuickRedirect;
      if (PatchProxy.isSupport(aobj, (Object)null, changeQuickRedirect, true, "a1d55d5d5425455b072b799a5ecb7f90", 4611686018427387904L)) {
         return (Integer)PatchProxy.accessDispatch(aobj, (Object)null, changeQuickRedirect, true, "a1d55d5d5425455b072b799a5ecb7f90");
      } else {
         int i;
         // Walks back over low surrogates, joiners, and high surrogates preceded by a joiner. It
         // stops on a plain char or on an unjoined high surrogate, and returns -1 if it runs past
         // the start.
         for(i = index - 1; i >= 0; --i) {
            if (!Character.isLowSurrogate(text.charAt(i)) && text.charAt(i) != '\u200d') {
               if (!Character.isHighSurrogate(text.charAt(i))) {
                  break;
               }

               if (i - 1 < 0 || text.charAt(i - 1) != '\u200d') {
                  break;
               }
            }
         }

         return i;
      }
   }

   private static boolean containsHan(CharSequence text) {
      Object[] aobj = new Object[]{text};
      ChangeQuickRedirect changeQuickRedirect = TitleLinebreakHelper.changeQuickRedirect;
      if (PatchProxy.isSupport(aobj, (Object)null, changeQuickRedirect, true, "52c9315216212e54a2457fd1d907d278", 4611686018427387904L)) {
         return (Boolean)PatchProxy.accessDispatch(aobj, (Object)null, changeQuickRedirect, true, "52c9315216212e54a2457fd1d907d278");
      } else {
         int i;
         for(i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // From API 24 the script lookup is used. Older releases test the fixed range 19968 to
            // 40959 instead. Each char is tested on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                  return true;
               }
            } else if (c >= 19968 && c <= 40959) {
               return true;
            }
         }

         return false;
      }
   }

   private static boolean isWordCharAt(Spannable text, int index) {
      Object[] aobj = new Object[]{text, index};
      ChangeQuickRedirect changeQuickRedirect = TitleLinebreakHelper.changeQuickRedirect;
      if (PatchProxy.isSupport(aobj, (Object)null, changeQuickRedirect, true, "8c362c995fa57e15f3830a9ad3530866", 4611686018427387904L)) {
         return (Boolean)PatchProxy.accessDispatch(aobj, (Object)null, changeQuickRedirect, true, "8c362c995fa57e15f3830a9ad3530866");
      } else if (index >= 0 && index < text.length()) {
         char c = text.charAt(index);
         // A '0' covered by a ReplacementSpan is drawn as the span's content, so it is not treated
         // as a word character.
         if (c == '0') {
            ReplacementSpan[] replacementSpans = text.getSpans(index, index + 1, ReplacementSpan.class);
            if (replacementSpans != null && replacementSpans.length > 0) {
               return false;
            }
         }

         // Word characters are newline, ASCII digits and letters, their fullwidth forms, and chars
         // from U+00C0 to U+00FF. Indexes outside the text count as non-word.
         return c == '\n' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '\uff10' && c <= '\uff19' || c >= '\uff21' && c <= '\uff3a' || c >= '\uff41' && c <= '\uff5a' || c >= '\u00c0' && c <= '\u00ff';
      } else {
         return false;
      }
   }
}
