/*
 * Turns text that contains [size=N]...[/size] and [color=V]...[/color] markup into styled text on
 * a TextView. parseContent copies the input into mSSBuilder, runs one regex per tag over the
 * original string, and has setSpannableStringArr attach a size or colour span to each tagged range
 * in the builder. It then strips every size/color tag from the builder and shows the result. The
 * builder is rebuilt on each parseContent call, and parse and setSpannableStringArr write into it,
 * so those two methods only work when called from parseContent.
 */
package com.sankuai.xm.chatkit.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BBCodeParser is a simple tag parser, can easy parse BBCode to spannablestring. 
 *
 */
public class BBCodeParser {

    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Lazily created by getInstance using double-checked locking.
	 */
	private static BBCodeParser sInstance;

	/**
	 * Static, and rebuilt by every constructor call; index i holds the compiled pattern for
	 * tagArr[i].
	 */
	private static Pattern[] patterns;
	/**
	 * The order matters: setSpannableStringArr treats index 0 as size and index 1 as color.
	 */
	private static final String[] tagArr = new String[] {"size","color"};
	/**
	 * Named colours accepted as a tag value by both tag patterns.
	 */
	private static final String[] color = new String[] {"red","blue","green"};
	/**
	 * Matches any opening or closing size/color tag together with its attribute text, for example
	 * "[color=red]" or "[/size]"; parseContent uses it to strip tags once spans are placed.
	 */
	public static final String BBCODETAGPATTERN = "\\[/?(size|color)([^\\]]*)\\]"; //the bbcode tag pattern
	//the buffer to save spannable string content
	private SpannableStringBuilder mSSBuilder;

	public BBCodeParser() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9bf1b1c0fc7242b5dd7b570f1c72b4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9bf1b1c0fc7242b5dd7b570f1c72b4b", new Class[0], Void.TYPE);

