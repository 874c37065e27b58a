// Stand-ins for the protobuf-lite messages and enums that the app.settings messages name only as
// field types or in their message info; nothing reads them.
package app.settings;

final class CompositeFieldAMessage {
}

final class CompositeFieldBMessage {
}

final class CompositeFieldCMessage {
}

final class CompositeFieldDMessage {
}

final class CompositeFieldEMessage {
}

final class CompositeFieldFMessage {
}

final class CompositeFieldGMessage {
}

final class ExtendedNestedMessage {
}

final class ExtendedRefMessage {
}

final class MixedNestedMessage {
}

final class FirstRefMessage {
}

final class SecondRefMessage {
}

final class ThirdRefMessage {
}

final class SettingsConfig {
}

final class SettingsExtra {
}

final class SettingsLimits {
}

final class SettingsMode {
}

final class ClassRefType {
}

final class ExtendedMessageType {
}

final class RefMessageType {
}

final class MixedMessageType {
}

final class ListElementMessage {
}

final class EnumType {
}

final class ClassMessageType {
}
