/*
 * Float property over a View, chosen by propertyId: 2 is alpha, 5 and 6 are translation X and Y, 8
 * and 9 are scale X and Y, 10 is rotation, 11 is rotationX, and any other id is rotationY.
 * setValue and getValue cast the target to View and hand off to setViewValue and getViewValue,
 * where the real switch runs; their own switches send every case to the same call.
 */
package app.anim2;

import android.view.View;

public final class ViewProperty extends PropertyBase {
    /**
     * Fixed at construction; ids with no case, such as 0, 1, 3, 4 or 7, fall through to the
     * rotationY default.
     */
    public final int propertyId;


    public ViewProperty(int propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * The target must be a View; any other type throws ClassCastException at the cast.
     */
    @Override
    public final void setValue(Object target, float value) {
        switch (propertyId) {
            case 5:
                setViewValue(((View) target), value);
                return;
            case 6:
                setViewValue(((View) target), value);
                return;
            case 8:
                setViewValue(((View) target), value);
                return;
            case 9:
                setViewValue(((View) target), value);
                return;
            case 10:
                setViewValue(((View) target), value);
                return;
            case 11:
                setViewValue(((View) target), value);
                return;
            case 2:
                setViewValue(((View) target), value);
                return;
            default:
                setViewValue(((View) target), value);
        }
    }

    @Override
    public final float getValue(Object target) {
        switch (propertyId) {
            case 5:
                return getViewValue((View) target);
            case 6:
                return getViewValue((View) target);
            case 8:
                return getViewValue((View) target);
            case 9:
                return getViewValue((View) target);
            case 10:
                return getViewValue((View) target);
            case 11:
                return getViewValue((View) target);
            case 2:
                return getViewValue((View) target);
            default:
                return getViewValue((View) target);
        }
    }

    /**
     * Example: propertyId 9 calls setScaleY(value), while an id of 12 has no case and calls
     * setRotationY(value).
     */
    public final void setViewValue(View view, float value) {
        switch (propertyId) {
            case 5:
                view.setTranslationX(value);
                return;
            case 6:
                view.setTranslationY(value);
                return;
            case 8:
                view.setScaleX(value);
                return;
            case 9:
                view.setScaleY(value);
                return;
            case 10:
                view.setRotation(value);
                return;
            case 11:
                view.setRotationX(value);
                return;
            case 2:
                view.setAlpha(value);
                return;
            default:
                view.setRotationY(value);
        }
    }

    /**
     * Mirrors setViewValue case for case, so a value set with one id is read back with the same
     * id; for example, 8 returns getScaleX().
     */
    public final float getViewValue(View view) {
        switch (propertyId) {
            case 5:
                return view.getTranslationX();
            case 6:
                return view.getTranslationY();
            case 8:
                return view.getScaleX();
            case 9:
                return view.getScaleY();
            case 10:
                return view.getRotation();
            case 11:
                return view.getRotationX();
            case 2:
                return view.getAlpha();
            default:
                return view.getRotationY();
        }
    }
}
