package app.settings;

public final class ClassRefMessage extends GeneratedMessageLite implements MessageFactory {
  private static final ClassRefMessage DEFAULT_INSTANCE;
  private ByteString classValue = SessionUpdateEntry.EMPTY;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static ClassRefMessage getDefaultInstance() {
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
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[] {"", ClassRefType.class});
      case 3: // NEWMUTABLEINSTANCE
        return new ClassRefMessage();
      case 4: // NEWBUILDER
        return new MessageStub(12);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new ClassRefMessage();
    registerDefaultInstance(ClassRefMessage.class, DEFAULT_INSTANCE);
  }
}
