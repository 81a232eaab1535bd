/*
 * Shows the scripts found in /sdcard/xsp/ and a status line with the device IP, socket port and
 * HTTP server port. In normal mode, tapping a Lua script opens the editor, and in shell-server
 * mode each row can run its script; in manage mode, rows get checkboxes for deletion. Methods
 * marked @OnEvent are called by EventDispatcher on the main thread: socket-port, engine-state and
 * script-mode events rewrite the status line through updateStatusText, and refresh events reload
 * the list. manageMode, scriptList and selectedScripts are shared by the click handlers,
 * toggleManageMode and ScriptAdapter. Every reload replaces scriptList and resets selectedScripts,
 * because the selection is keyed by list position.
 */
package cn.dorbera.xmod.idehelper;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import cn.dorbera.xmod.core.XModAPI;
import cn.dorbera.xmod.idehelper.jni.IDEJNIHelper;

import com.flamingo.ipc.IPCManager;
import com.fenbevik.engine.EngineEnvironmentStateChangeEvent;
import com.fenbevik.engine.XModEngineStateManager;
import com.fenbevik.idehelper.activity.EditActivity;
import com.fenbevik.idehelper.activity.SettingActivity;
import com.fenbevik.idehelper.module.float_view.model.FloatViewModel;
import com.fenbevik.idehelper.widget.exlistview.ExListView;
import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.app.AppUtils;
import com.fenbevik.idehelperb.app.ProcessUtil;
import com.fenbevik.idehelperb.app.ToastUtil;
import com.fenbevik.idehelperb.capture.ScreenCaptureManager;
import com.fenbevik.idehelperb.common.DeviceUtil;
import com.fenbevik.idehelperb.common.SpanTextBuilder;
import com.fenbevik.idehelperb.config.ScriptKeys;
import com.fenbevik.idehelperb.constants.IntentKeys;
import com.fenbevik.idehelperb.constants.PrefKeys;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.events.OnEvent;
import com.fenbevik.idehelperb.events.ThreadKind;
import com.fenbevik.idehelperb.log.Logger;
import com.fenbevik.idehelperb.model.ClientStateEvent;
import com.fenbevik.idehelperb.model.ScriptInfo;
import com.fenbevik.idehelperb.model.ScriptListRefreshEvent;
import com.fenbevik.idehelperb.model.ServerAddressEvent;
import com.fenbevik.idehelperb.model.SettingRedDotEvent;
import com.fenbevik.idehelperb.model.SocketPortEvent;
import com.fenbevik.idehelperb.module.ActivityTracker;
import com.fenbevik.idehelperb.module.ModuleManager;
import com.fenbevik.idehelperb.module.dialog.CommonDialog;
import com.fenbevik.idehelperb.router.Router;
import com.fenbevik.idehelperb.scriptmode.ScriptModeChangeEvent;
import com.fenbevik.idehelperb.storage.Preferences;
import com.fenbevik.idehelperb.util.FileSizeFormatter;
import com.fenbevik.idehelperb.util.ScriptLoader;
import com.fenbevik.idehelperb.util.ThreadPool;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity that owns the script list and status line, and reacts to events from the engine, the
 * IPC layer and the socket service.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Last text written to the status line, set by showIPAndPort and updateStatusText; being
     * static, it is shared across instances.
     */
    static String ipAddressText;
    private static boolean useLoopback;
    /**
     * Only refreshSocketState sets this, so it stays 0 until the first SocketPortEvent; an
     * engine-state update before then goes to SHOW_IP_AND_PORT with port 0, which fails the port >
     * 0 check and shows NO_NET.
     */
    int socketPort;  // 当前socket端口
    @BindView(R.id.icon_switch)
    ImageView mIconSwitch;
    @BindView(R.id.environment_state)
    TextView mEnvironmentState;
    @BindView(R.id.script_number)
    TextView mScriptNumber;
    @BindView(R.id.script_start)
    TextView mScriptStart;
    @BindView(R.id.ip_address_path)
    TextView mIPAddressPath;
    @BindView(R.id.xlistView)
    ExListView mListView;
    @BindView(R.id.no_script_tip)
    View mNoScriptTip;
    @BindView(R.id.no_local_script_path)
    TextView mNoLocalScriptPath;
    @BindView(R.id.btn_manage)
    TextView mBtnManage;
    @BindView(R.id.btn_setting)
    TextView mBtnSetting;
    @BindView(R.id.setting_red_dot)
    View mSettingRedDot;
    @BindView(R.id.select_all)
    ImageView mSelectAllBox;
    @BindView(R.id.select_all_script)
    TextView mSelectAllScript;
    /**
     * Replaced by each reload rather than mutated; only deleteClick removes single entries.
     * Adapter position n maps to index n here.
     */
    ArrayList<ScriptInfo> scriptList;
    /**
     * Changed only by toggleManageMode; the adapter, the click handlers and the back key all
     * branch on it.
     */
    int manageMode = 0;//管理模式 0普通 1删除
    /**
     * Maps an adapter position to the selected script at that position; it is rebuilt whenever
     * scriptList is reloaded so no position refers to a script in the old list.
     */
    SparseArray<ScriptInfo> selectedScripts;
    ScriptAdapter scriptAdapter;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the @BindView ids up
        // in it.
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // 注册事件观察者
        EventDispatcher.getInstance().register(this);
        // SHELL模式下预先获取脚本服务
        if (IPCManager.getMode() == IPCManager.Mode.SHELL_SERVER) {
            IPCManager.getScriptService();
        }
        // This is static, so its value is shared across activity instances. getLocalIpAddress
        // reads it, and initViews already asks for the address.
        useLoopback = DeviceUtil.isLoopbackMode();
        initViews();

        // Registers a callback whose onNotify does nothing, so IPC notifications cause no action
        // here.
        IPCManager.addCallback(new IPCManager.Callback() {
            @Override
            public void onNotify() {
            }
        });
        // 判断有无使用Binder
        connectBinder();
    }


    /**
     * Acts only on Lollipop or later in IN_GAME mode. It asks ScreenCaptureManager for capture
     * access; on failure it shows a toast and calls itself again, so the request repeats until it
     * succeeds or the mode is no longer IN_GAME.
     */
    private void connectBinder() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || IPCManager.getMode() != IPCManager.Mode.IN_GAME) {
            return;
        }
        ScreenCaptureManager.getInstance().request(new ScreenCaptureManager.Callback() {
            @Override
            public void onSuccess() {
                Logger.log("MainActivity", "get binder server to run script");
            }

            @Override
            public void onFailure() {
                ToastUtil.show(getString(R.string.no_take_screen));
                connectBinder();
            }
        });
    }

    /**
     * Called from onCreate and on every script-mode change, so the start button follows the
     * current IPC mode.
     */
    private void updateScriptStartVisibility() {
        // SHELL模式下隐藏脚本开始按钮
        if (IPCManager.getMode() == IPCManager.Mode.SHELL_SERVER) {
            mScriptStart.setVisibility(View.GONE);
        } else {
            mScriptStart.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // The same fixed directory is scanned in onRefresh, reloadScriptList and onResume, and is
        // shown in the empty-state text below; a new path must be changed in all of these places.
        scriptList = ScriptLoader.loadScripts("/sdcard/xsp/");
        selectedScripts = new SparseArray<>();
        // The red-dot tag starts as Integer 0 because toggleManageMode casts it to int when
        // leaving manage mode.
        mSettingRedDot.setTag(0);
        mEnvironmentState.setText(getModeText());
        // Starts the status line in the INIT state; port -1 is passed through but not used by that
        // branch unless it falls through to NO_NET or IS_SERVICE_CLOSE.
        updateStatusText(IS_INIT, -1);
        // 设置TextView
        mNoLocalScriptPath.setText(getString(R.string.local_script_path_txt) + ":/sdcard/xsp/");
        // 更改脚本开始按钮显示状态
        updateScriptStartVisibility();
        // This branch sets the same layout as the 0→1 branch of toggleManageMode; keep the two in
        // step if either changes.
        if (manageMode == 1) {
            mScriptStart.setVisibility(View.GONE);
            mIPAddressPath.setVisibility(View.GONE);
            mBtnManage.setText(getString(R.string.cancel));
            mBtnSetting.setText(getString(R.string.delete));
            mSettingRedDot.setVisibility(View.GONE);
            mIconSwitch.setVisibility(View.GONE);
            mEnvironmentState.setVisibility(View.GONE);
            mSelectAllBox.setVisibility(View.VISIBLE);
            mSelectAllBox.setImageDrawable(getResources().getDrawable(R.drawable.icon_box));
            mScriptNumber.setText(getString(R.string.current_script_number, String.valueOf(scriptList.size())));
            mScriptNumber.setVisibility(View.VISIBLE);
            mSelectAllScript.setVisibility(View.VISIBLE);
        }
        scriptAdapter = new ScriptAdapter();
        mListView.setAdapter(scriptAdapter);
        // Only pull-to-refresh is used; toggleManageMode turns it off while in manage mode and
        // back on after.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(new ExListView.Listener() {

            @Override
            public void onRefresh() {
                // 刷新列表任务
                ThreadPool.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scriptList = ScriptLoader.loadScripts("/sdcard/xsp/");
                                // Reset with the new list because the old selection's positions
                                // would point at different scripts.
                                selectedScripts = new SparseArray<ScriptInfo>();
                                scriptAdapter.notifyDataSetChanged();
                                updateEmptyView();
                                // Ends the pull-to-refresh indicator started by the user's
                                // gesture.
                                mListView.stopRefresh();
                            }
                        });
                    }
                });
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Prefixes the mode label with the current-mode string; any mode outside the three listed
     * cases also gets the hybrid label.
     */
    private String getModeText() {
        String modeText;
        switch (IPCManager.getMode()) {
            case IN_GAME:
                modeText = getString(R.string.current_mode) + getString(R.string.in_game);
                break;
            case SHELL_SERVER:
                modeText = getString(R.string.current_mode) + getString(R.string.shell_server);
                break;
            case HYBRID:
                modeText = getString(R.string.current_mode) + getString(R.string.hybrid);
                break;
            default:
                modeText = getString(R.string.current_mode) + getString(R.string.hybrid);
        }
        return modeText;
    }

    /**
     * Returning true consumes the long press, so no click is delivered to the back view after it.
     */
    @OnLongClick(R.id.main_back)
    public boolean backClick() {
        toggleManageMode();
        return true;
    }

    @OnItemLongClick(R.id.xlistView)
    public boolean listItemLongClick() {
        toggleManageMode();
        return true;
    }

    /**
     * Adapter positions are offset by one here: position 0 is treated as a non-script row, and
     * tapping the first script gives position 1, which reads scriptList.get(0).
     */
    @OnItemClick(R.id.xlistView)
    public void listItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0)
            return;
        // Only Lua scripts open the editor, which is passed the script name; taps on other types
        // do nothing.
        if (scriptList.get(position - 1).getType() == ScriptInfo.Type.LUA) {
            Intent intent = new Intent(MainActivity.this,
                    EditActivity.class);
            intent.putExtra(IntentKeys.SCRIPT_NAME, scriptList.get(position - 1).getName());
            startActivity(intent);
        }
    }

    /**
     * The switch icon is hidden in manage mode, and this check also ignores clicks then.
     */
    @OnClick(R.id.icon_switch)
    public void changeModeClick() {
        if (manageMode == 0) {
            // 切换模式
            ModuleManager.getInstance().getActionHandler().handleAction(ModuleManager.ACTION_SWITCH_MODE);
        }
    }

    /**
     * Always selects every script; clicking again re-puts all indices rather than clearing the
     * selection.
     */
    @OnClick(R.id.select_all)
    public void selectAllClick() {
        mSelectAllBox.setImageDrawable(getResources().getDrawable(R.drawable.icon_box_gou));
        for (int i = 0; i < scriptList.size(); i++) {
            selectedScripts.put(i, scriptList.get(i));
        }
        scriptAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Reached through onClickSetting while in manage mode. For each selected script it deletes the
     * file if present and purges its engine cache; any exception is swallowed so the other scripts
     * are still processed. Scripts are removed from scriptList by object, not by index, so earlier
     * removals don't shift later ones. Example: list [A, B, C] with {0: A, 2: C} selected ends as
     * [B].
     */
    public void deleteClick(View v) {
        for (int i = 0; i < selectedScripts.size(); i++) {
            ScriptInfo script = selectedScripts.valueAt(i);
            try {
                File file = new File(script.getPath());
                if (file.exists()) {
                    file.delete();
                }
                // 清除脚本缓存
                XModAPI.purgeCache(script.getPath());
            } catch (Exception e) {
            }
            scriptList.remove(script);
        }
        // With at least one script deleted, onClickManager (still in manage mode) calls
        // toggleManageMode and returns to normal mode; with nothing selected the screen stays in
        // manage mode. This must run after the loop, because toggleManageMode clears
        // selectedScripts.
        if (selectedScripts.size() != 0) {
            onClickManager(v);
        }
        selectedScripts.clear();
        scriptAdapter.notifyDataSetChanged();
        updateEmptyView();

    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void notifyStateChange(EngineEnvironmentStateChangeEvent stateChangeEvent) {
        // Updates the status first, then rescans the directory, since a changed engine environment
        // may change which scripts load.
        updateEnvironmentState(stateChangeEvent);
        // 引擎环境变化---刷新列表
        reloadScriptList();
    }

    private void updateEnvironmentState(EngineEnvironmentStateChangeEvent stateChangeEvent) {
        // 根据当前环境更新text显示
        Logger.log("MainActivity", "isActive :" + stateChangeEvent.isOk);
        // Outside IN_GAME a failed engine shows the NOT_ACTIVE link to script-mode settings; in
        // IN_GAME mode the IP/port status is shown whatever isOk says.
        if (IPCManager.Mode.IN_GAME != IPCManager.getMode() && !stateChangeEvent.isOk) {
            updateStatusText(NOT_ACTIVE, 0);
        } else {
            // 正常显示状态
            updateStatusText(SHOW_IP_AND_PORT, socketPort);
        }
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void onScriptModeChange(ScriptModeChangeEvent modeChange) {
        mEnvironmentState.setText(getModeText());
        // Builds an event from the engine manager's current state so the same status logic as
        // notifyStateChange can be reused.
        EngineEnvironmentStateChangeEvent stateChangeEvent = new EngineEnvironmentStateChangeEvent();
        stateChangeEvent.isOk = XModEngineStateManager.getInstance().isOk();
        stateChangeEvent.mode = XModEngineStateManager.getInstance().getMode();
        updateEnvironmentState(stateChangeEvent);
        // 判断是否使用了Binder
        connectBinder();
        // SHELL模式下预先获取脚本服务
        if (IPCManager.getMode() == IPCManager.Mode.SHELL_SERVER) {
            IPCManager.getScriptService();
        }
        // 更改脚本开始按钮显示状态
        updateScriptStartVisibility();
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void showIPAndPort(ServerAddressEvent addressEvent) {
        // An empty address is ignored; otherwise the text uses this device's own IP from
        // getLocalIpAddress and the event's port, not the address itself.
        if (TextUtils.isEmpty(addressEvent.getAddress())) {
            return;
        }
        // A miniweb port of -1 is shown as the server-not-started text instead of a number.
        int httpServerPort = XModAPI.miniwebPort();
        // 刷新IP、PORT
        ipAddressText = getString(R.string.device_ip_format, getLocalIpAddress(), addressEvent.getPort(), httpServerPort == -1 ? getString(R.string.server_not_started) : String.valueOf(httpServerPort));
        mIPAddressPath.setText(ipAddressText);
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void refreshClientState(ClientStateEvent clientEvent) {
        Logger.log("MainActivity", "state : " + clientEvent.getState());
        // Only logs: state 0 is logged as a socket success and any other value as a failure; the
        // UI is not changed.
        if (clientEvent.getState() == 0) {
            Logger.log("MainActivity", "socket succ");
        } else {
            Logger.log("MainActivity", "socket fail");
        }
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void refreshSocketState(SocketPortEvent socketEvent) {
        int port = socketEvent.getPort();
        //刷新当前端口
        socketPort = port;
        // 如果PORT不大于0,停止Socket服务
        handleSocketState(port);
        // Passes the same port on to the float view model.
        FloatViewModel.getInstance().setPort(port);
    }

    public static String getLocalIpAddress() {
        if (useLoopback) {
            return "127.0.0.1";
        }
        WifiManager wifiManager = (WifiManager) AppUtils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ipAddress = formatIpAddress(wifiInfo.getIpAddress());
            if ("0.0.0.0".equals(ipAddress)) {
                return null;
            } else {
                return ipAddress;
            }
        } else {
            return null;
        }
    }

    /**
     * WifiInfo stores the address with the first octet in the lowest byte. Example: 0x0101A8C0
     * gives C0=192, A8=168, 01=1, 01=1, i.e. 192.168.1.1. The & 0xFF on the last term matters
     * because >> sign-extends: for 0xC0A80101, >> 24 yields -64, and masking gives 192.
     */
    private static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Keys for updateStatusText's switch, compared by string value; IS_INIT's value is "INIT", not
     * its name.
     */
    private static final String NOT_ACTIVE = "NOT_ACTIVE";
    private static final String SHOW_IP_AND_PORT = "SHOW_IP_AND_PORT";
    private static final String NO_NET = "NO_NET";
    private static final String IS_SERVICE_CLOSE = "IS_SERVICE_CLOSE";
    private static final String IS_INIT = "INIT";

    /**
     * Sets the status line for one state; IS_INIT and SHOW_IP_AND_PORT may redirect once into
     * IS_SERVICE_CLOSE or NO_NET, which never redirect further. SERVICE_ENABLED defaults to true
     * when unset.
     */
    private void updateStatusText(String type, int port) {
        switch (type) {
            case IS_INIT:
                if (!Preferences.getBoolean(PrefKeys.SERVICE_ENABLED, true)) {
                    updateStatusText(IS_SERVICE_CLOSE, port);
                    return;
                } else {
                    // Shown until another state replaces it; the socket is opened only when an IP
                    // is available.
                    ipAddressText = getString(R.string.device_ip_opening);
                    mIPAddressPath.setText(ipAddressText);
                    if (getLocalIpAddress() == null) {
                        updateStatusText(NO_NET, port);
                        return;
                    }
                    // The socket connection is opened off the main thread.
                    ThreadPool.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            IDEJNIHelper.openSocketConnect();
                        }
                    });
                }
                break;
            case SHOW_IP_AND_PORT:
                // 服务关闭时提示
                if (!Preferences.getBoolean(PrefKeys.SERVICE_ENABLED, true)) {
                    updateStatusText(IS_SERVICE_CLOSE, port);
                    return;
                }
                // Needs both a positive port and a local IP; for example, socketPort's default of
                // 0 ends up in NO_NET.
                if (port > 0 && getLocalIpAddress() != null) {
                    int httpServerPort = XModAPI.miniwebPort();
                    // 刷新IP、PORT
                    ipAddressText = getString(R.string.device_ip_format, getLocalIpAddress(), port, httpServerPort == -1 ? getString(R.string.server_not_started) : String.valueOf(httpServerPort));
                    mIPAddressPath.setText(ipAddressText);
                } else {
                    updateStatusText(NO_NET, port);
                }
                break;
            case NO_NET:
                // 网络未连接时
                SpanTextBuilder noNetBuilder = new SpanTextBuilder();
                noNetBuilder.append(getString(R.string.connect_ide_fail));
                noNetBuilder.append(getString(R.string.connect_ide_again));
                noNetBuilder.setColor(getResources().getColor(R.color.common_blue));
                // The clickable range assumes the built text is the fail message followed by the
                // retry text.
                SpannableString noNetSpannableString = new SpannableString(noNetBuilder.build());
                ClickableSpan putUpClickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        if (!Preferences.getBoolean(PrefKeys.SERVICE_ENABLED, true)) {
                            ToastUtil.show(getString(R.string.please_open_service));
                        } else {
                            ThreadPool.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Closes before opening so the retry starts from a closed
                                    // connection; skipped with a toast when the service setting is
                                    // off.
                                    IDEJNIHelper.closeSocketConnect();
                                    IDEJNIHelper.openSocketConnect();
                                }
                            });
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the link's color but drops the default underline.
                        ds.setUnderlineText(false);
                    }
                };
                // 设置部分文字可点击（重新连接）
                noNetSpannableString.setSpan(putUpClickSpan, getString(R.string.connect_ide_fail).length(), getString(R.string.connect_ide_fail).length() + getString(R.string.connect_ide_again).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mIPAddressPath.setText(noNetSpannableString);
                // LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
                mIPAddressPath.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case IS_SERVICE_CLOSE:
                // 当服务关闭时
                ipAddressText = getString(R.string.device_service_close);
                mIPAddressPath.setText(ipAddressText);
                break;
            case NOT_ACTIVE:
                SpanTextBuilder notActiveBuilder = new SpanTextBuilder();
                notActiveBuilder.append(getString(R.string.main_text_bottom_text_init_fail_prefix));
                notActiveBuilder.append(getString(R.string.main_text_bottom_text_init_fail_prefix_append));
                notActiveBuilder.setColor(getResources().getColor(R.color.common_blue));
                SpannableString notActiveSpannableString = new SpannableString(notActiveBuilder.build());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        // The link opens the script-mode settings screen through the router.
                        Router.build("script_mode_setting").navigate(MainActivity.this);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                // 设置部分文字可点击（跳转到脚本模式设置）
                notActiveSpannableString.setSpan(clickableSpan, getString(R.string.main_text_bottom_text_init_fail_prefix).length(), getString(R.string.main_text_bottom_text_init_fail_prefix).length() + getString(R.string.main_text_bottom_text_init_fail_prefix_append).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mIPAddressPath.setText(notActiveSpannableString);
                mIPAddressPath.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A port of 0 or less closes the socket and shows the retry link; any positive port shows the
     * address. Unlike SHOW_IP_AND_PORT, the close branch does not check the service setting.
     */
    private void handleSocketState(int port) {
        if (port <= 0) {
            IDEJNIHelper.closeSocketConnect();
            // 提示wifi未连
            updateStatusText(NO_NET, port);
        } else {
            // 正常显示状态
            updateStatusText(SHOW_IP_AND_PORT, port);
        }
    }

    private void toggleManageMode() {
        // Clearing first means entering or leaving manage mode always starts with nothing
        // selected.
        selectedScripts.clear();
        if (manageMode == 0) {
            manageMode = 1;
            mScriptStart.setVisibility(View.GONE);
            mIPAddressPath.setVisibility(View.GONE);
            mBtnManage.setText(getString(R.string.cancel));
            mBtnSetting.setText(getString(R.string.delete));
            mSettingRedDot.setVisibility(View.GONE);
            mIconSwitch.setVisibility(View.GONE);
            mEnvironmentState.setVisibility(View.GONE);
            mSelectAllBox.setVisibility(View.VISIBLE);
            mSelectAllBox.setImageDrawable(getResources().getDrawable(R.drawable.icon_box));
            mScriptNumber.setText(getString(R.string.current_script_number, String.valueOf(scriptList.size())));
            mScriptNumber.setVisibility(View.VISIBLE);
            mSelectAllScript.setVisibility(View.VISIBLE);
            // Pull refresh is stopped and disabled so a pull cannot reload the list and discard
            // the selection while in manage mode.
            mListView.stopRefresh();
            mListView.setPullRefreshEnable(false);

        } else if (manageMode == 1) {
            manageMode = 0;
            mScriptStart.setVisibility(View.VISIBLE);
            mIPAddressPath.setVisibility(View.VISIBLE);
            mBtnManage.setText(getString(R.string.new_file));
            mBtnSetting.setText(getString(R.string.setting));
            // The tag records whether the dot was meant to be shown before manage mode hid it; it
            // must hold an Integer, or the cast fails.
            if ((int) mSettingRedDot.getTag() == 1) {
                mSettingRedDot.setVisibility(View.VISIBLE);
            }
            mListView.setPullRefreshEnable(true);
            mIconSwitch.setVisibility(View.VISIBLE);
            mEnvironmentState.setVisibility(View.VISIBLE);
            mSelectAllBox.setVisibility(View.GONE);
            mSelectAllScript.setVisibility(View.GONE);
            mScriptNumber.setVisibility(View.GONE);
        }
        // Redraws rows so they switch between checkboxes and run buttons.
        scriptAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * In manage mode this button reads cancel and leaves the mode; otherwise it opens an empty
     * editor for a new file.
     */
    @OnClick(R.id.btn_manage)
    public void onClickManager(View v) {
        if (manageMode == 1) {
            toggleManageMode();
        } else {
            Intent intent = new Intent(MainActivity.this, EditActivity.class);
            startActivity(intent);
        }
    }

    /**
     * In manage mode this button reads delete; otherwise it opens settings and clears the red dot.
     */
    @OnClick(R.id.btn_setting)
    public void onClickSetting(View v) {
        if (manageMode == 1) {
            deleteClick(v);
        } else {
            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(intent);
            setSettingRedDotVisible(false);
        }
    }

    /**
     * Reads the activity's scriptList, selectedScripts and manageMode directly, so every change to
     * them needs notifyDataSetChanged. getCount returns 0 while scriptList is null.
     */
    class ScriptAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (scriptList != null) {
                return scriptList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (scriptList != null) {
                return scriptList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through ViewHolder, so both click listeners are set again on every
         * bind to capture the current position; a listener left over from a recycled row would act
         * on the wrong script.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getApplicationContext(), R.layout.item_listview_main, null);
                // The icon id comes from the core module's R class, while the other ids come from
                // the app's R.
                holder.icon = convertView.findViewById(cn.dorbera.xmod.core.R.id.icon);
                holder.nameText = convertView.findViewById(R.id.name);
                holder.maskView = convertView.findViewById(R.id.script_mask);
                holder.maskLayoutView = convertView.findViewById(R.id.script_mask_layout);
                holder.sizeText = convertView.findViewById(R.id.size);
                holder.runButton = convertView.findViewById(R.id.btn_run_script);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Saves the script path under RUN_SCRIPT_PATH, stops any running script, kills the
            // ":float" process if it is running, then asks the launch service to start this app's
            // package 200 ms later. RemoteException from either IPC step is only printed.
            holder.runButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Preferences.putString(ScriptKeys.RUN_SCRIPT_PATH, scriptList.get(position).getPath());
                        if (IPCManager.getScriptService().isScriptRunning()) {
                            IPCManager.getScriptService().stopScript();
                        }
                        if (AppUtils.isProcessRunning(AppUtils.getContext(), AppUtils.getAppPackageName() + ":float")) {
                            ProcessUtil.killProcess(AppUtils.getContext(), AppUtils.getContext().getPackageName() + ":float");
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    IPCManager.getLaunchService().start(AppUtils.getAppPackageName());
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
            if (scriptList.get(position) != null) {
                if (scriptList.get(position).getType() == ScriptInfo.Type.LUA) {
                    holder.icon.setBackgroundResource(R.drawable.icon_script_lua);
                } else {
                    holder.icon.setBackgroundResource(R.drawable.icon_script_xsp);
                }
                holder.nameText.setText(scriptList.get(position).getName());
                holder.sizeText.setText(FileSizeFormatter.format(scriptList.get(position).getSize()));
            }
            // Uses the same position key as selectedScripts to draw a checked or empty box.
            if (selectedScripts.get(position) != null) {
                holder.maskView.setBackgroundResource(R.drawable.icon_box_gou);
            } else {
                holder.maskView.setBackgroundResource(R.drawable.icon_box);
            }
            holder.maskLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's selection and updates its box image directly, without
                    // redrawing the whole list.
                    if (selectedScripts.get(position) != null) {
                        selectedScripts.remove(position);
                        v.findViewById(R.id.script_mask).setBackgroundResource(R.drawable.icon_box);
                    } else {
                        selectedScripts.put(position, scriptList.get(position));
                        v.findViewById(R.id.script_mask).setBackgroundResource(R.drawable.icon_box_gou);
                    }
                }
            });
            // In normal mode the run button appears only in SHELL_SERVER mode, where the top start
            // button is hidden; in manage mode only the checkbox is shown.
            if (manageMode == 0) {
                holder.maskLayoutView.setVisibility(View.GONE);
                if (IPCManager.getMode() == IPCManager.Mode.SHELL_SERVER) {
                    holder.runButton.setVisibility(View.VISIBLE);
                } else {
                    holder.runButton.setVisibility(View.GONE);
                }
            } else {
                holder.maskLayoutView.setVisibility(View.VISIBLE);
                holder.runButton.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

    /**
     * Caches a row's child views and is stored as the row's tag, so findViewById runs once per
     * inflated row.
     */
    class ViewHolder {
        ImageView icon;
        TextView runButton;
        TextView nameText;
        TextView sizeText;
        View maskLayoutView;
        View maskView;
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void refreshScriptList(ScriptListRefreshEvent scriptListEvent) {
        // reload a data from file.
        reloadScriptList();
    }

    /**
     * Rescans the directory, resets the selection and redraws. It leaves manageMode as it is, so a
     * reload during manage mode keeps the mode but empties the selection.
     */
    public void reloadScriptList() {
        scriptList = ScriptLoader.loadScripts("/sdcard/xsp/");
        selectedScripts = new SparseArray<ScriptInfo>();
        scriptAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @OnEvent(thread = ThreadKind.MAIN)
    public void setSettingRedDotShow(SettingRedDotEvent redDotEvent) {
        setSettingRedDotVisible(redDotEvent.isShow());
    }

    /**
     * The null check covers calls after onDestroy, when ButterKnife's unbind has cleared the bound
     * fields. The tag mirrors the intended visibility so toggleManageMode can restore it.
     */
    public void setSettingRedDotVisible(boolean isShow) {
        if (mSettingRedDot != null) {
            if (isShow) {
                mSettingRedDot.setVisibility(View.VISIBLE);
                mSettingRedDot.setTag(1);
            } else {
                mSettingRedDot.setVisibility(View.GONE);
                mSettingRedDot.setTag(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns true, so the activity never finishes directly from this key: manage
        // mode is left, or an exit dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (manageMode == 1) {
                toggleManageMode();
            } else {
                // 弹出退出确认对话框
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder
                        .setTitle(getString(R.string.tips))
                        .setMessage(getString(R.string.exit_app_tip)).setPositiveText(getString(R.string.ok))
                        .setNegativeText(getString(R.string.cancel))
                        .setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming closes the socket, finishes the activity and then
                                // shuts down the IPC manager.
                                IDEJNIHelper.closeSocketConnect();
                                finish();
                                IPCManager.shutdown();
                            }
                        })
                        .setCancelable(false).show(ActivityTracker.getTopActivity());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.no_script_game_library)
    public void onGameLibraryStart() {
        // Opens the game library from the empty-list view, tagging the source as MainActivity.
        Router.build("game_library")
                .withExtra("from", "MainActivity")
                .navigate(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 刷新数据
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The views are unbound once the screen is destroyed.
                        if (isDestroyed()) {
                            return;
                        }
                        scriptList = ScriptLoader.loadScripts("/sdcard/xsp/");
                        selectedScripts = new SparseArray<ScriptInfo>();
                        scriptAdapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                });
            }
        });

    }

    /**
     * Called after every list change; the tip and the path hint show only when no scripts were
     * found.
     */
    private void updateEmptyView() {
        if (scriptList.size() == 0) {
            mNoScriptTip.setVisibility(View.VISIBLE);
            mNoLocalScriptPath.setVisibility(View.VISIBLE);
        } else {
            mNoScriptTip.setVisibility(View.GONE);
            mNoLocalScriptPath.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the dispatcher from calling this instance's @OnEvent handlers; views
        // are unbound after that.
        EventDispatcher.getInstance().unregister(this);
        unbinder.unbind();
    }

}
