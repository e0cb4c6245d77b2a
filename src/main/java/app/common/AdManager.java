package app.common;

/**
 * The application module of the app component. The providers it would declare are written out in
 * SingletonProvider, so it holds nothing; BillingRepository's companion shares its type and serves as a lock.
 */
public final class AdManager {
}
