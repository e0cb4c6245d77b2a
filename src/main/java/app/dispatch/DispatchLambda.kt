/*
 * A single one-argument function object whose behaviour is picked by caseId and which acts on the
 * captured target. invoke either handles a case inline or passes the value to one of five typed
 * helpers: onToggled, onValueChanged, onStateChanged, onError and onListChanged. Each helper
 * switches on caseId again. Every case casts target, and usually value, to the type that case
 * expects, so a caseId paired with the wrong target fails with ClassCastException when it is
 * called. Most cases return Unit; cases 3, 6, 9, 12, 13, 14 and the fallback return a computed
 * value.
 */
package app.dispatch

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import com.dradenex.coloring.colorpicker.CustomPaletteFragment
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.model.Work
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity
import com.dradenex.coloring.crossstitch.ui.mywork.MyWorkFragment
import com.dradenex.coloring.editor.ColoringActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import s2.k0_2

import app.share.AdActivityBase as BannerAdActivity
import app.dialogs.OptionDialogFragment
import app.dialogs.PreviewDialogFragment
import app.state.UnlockState
import app.subscribe.TransactionAdapter as ProductListAdapter
import app.subscribe.TransactionDialogFragment
import app.sync3.SyncSnapshotAction
import app.sync3.WorkRepository
import app.ui2.AnimatorCallback
import app.ui2.PaletteEntry
import app.format.NumberFormatter as CountFormatter
import app.callback.RecentWorkDialog
import templates.FilePaths

/**
 * target is the object each case casts and works on, and it is fixed at construction; caseId must
 * match the kind of target supplied, because nothing checks the pairing before the casts.
 */
