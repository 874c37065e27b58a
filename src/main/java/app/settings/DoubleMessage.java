package app.settings;

public final class DoubleMessage extends GeneratedMessageLite implements MessageFactory {
  private static final DoubleMessage DEFAULT_INSTANCE;
  private int bitField0;
  private FieldSetType enumValue;
  private boolean flag;
  private double doubleValue;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static DoubleMessage getDefaultInstance() {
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
            DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
      case 3: // NEWMUTABLEINSTANCE
        return new DoubleMessage();
      case 4: // NEWBUILDER
        return new DoubleBuilder(11);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new DoubleMessage();
    registerDefaultInstance(DoubleMessage.class, DEFAULT_INSTANCE);
  }
}
