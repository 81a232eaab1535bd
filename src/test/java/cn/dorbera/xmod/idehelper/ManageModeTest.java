/*
 * Robolectric tests of MainActivity's manage mode, its pull-to-refresh header and its exit prompt.
 * Helpers send raw touch events, press back through onKeyDown, long-press a row through the list's
 * own listener, and tick a script's checkbox through the adapter. assertManaging checks every view
 * manage mode changes: the manageMode flag, both button labels, the select-all box and the
 * selected-count line.
 */
package cn.dorbera.xmod.idehelper;

import static cn.dorbera.xmod.idehelper.MainActivityTest.row;
import static cn.dorbera.xmod.idehelper.MainActivityTest.scriptCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flamingo.ipc.IPCManager;
import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.model.ScriptListRefreshEvent;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ManageModeTest extends ScreenTestBase {

    private static void touch(View view, int action, float y) {
        // Event at x = 50 and the given y; recycled after dispatch because obtain takes it from a
        // shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void back(MainActivity activity) {
        // onKeyDown must report the back key as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
    }

    /** What AbsListView.performLongPress does: the list's own item long-click listener (ButterKnife's). */
    private static boolean longPressRow(MainActivity activity, View row) {
        // List position 1 is the first script, since position 0 is the header.
        return activity.mListView.getOnItemLongClickListener().onItemLongClick(activity.mListView, row, 1, 0);
    }

    /** Clicks the checkbox of script i (scriptList index) in a row rendered by the app's adapter. */
    private static void tick(MainActivity activity, int i) {
        // Adapter index 0 is the first script; unlike list positions, there is no header offset.
        activity.scriptAdapter.getView(i, null, activity.mListView).findViewById(R.id.script_mask_layout).performClick();
    }

    private static void assertManaging(MainActivity activity, boolean managing, int count) {
        assertEquals(managing ? 1 : 0, activity.manageMode);
        assertEquals(activity.getString(managing ? R.string.cancel : R.string.new_file), activity.mBtnManage.getText().toString());
        assertEquals(activity.getString(managing ? R.string.delete : R.string.setting), activity.mBtnSetting.getText().toString());
        assertEquals(managing ? View.VISIBLE : View.GONE, activity.mSelectAllBox.getVisibility());
        assertEquals(managing ? View.VISIBLE : View.GONE, activity.mScriptNumber.getVisibility());
        if (managing) {
            assertEquals(activity.getString(R.string.current_script_number, String.valueOf(count)),
                    activity.mScriptNumber.getText().toString());
        }
    }

    /**
     * Dragging down from y 10 to 400 and releasing shows the refreshing text at once while the old
     * list stays. After the reload the new file appears, the header text resets and its height
     * collapses to 0.
     */
    @Test
    public void pullReloadsListThenHeaderStopsRefreshing() throws Exception {
        write("a.lua", "a");
        final MainActivity activity = launch();
        settle();
        write("b.lua", "b");
        final TextView header = (TextView) ((ViewGroup) activity.mListView.getChildAt(0)).getChildAt(0);

        touch(activity.mListView, MotionEvent.ACTION_DOWN, 10);
        touch(activity.mListView, MotionEvent.ACTION_MOVE, 400);
        touch(activity.mListView, MotionEvent.ACTION_UP, 400);
        assertEquals(activity.getString(R.string.refreshing), header.getText().toString());
        assertEquals(1, scriptCount(activity));

        waitFor(() -> scriptCount(activity) == 2);
        assertEquals("b.lua 1 B lua", row(activity, 2));
        assertEquals(activity.getString(R.string.pull_to_refresh), header.getText().toString());
        assertEquals(0, header.getLayoutParams().height);
    }

    @Test
    public void backLongPressTicksAndDeletesTwoScripts() throws Exception {
        File a = write("a.lua", "a");
        File b = write("b.lua", "b");
        File c = write("c.xsp", "c");
        MainActivity activity = launch();
        settle();

        // Long-pressing the back button enters manage mode with all three scripts counted.
        assertTrue(activity.findViewById(R.id.main_back).performLongClick());
        assertManaging(activity, true, 3);
        // Delete with nothing ticked leaves the mode and the files unchanged.
        activity.mBtnSetting.performClick();
        idle();
        assertManaging(activity, true, 3);
        assertEquals(3, scriptCount(activity));

        // Ticks index 0 and 2, which are a.lua and c.xsp.
        tick(activity, 0);
        tick(activity, 2);
        activity.mBtnSetting.performClick();
        idle();
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertFalse(c.exists());
        // Delete removes exactly the ticked files, reloads the list and leaves manage mode.
        assertEquals(1, scriptCount(activity));
        assertEquals("b.lua 1 B lua", row(activity, 1));
        assertManaging(activity, false, 0);
    }

    /**
     * A reload while managing drops the ticks, so the delete that follows removes nothing and
     * manage mode stays on.
     */
    @Test
    public void reloadInManageModeDropsTicks() throws Exception {
        File a = write("a.lua", "a");
        MainActivity activity = launch();
        settle();
        activity.findViewById(R.id.main_back).performLongClick();
        tick(activity, 0);

        File first = write("0.lua", "0");
        // 0.lua sorts before a.lua, so after the reload it sits at index 0 where a.lua's tick was.
        EventDispatcher.getInstance().post(new ScriptListRefreshEvent());
        activity.mBtnSetting.performClick();
        idle();
        assertTrue(a.exists());
        assertTrue(first.exists());
        assertEquals(1, activity.manageMode);
    }

    @Test
    public void rowLongPressThenBackOrCancelLeaveAndSelectAllEmptiesFolder() throws Exception {
        write("a.lua", "a");
        write("b.xsp", "b");
        MainActivity activity = launch();
        settle();
        View first = activity.scriptAdapter.getView(0, null, activity.mListView);

        assertTrue(longPressRow(activity, first));
        assertManaging(activity, true, 2);
        // Back in manage mode only leaves the mode; no exit dialog appears.
        back(activity);
        assertManaging(activity, false, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        longPressRow(activity, first);
        // In manage mode the left button reads cancel and leaves the mode instead of starting
        // another screen.
        activity.mBtnManage.performClick();
        idle();
        assertManaging(activity, false, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        longPressRow(activity, first);
        // Select all then delete empties the folder and shows the empty tip.
        activity.findViewById(R.id.select_all).performClick();
        idle();
        activity.mBtnSetting.performClick();
        idle();
        assertEquals(0, DIR.list().length);
        assertEquals(0, scriptCount(activity));
        assertEquals(View.VISIBLE, activity.mNoScriptTip.getVisibility());
        assertManaging(activity, false, 0);
    }

    /**
     * Back in normal mode asks with exit_app_tip. Cancel keeps the activity and the engine
     * connection; confirm finishes the activity and disconnects the engine.
     */
    @Test
    public void backInNormalModeAsksBeforeExit() {
        MainActivity activity = launch();
        // Connects the engine so the test can see whether exiting disconnects it.
        IPCManager.getScriptService();

        back(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_app_tip), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(IPCManager.isConnected());

        back(activity);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(IPCManager.isConnected());
    }
}
