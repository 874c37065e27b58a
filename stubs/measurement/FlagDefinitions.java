// Stand-in for the measurement library's list of flag definitions: only the limit flag is named.
package measurement;

public final class FlagDefinitions {
    public static final FlagDefinition LIMIT = new FlagDefinition("measurement.limit", 0L);

    private FlagDefinitions() {
    }
}
