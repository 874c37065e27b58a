// Stand-in for protobuf-lite's GeneratedMessageLite (its app.settings copy is not in the app): the
// base of the settings messages, which answer the numbered methods in dynamicMethod.
package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageType, Cloneable {
    /** Method number that asks a message for a new builder (NEWBUILDER). */
    private static final int NEW_BUILDER = 5;

    private static final Map<Class<?>, GeneratedMessageLite> defaultInstanceMap = new ConcurrentHashMap<>();

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null, null);
    }

    /** A field-by-field copy, for builders that copy on write. */
    final GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
