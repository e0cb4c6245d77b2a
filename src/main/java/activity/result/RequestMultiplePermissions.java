/*
 * Implements a contract for asking for several permissions at once. The input is a String array,
 * which the launch Intent carries under the request-permissions action, and the output is a map
 * from each permission name to whether it was granted. Before launching, getSynchronousResult can
 * answer at once when every permission is already held, so the result is known without a launch;
 * otherwise it returns null.
 */
package activity.result;

import android.content.Intent;

import androidx.activity.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;

import x1.ContextCompat;

import kotlin.Pair;

import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(o_2 context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final CompatWrapper getSynchronousResult(o_2 context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // An empty array yields an empty map at once.
        if (permissions.length != 0) {
            for (String str : permissions) {
                // Any status other than 0 (PERMISSION_GRANTED) means the answer needs a real
                // request, so null is returned.
                if (ContextCompat.checkSelfPermission(context, str) != 0) {
                    return null;
                }
            }
            // Capacity is at least 16, and the LinkedHashMap keeps input order, e.g. [CAMERA,
            // RECORD_AUDIO] becomes {CAMERA=true, RECORD_AUDIO=true}.
            int capacity = MapsKt.mapCapacity(permissions.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap destination = new LinkedHashMap(capacity);
            for (String str2 : permissions) {
                destination.put(str2, Boolean.TRUE);
            }
            return new CompatWrapper((Object) destination);
        }
        return new CompatWrapper(Collections.EMPTY_MAP);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map destination;
        Map emptyMap = Collections.EMPTY_MAP;
        // -1 is RESULT_OK; any other code, a null intent or a missing extra gives an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (!(intArrayExtra == null || stringArrayExtra == null)) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    arrayList.add(Boolean.valueOf(grantResult == 0));
                }
                // Null names are dropped, then names and grant flags are paired by position and
                // the shorter list sets the size; e.g. names [A, B] with results [0, -1] give
                // {A=true, B=false}.
                ArrayList grantedPermissions = (ArrayList) ArraysKt.filterNotNull(stringArrayExtra);
                Iterator it = grantedPermissions.iterator();
                Iterator it2 = arrayList.iterator();
                ArrayList arrayList2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(grantedPermissions, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                while (it.hasNext() && it2.hasNext()) {
                    arrayList2.add(new Pair(it.next(), it2.next()));
                }
                destination = MapsKt.toMap(arrayList2);
                return destination;
            }
        }
        destination = emptyMap;
        return destination;
    }
}
