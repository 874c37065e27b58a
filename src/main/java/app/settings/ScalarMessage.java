package app.settings;

public final class ScalarMessage extends GeneratedMessageLite implements MessageFactory {
  private static final ScalarMessage DEFAULT_INSTANCE;
  private int bitField0;
  private boolean flag;
  private byte memoizedByte = 2;
  private float floatValue1;
  private float floatValue2;
  private float floatValue3;
  private float floatValue4;
  private float floatValue5;
  private String stringValue = "";
  private int intValue = -1;
  private float floatDefault1 = -1.0f;
  private float floatDefault2 = -1.0f;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static ScalarMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int mi, Object m0, Object m1) {
    switch (mi - 1) {
      case 0: // GETMEMOIZEDISINITIALIZED
        return memoizedByte;
      default: // SETMEMOIZEDISINITIALIZED
        memoizedByte = (byte) (m0 == null ? 0 : 1);
        return null;
      case 2: // BUILDMESSAGEINFO
        return new MessageInfoFactory(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", "", "", "", "", "", "", "", "", ""});
      case 3: // NEWMUTABLEINSTANCE
        return new ScalarMessage();
      case 4: // NEWBUILDER
        return new MessageStub(13);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
  }

  static {
    DEFAULT_INSTANCE = new ScalarMessage();
    registerDefaultInstance(ScalarMessage.class, DEFAULT_INSTANCE);
  }
}
