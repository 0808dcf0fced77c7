/*
 * Builds one picture from two parts: it draws the activity's decor view, then lays a dim layer
 * over it and draws the latest shown dialog centered on top. The main looper is drained before
 * anything is read, so work posted during startup shows up in both the printed texts and the
 * image. The texts printed come from one depth-first walk of the view tree.
 */
package con.lvxing.android.wangwangv1.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity as
 * Android does, prints the texts on the screen (a shown dialog's included) and saves the screen as
 * target/screenshot.png. Not a test: run it with mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the activity the manifest marks as launcher, so this follows the
        // manifest if the entry screen changes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intent only names the component, so the class is loaded by that name to build it.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs everything posted to the main thread during startup before the screen is read or
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The size follows the decor view, so the configured 360x640 dp at xhdpi (2 px per dp)
        // gives a 720x1280 px image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("Screen " + launcher.getSimpleName() + ":");
        printTexts(screen);
        screen.draw(canvas);

        // Only the most recent dialog is drawn, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            printTexts(window);
            // ARGB colour with alpha 0x99, about 60% opaque black, over the activity.
            canvas.drawColor(0x99000000);
            // Centers the dialog: for example, a 600 px wide window on the 720 px bitmap is
            // shifted (720 - 600) / 2 = 60 px right.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory the test runs in.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // isShown leaves out views that are hidden themselves or sit under a hidden parent, and
        // empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
