// Stand-ins for the protobuf-lite builders of the app.settings messages. Each number picks a
// message among builders that were merged into one class; here each builds the message naming it.
package app.settings;

final class BoolFlagsBuilder extends MessageBase {
    BoolFlagsBuilder(int messageType) {
        super(BoolFlagsMessage.getDefaultInstance());
    }
}

final class CompositeBuilder extends MessageBase {
    CompositeBuilder(int messageType) {
        super(CompositeMessage.getDefaultInstance());
    }
}

final class DoubleBuilder extends MessageBase {
    DoubleBuilder(int messageType) {
        super(DoubleMessage.getDefaultInstance());
    }
}

final class FloatStringIntBuilder extends MessageBase {
    FloatStringIntBuilder(int messageType) {
        super(FloatStringIntMessage.getDefaultInstance());
    }
}

final class FloatStringBuilder extends MessageBase {
    FloatStringBuilder(int messageType) {
        super(FloatStringMessage.getDefaultInstance());
    }
}

final class IntFieldsBuilder extends MessageBase {
    IntFieldsBuilder(int messageType) {
        super(IntFieldsMessage.getDefaultInstance());
    }
}

final class ListMessageBuilder extends MessageBase {
    ListMessageBuilder(int messageType) {
        super(ListMessage.getDefaultInstance());
    }
}

final class MixedRefBuilder extends MessageBase {
    MixedRefBuilder(int messageType) {
        super(MixedRefMessage.getDefaultInstance());
    }
}

final class NestedRefBuilder extends MessageBase {
    NestedRefBuilder(int messageType) {
        super(NestedRefMessage.getDefaultInstance());
    }
}

final class TypedStringBuilder extends MessageBase {
    TypedStringBuilder(int messageType) {
        super(TypedStringMessage.getDefaultInstance());
    }
}

/** Builds ClassRefMessage (12) or ScalarMessage (13). */
final class MessageStub extends MessageBase {
    MessageStub(int messageType) {
        super(messageType == 12 ? ClassRefMessage.getDefaultInstance() : ScalarMessage.getDefaultInstance());
    }
}

/** The argument is the unused marker of a synthetic constructor. */
final class SettingsRequestBuilder extends MessageBase {
    SettingsRequestBuilder(Object marker) {
        super(SettingsRequest.getDefaultInstance());
    }
}
