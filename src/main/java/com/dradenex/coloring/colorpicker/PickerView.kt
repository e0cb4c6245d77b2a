/*
 * Shows one palette entry as a title over a row of 14 colour balls, and mirrors the editor view
 * model's selected colour. onFinishInflate fills ballViews from the layout, and most other members
 * need all 14 balls to be present. bindColors writes a palette's colours into the balls. For the
 * bottom row it also makes the balls clickable and marks the one matching the current selection.
 * While the view is attached, a forever observer on selectedColor updates the marks through
 * checkedColor, and detaching removes it.
 */
package com.dradenex.coloring.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.editor.ColoringViewModel
import dispatch.ViewModelInitializer
import app.ui2.ClickHandler
import app.ui2.PaletteEntry
import app.ui2.PickerChangeListener as PickerChangedListener

class PickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_CHECKED = 0

        /** Marks the balls holding the editor's newly selected colour. */
        @JvmStatic
        fun onBaseColorChanged(view: PickerView, color: Int) {
            view.checkedColor = color
        }
    }


    /**
     * Created lazily, so the view model is looked up on first use instead of during construction.
     */
    private val viewModelLazy: Lazy<ColoringViewModel>

    val ballViews = arrayOfNulls<ColorBallView>(14)
    var pickerChangedListener: PickerChangedListener? = null

    /**
     * Held in a field so that the exact instance added in onAttachedToWindow can be removed in
     * onDetachedFromWindow.
     */
    private val checkedListener = Observer<Int> { checkedColor = it }

    init {
        viewModelLazy = lazy(ViewModelInitializer(this, 22))
    }

    private val viewModel: ColoringViewModel
        get() = viewModelLazy.value

    /**
     * Reading gives the first selected ball's colour, or white when no ball is selected. Setting
     * marks every ball whose colour equals the value, so duplicate colours are all marked.
     */
    private var checkedColor: Int
        get() = checkedRadioButton?.getMainColor() ?: Color.WHITE
        private set(color) {
            // checkNotNull throws IllegalStateException for any missing ball, so this works only
            // after onFinishInflate.
            for (i in 0 until 14) {
                val ball = getBallView(i)
                checkNotNull(ball)
                ball.setSelected(ball.getMainColor() == color)
            }
        }

    fun getBallView(i: Int): ColorBallView? {
        // Only indices 0 to 13 map to a slot; getBallView(14), for example, returns null.
        if (i in 0..13) {
            return ballViews[i]
        }
        return null
    }

    fun bindColors(title: PaletteEntry, bottom: Boolean) {
        // Update values
        findViewById<TextView>(R.id.picker_title).apply {
            text = title.name
        }
        val list = title.colors

        // Update buttons
        val size = list.size
        // A list of more than 14 colours reaches getBallView(14), gets null and fails
        // checkNotNull. With fewer colours, the later balls keep their previous colours.
        for (i in 0 until size) {
            val ball = getBallView(i)
            checkNotNull(ball)
            ball.setMainColor(list[i])

            if (bottom) {
                // The view model is read here only when the view is attached. Otherwise the
                // observer added on attach sets the marks, since LiveData hands a newly added
                // observer its current value.
                if (isAttachedToWindow) {
                    ball.setSelected(list[i] == viewModel.selectedColor.value)
                }
                // The Int is appended in signed decimal, so colour 0xFFFF0000 gives
                // "Color:-65536".
                ball.contentDescription = "Color:" + list[i]
                ball.setOnClickListener(ClickHandler(0, this, ball))
            } else {
                // Balls outside the bottom row only display colours and do not react to taps.
                ball.setClickable(false)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removal on detach is what
        // stops the view model from holding on to this view.
        viewModel.selectedColor.observeForever(checkedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.selectedColor.removeObserver(checkedListener)
    }

    /**
     * Until this runs, every slot in ballViews is null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ColorBallView>(R.id.radioBtn1).apply {
            ballViews[0] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn2).apply {
            ballViews[1] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn3).apply {
            ballViews[2] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn4).apply {
            ballViews[3] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn5).apply {
            ballViews[4] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn6).apply {
            ballViews[5] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn7).apply {
            ballViews[6] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn8).apply {
            ballViews[7] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn9).apply {
            ballViews[8] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn10).apply {
            ballViews[9] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn11).apply {
            ballViews[10] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn12).apply {
            ballViews[11] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn13).apply {
            ballViews[12] = this
        }
        findViewById<ColorBallView>(R.id.radioBtn14).apply {
            ballViews[13] = this
        }
    }

    override fun setOnCreateContextMenuListener(l: OnCreateContextMenuListener) {
        super.setOnCreateContextMenuListener(l)
        // Gives every ball the same listener, so a context menu request from any ball reaches it.
        for (i in 0 until 14) {
            val ball = getBallView(i)
            checkNotNull(ball)
            ball.setOnCreateContextMenuListener(l)
        }
    }

    // The selected state is not passed on to the color balls.
    override fun dispatchSetSelected(selected: Boolean) {}

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    private val checkedRadioButton: ColorBallView?
        get() {
            // Scans in index order and returns the first selected ball, so when duplicate colours
            // are marked, the lowest index wins.
            for (i in 0 until 14) {
                val ball = getBallView(i)
                checkNotNull(ball)
                if (ball.isSelected) {
                    return ball
                }
            }
            return null
        }
}
