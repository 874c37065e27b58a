// Stand-in for protobuf-lite's Internal.EnumVerifier, which tells the numbers an enum field accepts,
// and for the verifier that StringEnumMessage's message info names (the app's one: ValidEnumCheck).
package app.settings;

public interface EnumVerifier {
    boolean isInRange(int number);
}

final class FieldDefault {
    static final EnumVerifier VERIFIER = ValidEnumCheck.INSTANCE;
}
