/*
 * Host stand-in: what the device and the user do around the app under Robolectric. It keeps the
 * stand-in backend (stubs/server) running on 127.0.0.1, starts activities the way the system does
 * when the app asks for them (with results back to the caller), lets the main looper and the
 * app's background requests run, and reads what the screen shows (texts, a PNG picture).
 */
package hoststub;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    private static final File SEED = new File("stubs/server/seed.json");
    private static StubServer server;
    private static int port;
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Intent> startIntents = new ArrayList<>();
    /** Activities that finished in onCreate: never started, so settle only destroys them. */
    private static final List<Activity> createdOnly = new ArrayList<>();
    /** How long (real ms) a test waits for what it then asserts. */
    public static final long PATIENCE = 30000;
    /** Packages of the app and of the libraries it runs its background work in. */
    private static final String[] APP_CODE = {"com.nortevex.", "com.calterel.", "device.", "okhttp3.", "rx.",
            "com.squareup.", "com.nostra13."};

    private Host() {
    }

    /** Starts the backend once per JVM; each new Application (each test) gets fresh seed data. */
    public static synchronized String serverUrl() {
        try {
            if (server != null) {
                server.stop();
            }
            server = new StubServer(port, SEED).start();
            port = server.getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // the app that ran before ends, as its process would: its screens leave the in-app buses
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ended) {
                // a screen of the ended app that cannot tear down any more
            }
        }
        stack.clear();
        startIntents.clear();
        createdOnly.clear();
        // its work in flight ends with it: what that work posts to the main thread reaches no later app
        long end = System.nanoTime() + PATIENCE * 1_000_000L;
        while (appWorking() && System.nanoTime() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        dropAppMessages();
        return "http://127.0.0.1:" + port;
    }

    /**
     * Takes what the ended app's own code (or its libraries') posted off the main thread's queue;
     * the platform's own messages, such as the next frame's, stay.
     */
    private static void dropAppMessages() {
        try {
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            List<Message> queued = new ArrayList<>();
            for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                queued.add(m);
            }
            for (Message m : queued) {
                Handler target = m.getTarget();
                Runnable callback = m.getCallback();
                if (target == null) {
                    continue;
                }
                if (callback != null && (!platform(callback) || !platform(target))) {
                    target.removeCallbacks(callback);
                } else if (callback == null && (!platform(target) || target.getClass().getName().equals("android.os.AsyncTask$InternalHandler"))) {
                    target.removeMessages(m.what);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean platform(Object o) {
        String name = o.getClass().getName();
        return name.startsWith("android.") && !name.startsWith("android.support.") || name.startsWith("com.android.")
                || name.startsWith("java.") || name.startsWith("androidx.") || name.startsWith("org.robolectric.");
    }

    /** Whether a thread other than this one runs the app's code (or its libraries') right now. */
    private static boolean appWorking() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) {
                continue;
            }
            for (StackTraceElement frame : t.getValue()) {
                for (String p : APP_CODE) {
                    if (frame.getClassName().startsWith(p)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String url() {
        return "http://127.0.0.1:" + port;
    }

    public static StubServer server() {
        return server;
    }

    /** A tap on the launcher icon: the launcher intent of the app's package. */
    public static Activity launch() {
        // a phone is used by touch: views are not selected as with a keyboard or trackball
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Creates, starts and resumes the activity the intent names, in front of the others; or, as its
     * launch mode says, hands the intent to the one there (singleTop: the one in front; singleTask:
     * the one in the stack, whose screens above it close).
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // the system hands the new activity a copy of the intent, its extras unparcelled
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = stack.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
                Activity there = stack.get(i).get();
                if (there.getClass() == c && !there.isFinishing() && (i == stack.size() - 1 || mode != ActivityInfo.LAUNCH_SINGLE_TOP)) {
                    for (int above = stack.size() - 1; above > i; above--) {
                        stack.get(above).get().finish();
                    }
                    settle();
                    stack.get(i).newIntent(copy);
                    return there;
                }
            }
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, copy);
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
                // the one in front goes behind the new one: the system pauses it (settle resumes it)
                stack.get(stack.size() - 1).pause();
            }
            stack.add(ctl);
            startIntents.add(intent);
            ctl.create();
            if (ctl.get().isFinishing()) {
                // as on a device, one that finishes in onCreate goes on to onDestroy alone
                createdOnly.add(ctl.get());
            } else {
                ctl.start().postCreate(null).resume().visible();
            }
            return ctl.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front. */
    public static Activity front() {
        settle();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until it asks to start an activity (for at most timeoutMs real time), starts it
     * and returns it; null when none was asked for.
     */
    public static Activity next(long timeoutMs) {
        ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = sa.getNextStartedActivity()) != null, timeoutMs);
        if (found[0] == null) {
            return null;
        }
        settle();
        return start(found[0]);
    }

    public static Activity next() {
        return next(PATIENCE);
    }

    /** The user leaves the app with the Home key: the activity in front pauses and stops. */
    public static void home() {
        stack.get(stack.size() - 1).pause().stop();
    }

    /** Starts the service the app asked for (created, then given its start command); null if none. */
    public static Service nextService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Service> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            return Robolectric.buildService(c, intent).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user taps the notification with this title in the status bar. */
    public static void tapNotification(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                try {
                    n.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                idle();
                return;
            }
        }
        throw new IllegalStateException("no notification titled " + title);
    }

    /**
     * Finished activities leave the stack; a result goes back to the one below, which resumes
     * unless it is finishing too, as the system does.
     */
    private static void settle() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                continue;
            }
            ShadowActivity sa = shadowOf(a);
            Intent request = startIntents.get(i);
            if (createdOnly.remove(a)) {
                stack.get(i).destroy();
            } else {
                stack.get(i).pause().stop().destroy();
            }
            stack.remove(i);
            startIntents.remove(i);
            if (i > 0 && i == stack.size()) {
                Activity below = stack.get(i - 1).get();
                try {
                    shadowOf(below).receiveResult(request, sa.getResultCode(), sa.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: no result to hand back
                }
                if (!below.isFinishing()) {
                    // one that is finishing too is not resumed: it only goes on to be destroyed
                    stack.get(i - 1).resume();
                }
            }
        }
    }

    /** Lets the main looper run (virtual time) and background work finish, until cond or timeout. */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long end = System.nanoTime() + timeoutMs * 1_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.nanoTime() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static boolean waitFor(BooleanSupplier cond) {
        return waitFor(cond, PATIENCE);
    }

    /** Waits until actual gives expected; fails with what it gives instead. */
    public static <T> void expect(T expected, Supplier<T> actual) {
        if (!waitFor(() -> {
            try {
                return Objects.equals(expected, actual.get());
            } catch (RuntimeException notYetShown) {
                return false;
            }
        })) {
            throw new AssertionError("expected:<" + expected + "> but was:<" + actual.get() + ">");
        }
    }

    /** Waits until the app has shown a toast with this text; fails with the latest one instead. */
    public static void toast(String text) {
        if (!waitFor(() -> ShadowToast.showedToast(text))) {
            throw new AssertionError("no toast \"" + text + "\"; the latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Waits until the app has done what it was doing: none of its requests or other background
     * work runs, and its main thread has nothing left to do now (three looks in a row).
     */
    public static void quiet() {
        int[] calm = {0};
        waitFor(() -> {
            calm[0] = !appWorking() && shadowOf(Looper.getMainLooper()).isIdle() ? calm[0] + 1 : 0;
            return calm[0] >= 3;
        });
    }

    /** Runs what the main thread has to do now, such as a tap's follow-ups. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app for a while (real ms), e.g. while its requests go and come back. */
    public static void run(long ms) {
        waitFor(() -> false, ms);
    }

    /**
     * The screen draws frame by frame for a while (virtual ms), as a device's does: what moves only
     * as it is drawn, such as a drawer sliding open or shut, gets there.
     */
    public static void frames(long ms) {
        View root = front().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The dialog in front: the latest shown that still shows over the activity in front (a closed
     * one uncovers the one below; those of activities behind are not seen).
     */
    public static Dialog latestDialog() {
        Activity front = front();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (owner == front || !(owner instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Texts the activity in front shows, then those of a dialog over it. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = front();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
        Dialog d = latestDialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A picture of the activity in front, as the screen shows it (1080 x 1920). */
    public static void screenshot(File png) throws IOException {
        View root = front().getWindow().getDecorView();
        int w = 1080;
        int h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view with this id on the screen in front: a shown one before one that is hidden. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(int id) {
        View root = front().getWindow().getDecorView();
        View shown = shown(root, id);
        return (T) (shown != null ? shown : root.findViewById(id));
    }

    private static View shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user types into the field with this id on the screen in front. */
    public static void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The user taps the view with this id on the screen in front. */
    public static void tap(int id) {
        View v = view(id);
        if (!v.performClick() && !(v instanceof android.widget.Checkable)) {
            throw new IllegalStateException("nothing happens on tapping " + v);
        }
        // the tap's follow-up posts run at once, as on a device (ButterKnife re-arms its
        // click listeners this way)
        idle();
    }

    /**
     * The user taps the shown text (in a dialog over the screen, else on the screen in front): its
     * view or nearest clickable parent, or the list row that holds it.
     */
    public static void tapText(String text) {
        Dialog d = latestDialog();
        View v = d == null ? null : shown(d.getWindow().getDecorView(), text);
        if (v == null) {
            v = shown(front().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new IllegalStateException("\"" + text + "\" is not shown: " + texts());
        }
        for (; !v.hasOnClickListeners(); v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        v.performClick();
        idle();
    }

    private static View shown(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The camera reads a code: the zxing scanner view in front gets it as its decoder thread hands
     * a decoded frame over (a "decode succeeded" message to the view's result handler).
     */
    public static void scan(String code) {
        View scanner = find(front().getWindow().getDecorView(), BarcodeView.class);
        try {
            Field handler = BarcodeView.class.getDeclaredField("resultHandler");
            handler.setAccessible(true);
            Message.obtain((Handler) handler.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user sets the date (yyyy-MM-dd) in the date dialog on the screen and confirms it. */
    public static void pickDate(String date) {
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) latestDialog();
        String[] ymd = date.split("-");
        d.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        d.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Launch, then log in on the login screen; returns the screen that opens (MainActivity). */
    public static Activity loginAs(String name, String password) {
        launch();
        next(15000);
        type(com.nortevex.customer.R.id.login_name, name);
        type(com.nortevex.customer.R.id.et_login_password, password);
        tap(com.nortevex.customer.R.id.btn_login);
        return next();
    }
}
