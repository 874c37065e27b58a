/*
 * Builder with two modes chosen by variant. The MutableMessage constructor sets 11, which routes
 * both build methods to getOwnedMessage and makes copy-on-write clone the extension set. The int
 * constructor picks a default instance by code, stores the code and uses the MessageBase behaviour
 * for every other value.
 */
package app.settings;

public class SwitchableMessage extends MessageBase {
  /**
   * Fixed at construction. 11 selects the extension-aware handling, and any other value selects
   * the plain MessageBase paths.
   */
  public final int variant;

  public SwitchableMessage(MutableMessage defaultInstance) {
    super(defaultInstance);
    variant = 11;
  }

  @Override
  public MessageType buildPartialMessage() {
    // Both build methods share this dispatch, so buildPartialMessage and buildPartial give the
    // same result for variant 11.
    switch (variant) {
      case 11:
        return getOwnedMessage();
      default:
        return buildPartial();
    }
  }

  @Override
  public GeneratedMessageLite buildPartial() {
    switch (variant) {
      case 11:
        return getOwnedMessage();
      default:
        return super.buildPartial();
    }
  }

  @Override
  public void copyOnWriteInternal() {
    switch (variant) {
      case 11:
        // the copy gets its own extensions
        super.copyOnWriteInternal();
        MutableMessage msg = (MutableMessage) this.instance;
        // This must follow the super call, which has just replaced instance; the clone stops the
        // new copy from sharing its extension set with the message it came from.
        msg.extensions = msg.extensions.clone();
        break;
      default:
        super.copyOnWriteInternal();
        break;
    }
  }

  /**
   * Returns the message as is if it has already been built; otherwise freezes its extensions
   * and builds it.
   */
  public MutableMessage getOwnedMessage() {
    // A message that is already built is returned as is. Otherwise its extensions are frozen
    // before the super build.
    if (isBuilt) {
      return (MutableMessage) instance;
    }
    ((MutableMessage) instance).extensions.makeImmutable();
    MutableMessage result = (MutableMessage) super.buildPartial();
    return result;
  }

  public SwitchableMessage(int messageType) {
    super(pick(messageType));
    // Stored as given, so code 11 here also selects the extension-aware paths.
    this.variant = messageType;
  }

  private static GeneratedMessageLite pick(int messageType) {
    switch (messageType) {
      case 1:
        return FirstSwitchedMessage.getDefaultInstance();
      case 2:
        return SecondSwitchedMessage.getDefaultInstance();
      case 3:
        return ThirdSwitchedMessage.getDefaultInstance();
      case 4:
        return FourthSwitchedMessage.getDefaultInstance();
      case 5:
        return FifthSwitchedMessage.getDefaultInstance();
      case 6:
        return SixthSwitchedMessage.getDefaultInstance();
      case 7:
        return SeventhSwitchedMessage.getDefaultInstance();
      case 8:
        return EighthSwitchedMessage.getDefaultInstance();
      case 9:
        return NinthSwitchedMessage.getDefaultInstance();
      case 10:
        return FieldSetType.getDefaultInstance();
      // Codes outside 1 to 10 use the DefaultSwitchedMessage default instance.
      default:
        return DefaultSwitchedMessage.getDefaultInstance();
    }
  }
}
