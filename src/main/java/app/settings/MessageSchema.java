/*
 * Operations a schema performs on message objects: serializing, sizing, merging, comparing,
 * hashing, freezing, initialization checks and creating empty instances. Parsing happens through
 * mergeFromBytes.
 */
package app.settings;

import java.io.IOException;

public interface MessageSchema<T> {
  void writeTo(Object message, CodedWriter writer) throws IOException;

  void mergeFrom(Object message, Object other);

  void makeImmutable(Object message);

  int hashCodeOf(Object message);

  boolean messagesEqual(Object first, Object second);

  boolean isInitialized(Object message);

  /** Creates a new empty message for the schema. */
  Object newEmptyMessage();

  int getSerializedSize(Object message);

  /**
   * Reads only the bytes from position up to limit, merging them into the given message.
   */
  void mergeFromBytes(Object message,
                      byte[] data,
                      int position,
                      int limit,
                      ExtensionRegistry registry)
          throws IOException;
}
