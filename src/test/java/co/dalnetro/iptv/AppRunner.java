package co.dalnetro.iptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the backend stand-in when it is not running, launches the app from its
 * launcher intent and follows the activities it starts, as the program itself does.
 */
public final class AppRunner {
    /** The port of the app's server_url setting. */
    public static final int PORT = android.net.Uri.parse(org.robolectric.RuntimeEnvironment.getApplication()
            .getString(sy.e_lcom.iptv.R.string.server_url)).getPort();
    private static Process server;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private long lastStep = System.currentTimeMillis();

    /** Starts stubs/server/server.py on the port of the server_url setting when none listens. */
    public static synchronized void ensureServer() {
        if (listening()) return;
        try {
            server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "" + PORT)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 100 && !listening(); i++) sleep(100);
    }

    private static void clearStatic(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** From the launcher, signs in as the stand-in's demo user and waits for the main menu. */
    public AppRunner signIn() {
        launch();
        Activity login = waitFor(co.dalnetro.iptv.ui.activities.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(sy.e_lcom.iptv.R.id.input_username)).setText("demo");
        ((android.widget.EditText) login.findViewById(sy.e_lcom.iptv.R.id.input_password)).setText("demo123");
        login.findViewById(sy.e_lcom.iptv.R.id.btn_login).performClick();
        waitFor(co.dalnetro.iptv.ui.activities.MainActivity.class);
        return this;
    }

    /** Signs in, then clicks the main menu item of the given type and waits for the activity. */
    public <T extends Activity> T open(String type, Class<T> screen) {
        return signIn().menu(type, screen);
    }

    /** On the main menu in front, clicks the item of the given type and waits for the activity. */
    public <T extends Activity> T menu(String type, Class<T> screen) {
        android.support.v7.widget.RecyclerView list = current().findViewById(sy.e_lcom.iptv.R.id.main_nav_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        co.dalnetro.iptv.adapters.MainNavAdapter adapter = (co.dalnetro.iptv.adapters.MainNavAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.equals(adapter.getItems().get(i).getType())) {
                list.scrollToPosition(i);
                int position = i;
                until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
                list.findViewHolderForAdapterPosition(position).itemView.performClick();
                return waitFor(screen);
            }
        }
        throw new AssertionError("no menu item " + type);
    }

    /** Launches the launcher activity of the manifest. */
    public AppRunner launch() {
        ensureServer();
        // Robolectric keeps static state between tests: clear the singletons a new process starts
        // without (a snackbar queue waiting on an old looper, subscribers of old screens).
        clearStatic("android.support.design.widget.SnackbarManager", "snackbarManager");
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("co.dalnetro.iptv", "co.dalnetro.iptv.ui.activities.SplashActivity");
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public AppRunner start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = front();
            // As on a device, the screen underneath stops while the new one is in front.
            if (below != null && !below.get().isFinishing()) below.pause().stop();
            controllers.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The activity in front: the newest one that is not finishing. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Runs the main looper, starting each activity the app starts, until the condition holds. */
    public AppRunner until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) return this;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; shown: " + describe());
            sleep(20);
        }
    }

    /** Runs the looper and follows started activities until the given activity is in front. */
    public <T extends Activity> T waitFor(Class<T> type) {
        until(() -> type.isInstance(current()), 15000);
        return type.cast(current());
    }

    /** Follows the app for the given time. */
    public AppRunner idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            sleep(20);
        }
        return this;
    }

    private ActivityController<? extends Activity> front() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) return controllers.get(i);
        }
        return null;
    }

    private void step() {
        // The main looper's clock follows real time, so delayed posts run when they are due.
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, now - lastStep)));
        lastStep = now;
        ActivityController<? extends Activity> top = front();
        if (top != null && top.get().isFinishing()) {
            // A finished screen is destroyed and the one underneath comes back.
            top.pause().stop().destroy();
            ActivityController<? extends Activity> below = front();
            if (below != null && !below.get().isFinishing()) below.restart().resume();
        }
        for (int i = 0; i < controllers.size(); i++) {
            Activity a = controllers.get(i).get();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) next = shadowOf(a.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals("co.dalnetro.iptv")) {
                start(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The texts of the shown text views of the front activity. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Finds the first shown view with the given text in the front activity. */
    public View viewWithText(String text) {
        Activity a = current();
        return a == null ? null : find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public String describe() {
        Activity a = current();
        return (a == null ? "none" : a.getClass().getSimpleName()) + " " + texts();
    }

    /** The paths the stand-in has been asked for, oldest first (its /_requests list). */
    public static List<String> requests() {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL("http://127.0.0.1:" + PORT + "/_requests").openStream())) {
            List<String> out = new ArrayList<>();
            for (String s : in.useDelimiter("\\A").next().split("\"")) if (s.startsWith("/")) out.add(s);
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How often the stand-in was asked for exactly this path. */
    public static int requests(String path) {
        return java.util.Collections.frequency(requests(), path);
    }

    /**
     * How many more times the stand-in is asked for each path while the main looper runs on past
     * the ten-minute reloads.
     */
    public static List<Integer> requestsLater(List<String> paths) {
        List<Integer> out = new ArrayList<>();
        for (String path : paths) out.add(-requests(path));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11));
        sleep(1000);
        for (int i = 0; i < paths.size(); i++) out.set(i, out.get(i) + requests(paths.get(i)));
        return out;
    }

    /**
     * A backend on its own port (for backendAt) that hands each call on to the setting's stand-in,
     * holding the calls for the given path until the latch opens: a slow answer. Stop it when done.
     */
    public static com.sun.net.httpserver.HttpServer slowAt(String heldPath, java.util.concurrent.CountDownLatch release) throws IOException {
        com.sun.net.httpserver.HttpServer relay = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        relay.createContext("/", x -> {
            try {
                if (x.getRequestURI().getPath().equals(heldPath)) release.await();
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + PORT + x.getRequestURI()).openConnection();
                c.setRequestMethod(x.getRequestMethod());
                x.getRequestHeaders().forEach((k, v) -> { if (!k.equalsIgnoreCase("Host")) c.setRequestProperty(k, v.get(0)); });
                byte[] sent = x.getRequestBody().readAllBytes();
                if (sent.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(sent);
                }
                java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                if (c.getContentType() != null) x.getResponseHeaders().set("Content-Type", c.getContentType());
                x.sendResponseHeaders(c.getResponseCode(), body.length == 0 ? -1 : body.length);
                x.getResponseBody().write(body);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                x.close();
            }
        });
        relay.start();
        return relay;
    }

    /**
     * Points the app's backend calls at the given base URL (test side: an unreachable port, or a
     * server the test runs); null points them back at the setting's stand-in.
     */
    public static void backendAt(String baseUrl) {
        try {
            java.lang.reflect.Field field = co.dalnetro.iptv.app.AppManager.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(co.dalnetro.iptv.app.AppManager.getInstance());
            field.set(co.dalnetro.iptv.app.AppManager.getInstance(), retrofit.newBuilder()
                    .baseUrl(baseUrl == null ? "http://127.0.0.1:" + PORT + "/" : baseUrl).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
