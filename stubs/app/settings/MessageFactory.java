// Stand-in for protobuf-lite's MessageLiteOrBuilder, which the settings messages implement.
package app.settings;

public interface MessageFactory {
}
