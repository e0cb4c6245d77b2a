package app.share;

/** Marks the component that injects ShareVideoActivity. */
public interface ShareVideoActivityInjector {
}
