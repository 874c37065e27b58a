package app.settings;

public final class NestedRefMessage extends GeneratedMessageLite implements MessageFactory {
  private static final NestedRefMessage DEFAULT_INSTANCE;
  private int bitField0;
  private ThirdRefMessage thirdRef;
  private FirstRefMessage firstRef;
  private SecondRefMessage secondRef;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static NestedRefMessage getDefaultInstance() {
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
            new Object[] {"", "", "", ""});
      case 3: // NEWMUTABLEINSTANCE
        return new NestedRefMessage();
      case 4: // NEWBUILDER
        return new NestedRefBuilder(1);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new NestedRefMessage();
    registerDefaultInstance(NestedRefMessage.class, DEFAULT_INSTANCE);
  }
}
