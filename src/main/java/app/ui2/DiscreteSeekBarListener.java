/*
 * Callback for a DiscreteSeekBar in which a() clears the f and n flags of the bar's indicator
 * drawable, unschedules its q runnable and invalidates it so it redraws. b() does nothing.
 */
package app.ui2;

import com.dradenex.coloring.colorpicker.DiscreteSeekBar;

import s6.a_2;
import s6.d_2;

public final class DiscreteSeekBarListener implements a_2 {

    public final DiscreteSeekBar seekBar;

    public DiscreteSeekBarListener(DiscreteSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void a() {
        d_2 curIndicator = seekBar.indicatorDrawable;
        curIndicator.f = false;
        curIndicator.n = false;
        curIndicator.unscheduleSelf(curIndicator.q);
        curIndicator.invalidateSelf();

    }

    @Override
    public final void b() {
    }
}
