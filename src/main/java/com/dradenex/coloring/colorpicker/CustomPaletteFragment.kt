/*
 * Builds a custom palette screen that pairs 14 colour balls with linked hue, saturation and value
 * sliders, and keeps them in step with a view model shared across the activity. onCreateView
 * collects the balls into ballViews by index and gives each ball a click handler built with that
 * index. It then links the three sliders to each other before setting their starting colour. Two
 * view model observers drive the display: selectedItem through a dispatch object, and
 * selectedColor by marking the matching balls and moving the sliders to the picked colour.
 */
package com.dradenex.coloring.colorpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.callback.ActivityResultHandler
import com.dradenex.coloring.crossstitch.R
import com.dradenex.coloring.editor.ColoringViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.DispatchLambda
import app.observers.CallbackObserver
import app.ui2.ClickHandler2 as BallClickHandler

@AndroidEntryPoint
class CustomPaletteFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks this way gets the
     * same instance.
     */
    val viewModel: ColoringViewModel by activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Slot i holds radioBtn(i+1); a slot whose view is missing stays null and is skipped by the
     * safe calls below.
     */
    @JvmField val ballViews = arrayOfNulls<ColorBallView>(14)
    lateinit var picker: ColorHueSlider
    lateinit var saturationBar: ColorSaturationSlider
    lateinit var valueBar: ColorValueSlider

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflating with a null parent drops the root's XML layout params, so they are set here by
        // hand to fill the container.
        val view = inflater.inflate(R.layout.fragment_custom_palette, null)
            .apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        view.findViewById<ColorBallView>(R.id.radioBtn1).apply {
            ballViews[0] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn2).apply {
            ballViews[1] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn3).apply {
            ballViews[2] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn4).apply {
            ballViews[3] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn5).apply {
            ballViews[4] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn6).apply {
            ballViews[5] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn7).apply {
            ballViews[6] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn8).apply {
            ballViews[7] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn9).apply {
            ballViews[8] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn10).apply {
            ballViews[9] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn11).apply {
            ballViews[10] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn12).apply {
            ballViews[11] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn13).apply {
            ballViews[12] = this
        }
        view.findViewById<ColorBallView>(R.id.radioBtn14).apply {
            ballViews[13] = this
        }
        for (i in ballViews.indices) {
            ballViews[i]?.apply {
                setMainColor(-2)
                // Each handler receives the ball's index i, from 0 to 13, which matches its slot
                // in ballViews.
                setOnClickListener(BallClickHandler(i, 0, this@CustomPaletteFragment))
            }
        }
        picker = view.findViewById<View>(R.id.pickerBar) as ColorHueSlider
        saturationBar = view.findViewById<View>(R.id.saturationBar) as ColorSaturationSlider
        valueBar = view.findViewById<View>(R.id.valueBar) as ColorValueSlider

        // The links run both ways, from the hue slider to its saturation and value sliders and
        // from each back to the hue slider, and they are made before any progress is set below.
        picker.saturationSlider = saturationBar
        saturationBar.setColorHueSlider(picker)
        picker.valueSlider = valueBar
        valueBar.setColorHueSlider(picker)

        picker.setOnColorChangedListener(ActivityResultHandler(this, 11))

        val backBtn = view.findViewById<ImageButton>(R.id.back_btn)

        backBtn.setOnClickListener(com.applovin.impl.a.a.c_2(this, 3))

        // DEFAULT_INDEX 0 is passed as a hue, so all three sliders start from the colour that
        // hueToColor gives for hue 0.
        picker.setProgressByColor(ColorHueSlider.hueToColor(DEFAULT_INDEX))
        saturationBar.setProgressByColor(ColorHueSlider.hueToColor(DEFAULT_INDEX))
        valueBar.setProgressByColor(ColorHueSlider.hueToColor(DEFAULT_INDEX))

        // The palette chosen for editing shows on the balls.
        viewModel.selectedItem.observe(viewLifecycleOwner, CallbackObserver(1, DispatchLambda(this, 17)))
        viewModel.selectedColor.observe(viewLifecycleOwner, CallbackObserver(1) {
            val colorPicked = it as Int
            for (i in ballViews.indices) {
                // Selection is by exact colour match, so two balls sharing the picked colour are
                // both marked, and if no ball matches every ball is cleared.
                ballViews[i]?.isSelected = (ballViews[i]?.getMainColor() == colorPicked)
            }
            picker.setProgressByColor(colorPicked)
            // Saturation and value follow picker.color, the hue slider's colour after the line
            // above, so the hue must be set first.
            saturationBar.setProgressByColor(picker.color)
            valueBar.setProgressByColor(picker.color)
        })

        return view
    }
}
