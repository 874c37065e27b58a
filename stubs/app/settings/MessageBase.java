// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds on a copy of the default
// instance and copies again before changing a message it has built.
package app.settings;

public class MessageBase {
    protected final GeneratedMessageLite defaultInstance;
    protected GeneratedMessageLite instance;
    protected boolean isBuilt;

    protected MessageBase(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.copy();
    }

    public MessageType buildPartialMessage() {
        return buildPartial();
    }

    public GeneratedMessageLite buildPartial() {
        isBuilt = true;
        return instance;
    }

    public void copyOnWriteInternal() {
        instance = instance.copy();
        isBuilt = false;
    }
}
