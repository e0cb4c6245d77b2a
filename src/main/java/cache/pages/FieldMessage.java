package cache.pages;

public final class FieldMessage extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private static final FieldMessage DEFAULT_INSTANCE = new FieldMessage();

    public static final int FIELD_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<FieldMessage> PARSER;
    
    private FieldValue field_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
    }

    public static void setField(FieldMessage instance, FieldValue value) {
        instance.getClass();
        value.getClass();
        instance.field_ = value;
    }

    public static InterstitialCallback newBuilder() {
        return (InterstitialCallback) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested runtime operation.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new FieldMessage();
            case 4:
                return new InterstitialCallback(DEFAULT_INSTANCE);
            case 2:
                Object[] pruneObjs = {"field_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", pruneObjs);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<FieldMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
