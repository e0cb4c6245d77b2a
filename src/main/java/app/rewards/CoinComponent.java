package app.rewards;

/** Marks the component that injects CourseViewDialog (HiltBaseFragment casts the fragment component to it). */
public interface CoinComponent {
}
