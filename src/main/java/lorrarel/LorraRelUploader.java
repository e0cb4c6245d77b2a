/*
 * Gathers stored ANR reports from the report directory, keeps the valid ones and sorts them. It
 * sends up to five as a JSON array labelled anr_reports and passes those same reports to a
 * ReportSendCallback, which deletes their files once the server confirms. The whole run is guarded
 * by CrashShield and does nothing when y0_2.A() returns true.
 */
package lorrarel;

import com.facebook.internal.y0_2;
import com.facebook.internal.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import sorting.ReportComparator;

import instrument.ReportUtils;

import utils.AppUtils;

import collections.CollectionHelpers;
import collections.IndexIterator;

import app.db.AppHelper;

import report.AnrReport;

import shield.CrashShield;

public abstract class LorraRelUploader {
    public static final AtomicBoolean isSending = new AtomicBoolean(false);

    public static final void sendCachedReports() {
        if (!CrashShield.isCrashing(LorraRelUploader.class)) {
            try {
                if (!y0_2.A()) {
                    File f = ReportUtils.getReportDir();
                    File[] listFiles;
                    // A missing directory and a failed listing both become an empty array, so the
                    // loops below run zero times and an empty JSON array is still sent.
                    if (f == null) {
                        listFiles = null;
                    } else {
                        listFiles = f.listFiles(new z_2(5));
                    }
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    ArrayList arrayList = new ArrayList(listFiles.length);
                    for (File reportFile : listFiles) {
                        // Every file the filter matches is read; invalid reports are dropped next
                        // and are neither sent nor deleted here.
                        arrayList.add(AppHelper.readReport(reportFile));
                    }
                    List arrayList2 = new ArrayList();
                    for (Object next : arrayList) {
                        if (((AnrReport) next).isValid()) {
                            arrayList2.add(next);
                        }
                    }
                    // Sorting happens before the cut to five, so the comparator decides which
                    // reports go first.
                    List sortedReports = CollectionHelpers.sortedWith(new ReportComparator(6), arrayList2);
                    JSONArray jSONArray = new JSONArray();
                    // at most five reports are sent at once
                    Iterator it = AppUtils.range(0, Math.min(sortedReports.size(), 5)).iterator();
                    while (it.hasNext()) {
                        // The index range and the subList below both stop at min(size, 5); with 8
                        // valid reports, indexes 0 to 4 are sent, the callback gets those same 5,
                        // and 3 stay on disk for a later run.
                        jSONArray.put(sortedReports.get(((IndexIterator) it).nextIndex()));
                    }
                    // The subList is copied into a new ArrayList, so the callback holds its own
                    // list of the sent reports.
                    ReportUtils.sendReports("anr_reports", jSONArray, new ReportSendCallback(0, new ArrayList(sortedReports.subList(0, Math.min(sortedReports.size(), 5)))));
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(LorraRelUploader.class, th);
            }
        }
    }
}
