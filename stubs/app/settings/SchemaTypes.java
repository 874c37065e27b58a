// Stand-ins for the protobuf-lite runtime types that the app.settings interfaces and helpers name
// (schemas, field info, extensions, lazy fields); the app uses none of them.
package app.settings;

import java.util.Map;

abstract class ExtensionSchema {
}

final class ExtensionSchemaLite extends ExtensionSchema {
}

enum WireTypeEnum {
}

enum JavaTypeEnum {
}

final class MergeTarget {
}

final class MergeResult {
}

final class CodedWriter {
}

final class ExtensionRegistry {
}

final class LazyField {
}

/** An entry whose value is a LazyField, as an iterator over message fields hands it out. */
final class LazyEntry {
    final Map.Entry entry;

    LazyEntry(Map.Entry entry) {
        this.entry = entry;
    }
}
