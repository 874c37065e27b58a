package app.settings;

public final class BoolFlagsMessage extends GeneratedMessageLite implements MessageFactory {
  private static final BoolFlagsMessage DEFAULT_INSTANCE;
  private int bitField0;
  private boolean flagA;
  private boolean flagB;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static BoolFlagsMessage getDefaultInstance() {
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
            DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3: // NEWMUTABLEINSTANCE
        return new BoolFlagsMessage();
      case 4: // NEWBUILDER
        return new BoolFlagsBuilder(0);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new BoolFlagsMessage();
    registerDefaultInstance(BoolFlagsMessage.class, DEFAULT_INSTANCE);
  }
}
