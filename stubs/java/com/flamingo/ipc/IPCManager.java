// Stand-in for the script engine's IPC (com.flamingo.ipc), which lives in the engine's host
// program and is not available here. It keeps the mode and a pretend script service in this
// process; no script is really executed.
package com.flamingo.ipc;

import android.os.RemoteException;

import com.fenbevik.idehelperb.config.ScriptKeys;
import com.fenbevik.idehelperb.storage.Preferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IPCManager {

    public enum Mode {
        IN_GAME, SHELL_SERVER, HYBRID
    }

    public interface Callback {
        void onNotify();
    }

    public static class ScriptService {
        public boolean isScriptRunning() throws RemoteException {
            return runningScript != null;
        }

        public void stopScript() throws RemoteException {
            runningScript = null;
        }
    }

    public static class LaunchService {
        // The launched engine runs the script whose path the app saved under RUN_SCRIPT_PATH.
        public void start(String packageName) throws RemoteException {
            runningScript = Preferences.getString(ScriptKeys.RUN_SCRIPT_PATH, null);
        }
    }

    private static final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private static final ScriptService scriptService = new ScriptService();
    private static final LaunchService launchService = new LaunchService();
    private static volatile Mode mode = Mode.HYBRID;
    private static volatile boolean connected;
    private static volatile String runningScript;

    public static Mode getMode() {
        return mode;
    }

    public static void setMode(Mode newMode) {
        mode = newMode;
        notifyCallbacks();
    }

    public static void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public static ScriptService getScriptService() {
        connected = true;
        return scriptService;
    }

    public static LaunchService getLaunchService() {
        connected = true;
        return launchService;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void shutdown() {
        runningScript = null;
        connected = false;
        notifyCallbacks();
    }

    private static void notifyCallbacks() {
        for (Callback callback : callbacks) {
            callback.onNotify();
        }
    }
}
