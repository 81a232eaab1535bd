/*
 * Robolectric tests of MainActivity's connection status line, its IDE socket, script runs from the
 * list, and screen-capture requests. Helpers read the status TextView, build the expected address
 * line, tap its first link and count MainActivity log lines. connect opens a real TCP connection
 * to the app's port and waits for the app to log it. Tests drive the engine through IPCManager
 * modes and setWifiIp, and rely on launch, idle, waitFor and write from ScreenTestBase.
 */
package cn.dorbera.xmod.idehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.dorbera.xmod.idehelper.jni.IDEJNIHelper;

import com.fenbevik.idehelper.activity.ScriptModeSettingActivity;
import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.capture.ScreenCaptureActivity;
import com.fenbevik.idehelperb.config.ScriptKeys;
import com.fenbevik.idehelperb.constants.PrefKeys;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.scriptmode.ScriptModeChangeEvent;
import com.fenbevik.idehelperb.storage.Preferences;
import com.flamingo.ipc.IPCManager;

import java.io.File;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class EngineTest extends ScreenTestBase {

    private static String status(MainActivity activity) {
        return activity.mIPAddressPath.getText().toString();
    }

    /**
     * Expected status once the socket is open: device_ip_format filled with the IP, the activity's
     * current port and the server_not_started text. It reads socketPort when called, so call it
     * after the port is set.
     */
    private static String ipLine(MainActivity activity, String ip) {
        return activity.getString(R.string.device_ip_format, ip, activity.socketPort,
                activity.getString(R.string.server_not_started));
    }

    /**
     * Expects the status text to be a Spanned with at least one ClickableSpan; fires the first one
     * as a tap on the status view would, then runs pending main-thread work.
     */
    private static void clickLink(MainActivity activity) {
        Spanned text = (Spanned) activity.mIPAddressPath.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(activity.mIPAddressPath);
        idle();
    }

    /**
     * Counts MainActivity log entries that equal the message exactly.
     */
    private static int logged(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            n += item.msg.equals(message) ? 1 : 0;
        }
        return n;
    }

    /** Connects to the app's socket and waits for the app to log the client. */
    private static void connect(MainActivity activity) throws Exception {
        // Counting first means an earlier client's log line is not taken for this one.
        final int before = logged("socket succ");
        // Closing at once is enough; the test only needs the server to accept and log the client.
        new Socket("127.0.0.1", activity.socketPort).close();
        waitFor(() -> logged("socket succ") == before + 1);
    }

    /**
     * Pops the next Intent started through the application context, not through an Activity; null
     * when there is none.
     */
    private static Intent nextStartedFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Status shows the opening text while the socket is being set up, then the Wi-Fi address with
     * the port, and the port accepts a client.
     */
    @Test
    public void statusShowsOpeningThenAddressAndPort() throws Exception {
        setWifiIp("192.168.1.23");
        final MainActivity activity;
        // The socket opens on a pool thread; holding its lock keeps the status at "opening".
        synchronized (IDEJNIHelper.class) {
            activity = launch();
            // Checked while the lock is held, before the pool thread can report the port.
            assertEquals(activity.getString(R.string.device_ip_opening), status(activity));
        }
        // waitFor polls until the pool thread has stored a positive port.
        waitFor(() -> activity.socketPort > 0);
        assertEquals(ipLine(activity, "192.168.1.23"), status(activity));
        connect(activity);
    }

    /**
     * On ranchu emulator hardware with no Wi-Fi address set, the socket still opens and the status
     * shows the loopback address.
     */
    @Test
    public void emulatorWithoutWifiOpensSocketOnLoopback() throws Exception {
        ShadowBuild.setHardware("ranchu");
        final MainActivity activity = launch();
        waitFor(() -> activity.socketPort > 0);
        assertEquals(ipLine(activity, "127.0.0.1"), status(activity));
    }

    /**
     * Without an address, the status is the fail text plus a reconnect link and no socket is open.
     * The link reopens the socket, and once an address exists it shows the address line. A fresh
     * launch with the service disabled shows the closed text.
     */
    @Test
    public void statusWithoutAddressReconnectsOnClickAndShowsServiceClosed() throws Exception {
        final MainActivity activity = launch();
        assertEquals(activity.getString(R.string.connect_ide_fail)
                + activity.getString(R.string.connect_ide_again), status(activity));
        assertEquals(0, activity.socketPort);

        clickLink(activity);
        waitFor(() -> activity.socketPort > 0);
        synchronized (IDEJNIHelper.class) {
            idle(); // the reopen has posted all its reports
        }
        // After the reopen settles the status still shows the fail text with the link, since there
        // is still no address, yet the port accepts a client.
        assertEquals(activity.getString(R.string.connect_ide_fail)
                + activity.getString(R.string.connect_ide_again), status(activity));
        connect(activity);

        // With an address available, a second tap on the link shows the address line.
        setWifiIp("10.0.0.7");
        clickLink(activity);
        waitFor(() -> status(activity).equals(ipLine(activity, "10.0.0.7")));

        // The flag is read on launch, so only the new activity shows the closed text.
        Preferences.putBoolean(PrefKeys.SERVICE_ENABLED, false);
        assertEquals(activity.getString(R.string.device_service_close), status(launch()));
    }

    /**
     * In SHELL_SERVER mode the top start button is hidden and every row has its own run button.
     * Running a row saves its path under RUN_SCRIPT_PATH and starts the script only after a delay.
     */
    @Test
    public void shellServerRowRunsItsScriptAfterStoppingTheRunningOne() throws Exception {
        File[] files = {write("a.lua", "a"), write("b.xsp", "b")};
        IPCManager.setMode(IPCManager.Mode.SHELL_SERVER);
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.mScriptStart.getVisibility());

        // Row a starts a script; row b must stop it before starting its own.
        for (int i = 0; i < files.length; i++) {
            View run = activity.scriptAdapter.getView(i, null, activity.mListView).findViewById(R.id.btn_run_script);
            assertEquals(View.VISIBLE, run.getVisibility());
            run.performClick();
            idle();
            assertEquals(files[i].getPath(), Preferences.getString(ScriptKeys.RUN_SCRIPT_PATH, null));
            // Right after the click nothing is running; 200 ms of main-looper time later the
            // script is.
            assertFalse(IPCManager.getScriptService().isScriptRunning());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(IPCManager.getScriptService().isScriptRunning());
        }
    }

    /**
     * With the engine shut down, the status shows the init-fail prefix with a link to
     * ScriptModeSettingActivity. An engine back in HYBRID mode, or a shut-down engine in IN_GAME
     * mode, shows the address line again.
     */
    @Test
    public void engineStateChangeShowsNotActiveLinkOrAddress() throws Exception {
        setWifiIp("10.0.0.5");
        final MainActivity activity = launch();
        waitFor(() -> activity.socketPort > 0);

        IPCManager.shutdown();
        assertEquals(activity.getString(R.string.main_text_bottom_text_init_fail_prefix)
                + activity.getString(R.string.main_text_bottom_text_init_fail_prefix_append), status(activity));
        clickLink(activity);
        assertEquals(ScriptModeSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        IPCManager.getScriptService();
        IPCManager.setMode(IPCManager.Mode.HYBRID);
        assertEquals(ipLine(activity, "10.0.0.5"), status(activity));

        IPCManager.shutdown();
        IPCManager.setMode(IPCManager.Mode.IN_GAME);
        assertEquals(ipLine(activity, "10.0.0.5"), status(activity));
    }

    /**
     * IN_GAME mode asks for screen capture on launch. A refusal shows the no_take_screen toast and
     * asks again only while the mode is still IN_GAME. After a grant the engine logs its binder
     * line, and later mode-change events log it again without a new request.
     */
    @Test
    public void inGameAsksForScreenCaptureUntilGranted() throws Exception {
        IPCManager.setMode(IPCManager.Mode.IN_GAME);
        launch();
        answerCapture(Activity.RESULT_CANCELED, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_take_screen),
                ShadowToast.getTextOfLatestToast());
        // A refusal asks again (answered here) only while the mode is still IN_GAME.
        IPCManager.setMode(IPCManager.Mode.HYBRID);
        answerCapture(Activity.RESULT_CANCELED, null);
        // In HYBRID mode the refusal starts no further request.
        assertNull(nextStartedFromApp());

        IPCManager.setMode(IPCManager.Mode.IN_GAME);
        EventDispatcher.getInstance().post(new ScriptModeChangeEvent());
        answerCapture(Activity.RESULT_OK, new Intent());
        assertNull(nextStartedFromApp());
        // The grant logs the binder line once; the next mode-change event logs it a second time.
        assertEquals(1, logged("get binder server to run script"));

        EventDispatcher.getInstance().post(new ScriptModeChangeEvent());
        assertNull(nextStartedFromApp());
        assertEquals(2, logged("get binder server to run script"));
    }

    /**
     * Takes the capture request the app started, runs ScreenCaptureActivity with it, and answers
     * the Intent that activity started with the given result code and data, then idles so the app
     * reacts. Expects a request to be pending.
     */
    private void answerCapture(int result, Intent data) {
        Intent request = nextStartedFromApp();
        assertEquals(ScreenCaptureActivity.class.getName(), request.getComponent().getClassName());
        Activity capture = start(Robolectric.buildActivity(ScreenCaptureActivity.class, request)).get();
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), result, data);
        idle();
    }
}
