/*
 * Keyframe container whose createContent picks a content type from the integer kind. The (int,
 * List) constructor takes the kind as given. The ArrayList constructor fixes kind at 1 and first
 * rewrites the caller's list in place, so that each keyframe's start and end values have arrays of
 * equal length. It does this by resampling both onto the union of their positions.
 */
package app.animation.keyframes;

import app.animation.Keyframe;
import app.animation.base.KeyframeBase;
import app.animation.content.FloatContent;
import app.animation.content.GradientContent;
import app.animation.content.PointContent;
import app.animation.content.ShapeContent;
import app.animation.content.TextContent;
import app.animation.content.ValueContent;
import app.animation.model.KeyframeValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyframeValueList extends KeyframeBase {
    /**
     * Kind mapping in createContent: 0 gives FloatContent; 1, 3 and 4 give PointContent with modes
     * 0, 1 and 2; 2 gives ShapeContent; 5 gives TextContent. Any other value, including negatives,
     * gives GradientContent.
     */
    public final int kind;

    public KeyframeValueList(int i, List list) {
        super(list, 4);
        this.kind = i;
    }

    @Override // app.animation.base.KeyframeBase
    public final ValueContent createContent() {
        switch (this.kind) {
            case 0:
                return new FloatContent((List) this.values);
            case 1:
                return new PointContent(0, (List) this.values);
            case 2:
                return new ShapeContent((List) this.values);
            case 3:
                return new PointContent(1, (List) this.values);
            case 4:
                return new PointContent(2, (List) this.values);
            case 5:
                return new TextContent((List) this.values);
            default:
                return new GradientContent((List) this.values);
        }
    }

    public KeyframeValueList(ArrayList arrayList) {
        super(arrayList, 4);
        this.kind = 1;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            Keyframe keyframe2 = (Keyframe) arrayList.get(i2);
            KeyframeValues startValue = (KeyframeValues) keyframe2.startValue;
            KeyframeValues endValue = (KeyframeValues) keyframe2.endValue;
            // Only keyframes whose start and end are both present and whose arrays differ in
            // length are rebuilt. A keyframe with equal lengths is kept unchanged, even if its
            // positions differ.
            if (startValue != null && endValue != null && startValue.data.length != endValue.data.length) {
                // Merge both position arrays into one sorted, distinct set so start and end can be interpolated.
                float[] fArr = new float[startValue.data.length + endValue.data.length];
                System.arraycopy(startValue.data, 0, fArr, 0, startValue.data.length);
                System.arraycopy(endValue.data, 0, fArr, startValue.data.length, endValue.data.length);
                Arrays.sort(fArr);
                int i3 = 0;
                // NaN as the starting "previous" value makes the first element always count as
                // new, since NaN is unequal to every float. Later equal neighbours are skipped and
                // distinct ones are compacted to the front. Example: start [0, 0.5, 1] and end [0,
                // 1] sort to [0, 0, 0.5, 1, 1], which compacts to [0, 0.5, 1] with i3 = 3.
                float f = Float.NaN;
                for (int i4 = 0; i4 < fArr.length; i4++) {
                    float f2 = fArr[i4];
                    if (f2 != f) {
                        fArr[i3] = f2;
                        i3++;
                        f = fArr[i4];
                    }
                }
                float[] copyOfRange = Arrays.copyOfRange(fArr, 0, i3);
                // Both sides are resampled onto the same distinct positions, so the new keyframe's
                // start and end arrays match in length.
                KeyframeValues resample = startValue.resample(copyOfRange);
                KeyframeValues resample2 = endValue.resample(copyOfRange);
                keyframe2 = new Keyframe(resample, resample2);
            }
            // Writes back on every iteration, so the caller's list ends up holding the rebuilt
            // keyframes.
            arrayList.set(i2, keyframe2);
        }
    }
}
