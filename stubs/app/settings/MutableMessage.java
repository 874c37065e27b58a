// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage: a message with extension
// fields, which are frozen when it is built.
package app.settings;

public abstract class MutableMessage extends GeneratedMessageLite {
    public ExtensionSet extensions = new ExtensionSet();

    /** Stand-in for protobuf-lite's FieldSet of extension fields. */
    public static final class ExtensionSet implements Cloneable {
        private boolean immutable;

        public void makeImmutable() {
            immutable = true;
        }

        /** A copy that can be changed again. */
        @Override
        public ExtensionSet clone() {
            return new ExtensionSet();
        }
    }
}
