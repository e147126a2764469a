/*
 * Shared test setup. server() starts one local novel server per JVM on a temporary copy of
 * stubs/data and puts its url in the novel.server property. routes() loads ARouter's route tables
 * by hand and initialises ARouter again. await() polls a condition while running the main looper,
 * and Probe records an Observer's signals for assertions.
 */
package app;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import novelserver.NovelServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: the novel server replacement, ARouter's route tables, and waiting for the main
 * thread.
 */
public final class TestHost {
    /**
     * The copy being served; null until the first successful server call, which every later call
     * returns.
     */
    private static File data;

    /**
     * Serves a copy of stubs/data, once, and points URLConfig at it; returns the copy.
     */
    public static synchronized File server() throws Exception {
        // Checked under the class lock, so repeated or concurrent calls start only one server and
        // share one folder.
        if (data == null) {
            // Working on a copy leaves stubs/data unchanged when the server writes files into its
            // folder.
            Path copy = Files.createTempDirectory("novel-data");
            try (Stream<Path> files = Files.walk(Path.of("stubs/data"))) {
                // Files.walk gives the root first and each directory before its contents, so each
                // directory exists before files are copied into it. The root resolves to copy
                // itself, which REPLACE_EXISTING lets it overwrite while still empty.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, copy.resolve(Path.of("stubs/data").relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // The server starts before data is set, so if starting throws, data stays null and the
            // next call tries again with a fresh copy.
            serve(copy.toFile());
            data = copy.toFile();
        }
        return data;
    }

    public static void serve(File folder) throws Exception {
        // The url is built from the port the started server reports, so the 0 passed in need not
        // be the port in use; the property ends with a slash.
        System.setProperty("novel.server", "http://127.0.0.1:" + NovelServer.start(0, folder).getAddress().getPort() + "/");
    }

    /**
     * Registers the route tables that ARouter finds by scanning the dex files on a device.
     */
    public static void routes(Application app) throws Exception {
        // ARouter.destroy resets state only in debug mode, so debug is switched on first.
        ARouter.openDebug();
        // Clears an earlier initialisation so that init below runs again for this test's
        // application.
        ARouter.getInstance().destroy();
        // register is private, so it is found by reflection and made accessible; it is static,
        // hence the null target of invoke.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        // Root and Providers tables for the arouterapi and app suffixes, each under ARouter's
        // routes package.
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
        // Runs after registration so the tables are already loaded when ARouter starts.
        ARouter.init(app);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Ten seconds from the first check; the condition is tested before each idle, so one that
        // already holds returns without running the looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Under Robolectric the main looper runs only when told, so idle executes posted
            // deliveries such as observeOn(mainThread) results and activity starts; the sleep
            // gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Records what an observer gets, and whether any of it came off the main thread.
     */
    public static final class Probe<T> implements Observer<T> {
        /**
         * Values can be added from any thread while the test thread reads them, hence a
         * thread-safe list.
         */
        public final List<T> values = new CopyOnWriteArrayList<>();
        /**
         * Volatile fields make writes from background threads visible to the polling test thread.
         */
        public volatile Throwable error;
        public volatile boolean done;
        public volatile boolean offMain;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            // Sticky flag: once any value arrives off the main looper it stays true.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            values.add(t);
        }

        @Override
        public void onError(Throwable e) {
            // An error also sets done, so await returns on failure as well as on completion.
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }

        /**
         * Waits for onError or onComplete; a stream that emits but never ends times out after ten
         * seconds.
         */
        public Probe<T> await() throws InterruptedException {
            TestHost.await(() -> done);
            return this;
        }
    }
}
