package com.cydevo.alldealership;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.tonybrown.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (README): runs the manifest's launcher activity with the stand-in server, follows start-up to the dashboard,
 * prints each screen reached and saves a PNG of it under target/screens/. Not part of the test run (see pom.xml).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        List<Activity> screens = follow(launch(launcher));
        for (Activity last; screens.size() < 10; ) {
            last = screens.get(screens.size() - 1);
            if (last instanceof TutorialActivity) {
                // The first run stops at the tutorial until the user skips it.
                last.findViewById(R.id.btnSkip).performClick();
            } else if (last instanceof MoreLocationActivity) {
                // With several dealers and none preferred the user picks one.
                tap(((RecyclerView) last.findViewById(R.id.recyclerview)).getChildAt(0));
            } else {
                break;
            }
            screens.addAll(follow(launch(nextStarted())));
        }
        int n = 0;
        for (Activity screen : screens) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, (++n) + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + screen.getClass().getName() + " -> " + png);
        }
    }

    /** Clicks the first view, depth first, that listens for clicks. */
    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
