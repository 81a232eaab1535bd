/*
 * Gives each Robolectric screen test the same set-up and tear-down. Script files a test writes or
 * expects are listed in made, and every screen it starts is listed in started. cleanUp tears both
 * down and resets the socket stub and the IPCManager state that tests share. The helpers drive the
 * main looper, because MainActivity and its pool threads post their results back to it.
 */
package cn.dorbera.xmod.idehelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import cn.dorbera.xmod.idehelper.jni.IDEJNIHelper;

import com.flamingo.ipc.IPCManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

/** Starts screens as the app does, with script files made under /sdcard/xsp/ and removed after. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    static final File DIR = new File("/sdcard/xsp/");
    /**
     * Every file recorded here is deleted in cleanUp, whether the test wrote it or only expected
     * the app to create it.
     */
    private final List<File> made = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void makeFolder() {
        DIR.mkdirs();
    }

    @After
    public void cleanUp() throws Exception {
        // Settles first, so the delayed list reload from the last MainActivity has run before its
        // screen is destroyed and its files are deleted.
        settle();
        for (ActivityController<? extends Activity> controller : started) {
            // Screens that are already destroyed are skipped; only those still alive go through
            // pause, stop and destroy.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (File file : made) {
            file.delete();
        }
        IDEJNIHelper.closeSocketConnect();
        IPCManager.shutdown();
        // HYBRID is the mode the IPCManager stub starts with, so the next test begins from the
        // same mode.
        IPCManager.setMode(IPCManager.Mode.HYBRID);
    }

    File write(String name, byte[] content) throws IOException {
        File file = new File(DIR, name);
        // The file is recorded before the stream opens, so a file left by a failed write is still
        // removed.
        made.add(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    File write(String name, String text) throws IOException {
        return write(name, text.getBytes("UTF-8"));
    }

    /** Marks a file the app itself will create, so it is removed after the test. */
    File expect(String name) {
        File file = new File(DIR, name);
        made.add(file);
        return file;
    }

    <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        // The controller is added before setup, which takes the screen through create, start and
        // resume.
        started.add(controller);
        controller.setup();
        return controller;
    }

    MainActivity launch() {
        return start(Robolectric.buildActivity(MainActivity.class)).get();
    }

    static void setWifiIp(String ip) throws IOException {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** MainActivity.onResume reloads the list from a pool thread one second later. */
    static void settle() throws InterruptedException {
        // 1200 ms covers the one-second delay with 200 ms to spare; idle then runs what the pool
        // thread posted.
        Thread.sleep(1200);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: pool threads post back to it. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 5 seconds and idles the looper each time; the last
        // assertTrue fails the test if time ran out first.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.call());
    }
}
