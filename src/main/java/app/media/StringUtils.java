/*
 * Small static helpers: a null check on an int where 0 counts as null, appending a JsonReader's
 * previous path to a builder, and joining three strings.
 */
package app.media;

import com.google.gson.stream.JsonReader;

public final class StringUtils {

    public static void requireNonNull(int value, String message) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException(Preconditions.buildNullMessage(message));
            Preconditions.sanitizeStackTrace(nullPointerException, Preconditions.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so sb is changed too.
     */
    public static String appendPreviousPath(JsonReader jsonReader, StringBuilder sb) {
        sb.append(jsonReader.getPreviousPath());
        return sb.toString();
    }

    public static String concat3(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }
}
