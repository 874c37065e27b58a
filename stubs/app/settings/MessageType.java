// Stand-in for protobuf-lite's MessageLite: what a settings builder builds.
package app.settings;

public interface MessageType {
}
