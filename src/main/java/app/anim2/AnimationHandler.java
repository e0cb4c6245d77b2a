/*
 * Animation frame state: a thread-local instance slot, the frame scheduler, a callback map and
 * list, a kind-0 delegate targeting this handler, and scheduling flags.
 */
package app.anim2;

import java.util.ArrayList;

import util.ObjectMap;

public final class AnimationHandler {

    public static final ThreadLocal<AnimationHandler> threadHandler = new ThreadLocal<>();

    public FrameScheduler frameScheduler;

    public final ObjectMap callbackMap = new ObjectMap();

    public final ArrayList callbacks = new ArrayList<>();

    public final TaggedDelegate callbackDispatcher = new TaggedDelegate(this, 0);

    public long lastFrameTime = 0L;

    public boolean scheduled = false;
}
