/*
 * Walks the app's launch screen by screen under Robolectric. It resolves this package's launcher
 * activity, then for each intent builds and sets up the activity, idles the main looper, and lays
 * the decor view out at a fixed size. It renders that view to a PNG and writes an indented
 * view-tree text file next to it. The next intent is taken from the application's record of
 * started activities, so the chain ends when a screen starts nothing or after ten screens.
 */
package com.dradenex.coloring.crossstitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start with Robolectric as its host (see README): launches the launcher activity as the
 * launcher would, follows each screen it starts, lets each settle, and writes a screenshot and the view tree
 * of every screen it reaches to target/start/. Run it with {@code mvn test -Dtest=ProgramStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    /**
     * The decor view is measured exactly to these values and the bitmap uses the same ones, so
     * every capture is 720x1280 whatever size the layout asks for.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        // Runs before the first activity is built.
        HostStartup.workManager();
        File out = new File("target/start");
        // The result of mkdirs is ignored; if the folder could not be made, the FileOutputStream
        // below fails the test.
        out.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when nothing matches, and then launcher.activityInfo
        // throws, so an app without a launcher entry fails here.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Naming the class turns the implicit launch into an explicit one while keeping
        // ACTION_MAIN and the launcher category; NEW_TASK matches a start from outside any
        // activity.
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Example: if the first screen starts one other screen and that one starts nothing, the
        // loop writes 01-… and 02-… and stops on the null.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            settle();
            Activity activity = controller.get();
            // %02d pads the step so files sort in launch order, for example screen 3 on
            // HomeActivity gives "03-HomeActivity".
            String name = String.format("%02d-%s", screen, type.getSimpleName());
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, WIDTH, HEIGHT);
            Bitmap shot = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            try (PrintWriter tree = new PrintWriter(new File(out, name + ".txt"))) {
                dump(root, "", tree);
            }
            System.out.println("start: reached " + type.getName() + " -> target/start/" + name + ".png");
            // Each call consumes one recorded start, so every intent is followed once; null ends
            // the loop.
            next = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Five one-second idles advance the looper clock five seconds in all, running messages posted
     * with delays up to that.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Prints depth first, one line per view, indented two more spaces per level.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        // getResourceEntryName gives the bare id name such as "nav_view"; views without an id get
        // no id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        // Only hidden views are marked, so an unmarked line means VISIBLE.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        out.println(indent + view.getClass().getName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
