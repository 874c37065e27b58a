// Stand-in for the measurement library's flag definition: a flag's name and default value.
package measurement;

public final class FlagDefinition {
    public final String name;
    public final long defaultValue;

    public FlagDefinition(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value set for this flag as a system property, else its default. */
    public long value() {
        return Long.getLong(name, defaultValue);
    }
}
