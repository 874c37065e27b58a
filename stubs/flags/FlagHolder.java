// Stand-in for the measurement library's flag holder: gives the current flag values.
package flags;

import measurement.FlagDefinitions;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    private FlagHolder() {
    }

    public Flags get() {
        return new Flags();
    }

    /** The flag values as read now. */
    public static final class Flags {
        public long limit() {
            return FlagDefinitions.LIMIT.value();
        }
    }
}
