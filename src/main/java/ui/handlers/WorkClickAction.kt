/*
 * Three-argument callback whose behaviour is chosen by mode. In mode 0 it runs a list of
 * slot-editing callbacks against a nested writer from a SlotTable, then inserts the target slot
 * into the outer writer between group ends. In any other mode it handles a click on a Work item,
 * and a shared boolean decides what that click does: it either opens an image viewer over the
 * RecyclerView's items or starts KnittingActivity for that work.
 */
package ui.handlers

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mywork.tasks.WorkPreviewLambda
import app.worker2.ContextUtils
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.util.HashMap
import net.mikaelzero.mojito.ui.ImageMojitoActivity
import preview.PreviewBuilder
import viewer.ViewerConfig

class WorkClickAction(
    private val owner: Any,
    private val target: Any,
    private val items: List<Any?>,
    private val mode: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * The three untyped parameters mean different things in each mode, so each branch casts them
     * to its own types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val applier = p1 as SuccessState
                val slots = p2 as SlotWriter
                val scope = p3 as RememberManager
                val composer = owner as SlotTable
                // The nested writer is closed in finally, so it is released even when an item
                // callback throws.
                val nested = composer.beginNested()
                try {
                    var index = 0
                    while (index < items.size) {
                        // Items run in list order, and each one receives the same applier, nested
                        // writer and remember manager.
                        val item = items[index] as Function3<Any?, Any?, Any?, Unit>
                        item.invoke(applier, nested, scope)
                        index++
                    }
                } finally {
                    nested.close()
                }
                // Outer groups are ended before the slot is inserted, and one more group is ended
                // after it.
                slots.endGroups()
                val slot = target as ComposeSlot
                slots.insertSlot(composer, composer.slotFor(slot))
                slots.endGroup()
            }
            else -> {
                val view = p1 as View
                val work = p2 as Work
                // The third argument is the clicked position and may be any Number.
                val position = (p3 as Number).toInt()
                val helper = owner as Ref.BooleanRef
                // The shared BooleanRef picks the branch: true opens the image preview, and false
                // starts KnittingActivity.
                if (helper.element) {
                    val ctx: View = target as RecyclerView
                    val onLongClick = WorkPreviewLambda(position, items as List<Work>)
                    val context = ctx.context
                    // Configure the full-screen viewer, then open it without a transition animation
                    val setup = PreviewBuilderAction(onLongClick, ctx, R.id.img, 3)
                    val builder = PreviewBuilder()
                    val extras = HashMap<Any?, Any?>()
                    // enabled is set before setup runs, and ViewerConfig reads the builder's
                    // fields only after setup has run.
                    builder.enabled = true
                    setup.invoke(builder)
                    val config = ViewerConfig(
                        builder.images,
                        null,
                        builder.originImages,
                        builder.startIndex,
                        0,
                        0,
                        builder.enabled,
                        extras
                    )
                    ImageMojitoActivity.n.put(config.id, false)
                    com.facebook.appevents.g_2.c = config
                    // If no activity is found from the context, both startActivity and
                    // overridePendingTransition are skipped.
                    val activity = ContextUtils.findActivity(context)
                    val intent = Intent(activity, ImageMojitoActivity::class.java)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                } else {
                    val context = view.context
                    val intent = Intent(context, KnittingActivity::class.java)
                    // The work's picture path and wid are passed as the imgPath and wid extras.
                    intent.putExtra("imgPath", work.picPath)
                    intent.putExtra("wid", work.wid)
                    context.startActivity(intent)
                }
            }
        }
    }
}
