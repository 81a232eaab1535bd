/*
 * Robolectric tests of MainActivity's script list, empty-folder tip, event delivery from other
 * threads and the styling of the status link. Helpers render one list row as name, size text and
 * icon kind, count scripts without the header row, and post an event from a separate thread that
 * is joined before returning. Script files are written into DIR before launch.
 */
package cn.dorbera.xmod.idehelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.model.ScriptListRefreshEvent;
import com.fenbevik.idehelperb.model.SettingRedDotEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ScreenTestBase {

    /** name, size text and icon of list row n (row 0 is the pull-to-refresh header). */
    static String row(MainActivity activity, int n) {
        ListAdapter adapter = activity.mListView.getAdapter();
        View view = adapter.getView(n, null, activity.mListView);
        // The icon is told apart by the drawable resource its background was created from; any
        // other drawable gives ?.
        int icon = shadowOf(view.findViewById(R.id.icon).getBackground()).getCreatedFromResId();
        return ((TextView) view.findViewById(R.id.name)).getText() + " "
                + ((TextView) view.findViewById(R.id.size)).getText()
                + (icon == R.drawable.icon_script_lua ? " lua" : icon == R.drawable.icon_script_xsp ? " xsp" : " ?");
    }

    static int scriptCount(MainActivity activity) {
        // Minus one for the pull-to-refresh header at position 0.
        return activity.mListView.getAdapter().getCount() - 1;
    }

    static void postFromOtherThread(final Object event) throws InterruptedException {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                EventDispatcher.getInstance().post(event);
            }
        });
        thread.start();
        // Joining guarantees the post has returned before the test checks what the main thread has
        // done.
        thread.join();
    }

    /**
     * Only .lua and .xsp files are listed, sorted by name, with sizes by byte count: 8 bytes give
     * 8 B, 1536 give 1.5 KB and 3 * 512 * 1024 = 1572864 give 1.5 MB.
     */
    @Test
    public void listsScriptsOfFolder() throws Exception {
        write("b.xsp", new byte[1536]);
        write("a.lua", "print(1)");
        write("c.lua", new byte[3 * 512 * 1024]);
        write("notes.txt", "not a script");
        MainActivity activity = launch();

        assertEquals(3, scriptCount(activity));
        assertEquals("a.lua 8 B lua", row(activity, 1));
        assertEquals("b.xsp 1.5 KB xsp", row(activity, 2));
        assertEquals("c.lua 1.5 MB lua", row(activity, 3));
        assertEquals(View.GONE, activity.mNoScriptTip.getVisibility());
    }

    @Test
    public void missingFolderShowsEmptyTipAndPath() throws Exception {
        // With the scripts folder gone, listFiles returns null and the list is empty.
        DIR.delete();
        MainActivity activity = launch();
        // The tip follows the reload that onResume starts.
        settle();

        assertEquals(0, scriptCount(activity));
        assertEquals(View.VISIBLE, activity.mNoScriptTip.getVisibility());
        assertEquals(View.VISIBLE, activity.mNoLocalScriptPath.getVisibility());
        // The path text is the label, a colon and the fixed /sdcard/xsp/ folder.
        assertEquals(activity.getString(R.string.local_script_path_txt) + ":/sdcard/xsp/",
                activity.mNoLocalScriptPath.getText().toString());
    }

    @Test
    public void eventsFromOtherThreadsArriveOnMainThreadUntilDestroyed() throws Exception {
        write("a.lua", "a");
        ActivityController<MainActivity> controller = start(Robolectric.buildActivity(MainActivity.class));
        MainActivity activity = controller.get();
        settle();

        write("b.lua", "b");
        postFromOtherThread(new ScriptListRefreshEvent());
        // Still 1 before idle: the event posted from another thread is handled on the main looper.
        assertEquals(1, scriptCount(activity));
        idle();
        assertEquals(2, scriptCount(activity));

        postFromOtherThread(new SettingRedDotEvent(true));
        idle();
        assertEquals(View.VISIBLE, activity.mSettingRedDot.getVisibility());

        // Destroyed before the reload that onResume starts.
        controller.pause().resume().pause().stop().destroy();
        write("c.lua", "c");
        postFromOtherThread(new ScriptListRefreshEvent());
        settle();
        // After destroy the activity no longer reacts to refresh events, so c.lua never joins the
        // list.
        assertEquals(2, activity.scriptList.size());
    }

    /**
     * Without network the status is the fail text plus a reconnect part, and only that second part
     * is a link in common_blue: both spans run from fail.length() to the end of the text.
     */
    @Test
    public void noNetworkStatusLinksJustItsSecondPart() {
        MainActivity activity = launch();

        String fail = activity.getString(R.string.connect_ide_fail);
        String again = activity.getString(R.string.connect_ide_again);
        Spanned text = (Spanned) activity.mIPAddressPath.getText();
        assertEquals(fail + again, text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(fail.length(), text.getSpanStart(links[0]));
        assertEquals(text.length(), text.getSpanEnd(links[0]));
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(activity.getResources().getColor(R.color.common_blue), colours[0].getForegroundColor());
        assertEquals(fail.length(), text.getSpanStart(colours[0]));
        assertEquals(text.length(), text.getSpanEnd(colours[0]));
    }
}
