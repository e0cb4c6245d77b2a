package app.rewards;

/** Marks the component that injects RecentWorkDialog (HiltBaseFragment casts the fragment component to it). */
public interface RewardComponent {
}
