package app.settings;

public final class ListMessage extends GeneratedMessageLite implements MessageFactory {
  private static final ListMessage DEFAULT_INSTANCE;
  private byte memoizedByte = 2;
  private ByteString elementType = SessionUpdateEntry.EMPTY;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static ListMessage getDefaultInstance() {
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
        return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[] {"", ListElementMessage.class});
      case 3: // NEWMUTABLEINSTANCE
        return new ListMessage();
      case 4: // NEWBUILDER
        return new ListMessageBuilder(2);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
  }

  static {
    DEFAULT_INSTANCE = new ListMessage();
    registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
  }
}
