// Stand-in for the tracing switch that the font loader reads before each trace section; nothing
// raises it here.
package tracing;

public final class TraceSupport {
    public static volatile int traceLevel;

    private TraceSupport() {
    }
}
