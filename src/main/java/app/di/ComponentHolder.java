package app.di;

/** A screen that owns a component; it is also a component manager, so fragments can reach it. */
public interface ComponentHolder extends jf.b_2 {
    Object generatedComponent();

    /**
     * The manager's lookup hands out this screen's generated component.
     */
    @Override
    default Object b() {
        return generatedComponent();
    }
}
