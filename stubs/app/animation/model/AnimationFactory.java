// Compile-only stand-in for Lottie's ContentModel (app/animation, a Lottie copy the app does not use).
package app.animation.model;

/** createAnimation. */
public interface AnimationFactory {
    app.sync2.Animation createAnimation(app.anim.JsonAnimation drawable, app.anim.AnimationComposition composition, app.animation.options.AnimationOptions layer);
}
