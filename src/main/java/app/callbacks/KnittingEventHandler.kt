/*
 * Turns values observed from the knitting activity's view model into changes on screen. Each
 * instance is bound to one `kind`, and `invoke` casts the incoming value to a Point, Boolean, Int,
 * Float, PaintState or Pair. It then routes that value to `onPoint`, `onFlag`, `onCount` or an
 * inline branch, and those helpers switch on `kind` again. All instances share state kept on the
 * activity: the binding views, `coloringTask`, `snackbar`, `timer`, `cutPoints` and
 * `consentHelper`, plus view model flags such as `isPaused`. Several branches write null, false or
 * 0 back to a view model live value after acting on a non-empty value.
 */
package app.callbacks

import actions.KnittingAction
import app.callbacks.KeyboardItem as ListItem
import app.callbacks.ColorBallAdapter as ColoringAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import animators.DrawableUpdateListener
import app.dispatch.DispatchLambda2 as ColorSelectHandler
import com.dradenex.coloring.crossstitch.KnittingActivity
import com.dradenex.coloring.crossstitch.KnittingApp
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.crossstitch.ui.view.NpaGridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.ads.AdManager as AppProvider
import binding.BindingAdapters as DisplayUtils
import app.pixelart.InvokingAnimatorListener as AnimationEndListener
import drawables.CircleDrawable
import app.pixelart.SelectionHighlightDrawable as HighlightDrawable
import drawables.IndicatorDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.ClickHandler as ActionClickListener
import app.state.PaintState as ColorState
import kotlin.math.max

/**
 * Observer callbacks of [KnittingActivity]; [kind] selects which observed value is handled.
 */
