package app.render;

/** A view drawn with GL; its passes use the identity view matrix. */
public interface GlViewportHolder {
    float[] viewMatrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
