// Stand-in for the Mojito image viewer's builder, under the name the app uses (Mojito is not served here).
package preview;

import java.util.ArrayList;
import java.util.List;

/** What the viewer is to show: the image urls, the views they open from, and where to start. */
public class PreviewBuilder {
    public List<String> images = new ArrayList<>();
    public List<?> originImages = new ArrayList<>();
    public int startIndex;
    public boolean enabled;
}
