package app.theme;

/** Marks the component that injects a dialog of no known variant (HiltBaseFragment casts the fragment component to it). */
public interface ThemeComponent {
}