			return;
		}
		patterns = new Pattern[tagArr.length];
		for (int i = 0; i < tagArr.length; i++) {
			patterns[i] = buildPattern(tagArr[i]);
		}
	}

	/**
	 * 单例模式
	 * @return BBCodeParser实例
	 */
	public static BBCodeParser getInstance() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12a0eb0d95d94b46797cdfd8fae1c50b", 4611686018427387904L, new Class[0], BBCodeParser.class)) {
			return (BBCodeParser) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12a0eb0d95d94b46797cdfd8fae1c50b", new Class[0], BBCodeParser.class);
		}
		if (sInstance == null) {
			synchronized (BBCodeParser.class) {
				if (sInstance == null) {
					sInstance = new BBCodeParser();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 	build the bbcode tag regex
	 */
	private Pattern buildPattern(String tag) {
		if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "2b5641b427168dd8ab0570a7b2596a03", 4611686018427387904L, new Class[]{String.class}, Pattern.class)) {
			return (Pattern) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "2b5641b427168dd8ab0570a7b2596a03", new Class[]{String.class}, Pattern.class);
		}
		// For "color" the result is
		// \[color\s*=?\s*(red|blue|green|[0-9]+|#?[a-fA-F0-9]{6})\]((.|\n)*?)\[/color\]. Group 1
		// is the value and group 2 is the inner text; the lazy match stops at the first closing
		// tag.
		StringBuilder patternContent = new StringBuilder();
		patternContent.append("\\[");
		patternContent.append(tag);
		patternContent.append("\\s*=?\\s*");
		patternContent.append('(');
		for (String str : color) {
			patternContent.append(str);
			patternContent.append('|');
		}
		// Both tags accept every value form, so "[size=red]" matches and is then dropped when
		// Integer.valueOf fails. The value "112233" matches [0-9]+ and is later given a '#' by the
		// colour branch.
		patternContent.append("[0-9]+|#?[a-fA-F0-9]{6})");
		patternContent.append("\\]");
		patternContent.append("((.|\n)*?)");
		patternContent.append("\\[/");
		patternContent.append(tag);
		patternContent.append("\\]");
		return Pattern.compile(patternContent.toString());
	}

	/**
	 * public method to parse string contains bbcode
	 */
	public void parseContent(String content, TextView textView) {
		if (PatchProxy.isSupport(new Object[]{content, textView}, this, changeQuickRedirect, false, "fcad8eeb4a8f152dd6f05a33329a2bad", 4611686018427387904L, new Class[]{String.class, TextView.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{content, textView}, this, changeQuickRedirect, false, "fcad8eeb4a8f152dd6f05a33329a2bad", new Class[]{String.class, TextView.class}, Void.TYPE);

			return;
		}
		mSSBuilder = new SpannableStringBuilder(content);
		// Each tag's pattern scans the untouched content, so a colour tag nested inside a size tag
		// gets both spans.
		for (int i = 0; i < tagArr.length; i++) {
			parse(content, i);
		}
		Pattern p = Pattern.compile(BBCODETAGPATTERN);
		// The matcher is recreated after each removal because replace changes the text under it.
		// The builder shifts the existing spans: in "[size=20]hi[/size]" the span on 9..11 ends up
		// on 0..2.
		Matcher mat = p.matcher(mSSBuilder);
		while (mat.find()) {
			mSSBuilder.replace(mat.start(), mat.end(), "");
			mat = p.matcher(mSSBuilder);
		}
		textView.setText(mSSBuilder);
	}

	/**
	 * private method to parse one by one
	 */
	private void parse(String content,int patternIndex) {  
		if (PatchProxy.isSupport(new Object[]{content, new Integer(patternIndex)}, this, changeQuickRedirect, false, "7acf97030b314fbbca5f80fbe0aeaa8a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{content, new Integer(patternIndex)}, this, changeQuickRedirect, false, "7acf97030b314fbbca5f80fbe0aeaa8a", new Class[]{String.class, Integer.TYPE}, Void.TYPE);

			return;
		}
		// Returns without styling when the patterns have not been built for every tag.
		if (patterns == null || patterns.length != tagArr.length) {
			return;
		}
		if (patterns[patternIndex] == null) {
			return;
		}
		// Matching against the plain string gives offsets in the original text; these equal
		// builder offsets only because no tag has been removed yet.
		Matcher matcher = patterns[patternIndex].matcher(content);
		// find resumes after the whole match, so in "[size=12]a[size=14]b[/size]c[/size]" one span
		// covers "a[size=14]b" and the inner opener is never matched on its own.
		while (matcher.find()) {
			System.out.println("属性：" + tagArr[patternIndex] + "value:"+ matcher.group(1)+ "文字内容：" + matcher.group(2));
			// Only the inner text (group 2) is styled; the tags around it are removed later.
			setSpannableStringArr(
					matcher.start(2),
					matcher.end(2)
					, patternIndex
					, matcher.group(1)
					);
		}
	}
	
	/**
	 * setSpans for the Spannble
	 */
	private void setSpannableStringArr(int start, int end, int patternIndex,
			String value) {
		if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end), new Integer(patternIndex), value}, this, changeQuickRedirect, false, "a1f596e8df1f950ee3678ca5acba7cfb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end), new Integer(patternIndex), value}, this, changeQuickRedirect, false, "a1f596e8df1f950ee3678ca5acba7cfb", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);

			return;
		}

		switch (patternIndex) {
		case 0:
			int sizeValue;
			try {
				// A non-numeric value such as "red" throws here, and that range gets no size span.
				sizeValue = Integer.valueOf(value);
			} catch (NumberFormatException e) {
				break;
			}
			// The true flag makes the size count in dip. EXCLUSIVE_EXCLUSIVE keeps the span from
			// growing over text inserted at its edges.
			mSSBuilder.setSpan(
					new AbsoluteSizeSpan(sizeValue, true),
					start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 1:
			// the tag pattern allows hex colors without a leading '#'
			String colorValue = value.matches("[a-fA-F0-9]{6}") ? "#" + value : value;
			int parsedColor;
			try {
				// Accepts names such as "red" and "#RRGGBB" strings. A value like "12" is not six
				// hex digits, so it gets no '#', parseColor throws, and no colour span is set.
				parsedColor = Color.parseColor(colorValue);
			} catch (IllegalArgumentException e) {
				break;
			}
			mSSBuilder.setSpan(
					new ForegroundColorSpan(parsedColor),
					start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;

		default:
			break;
			}
	}
}
