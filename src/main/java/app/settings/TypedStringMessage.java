package app.settings;

public final class TypedStringMessage extends GeneratedMessageLite implements MessageFactory {
  private static final TypedStringMessage DEFAULT_INSTANCE;
  private String nameText = "";
  private ByteString typedValue = SessionUpdateEntry.EMPTY;
  private String extraText = "";

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static TypedStringMessage getDefaultInstance() {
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
            new Object[] {"", "", EnumType.class, ""});
      case 3: // NEWMUTABLEINSTANCE
        return new TypedStringMessage();
      case 4: // NEWBUILDER
        return new TypedStringBuilder(4);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new TypedStringMessage();
    registerDefaultInstance(TypedStringMessage.class, DEFAULT_INSTANCE);
  }
}
