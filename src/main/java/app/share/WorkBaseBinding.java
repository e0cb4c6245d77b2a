package app.share;

/** Marks the component that injects InviteActivity. */
public interface WorkBaseBinding {
}
