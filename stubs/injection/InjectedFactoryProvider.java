// Compile-only stand-in for Hilt's HiltViewModelFactory pieces under R8 names (viewmodel/DelegatingViewModelFactory, unused by the app): the view-model component builder.
package injection;

/** Builds the injected view models. */
public class InjectedFactoryProvider {
}
