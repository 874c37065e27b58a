// Stand-in for protobuf-lite's RawMessageInfo: a message's default instance, its encoded field
// info and the objects that info names.
package app.settings;

public final class MessageInfoFactory {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoFactory(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
