/*
 * Receives the server reply for a batch of sent ANR reports. It deletes each report's file when
 * the reply's c field is null and its d object has success set to true. Any other outcome,
 * including a missing d or a success value that is absent or not a boolean, leaves the files for a
 * later send.
 */
package lorrarel;

import com.facebook.b0_2;
import com.facebook.n0_2;
import com.facebook.w_2;

import report.AnrReport;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import shield.CrashShield;

import instrument.ReportUtils;

public final class ReportSendCallback implements b0_2 {
    /**
     * Type 0 runs inside CrashShield, keyed to LorraRelUploader; any other type runs without that
     * guard.
     */
    public final int type;
    /**
     * The reports that were sent; their fileName values name the files deleted on success.
     */
    public final List validReports;

    public ReportSendCallback(int i, List list) {
        this.type = i;
        this.validReports = list;
    }

    @Override
    public final void a(n0_2 graphResponse) {
        JSONObject jsonObject = graphResponse.d;
        w_2 error = graphResponse.c;
        List reports = this.validReports;
        switch (this.type) {
            case 0:
                if (!CrashShield.isCrashing(LorraRelUploader.class)) {
                    try {
                        if (error == null) {
                            try {
                                // getBoolean throws JSONException when success is missing or not a
                                // boolean, which is caught below; a null d yields null, which is
                                // not TRUE, so nothing is deleted.
                                if (Objects.equals(jsonObject != null ? Boolean.valueOf(jsonObject.getBoolean("success")) : null, Boolean.TRUE)) {
                                    for (AnrReport lorraRel : (List<AnrReport>) reports) {
                                        ReportUtils.deleteReport(lorraRel.fileName);
                                    }
                                }
                            } catch (JSONException e) {
                                // ignored: the reports stay on disk
                            }
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(LorraRelUploader.class, th);
                    }
                }
                return;
            default:
                // Same logic as case 0 but without the CrashShield checks, so a throw from
                // deleteReport reaches the caller.
                if (error == null) {
                    try {
                        if (Objects.equals(jsonObject != null ? Boolean.valueOf(jsonObject.getBoolean("success")) : null, Boolean.TRUE)) {
                            for (AnrReport lorraRel : (List<AnrReport>) reports) {
                                ReportUtils.deleteReport(lorraRel.fileName);
                            }
                        }
                    } catch (JSONException e) {
                        // ignored: the reports stay on disk
                    }
                }
                return;
        }
    }
}
