// Stand-in for kotlin's Intrinsics.stringPlus: joins a string and any value's text.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }
}
