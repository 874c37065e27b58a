/*
 * Holds the two extension schemas. The lite one is built directly. The full one is created by
 * reflection and is null whenever that class can't be loaded or constructed.
 */
package app.settings;

public final class ExtensionSchemas {
  public static final ExtensionSchema LITE_EXTENSION_SCHEMA = new ExtensionSchemaLite();
  public static final ExtensionSchema FULL_EXTENSION_SCHEMA = loadFull();

  private static ExtensionSchema loadFull() {
    try {
      return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull")
          .getDeclaredConstructor()
          .newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
