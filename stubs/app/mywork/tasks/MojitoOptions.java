// Stand-in for the Mojito image viewer's start options, under the name the app uses (Mojito is not served here).
package app.mywork.tasks;

import java.util.ArrayList;
import java.util.List;

/** The options a viewer start is given: the image urls, the start position, a save button. */
public class MojitoOptions {
    public List<String> urls = new ArrayList<>();
    public int position;
    public boolean showSaveButton = true;
}
