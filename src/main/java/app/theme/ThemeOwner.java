package app.theme;

/** The dialog type HiltBaseFragment's default variant expects; no dialog takes that variant. */
public interface ThemeOwner {
}
