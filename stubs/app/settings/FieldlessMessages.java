// Stand-ins for the protobuf-lite messages whose builders SwitchableMessage and MessageSelector
// start: the app names nothing of them but their default instances, so none has fields.
package app.settings;

/**
 * Answers GeneratedMessageLite's numbered calls for the fieldless messages below. Unlike generated
 * messages, no class here registers its default instance through registerDefaultInstance in a
 * static block.
 */
abstract class FieldlessMessage extends GeneratedMessageLite {
    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: // GETMEMOIZEDISINITIALIZED: no field is required
                return (byte) 1;
            case 2: // BUILDMESSAGEINFO
                return new MessageInfoFactory(this, "", new Object[0]);
            case 3: // NEWMUTABLEINSTANCE
                return copy();
            // Gives a plain MessageBase, where a generated message returns its own Builder class.
            case 4: // NEWBUILDER
                return new MessageBase(this);
            case 5: // GETDEFAULTINSTANCE: without fields every instance is the default one
                return this;
            // Every other number gives null here. That includes GETPARSER's number, for which a
            // generated message returns its parser. It also includes an unknown number, for which
            // a generated message throws UnsupportedOperationException.
            default: // SETMEMOIZEDISINITIALIZED
                return null;
        }
    }
}

final class FirstSwitchedMessage extends FieldlessMessage {
    private static final FirstSwitchedMessage DEFAULT_INSTANCE = new FirstSwitchedMessage();

    static FirstSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SecondSwitchedMessage extends FieldlessMessage {
    private static final SecondSwitchedMessage DEFAULT_INSTANCE = new SecondSwitchedMessage();

    static SecondSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class ThirdSwitchedMessage extends FieldlessMessage {
    private static final ThirdSwitchedMessage DEFAULT_INSTANCE = new ThirdSwitchedMessage();

    static ThirdSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class FourthSwitchedMessage extends FieldlessMessage {
    private static final FourthSwitchedMessage DEFAULT_INSTANCE = new FourthSwitchedMessage();

    static FourthSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class FifthSwitchedMessage extends FieldlessMessage {
    private static final FifthSwitchedMessage DEFAULT_INSTANCE = new FifthSwitchedMessage();

    static FifthSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SixthSwitchedMessage extends FieldlessMessage {
    private static final SixthSwitchedMessage DEFAULT_INSTANCE = new SixthSwitchedMessage();

    static SixthSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SeventhSwitchedMessage extends FieldlessMessage {
    private static final SeventhSwitchedMessage DEFAULT_INSTANCE = new SeventhSwitchedMessage();

    static SeventhSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class EighthSwitchedMessage extends FieldlessMessage {
    private static final EighthSwitchedMessage DEFAULT_INSTANCE = new EighthSwitchedMessage();

    static EighthSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class NinthSwitchedMessage extends FieldlessMessage {
    private static final NinthSwitchedMessage DEFAULT_INSTANCE = new NinthSwitchedMessage();

    static NinthSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class DefaultSwitchedMessage extends FieldlessMessage {
    private static final DefaultSwitchedMessage DEFAULT_INSTANCE = new DefaultSwitchedMessage();

    static DefaultSwitchedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class FieldSetType extends FieldlessMessage {
    private static final FieldSetType DEFAULT_INSTANCE = new FieldSetType();

    static FieldSetType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class FirstSelectedMessage extends FieldlessMessage {
    private static final FirstSelectedMessage DEFAULT_INSTANCE = new FirstSelectedMessage();

    static FirstSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SecondSelectedMessage extends FieldlessMessage {
    private static final SecondSelectedMessage DEFAULT_INSTANCE = new SecondSelectedMessage();

    static SecondSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class ThirdSelectedMessage extends FieldlessMessage {
    private static final ThirdSelectedMessage DEFAULT_INSTANCE = new ThirdSelectedMessage();

    static ThirdSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class FifthSelectedMessage extends FieldlessMessage {
    private static final FifthSelectedMessage DEFAULT_INSTANCE = new FifthSelectedMessage();

    static FifthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SixthSelectedMessage extends FieldlessMessage {
    private static final SixthSelectedMessage DEFAULT_INSTANCE = new SixthSelectedMessage();

    static SixthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SeventhSelectedMessage extends FieldlessMessage {
    private static final SeventhSelectedMessage DEFAULT_INSTANCE = new SeventhSelectedMessage();

    static SeventhSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class EighthSelectedMessage extends FieldlessMessage {
    private static final EighthSelectedMessage DEFAULT_INSTANCE = new EighthSelectedMessage();

    static EighthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class NinthSelectedMessage extends FieldlessMessage {
    private static final NinthSelectedMessage DEFAULT_INSTANCE = new NinthSelectedMessage();

    static NinthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class TenthSelectedMessage extends FieldlessMessage {
    private static final TenthSelectedMessage DEFAULT_INSTANCE = new TenthSelectedMessage();

    static TenthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class EleventhSelectedMessage extends FieldlessMessage {
    private static final EleventhSelectedMessage DEFAULT_INSTANCE = new EleventhSelectedMessage();

    static EleventhSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class TwelfthSelectedMessage extends FieldlessMessage {
    private static final TwelfthSelectedMessage DEFAULT_INSTANCE = new TwelfthSelectedMessage();

    static TwelfthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class ThirteenthSelectedMessage extends FieldlessMessage {
    private static final ThirteenthSelectedMessage DEFAULT_INSTANCE = new ThirteenthSelectedMessage();

    static ThirteenthSelectedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
