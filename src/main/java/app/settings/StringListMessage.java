/*
 * A message of three strings, two ints, a flag and three byte-string fields, reached through the
 * dynamicMethod hooks. It always reports itself as initialized. Its default instance is created
 * and registered once in the static block.
 */
package app.settings;

public final class StringListMessage extends GeneratedMessageLite implements MessageFactory {
  private static final StringListMessage DEFAULT_INSTANCE;
  private int bitField0;
  private String stringA = "";
  private String stringB = "";
  private String stringC = "";
  private int intValue;
  private int intValue2;
  private boolean flag;
  private ByteString listA = SessionUpdateEntry.EMPTY;
  private ByteString listB = SessionUpdateEntry.EMPTY;
  private ByteString listC = SessionUpdateEntry.EMPTY;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static StringListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int mi, Object m0, Object m1) {
    switch (mi - 1) {
      case 0: // GETMEMOIZEDISINITIALIZED
        // The constant 1 means this type keeps no memo and is never reported as uninitialized.
        return (byte) 1;
      case 1: // SETMEMOIZEDISINITIALIZED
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
              ClassMessageType.class,
              "",
              "",
              "",
              "",
              ""
            });
      case 3: // NEWMUTABLEINSTANCE
        return new StringListMessage();
      case 4: // NEWBUILDER
        // Code 0 falls into the default branch of MessageSelector.pick, which returns this class's
        // default instance as the builder's starting point.
        return new MessageSelector(0);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    // Any index outside 0 to 5 returns null.
    return null;
  }

  static {
    DEFAULT_INSTANCE = new StringListMessage();
    registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
  }
}
