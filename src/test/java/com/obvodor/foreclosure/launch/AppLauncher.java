/*
 * Runs the app once outside the normal test run and reports its first screen. main runs the nested
 * Launch class through JUnitCore so the Robolectric runner builds the Android environment before
 * launch executes. launch prints the view tree and any showing dialog. When the app.screenshot
 * property names a file, launch draws the screen with the dialog centred over a dimmed background
 * into one bitmap.
 */
package com.obvodor.foreclosure.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start: runs the backend stand-in, launches the manifest's launcher activity in Robolectric
 * (the host), prints the screen's view tree with its texts and any open dialog, and writes a PNG
 * screenshot. Run: mvn -q test-compile exec:exec@run-app (surefire skips it by its name).
 */
public final class AppLauncher {
    /**
     * Canvas size in pixels, used for the exact layout of the screen and as the AT_MOST limit on
     * the dialog.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    public static void main(String[] args) {
        StubServer.start();
        // The exit status is 0 only when the single launch test passed, so a calling script can
        // check it.
        Result r = new JUnitCore().run(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode lets view.draw paint real pixels into the Bitmap the screenshot is
     * written from.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest; its component class is loaded by name and
            // must be an Activity, or asSubclass throws ClassCastException.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            // Runs work posted during setup before the tree and the dialog are read.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("Launched " + cls.getName());
            dump(root, "");
            // Only the latest dialog is looked at, and only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogRoot = null;
            if (dialog != null && dialog.isShowing()) {
                dialogRoot = dialog.getWindow().getDecorView();
                System.out.println("Open dialog:");
                dump(dialogRoot, "  ");
            }
            String png = System.getProperty("app.screenshot");
            if (png != null) {
                Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                draw(root, canvas, WIDTH, HEIGHT);
                if (dialogRoot != null) {
                    // Dims the already drawn screen with translucent black before the dialog is
                    // drawn over it.
                    canvas.drawColor(0x99000000);
                    // AT_MOST lets the dialog take its own size within 480 by 800, then it is
                    // centred: a 400 by 300 dialog is shifted by 40 and 250.
                    dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
                    int w = dialogRoot.getMeasuredWidth();
                    int h = dialogRoot.getMeasuredHeight();
                    canvas.save();
                    canvas.translate((WIDTH - w) / 2f, (HEIGHT - h) / 2f);
                    draw(dialogRoot, canvas, w, h);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot written to " + png);
            }
        }

        /**
         * draw uses the bounds set by layout, so the view is measured exactly to the given size
         * and laid out at the origin first.
         */
        private static void draw(View view, Canvas canvas, int width, int height) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            view.draw(canvas);
        }

        private static void dump(View v, String indent) {
            // A GONE view and its whole subtree are left out; INVISIBLE views are still printed.
            if (v.getVisibility() == View.GONE) {
                return;
            }
            String id = "";
            try {
                id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                // a generated id
            }
            // Any TextView subclass, such as a Button or EditText, also prints its text in quotes.
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
