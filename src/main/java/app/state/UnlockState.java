package app.state;

/**
 * Whether the premium option has been unlocked for this run of the app (one shared instance); it
 * starts locked.
 */
public final class UnlockState {
    private static final UnlockState INSTANCE = new UnlockState();
    private boolean unlocked;

    public static UnlockState getInstance() {
        return INSTANCE;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
