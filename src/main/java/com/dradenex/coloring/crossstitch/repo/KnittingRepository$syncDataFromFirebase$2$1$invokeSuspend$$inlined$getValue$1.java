/*
 * Captures Work as a type argument, so a Firebase GenericTypeIndicator can read a snapshot as a
 * Work.
 */
package com.dradenex.coloring.crossstitch.repo;

import com.dradenex.coloring.crossstitch.model.Work;
import com.google.firebase.database.GenericTypeIndicator;

public final class KnittingRepository$syncDataFromFirebase$2$1$invokeSuspend$$inlined$getValue$1 extends GenericTypeIndicator<Work> {
}
