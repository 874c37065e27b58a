package app.settings;

public final class CompositeMessage extends GeneratedMessageLite implements MessageFactory {
  private static final CompositeMessage DEFAULT_INSTANCE;
  private int bitField0;
  private CompositeFieldAMessage fieldA;
  private CompositeFieldBMessage fieldB;
  private boolean flag;
  private CompositeFieldCMessage fieldC;
  private CompositeFieldDMessage fieldD;
  private CompositeFieldEMessage fieldE;
  private CompositeFieldFMessage fieldF;
  private CompositeFieldGMessage fieldG;

  /**
   * Provides the default instance of the message.
   * This method can be used to get the instance without having to worry about a null value.
   */
  public static CompositeMessage getDefaultInstance() {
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
            new Object[] {"", "", "", "", "", "", "", "", ""});
      case 3: // NEWMUTABLEINSTANCE
        return new CompositeMessage();
      case 4: // NEWBUILDER
        return new CompositeBuilder(5);
      case 5: // GETDEFAULTINSTANCE
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    DEFAULT_INSTANCE = new CompositeMessage();
    registerDefaultInstance(CompositeMessage.class, DEFAULT_INSTANCE);
  }
}
