/*
 * Generates short ids from the current time in milliseconds, written in base 64 with a custom
 * alphabet. Calls that fall in the same millisecond get a dot and an encoded counter appended. The
 * static lastTimestamp and counter are shared by every call.
 */
package lastest.io.socket.yeast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Yeast {

    private Yeast() {}

    private static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    private static int radix = alphabet.length;

    private static String lastTimestamp;
    private static int counter = 0;

    private static Map<Character, Integer> decodeMap = new HashMap<>(radix);

    static {
        for (int i = 0; i < radix; i++) {
            decodeMap.put(alphabet[i], i);
        }
    }

    private static String encode(long number) {
        StringBuilder builder = new StringBuilder();

        do {
            // The lowest digit is prepended on each pass. For example 65 gives 65 % 64 = 1, so
            // '1', then 65 / 64 = 1, so '1' again, which makes "11". The do-while makes 0 encode
            // as "0" rather than as an empty string.
            builder.insert(0, alphabet[(int) (number % radix)]);
            number = number / radix;
        } while (number > 0);

        return builder.toString();
    }

    private static long decode(String id) {
        long result = 0;
        for (char c : id.toCharArray()) {
            // A character outside the alphabet makes decodeMap.get return null, and unboxing that
            // null throws NullPointerException.
            result = result * radix + decodeMap.get(c);
        }
        return result;
    }

    /**
     * Yeast: A tiny growing id generator.
     *
     * @return A unique id.
     */

    public static String nextId() {
        String now = Yeast.encode(new Date().getTime());

        if (!now.equals(lastTimestamp)) {
            counter = 0;
            lastTimestamp = now;
            return now;
        } else {
            // The first call in a new millisecond returns the bare timestamp. Later calls in that
            // millisecond return timestamp + ".0", then timestamp + ".1", and so on.
            return now + '.' + Yeast.encode(counter++);
        }
    }

}
