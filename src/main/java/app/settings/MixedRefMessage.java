package app.settings;

public final class MixedRefMessage extends GeneratedMessageLite implements MessageFactory {
  private static final MixedRefMessage DEFAULT_INSTANCE;
  private int bitField0;
  private int kindCase_ = 0;
  private Object oneofValue;
  private MixedNestedMessage nestedMessage;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static MixedRefMessage getDefaultInstance() {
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
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              RefMessageType.class,
              MixedMessageType.class
            });
      case 3: // NEWMUTABLEINSTANCE
        return new MixedRefMessage();
      case 4: // NEWBUILDER
        return new MixedRefBuilder(8);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new MixedRefMessage();
    registerDefaultInstance(MixedRefMessage.class, DEFAULT_INSTANCE);
  }
}