class DispatchLambda(
    val target: Any,
    val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Reached from invoke cases 18, 21, 22 and 27; case 27 has no branch of its own here and falls
     * into the remote-config else branch.
     */
    fun onToggled(value: Boolean?) {
        when (caseId) {
            18 -> {
                // A null value throws here; false does nothing.
                if (value!!) {
                    val activity = target as BannerAdActivity
                    // The banner view is created only once, so repeated true values after the
                    // first leave the existing adView in place.
                    if (activity.adView == null) {
                        val adView = AdView(activity)
                        activity.adView = adView
                        // ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        adView.descendantFocusability = 393216
                        activity.adContainer.addView(activity.adView)
                        activity.adContainer.viewTreeObserver.addOnGlobalLayoutListener(v0.l_2(activity, 1))
                    }
                }
            }
            21 -> {
                val dialog = target as OptionDialogFragment
                val binding = dialog.binding
                if (binding != null) {
                    val progressIndicator: View = binding.progressIndicator
                    // Case 21 ignores value and recomputes both visibilities from current state;
                    // the progress indicator needs four conditions: not VIP, not unlocked, not
                    // finished, and option card unchecked.
                    progressIndicator.visibility =
                        if (!KnittingApp.isVip && !UnlockState.getInstance().isUnlocked() && !dialog.isFinished &&
                            !dialog.binding!!.optionCard.isChecked
                        ) View.VISIBLE else View.GONE
                    val hintText: View = dialog.binding!!.hintText
                    // The hint drops the unlock check, so an unlocked non-VIP user with an
                    // unfinished, unchecked dialog sees the hint but not the progress indicator.
                    hintText.visibility =
                        if (!KnittingApp.isVip && !dialog.isFinished && !dialog.binding!!.optionCard.isChecked) View.VISIBLE else View.GONE
                }
            }
            22 -> {
                val visible = value!!
                // Example: value false with itemCount 3 shows the container; value true, or
                // itemCount 0, takes the hide path below.
                if (!visible && (target as PictureListActivity).itemCount != 0) {
                    target.binding.linearContainer.visibility = View.VISIBLE
                } else {
                    val activity = target as PictureListActivity
                    // If the bar is already marked hidden, it is hidden at once; otherwise it
                    // slides down by its own height over 200 ms. For example, a 120 px bar ends
                    // 120 px lower.
                    if (activity.isBottomBarHidden) {
                        activity.binding.linearContainer.visibility = View.GONE
                    } else {
                        val bottomLayout: View = activity.binding.linearContainer
                        val animator = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0.0f, bottomLayout.height.toFloat())
                        animator.addListener(AnimatorCallback(activity, 1))
                        animator.duration = 200L
                        animator.interpolator = DecelerateInterpolator()
                        animator.start()
                    }
                }
                val activity = target as PictureListActivity
                // Updated after the show or hide, this flag is true whenever value is true or the
                // list is empty, so the next hide skips the animation.
                activity.isBottomBarHidden = visible || activity.itemCount == 0
            }
            else -> {
                // Reached only through invoke case 27, whose target must be a
                // FirebaseRemoteConfig.
                Log.d("Knitting", "fetchAndActivate=====" + value + "======")
                val refreshTime = (target as FirebaseRemoteConfig).getLong("banner_refresh_time")
                // getLong yields 0 for a key with no value, and that 0 is replaced by 45.
                KnittingApp.rewardAdIntervalSeconds = if (refreshTime == 0L) 45L else refreshTime
            }
        }
    }

    /**
     * Reached from cases 23 and 25; case 23 skips a null value, but case 25 goes to the else
     * branch, where a null throws and only a count above 0 shows the failure toast.
     */
    fun onValueChanged(value: Int?) {
        when (caseId) {
            23 -> {
                if (value != null) {
                    val binding = (target as PreviewDialogFragment).binding!!
                    val text = CountFormatter.format(value)
                    binding.disLike.text = text
                }
            }
            else -> if (value!! > 0) Toast.makeText((target as TransactionDialogFragment).activity, R.string.buy_fail, 1).show()
        }
    }

    /**
     * Reached from invoke cases 0 and 7; case 7 takes the else branch and ignores state.
     */
    fun onStateChanged(state: Any) {
        when (caseId) {
            0 -> {
                val observer = target as d0.b0_2
                // Nothing happens while observer.h is true; otherwise the whole update runs
                // holding the lock on observer.f.
                if (!observer.h) {
                    synchronized(observer.f) {
                        val scopeMap = observer.i!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var map = scopeMap.c
                        // The map is created lazily on first use, stored in scopeMap.c and passed
                        // with scope to scopeMap.f.h, so later calls reuse the same map.
                        if (map == null) {
                            map = w.a_2()
                            scopeMap.c = map
                            scopeMap.f.h(scope, map)
                        }
                        scopeMap.c(state, token, scope, map)
                    }
                }
            }
            else -> (target as wg.i_2).o(Unit)
        }
    }

    /**
     * Reached from invoke cases 11 and 15; case 15 takes the else branch.
     */
    fun onError(e1: Throwable?) {
        when (caseId) {
            11 -> {
                // A non-null error is forwarded first; the path of store.c() is then removed from
                // k0_2.j under the k0_2.k lock whether or not there was an error.
                if (e1 != null) (target as k0_2).g.i(s2.j_2(e1))
                val store = target as k0_2
                synchronized(k0_2.k) {
                    k0_2.j.remove(store.c().absolutePath)
                }
            }
            else -> {
                val future = target as p4.l_2
                // A null error requires future.a to be done already, otherwise require throws
                // IllegalArgumentException. A cancellation cancels it. Any other error passes its
                // cause when there is one: an exception wrapping an IOException passes the
                // IOException.
                if (e1 == null) {
                    require(future.a.isDone)
                } else if (e1 is CancellationException) {
                    future.a.cancel(true)
                } else {
                    future.a.j(e1.cause ?: e1)
                }
            }
        }
    }

    /**
     * Reached from cases 24 and 26. Case 24 toggles the empty view on list size, and case 26 hands
     * the list to the adapter.
     */
    fun onListChanged(list: List<*>) {
        when (caseId) {
            24 -> {
                if (list.isEmpty()) {
                    (target as MyWorkFragment).binding!!.emptyView.visibility = View.VISIBLE
                } else {
                    (target as MyWorkFragment).binding!!.emptyView.visibility = View.GONE
                }
            }
            else -> (target as ProductListAdapter).submitList(list)
        }
    }

    /**
     * Cases 7, 11, 15 and 18–27 delegate to the helpers. Any caseId not listed, including 10,
     * returns "(this Collection)" when value is the target itself and otherwise value.toString(),
     * which gives "null" for null.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                onStateChanged(value as Any)
                return Unit
            }
            1 -> {
                val scope = value as s0.m_2
                s0.m_2.b(scope, target as s0.n_2)
                return Unit
            }
            2 -> {
                val childOwner = value as u0.b_2
                // Skipped entirely unless childOwner.q() is true; p() runs first when h().b is
                // set, before h().i is read.
                if (childOwner.q()) {
                    if (childOwner.h().b) {
                        childOwner.p()
                    }
                    val lines = childOwner.h().i
                    val alignmentLines = target as u0.a_2
                    for (entry in lines.entries) {
                        u0.a_2.a(alignmentLines, entry.key as s0.a_2, (entry.value as Number).toInt(), childOwner.d())
                    }
                    // Walks the q chain upward from childOwner.d().q until it reaches
                    // alignmentLines.a.d(); a null q before that point throws.
                    var coordinator = childOwner.d().q!!
                    while (coordinator != alignmentLines.a.d()) {
                        for (line in alignmentLines.b(coordinator).keys) {
                            u0.a_2.a(alignmentLines, line, alignmentLines.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.q!!
                    }
                }
                return Unit
            }
            3 -> {
                val update = value as f0.c_2
                (target as w.i_2).c(update)
                // Unlike most cases, this returns true rather than Unit.
                return true
            }
            4 -> {
                val node = value as v0.w1_2
                val view = target as v0.d0_2
                v0.d0_2.K
                // The observer call happens only when node.b contains node itself.
                if (node.b.contains(node)) {
                    val snapshotObserver = view.d.snapshotObserver
                    val onChanged = h0.m_2(6, node, view)
                    snapshotObserver.a(node, view.J, onChanged)
                }
                return Unit
            }
            5 -> {
                val configuration = value as Configuration
                val state = target as v.h1_2
                // A copy is stored, so later changes to the passed Configuration object do not
                // reach state.value.
                val copy = Configuration(configuration)
                v0.m0_2.a
                state.value = copy
                return Unit
            }
            6 -> {
                value as v.s0_2
                return v0.h0_2(target as v0.e1_2)
            }
            7 -> {
                onStateChanged(value as Any)
                return Unit
            }
            8 -> {
                val receiver = value as y0.r_2
                val role = (target as y0.d_2).a
                val key = y0.n_2.q
                y0.p_2.a[10]
                val newRole = y0.d_2(role)
                (receiver as y0.f_2).l(key, newRole)
                return Unit
            }
            9 -> {
                val request = value as c1.j_2
                val resolver = target as c1.d_2
                // The lookup key is rebuilt from the request's four fields a to d.
                val key = c1.j_2(request.a, request.b, request.c, request.d)
                val cache = resolver.b
                val loader = v0.k0_2(4, resolver, key)
                var result: c1.l_2? = null
                // The labelled run block lets a usable cache hit jump straight to the return and
                // skip loading.
                run cached@{
                    synchronized(cache.b as u0.o_2) {
                        result = (cache.c as b1.b_2).a(key) as c1.l_2?
                        if (result != null) {
                            // a cached result is reused only when its flag b is set
                            if ((result as c1.k_2).b) {
                                return@cached
                            }
                            (cache.c as b1.b_2).c(key)
                        }
                    }
                    // Loading runs outside the lock; any Exception it throws is rethrown as
                    // IllegalStateException with the original as cause.
                    result = try {
                        loader.invoke(v0.k0_2(5, cache, key)) as c1.l_2
                    } catch (e1: Exception) {
                        throw IllegalStateException("Could not load font", e1)
                    }
                    synchronized(cache.b as u0.o_2) {
                        // The result is stored only if no entry appeared during loading and its
                        // flag b is set; a result with b false is returned but never cached.
                        if ((cache.c as b1.b_2).a(key) == null && (result as c1.k_2).b) {
                            (cache.c as b1.b_2).b(key, result)
                        }
                    }
                }
                // The result returned is field a of either the cached or the freshly loaded entry.
                return (result as c1.k_2).a
            }
            11 -> {
                onError(value as Throwable?)
                return Unit
            }
            12 -> {
                val entry = value as Map.Entry<*, *>
                val views = target as Collection<*>
                val view = entry.value as View
                j2.g1_2.a
                // Returns a new collection built from target plus the converted view; target
                // itself is not changed.
                return views + j2.u0_2.k(view)
            }
            13 -> {
                val key = value as String
                val navArgs = target as l3.y_2
                // Example: key "id" gives false if "id" is in k's list, in any b list of h's
                // values, or in d, and true if it is in none of them.
                val argumentNames = (navArgs.h.value as Map<*, *>).values
                    .flatMap { (it as l3.v_2).b } + navArgs.d
                return !((navArgs.k.value as List<*>) + argumentNames).contains(key)
            }
            14 -> {
                val entry = value as l3.k_2
                return j2.q_2(1, target as n3.m_2, entry)
            }
            15 -> {
                onError(value as Throwable?)
                return Unit
            }
            16 -> {
                value as IOException?
                (target as f5.h_2).r = true
                return Unit
            }
            17 -> {
                val palette = value as PaletteEntry?
                if (palette != null) {
                    val fragment = target as CustomPaletteFragment
                    val colorBalls = fragment.ballViews
                    val colors = palette.colors
                    // The first pass recolours every ball from colors by the same index and clears
                    // selection, so colors must have at least as many entries as there are balls.
                    for (index in colorBalls.indices) {
                        colorBalls[index]!!.setMainColor(colors[index])
                        colorBalls[index]!!.isSelected = false
                    }
                    // The second pass selects the first index whose color is -2 or equals the view
                    // model's selected color, then returns. Example: colors [5, -2] with selection
                    // 7 selects ball 1.
                    for (index in colors.indices) {
                        val color = colors[index]
                        // -2 is selected without comparing it to the current color
                        if (color != -2) {
                            val selectedColor = fragment.viewModel.selectedColor.value
                            if (selectedColor == null || color != selectedColor) {
                                continue
                            }
                        }
                        colorBalls[index]!!.isSelected = true
                        return Unit
                    }
                    // With no match, ball 0 is selected and all three bars move to colors[0]; an
                    // empty colors list throws here.
                    val firstColor = colors[0]
                    colorBalls[0]!!.isSelected = true
                    fragment.picker.setProgressByColor(firstColor)
                    fragment.saturationBar.setProgressByColor(firstColor)
                    fragment.valueBar.setProgressByColor(firstColor)
                    return Unit
                }
                return Unit
            }
            18 -> {
                onToggled(value as Boolean?)
                return Unit
            }
            19 -> {
                val snapshot = value as DataSnapshot
                // Snapshot processing is launched on GlobalScope with the IO dispatcher, and this
                // case returns before it runs.
                app.common.Extensions.launch(kotlinx.coroutines.GlobalScope, kotlinx.coroutines.Dispatchers.IO, SyncSnapshotAction(snapshot, target as WorkRepository, null))
                return Unit
            }
            20 -> {
                val work = value as Work
                val dialog = target as PreviewDialogFragment
                // The extras imgPath and wid carry the chosen work's picture path and id;
                // dialog.n(false, false) runs only after startActivity.
                val intent = Intent(dialog.context, KnittingActivity::class.java)
                intent.putExtra("imgPath", work.picPath)
                intent.putExtra("wid", work.wid)
                dialog.startActivity(intent)
                dialog.n(false, false)
                return Unit
            }
            21 -> {
                onToggled(value as Boolean?)
                return Unit
            }
            22 -> {
                onToggled(value as Boolean?)
                return Unit
            }
            23 -> {
                onValueChanged(value as Int?)
                return Unit
            }
            24 -> {
                onListChanged(value as List<*>)
                return Unit
            }
            25 -> {
                onValueChanged(value as Int?)
                return Unit
            }
            26 -> {
                onListChanged(value as List<*>)
                return Unit
            }
            27 -> {
                onToggled(value as Boolean?)
                return Unit
            }
            28 -> {
                val work = value as FilePaths
                val dialog = target as RecentWorkDialog
                // Passes name and wid to the coloring screen, then calls dismissInternal(false,
                // false) after the activity has been started.
                val intent = Intent(dialog.context, ColoringActivity::class.java)
                intent.putExtra("name", work.name)
                intent.putExtra("wid", work.workId)
                dialog.startActivity(intent)
                dialog.dismissInternal(false, false)
                return Unit
            }
            else -> return if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()
        }
    }
}
