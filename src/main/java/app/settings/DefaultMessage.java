/*
 * Builder for ExtendedMessage that starts from its default instance, using the extension-aware
 * path of SwitchableMessage.
 */
package app.settings;

public final class DefaultMessage extends SwitchableMessage {
  public DefaultMessage() {
    super(ExtendedMessage.getDefaultInstance());
  }
}
