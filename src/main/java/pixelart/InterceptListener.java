package pixelart;

/** A screen that InterceptCoordinatorLayout asks whether to take every touch (while its entry animation runs). */
public interface InterceptListener {
}
