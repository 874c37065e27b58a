package app.settings;

public final class StringEnumMessage extends GeneratedMessageLite implements MessageFactory {
  private static final StringEnumMessage DEFAULT_INSTANCE;
  private int bitField0;
  private String stringValue = "";
  private int enumValue;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static StringEnumMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int mi, Object m0, Object m1) {
    switch (mi - 1) {
      case 0: // GETMEMOIZEDISINITIALIZED
        return (byte) 1;
      case 1: // SETMEMOIZEDISINITIALIZED
        return null;
      case 2: // BUILDMESSAGEINFO
        return new MessageInfoFactory(
            DEFAULT_INSTANCE, "", new Object[] {"", "", "", FieldDefault.VERIFIER});
      case 3: // NEWMUTABLEINSTANCE
        return new StringEnumMessage();
      case 4: // NEWBUILDER
        return new MessageSelector(4);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new StringEnumMessage();
    registerDefaultInstance(StringEnumMessage.class, DEFAULT_INSTANCE);
  }
}