class KnittingEventHandler(val activity: KnittingActivity, val kind: Int): (Any?) -> Unit {
        /**
         * Each cast throws ClassCastException if the observed value has another type. The Boolean,
         * Float, PaintState and Pair-element casts also throw on null. Any kind not listed below
         * falls through to `onCount`.
         */
        override fun invoke(param: Any?) {
            when (kind) {
                // Kinds 0, 1, 18, 19 and 20 go to `onPoint`, which switches on the same `kind`
                // again to choose its behaviour.
                0 -> onPoint(param as Point?)
                1 -> onPoint(param as Point?)
                2 -> {
                    // PaintState's completed, locked and painted are indexed by
                    // palette position below, so each must be at least as long as the view's color
                    // list or the loop throws.
                    val state = param as ColorState
                    // A negative index means no palette colour is chosen: the needle button shows
                    // as selected, and the fill button below stays disabled. The extra lucky item
                    // added below uses index -2.
                    val currentIdx = state.index
                    activity.binding.needleButton.isSelected = currentIdx < 0
                    val knittingView = activity.binding.knittingView
                    knittingView.selectedColorIdx = currentIdx
                    knittingView.protectColorIdxs = state.locked
                    activity.binding.knittingView.paintingColorIdxs = state.painted
                    activity.binding.knittingView.invalidate()

                    // With an empty colour list the recycler is left untouched, but the fill
                    // button and label are still updated after this block.
                    if (!activity.binding.knittingView.colorList.isEmpty()) {
                        val colorList = activity.binding.knittingView.colorList
                        val stateList = ArrayList<ListItem>()
                        // `index` tracks the palette position. Because it always equals the list's
                        // current size, `add(index++, ...)` simply appends.
                        var index = 0
                        colorList.forEach {
                            val listItem = ListItem(it, index, state.index == index, state.completed[index], state.locked[index], state.painted[index])
                            stateList.add(index++, listItem)
                        }
                        // One extra item is appended at index -2 when lucky points exist. Its
                        // completed flag turns true once `drawLuckyPoints` reaches
                        // `initLuckyPoints`.
                        if (activity.viewModel.initLuckyPoints > 0) {
                            val listItem = ListItem(0, -2, state.index == -2, activity.viewModel.initLuckyPoints <= activity.viewModel.drawLuckyPoints, false, false)
                            stateList.add(listItem)
                        }
                        // The adapter and layout are built only for the first PaintState. Later
                        // states just submit a new list, so the column count and orientation stay
                        // fixed at whatever the first palette size and screen orientation gave.
                        activity.coloringTask?.let {
                            it.submitList(stateList)
                        } ?: run {
                            val dm = DisplayMetrics()
                            activity.windowManager.getDefaultDisplay().getMetrics(dm)
                            val pix = dm.widthPixels
                            val blankDp = activity.resources.getDimensionPixelOffset(R.dimen.dimen_20dp)
                            // For example, at a width of 1080 px with 3x density: 1080 - 60 = 1020
                            // px of surplus. That gives 1020 / 120 = 8 columns, and a per-side gap
                            // of (1020 - 8 * 114) / 16 = 6 px in integer division.
                            val surplus = pix - blankDp
                            val blockSizeDp = activity.resources.getDimensionPixelOffset(R.dimen.dimen_38dp)
                            var column = surplus / activity.resources.getDimensionPixelOffset(R.dimen.dimen_40dp)
                            var interval =  (surplus - column * blockSizeDp) / (column * 2)
                            var orientation = RecyclerView.VERTICAL
                            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                // The allowed row count is 3 if 30% of the screen height cannot
                                // fit four 40dp cells, otherwise 4. For example, a 2400 px height
                                // gives 720 ≥ 480, so 4 rows.
                                val blockCount = if (dm.heightPixels * 0.3f < activity.resources.getDimensionPixelOffset(R.dimen.dimen_40dp) * 4) {
                                    3
                                } else 4
                                // too many colors for the rows available: lay them out horizontally
                                if (stateList.size / column.toFloat() > blockCount) {
                                    // In horizontal mode the grid's span count becomes the number
                                    // of rows. For example, 40 items over 8 columns is 5 rows,
                                    // which is more than 4, so the list scrolls sideways in 4
                                    // rows.
                                    column = blockCount
                                    orientation = RecyclerView.HORIZONTAL
                                }
                            } else {
                                // Landscape ignores the computed values and uses a vertical grid
                                // with 4 columns and 2dp spacing.
                                interval = activity.resources.getDimensionPixelSize(R.dimen.dimen_2dp)
                                column = 4
                            }
                            val adapter = ColoringAdapter(activity, blockSizeDp, ColorSelectHandler(activity, 3))
                            // The adapter is stored on the activity before the recycler is wired
                            // up, so later PaintStates take the `submitList` path. This also makes
                            // the `!!` below valid.
                            activity.coloringTask = adapter
                            adapter.itemBinder = KnittingItemClickHandler(activity, 0)
                            val manager = NpaGridLayoutManager(column, orientation)
                            activity.binding.colorRecyclerView.layoutManager = manager
                            activity.binding.colorRecyclerView.adapter = activity.coloringTask
                            activity.binding.colorRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                            activity.binding.colorRecyclerView.addItemDecoration(SpacingItemDecoration(interval))
                            activity.coloringTask!!.submitList(stateList)
                        }
                    }
                    // Short-circuit evaluation checks the index first, so a negative index never
                    // reaches the locked or completed arrays.
                    activity.binding.fillButton.isEnabled = currentIdx >= 0 && !state.locked[currentIdx] && !state.completed[currentIdx]
                    activity.updateLabel(currentIdx)
                }
                3 -> onFlag(param as Boolean)
                4 -> onFlag(param as Boolean)
                5 -> {
                    // The 0.01 margin disables zoom in near the largest zoom value and zoom out
                    // near the normal one. For example, with a largest value of 4.0, a scale of
                    // 3.995 is not below 3.99, so zoom in is disabled.
                    activity.binding.zoomInButton.isEnabled = (param as Float) < activity.binding.knittingView.largeZoomValue - 0.01
                    activity.binding.zoomOutButton.isEnabled = param > activity.binding.knittingView.normalZoomValue + 0.01
                    // Below the medium zoom the pattern is redrawn. At or above it, the colour
                    // label is refreshed instead, and mistakes are shown when the level is
                    // positive.
                    if (param < activity.binding.knittingView.mediumZoomValue - 0.01) {
                        activity.redrawPattern()
                        activity.redrawPattern()
                    } else {
                        activity.updateLabel(activity.viewModel.currentIndex())
                        if (activity.viewModel.level > 0) {
                            activity.showMistakes(activity.viewModel.level)
                        }
                    }
                }
                6 -> onFlag(param as Boolean)
                7 -> onFlag(param as Boolean)
                8 -> onFlag(param as Boolean)
                9 -> onCount(param as Int?)
                10 -> onCount(param as Int?)
                11 -> onFlag(param as Boolean)
                12 -> onCount(param as Int?)
                13 -> onFlag(param as Boolean)
                14 -> onCount(param as Int?)
                15 -> {
                    // Kind 15 expects a Pair of numbers. The tip text receives both numbers and
                    // the larger of the two as an Int; for example, (3, 5) passes 3, 5 and 5.
                    // `pendingPointLive` is cleared before the snackbar is built.
                    val prizePair = param as Pair<*, *>?
                    prizePair?.let {
                        activity.viewModel.pendingPointLive.setValue(null)
                        val text = activity.getString(R.string.final_prize_tip, it.first, it.second, max((it.first as Number).toInt(), (it.second as Number).toInt()))
                        val cardSnack = Snackbar.make(activity.binding.snackbarAnchor, text, Snackbar.LENGTH_INDEFINITE)
                        val colorTint = ColorStateList.valueOf(Color.WHITE)
                        cardSnack.view.backgroundTintList = colorTint
                        // This reaches into the snackbar's first child as a SnackbarContentLayout
                        // to recolour the message. It depends on Material's snackbar view
                        // hierarchy and throws if that child has another type.
                        val tv = ((cardSnack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
                        tv.setTextColor(Color.BLACK)
                        // `activity.snackbar` always holds the most recently built snackbar, and
                        // each branch that builds one overwrites it.
                        activity.snackbar = cardSnack
                        cardSnack.setAction(R.string.ok, SubscribeClickListener(3))
                        activity.snackbar?.let {
                            val color = activity.resources.getColor(R.color.orange_200)
                            ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(color)
                        }
                        activity.snackbar?.show()
                    }
                }
                16 -> onCount(param as Int?)
                17 -> onCount(param as Int?)
                18 -> onPoint(param as Point?)
                19 -> onPoint(param as Point?)
                20 -> onPoint(param as Point?)
                else -> onCount(param as Int?)
            }
        }
        /**
         * Shows or hides on-screen markers for a grid cell. Here a null point means "clear",
         * except for kinds 18 and 20, where null is ignored.
         */
        private fun onPoint(params: Point?) {
            when (kind) {
                // For kind 0, a point shows the target hint and button. Null hides both and
                // refreshes the label for the current colour.
                0 -> {
                    if (params != null) {
                        activity.binding.targetHint.visibility = View.VISIBLE
                        activity.binding.targetButton.visibility = View.VISIBLE
                        activity.redrawPattern()
                        activity.redrawPattern()
                    } else {
                        activity.binding.targetHint.visibility = View.GONE
                        activity.binding.targetButton.visibility = View.GONE
                        activity.updateLabel(activity.viewModel.currentIndex())
                    }
                }
                1 -> {
                    if (params != null) {
                        activity.viewModel.sessionLive.let {
                            // The card snackbar appears only while the view has a floating bitmap.
                            // Otherwise `sessionLive` is reset to null and nothing is shown.
                            if (activity.binding.knittingView.jFloatingBitmap != null) {
                                activity.binding.targetButton.visibility = View.VISIBLE
                                activity.redrawPattern()
                                activity.redrawPattern()
                                // The reward number in the text depends on how many level sizes
                                // there are: 9 gives 800, 6 gives 500 and any other count gives
                                // 1000.
                                val cardSnack = Snackbar.make(activity.binding.snackbarAnchor, activity.getString(R.string.collect_cards_desc, activity.viewModel.getLevelSizes().size, when (activity.viewModel.getLevelSizes().size) {
                                    9 -> 800
                                    6 -> 500
                                    else -> 1000
                                }), Snackbar.LENGTH_INDEFINITE)
                                val colorTint = ColorStateList.valueOf(Color.WHITE)
                                cardSnack.view.backgroundTintList = colorTint
                                val tv = ((cardSnack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
                                tv.setTextColor(Color.BLACK)
                                activity.snackbar = cardSnack
                                cardSnack.setAction(R.string.collect, ActionClickListener(1, activity, params))
                                activity.snackbar?.let { snackbar ->
                                    val color = activity.resources.getColor(R.color.orange_200)
                                    ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(color)
                                }
                                // A 20 x 16 dp indicator is added to the snackbar view's overlay
                                // at its top-left corner, since overlay bounds are relative to
                                // that view.
                                val drawable = IndicatorDrawable(activity.resources)
                                val size = DisplayUtils.dpToPx(20)
                                drawable.setBounds(Rect(0, 0, size, DisplayUtils.dpToPx(16)))
                                activity.snackbar?.view?.overlay?.add(drawable)
                                activity.snackbar?.show()
                            } else {
                                it.setValue(null)
                            }
                        }
                    } else {
                        activity.binding.targetButton.visibility = View.GONE
                        activity.updateLabel(activity.viewModel.currentIndex())
                    }
                }
                18 -> {
                    if (params != null) {
                        try {
                            // Any exception thrown by `onStitch` is swallowed, so a failed stitch
                            // leaves no trace here.
                            activity.onStitch(params)
                        } catch (e: Exception) {}
                    }
                }
                19 -> {
                    if (params != null) {
                        val patternSize = activity.binding.knittingView.patternSize
                        val trueZoom = activity.binding.knittingView.currentScale
                        // The cell coordinates are scaled by `patternSize` into pattern space and
                        // then mapped to the screen. One cell spans `patternSize * currentScale`
                        // pixels on screen.
                        val location = PointF((params.x * patternSize).toFloat(), (params.y * patternSize).toFloat())
                        val result = activity.binding.knittingView.mapToScreen(location)
                        val valueX = result.x
                        val valueY = result.y
                        val step = patternSize * trueZoom
                        // The rect starts one cell before the cell and ends two cells after its
                        // top-left corner, covering the 3 x 3 block around it. For example, with
                        // step 20 at (100, 200), the rect is (80, 180, 140, 240).
                        val rect = Rect((valueX - step).toInt(), (valueY - step).toInt(), (valueX + 2 * step).toInt(), (valueY + 2 * step).toInt())
                        // A single highlight drawable is kept in `activity.timer`. It is moved if
                        // it exists, otherwise created and added once. A null point removes it
                        // from the view and clears the field.
                        activity.timer?.let {
                            it.bounds = rect
                            it.invalidateSelf()
                            activity.binding.knittingView.invalidate()
                        } ?: run {
                            val dot = HighlightDrawable()
                            activity.timer = dot
                            dot.bounds = rect
                            activity.binding.knittingView.addDrawable(dot)
                        }
                    } else {
                        activity.timer?.let {
                            activity.binding.knittingView.removeDrawable(it)
                            activity.timer = null
                        }
                    }
                }
                else -> {
                    // A point already in `cutPoints` is ignored, and each added point is removed
                    // 20 ms later. As a result, repeated events for the same cell within that
                    // window, compared by x and y, produce a single effect.
                    if (params != null && activity.cutPoints.contains(params).not()) {
                        activity.cutPoints.add(params)
                        activity.lifecycleScope.launch {
                            delay(20L)
                            activity.cutPoints.remove(params)
                        }
                        if (activity.animateCut) {
                            val patternSize = activity.binding.knittingView.patternSize
                            val trueZoom = activity.binding.knittingView.currentScale
                            val location = PointF((params.x * patternSize).toFloat(), (params.y * patternSize).toFloat())
                            val result = activity.binding.knittingView.mapToScreen(location)
                            val dot = CircleDrawable(0)
                            // The dot is created before the colour lookup, so on failure it keeps
                            // the colour it was constructed with.
                            try {
                                // The cell's pattern colour, as the view maps it. If the pixels are
                                // not loaded yet, or the index is out of range, the catch
                                // keeps the dot's default color.
                                val color = activity.binding.knittingView.colorOf(activity.binding.knittingView.colorIdxAt(params.x, params.y))
                                if (activity.binding.knittingView.isPainted(params.x, params.y)) {
                                    // For an already painted cell this returns from `onPoint`
                                    // before the dot is added or animated.
                                    return
                                }
                                dot.currentColor = color
                                dot.paint.color = color
                            } catch (e: Exception) {}
                            val valueX = result.x
                            val valueY = result.y
                            val step = patternSize * trueZoom
                            // The dot covers exactly one cell, starting at the cell's mapped
                            // top-left corner.
                            dot.bounds = Rect(valueX.toInt(), valueY.toInt(), (valueX + step).toInt(), (valueY + step).toInt())
                            activity.binding.knittingView.addDrawable(dot)
                            val cancel = ConstantSupplier.INSTANCE_THREE
                            val endListener = KnittingAction(11, activity, dot)
                            // The value runs 0 → 0.5 → 0 over 250 ms with easing. Each frame goes
                            // to the update listener for the dot, and the end listener runs
                            // `KnittingAction` 11 with the dot.
                            val turn = ValueAnimator.ofFloat(0f, 0.5f, 0f)
                            turn.addUpdateListener(DrawableUpdateListener(2, dot, cancel))
                            turn.addListener(AnimationEndListener(0, endListener))
                            turn.interpolator = AccelerateDecelerateInterpolator()
                            turn.duration = 250
                            turn.start()
                        }
                    }
                }
            }
        }

        private fun onFlag(param: Boolean) {
            when (kind) {
                3 -> {
                    // `gameFinished` is only ever set to true here; a false value disables the
                    // finish button but leaves the flag as it was.
                    activity.binding.finishButton.isEnabled = param
                    if (param) {
                        activity.viewModel.gameFinished = true
                    }
                }
                4 -> {
                    activity.binding.undoButton.isEnabled = param
                }
                6 -> {
                    activity.binding.redoButton.isEnabled = param
                }
                7 -> {
                    // For kind 7, when `consentHelper` is present the review flow is launched with
                    // it. Three preference values (`rate_on_store_api`, `rate_on_store`,
                    // `lastRateTime`) are each written and committed synchronously. The helper is
                    // then nulled so the same flow is not launched twice.
                    if (param) {
                        activity.consentHelper?.apply {
                            activity.reviewManager.launchReviewFlow(activity, this)
                            activity.viewModel
                            val editor = com.facebook.appevents.i_2.d(AppProvider.getApp()).edit()
                            editor.putBoolean("rate_on_store_api", true)
                            editor.commit()
                            val editor2 = com.facebook.appevents.i_2.d(AppProvider.getApp()).edit()
                            editor2.putBoolean("rate_on_store", true)
                            editor2.commit()
                            val app = AppProvider.getApp()
                            val currentTimeMillis = System.currentTimeMillis()
                            val editor3 = com.facebook.appevents.i_2.d(app).edit()
                            editor3.putLong("lastRateTime", currentTimeMillis)
                            editor3.commit()
                            activity.consentHelper = null
                            activity.analytics.logEvent("rateByApi", null)
                        } ?: run {
                            // Without a helper, a paused game refreshes the activity after a 500
                            // ms delay. The wait runs on the IO dispatcher, and the refresh
                            // switches back to Main.
                            if (activity.viewModel.isPaused) {
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    delay(500L)
                                    withContext(Dispatchers.Main) {
                                        refreshActivity(activity)
                                    }
                                }
                            }
                        }
                        // `completeLive` is reset to false on both paths, but only after a true
                        // value arrives.
                        activity.viewModel.completeLive.setValue(false)
                    }
                }
                8 -> {
                    if (param) {
                        // The review info request completes asynchronously into
                        // `TaskCompleteListener`. The unchecked cast assumes that listener accepts
                        // `ReviewInfo` results.
                        activity.reviewManager.requestReviewFlow().addOnCompleteListener(TaskCompleteListener(activity, 0) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
                        activity.viewModel.paintingLive.setValue(false)
                    }
                }
                11 -> {
                    if (param) {
                        // Finishing disables the paint buttons at once. The stop, save and refresh
                        // sequence runs only if the game is not already paused, so a repeated true
                        // does not save twice.
                        activity.viewModel.finishedLive.setValue(false)
                        activity.binding.paint3x3Button.visibility = View.VISIBLE
                        activity.binding.paint3x3Count.visibility = View.GONE
                        activity.binding.paint3x3Button.isEnabled = false
                        activity.binding.brushButton.isEnabled = false
                        activity.binding.needleButton.isEnabled = false
                        activity.redrawPattern()
                        if (!activity.viewModel.isPaused) {
                            activity.binding.knittingView.stopPainting()
                            activity.viewModel.isPaused = true
                            // `readonly` mirrors `isPaused`, which is true at this point, so the
                            // view stops accepting edits.
                            activity.binding.knittingView.readonly = activity.viewModel.isPaused
                            activity.lifecycleScope.launch {
                                // the finished work is stored (finished, its picture) and the finish dialog offered,
                                // before the view shows the finish mode
                                activity.SaveWorkCoroutine(false, true)
                                refreshActivity(activity)
                            }
                        }
                    }
                }
                else -> {
                    if (param) {
                        activity.viewModel.hintLive.setValue(false)
                        activity.binding.knittingView.showHint(true)
                    }
                }
            }
        }
        private fun onCount(params: Int?) {
            when (kind) {
                9 -> {
                    // Kind 9 throws on null because of `!!`, and negative values are ignored
                    // entirely. A value from 0 to 159 starts at most one ad load, because
                    // `shareEnabled` is set before loading and blocks further loads while paused
                    // or while an ad is held.
                    if (params!! >= 0) {
                        if (params < 160) {
                            if (!activity.viewModel.isPaused && activity.shareEnabled.not() && activity.rewardedAd == null) {
                                activity.shareEnabled = true
                                RewardedInterstitialAd.load(activity, activity.getString(R.string.admob_rewarded_interstitial_id), AdRequest.Builder().build(), RewardedAdLoadCallback2(activity))
                            }
                        }
                        activity.updateLabel(activity.viewModel.currentIndex())
                    }
                }
                10 -> {
                    // Kind 10: a positive count shows the mistakes and the following guide. Zero
                    // or less only redraws the pattern. In both cases the badge and needle button
                    // are enabled exactly when the count is positive.
                    if (params!! > 0) {
                        activity.showMistakes(params)
                        ai.c_2(activity).apply {
                            n = "SelectNeedleGuide"
                            b = activity.getString(R.string.tip_title_4)
                            c = activity.getString(R.string.tip_message_4)
                            d = 2
                            m = true
                            e = 3
                            a = activity.binding.needleButton
                            f = 1
                            h = Typeface.DEFAULT_BOLD
                            k = 14
                            j = 16
                            l = 0
                            i = ActivityCallback(activity, 0)
                        }.a().d()
                    } else {
                        activity.redrawPattern()
                    }
                    activity.binding.needleBadge.isEnabled = params > 0
                    activity.binding.needleButton.isEnabled = params > 0
                }
                12 -> {
                    params!!
                }
                14 -> {
                    // Kind 14: a positive count resets `clickCountLive` to 0 and shows the lucky
                    // wheel tip with a start action and an indicator. Zero, negative or null
                    // (through `!!`) behave differently: zero and negative do nothing, and null
                    // throws.
                    if (params!! > 0) {
                        activity.viewModel.clickCountLive.setValue(0)
                        val text = activity.getString(R.string.lucky_wheel_tip, params)
                        val cardSnack = Snackbar.make(activity.binding.snackbarAnchor, text, Snackbar.LENGTH_INDEFINITE)
                        val colorTint = ColorStateList.valueOf(Color.WHITE)
                        cardSnack.view.backgroundTintList = colorTint
                        val tv = ((cardSnack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
                        tv.setTextColor(Color.BLACK)
                        activity.snackbar = cardSnack
                        cardSnack.setAction(R.string.start, KnittingActivityClickListener(activity, 14))
                        activity.snackbar?.let {
                            val color = activity.resources.getColor(R.color.orange_200)
                            ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(color)
                        }
                        val drawable = IndicatorDrawable(activity.resources)
                        val size = DisplayUtils.dpToPx(20)
                        drawable.setBounds(Rect(0, 0, size, DisplayUtils.dpToPx(16)))
                        activity.snackbar?.view?.overlay?.add(drawable)
                        activity.snackbar?.show()
                    }
                }
                16 -> {
                    if (params!! > 0) {
                        activity.viewModel.milestoneLive.setValue(0)
                        // A null state flow value counts as 0. `showReward` receives the total
                        // minus the count, then the count; for example, 120 and 20 give (100, 20).
                        var pendingPoint = activity.viewModel.stateFlow.value ?: 0
                        activity.binding.knittingView.showReward(pendingPoint - params, params, ActivityActionLambda(activity, 2))
                    }
                }
                17 -> {
                    if (params!! > 0) {
                        activity.viewModel.levelTipLive.setValue(0)
                        // The percentage is levelBonus * max(area / 16, 1000) * 100 / area. For
                        // example, area 8000 gives 500, which is raised to 1000, and with a bonus
                        // of 4 that yields 4 * 1000 * 100 / 8000 = 50%. The VIP flag only picks
                        // the text resource.
                        val text = activity.getString(if (KnittingApp.isVip) R.string.level_tip_vip else R.string.level_tip, (activity.viewModel.levelBonus * max(activity.viewModel.getArea() / 16, 1000) * 100 / activity.viewModel.getArea()).toString() + "%")
                        // Unlike the other snackbars, this one keeps its default background and
                        // message colour. It is also not stored in `activity.snackbar`.
                        val cardSnack = Snackbar.make(activity.binding.snackbarAnchor, text, Snackbar.LENGTH_INDEFINITE)
                        cardSnack.setAction(R.string.get, ActionClickListener(2, activity, params))
                        val drawable = IndicatorDrawable(activity.resources)
                        val size = DisplayUtils.dpToPx(20)
                        drawable.setBounds(Rect(0, 0, size, DisplayUtils.dpToPx(16)))
                        cardSnack.view.overlay.add(drawable)
                        val color = activity.resources.getColor(R.color.orange_200)
                        ((cardSnack.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(color)
                        cardSnack.show()
                    }
                }
                else -> {
                    // The 3x3 paint counter is handled only while not paused. When paused, even a
                    // null value passes through without the `!!` throwing.
                    if (activity.viewModel.isPaused.not()) {
                        if (params!! > 0) {
                            activity.binding.paint3x3Count.text = params.toString()
                            // Visibility decides whether to toast. Only the switch from button to
                            // counter, or back, shows a toast, so repeated counts update the text
                            // silently.
                            if (activity.binding.paint3x3Count.visibility == View.GONE) {
                                activity.binding.paint3x3Count.visibility = View.VISIBLE
                                activity.binding.paint3x3Button.visibility = View.GONE
                                Toast.makeText(activity, R.string.painting3x3_on, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            if (activity.binding.paint3x3Count.visibility == View.VISIBLE) {
                                activity.binding.paint3x3Count.visibility = View.GONE
                                activity.binding.paint3x3Button.visibility = View.VISIBLE
                                Toast.makeText(activity, R.string.painting3x3_off, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }
