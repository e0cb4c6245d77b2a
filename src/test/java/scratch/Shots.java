package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.navigation.Navigation;
import com.dradenex.coloring.crossstitch.HomeActivity;
import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Shots {
    static void settle() { for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target/shots").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        HostStartup.workManager();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shot(home, "home");
        Bundle args = new Bundle(); args.putInt("cid", 4); args.putString("name", "Landscape");
        Navigation.findNavController(home, R.id.nav_host_fragment_activity_home).navigate(R.id.nav_category, args);
        settle();
        shot(home, "category");
        Intent open = new Intent(home, PictureListActivity.class).putExtra("id", 1001);
        PictureListActivity p = Robolectric.buildActivity(PictureListActivity.class, open).setup().get();
        settle();
        shot(p, "pictures");
    }
}
