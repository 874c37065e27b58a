/*
 * Accepts only the enum numbers 0, 1 and 2. Any other value is reported as out of range.
 */
package app.settings;

public final class ValidEnumCheck implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidEnumCheck();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
