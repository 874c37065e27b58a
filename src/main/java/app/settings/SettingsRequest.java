package app.settings;

public final class SettingsRequest extends GeneratedMessageLite implements MessageFactory {
    private static final SettingsRequest DEFAULT_INSTANCE;
    private int bitField0_;
    private SettingsConfig config_;
    private boolean enabled_;
    private SettingsExtra field8;
    private int field9;
    private SettingsLimits limits_;
    private SettingsMode mode_;
    private Object value_;
    /**
     * valueCase_ records which member value_ currently holds, with 0 meaning none; the option
     * getters check it before casting value_ to Boolean.
     */
    private int valueCase_ = 0;
    /**
     * A value of 2 means not yet computed; the default branch of dynamicMethod overwrites it with
     * 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public boolean getOptionSix() {
        // Any other case yields false, so with valueCase_ at 5 this returns false even when value_
        // holds Boolean true.
        if (this.valueCase_ == 6) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public boolean getOptionFive() {
        if (this.valueCase_ == 5) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public static void setLimits(SettingsRequest settingsRequest, SettingsLimits settingsLimits) {
        settingsRequest.limits_ = settingsLimits;
        // Bit 8 marks limits_ as present; setConfig sets bit 1, and hasField8 tests bit 128.
        settingsRequest.bitField0_ |= 8;
    }

    public static void setConfig(SettingsRequest settingsRequest, SettingsConfig settingsConfig) {
        settingsRequest.config_ = settingsConfig;
        settingsRequest.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj, Object obj2) {
        // Subtracting 1 shifts the code to a zero-based case: code 1 reads memoizedIsInitialized,
        // code 4 returns a new empty message, and code 6 returns the shared default.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsRequest();
            case 4:
                return new SettingsRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Unmatched codes, including 2, land here: a null obj stores 0, anything else
                // stores 1, and null is returned.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static SettingsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getField9() {
        return this.field9;
    }

    public final boolean hasField8() {
        return (this.bitField0_ & 128) != 0;
    }

    static {
        // The default instance is created once when the class loads and is registered with
        // GeneratedMessageLite under this class.
        SettingsRequest settingsRequest = new SettingsRequest();
        DEFAULT_INSTANCE = settingsRequest;
        GeneratedMessageLite.registerDefaultInstance(SettingsRequest.class, settingsRequest);
    }

    public static SettingsRequestBuilder newBuilder() {
        // Each builder is created from the shared default instance through createBuilder.
        return (SettingsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
