/*
 * Drives MainActivity through the screens it opens and checks what comes back to it. After a click
 * on main, next takes the intent main fired and starts that screen through start, so the base
 * class tears it down. Results return to main through script files in DIR, the settings switch,
 * the IPCManager stub's mode and the package manager shadow.
 */
package cn.dorbera.xmod.idehelper;

import static cn.dorbera.xmod.idehelper.MainActivityTest.row;
import static cn.dorbera.xmod.idehelper.MainActivityTest.scriptCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.flamingo.ipc.IPCManager;
import com.fenbevik.idehelper.activity.EditActivity;
import com.fenbevik.idehelper.activity.GameLibraryActivity;
import com.fenbevik.idehelper.activity.ScriptModeSettingActivity;
import com.fenbevik.idehelper.activity.SettingActivity;
import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.constants.IntentKeys;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends ScreenTestBase {

    /** The screen `from` started last, checked to be `screen` and built from the app's intent. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes and clears the intent from the shadow; if nothing was started it is null and the
        // next line fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting from the app's own intent gives the screen the same extras, such as the script
        // name.
        return start(Robolectric.buildActivity(screen, intent)).get();
    }

    private static void clickRow(MainActivity main, int position) {
        ListView list = main.mListView;
        // Builds the row's view with no view to reuse and passes the position as the id; idle then
        // runs what the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static EditActivity save(EditActivity edit, String name, String content) {
        ((TextView) edit.findViewById(R.id.edit_name)).setText(name);
        ((TextView) edit.findViewById(R.id.edit_content)).setText(content);
        edit.findViewById(R.id.btn_save).performClick();
        return edit;
    }

    @Test
    public void luaRowOpensEditorAndSavedOrNewScriptsShowInList() throws Exception {
        File lua = write("a.lua", "print(1)");
        write("b.xsp", "x");
        File created = expect("new.lua");
        MainActivity main = launch();
        settle();

        // Position 2 must start nothing, while position 1 must open EditActivity on a.lua.
        clickRow(main, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
        clickRow(main, 1);
        EditActivity edit = next(main, EditActivity.class);
        assertEquals("a.lua", edit.getIntent().getStringExtra(IntentKeys.SCRIPT_NAME));
        assertEquals("print(1)", ((TextView) edit.findViewById(R.id.edit_content)).getText().toString());
        // An empty name keeps a.lua. "print(12345)" is 12 ASCII characters, so the file holds 12
        // bytes and row 1 reads "a.lua 12 B lua".
        assertTrue(save(edit, "", "print(12345)").isFinishing());
        assertEquals("print(12345)", new String(Files.readAllBytes(lua.toPath()), "UTF-8"));
        assertEquals("a.lua 12 B lua", row(main, 1));

        main.mBtnManage.performClick();
        idle();
        // The spaces around the name do not end up in the file name: the saved file is new.lua,
        // holding the one byte "n", and it shows as a new row at position 3.
        assertTrue(save(next(main, EditActivity.class), " new.lua ", "n").isFinishing());
        assertEquals("n", new String(Files.readAllBytes(created.toPath()), "UTF-8"));
        assertEquals("new.lua 1 B lua", row(main, 3));

        main.mBtnManage.performClick();
        idle();
        // A name of only spaces keeps the editor open with the file_name_empty toast and writes
        // nothing, so DIR still holds only a.lua, b.xsp and new.lua.
        assertFalse(save(next(main, EditActivity.class), "  ", "lost").isFinishing());
        assertEquals(main.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(3, DIR.list().length);
        assertEquals(3, scriptCount(main));
    }

    @Test
    public void settingsHidesRedDotAndServiceOffShowsClosedOnNextMainScreen() {
        MainActivity main = launch();
        main.setSettingRedDotVisible(true);
        assertEquals(View.VISIBLE, main.mSettingRedDot.getVisibility());

        main.mBtnSetting.performClick();
        idle();
        assertEquals(View.GONE, main.mSettingRedDot.getVisibility());
        // The service switch starts on; clicking it turns the service off for screens launched
        // afterwards.
        Switch service = next(main, SettingActivity.class).findViewById(R.id.switch_service);
        assertTrue(service.isChecked());
        service.performClick();

        MainActivity next = launch();
        assertEquals(main.getString(R.string.device_service_close), next.mIPAddressPath.getText().toString());
        // An engine that becomes ready does not bring the address back while the service is off.
        IPCManager.getScriptService();
        IPCManager.setMode(IPCManager.Mode.HYBRID);
        assertEquals(main.getString(R.string.device_service_close), next.mIPAddressPath.getText().toString());
    }

    @Test
    public void modeIconOpensModeSettingsOutsideManageModeAndShellServerUpdatesMain() {
        MainActivity main = launch();
        View back = main.findViewById(R.id.main_back);
        // The first long click enters manage mode, where the mode icon starts nothing; the second
        // long click leaves it.
        back.performLongClick();
        main.mIconSwitch.performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        back.performLongClick();

        main.mIconSwitch.performClick();
        idle();
        // The shell server choice shows up on the main screen, which is still open; that screen
        // also hides the script start control.
        next(main, ScriptModeSettingActivity.class).findViewById(R.id.mode_shell_server).performClick();
        idle();
        assertEquals(main.getString(R.string.current_mode) + main.getString(R.string.shell_server),
                main.mEnvironmentState.getText().toString());
        assertEquals(View.GONE, main.mScriptStart.getVisibility());
    }

    @Test
    public void gameLibraryLinkListsInstalledGamesAndLaunchesOne() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Only the game package gets a launcher activity with a MAIN and LAUNCHER filter, so it
        // alone can be started from the library.
        install(pm, "com.example.tool", ApplicationInfo.CATEGORY_PRODUCTIVITY);
        install(pm, "com.example.game", ApplicationInfo.CATEGORY_GAME);
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(pm).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(game, filter);
        MainActivity main = launch();
        settle();
        // No script files were written, so main shows its empty state, which holds the game
        // library link.
        assertEquals(0, scriptCount(main));

        main.findViewById(R.id.no_script_game_library).performClick();
        idle();
        GameLibraryActivity library = next(main, GameLibraryActivity.class);
        assertEquals("MainActivity", library.getIntent().getStringExtra("from"));
        ListView list = library.findViewById(R.id.game_list);
        // The tool is left out: only the CATEGORY_GAME package is listed, under its label "Game".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Game", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("com.example.game", shadowOf(library).getNextStartedActivity().getPackage());
    }

    private static void install(PackageManager pm, String name, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.category = category;
        // The label is set without a resource, and it is the text the library list shows.
        info.applicationInfo.nonLocalizedLabel = category == ApplicationInfo.CATEGORY_GAME ? "Game" : "Tool";
        shadowOf(pm).installPackage(info);
    }
}
