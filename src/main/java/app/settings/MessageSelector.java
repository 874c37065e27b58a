/*
 * Builder whose starting message is chosen by an integer code. The constructor hands the chosen
 * default instance to MessageBase.
 */
package app.settings;

public final class MessageSelector extends MessageBase {

  public MessageSelector(int messageType) {
    super(pick(messageType));
  }

  /**
   * StringEnumMessage passes 4 and gets its own default instance. StringListMessage passes 0,
   * which reaches the default branch.
   */
  private static GeneratedMessageLite pick(int messageType) {
    switch (messageType) {
      case 1:
        return FirstSelectedMessage.getDefaultInstance();
      case 2:
        return SecondSelectedMessage.getDefaultInstance();
      case 3:
        return ThirdSelectedMessage.getDefaultInstance();
      case 4:
        return StringEnumMessage.getDefaultInstance();
      case 5:
        return FifthSelectedMessage.getDefaultInstance();
      case 6:
        return SixthSelectedMessage.getDefaultInstance();
      case 7:
        return SeventhSelectedMessage.getDefaultInstance();
      case 8:
        return EighthSelectedMessage.getDefaultInstance();
      case 9:
        return NinthSelectedMessage.getDefaultInstance();
      case 10:
        return TenthSelectedMessage.getDefaultInstance();
      case 11:
        return EleventhSelectedMessage.getDefaultInstance();
      case 12:
        return TwelfthSelectedMessage.getDefaultInstance();
      case 13:
        return ThirteenthSelectedMessage.getDefaultInstance();
      // Any code outside 1 to 13, including 0 and negative numbers, falls through to the
      // StringListMessage default instance.
      default:
        return StringListMessage.getDefaultInstance();
    }
  }
}
