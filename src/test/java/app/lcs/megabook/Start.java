/*
 * Runs the app under Robolectric with native graphics and draws its whole window into a
 * screen-sized bitmap, saved as target/screen.png. It then prints a line for each shown view that
 * has a string tag, giving the tag, the class and any text. For adapter views it also prints every
 * item, so the start screen is described in text next to the image.
 */
package app.lcs.megabook;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command: starts the app, saves target/screen.png and prints the views shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        main m = App.start();
        View decor = m.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at the exact display size, so that draw
        // has real sizes to paint into the bitmap.
        int w = m.getResources().getDisplayMetrics().widthPixels, h = m.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(b));
        // The folder is made first, because FileOutputStream fails when target does not exist.
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (View v : App.visible(decor)) {
            // Views without a designer name are skipped, so only tagged views are printed.
            if (!(v.getTag() instanceof String)) continue;
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(v.getTag() + "  " + v.getClass().getSimpleName() + text);
            // Each adapter item goes on its own indented line, with its line breaks shown as " /
            // ".
            if (v instanceof AdapterView)
                for (int i = 0; i < ((AdapterView<?>) v).getCount(); i++) System.out.println("    " + String.valueOf(((AdapterView<?>) v).getItemAtPosition(i)).replace("\n", " / "));
        }
        System.out.println("screenshot: target/screen.png");
    }
}
