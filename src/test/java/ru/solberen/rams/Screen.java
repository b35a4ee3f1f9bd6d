/*
 * Runs MainActivity under Robolectric and gives the tests a screen they can tap and read back as
 * pixels. The server address from GameServer.start(0) is stored before the activity is built, so
 * the activity finds it on start. tap sends a touch pair to the decor view and then calls frames,
 * which draws into shown; every test reads its results from shown. A new Screen builds a new
 * activity but shares the same preferences.
 */
package ru.solberen.rams;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import ru.solberen.server.GameServer;

/**
 * Hosts MainActivity in Robolectric: starts the game server's stand-in, points the "PHPPath"
 * preference at it, draws the window frame by frame and delivers taps.
 */
class Screen {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    Bitmap shown;
    View content;

    Screen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE)
                .edit().putString("PHPPath", GameServer.start(0)).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling the main looper runs whatever setup posted, so the first frame sees a settled
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity.GraphicsView view() {
        return activity.myview2;
    }

    /**
     * Lets Android draw up to n frames, as it would: a frame is drawn while the game view asks for
     * one (invalidate), and once for a new content view or a layout. The last frame is in shown.
     */
    Screen frames(int n) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Read on every round, because a tap can swap the content view between frames.
            View now = ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
            // A new content view always draws. The game view draws only while it is dirty, and any
            // other view draws on the first round only. For example, a settled menu draws once,
            // and the loop stops on the second round.
            boolean wanted = now != content || (now == view() ? now.isDirty() : i == 0);
            // The first call always draws, because shown is still null.
            if (shown != null && !wanted) break;
            content = now;
            // A new bitmap on every frame, so bitmaps a test kept from earlier frames are never
            // overwritten.
            shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shown));
        }
        return this;
    }

    /** A finger down and up at screen coordinates, then a few frames. */
    Screen tap(float x, float y) {
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share the down time t, and the up event comes 50 ms later.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return frames(3);
    }

    void save(File file) throws Exception {
        // Parent directories are created first. The PNG is the last drawn frame at quality 100.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
