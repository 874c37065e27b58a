/*
 * A message with string, int, long, nested-message and byte-string fields plus extensions, whose
 * protobuf-lite hooks are served by dynamicMethod. One default instance is created and registered
 * in the static block. The builder hook returns a DefaultMessage seeded from that instance. The
 * initialization state is kept in memoizedByte rather than always reported as initialized.
 */
package app.settings;

public final class ExtendedMessage extends MutableMessage {
  private static final ExtendedMessage DEFAULT_INSTANCE;
  private int bitField0;
  private String stringA = "";
  private String stringB = "";
  private int intA;
  private int intB;
  private int intC;
  private int intD;
  private long longValue;
  private ExtendedNestedMessage nestedMessage;
  private ExtendedRefMessage refMessage;
  private ByteString listA = SessionUpdateEntry.EMPTY;
  private ByteString listB = SessionUpdateEntry.EMPTY;
  /**
   * 2 means not yet computed; the set hook stores 0 for a null argument and 1 otherwise, and the
   * get hook returns the stored byte.
   */
  private byte memoizedByte = 2;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static ExtendedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int mi, Object m0, Object m1) {
    switch (mi - 1) {
      case 0: // GETMEMOIZEDISINITIALIZED
        return memoizedByte;
      // Takes index 1 and every index outside 0 and 2 to 5, so the switch always returns and no
      // trailing return is needed.
      default: // SETMEMOIZEDISINITIALIZED
        memoizedByte = (byte) (m0 == null ? 0 : 1);
        return null;
      case 2: // BUILDMESSAGEINFO
        return new MessageInfoFactory(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              ExtendedMessageType.class,
              "",
              "",
              "",
              ""
            });
      case 3: // NEWMUTABLEINSTANCE
        return new ExtendedMessage();
      case 4: // NEWBUILDER
        return new DefaultMessage();
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
  }

  static {
    DEFAULT_INSTANCE = new ExtendedMessage();
    registerDefaultInstance(ExtendedMessage.class, DEFAULT_INSTANCE);
  }
}
