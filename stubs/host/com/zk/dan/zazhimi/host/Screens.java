/* Part of the stand-in host: drives the app under Robolectric as a person would and tells what each screen shows. */
package com.zk.dan.zazhimi.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class Screens {

    private Screens() {
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            step();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition never held");
        }
    }

    /** Lets answers already on their way arrive and run: half a second of real time. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife re-arms its clicks so). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the word laid over the button shows, then touches its middle through the window
     * as a finger would, so the touch goes to whichever view takes it there.
     */
    public static void tapWord(View button, String word) {
        ViewGroup parent = (ViewGroup) button.getParent();
        TextView over = (TextView) parent.getChildAt(parent.indexOfChild(button) + 1);
        if (!over.isShown() || over.getWidth() == 0 || !word.contentEquals(over.getText())) {
            throw new AssertionError("no word " + word + " shows on the button");
        }
        int[] at = new int[2];
        over.getLocationInWindow(at);
        float x = at[0] + over.getWidth() / 2f;
        float y = at[1] + over.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            over.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The activity's name and the texts and list items that are shown. */
    public static String describe(Activity activity) {
        return describe(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    public static String describe(String name, View root) {
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        return "== " + name + ": " + String.join(" | ", shown);
    }

    private static void collect(View view, List<String> shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            List<String> names = new ArrayList<>();
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                names.add(name(item));
            }
            shown.add(names.size() + " items " + names);
        } else if (view instanceof ListView) {
            shown.add(((ListView) view).getCount() + " rows");
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static String name(Object item) {
        for (String getter : new String[]{"getMagName", "getCateName", "getMagId", "getPageUrl"}) {
            try {
                return String.valueOf(item.getClass().getMethod(getter).invoke(item));
            } catch (ReflectiveOperationException ignored) {
                // the next getter
            }
        }
        return String.valueOf(item);
    }
}
