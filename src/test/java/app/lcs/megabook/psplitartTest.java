/*
 * Robolectric tests for the split-artists page. The page proposes splitting combined artist names
 * on a user-edited list of separator chips and writes the chosen splits back to the current book.
 * open adds sample songs to samplebook and then opens the page through the main menu. settle
 * drains the main looper, advances the clock one second and drains it again, so delayed UI work
 * finishes before each check. The helpers read the chip row, the laid-out list rows and the latest
 * dialog's title or message by walking view children by index, so they depend on the page's
 * layout.
 */
package app.lcs.megabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class psplitartTest {
    main m;
    psplitart page;

    /** Starts the app, adds songs of these artists to the current book and opens the page from the main page's menu. */
    void open(String... artists) {
        m = App.start();
        SQL sql = App.mainPage()._sql;
        // Song i gets number 20 + i and title "Song i", and its artist text goes into both the
        // artist and the last (solo) column.
        for (int i = 0; i < artists.length; i++)
            sql.ExecNonQuery2("INSERT INTO samplebook VALUES (?, ?, ?, 'Pop', 'MIDI', 'Vol 3', ?)",
                    anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{20 + i, "Song " + i, artists[i], artists[i]}));
        App.find(m, "btnmenu").performClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Split artists");
        // The page is fetched by its id, not from the top of the stack.
        page = (psplitart) b4xpages._getpage(null, "splitart");
        settle();
    }

    static void settle() {
        App.idle();
        // idleFor also runs tasks posted up to one second ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.idle();
    }

    static void pick(PopupMenu pm, String title) {
        for (int i = 0; i < pm.getMenu().size(); i++) {
            MenuItem it = pm.getMenu().getItem(i);
            if (title.equals(String.valueOf(it.getTitle()))) {
                shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(it);
                settle();
                return;
            }
        }
        // Fails the test when the menu has no item with this title.
        throw new AssertionError("no menu item " + title);
    }

    void click(View v) {
        assertNotNull(v);
        v.performClick();
        settle();
    }

    void click(String tag) { click(App.find(m, tag)); }

    /** The shown dialog's title, then its positive button pressed. */
    static String answer() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The title is read before the click closes the dialog.
        String t = String.valueOf(shadowOf(d).getTitle());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return t;
    }

    static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).trim();
    }

    /** The chips shown: each a panel of its text and its remove mark. */
    ArrayList<ViewGroup> chips() {
        // The chip row is the first child of the first child of the schip view; each of its
        // children is one chip.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) App.find(m, "schip")).getChildAt(0)).getChildAt(0);
        ArrayList<ViewGroup> out = new ArrayList<ViewGroup>();
        for (int i = 0; i < row.getChildCount(); i++) out.add((ViewGroup) row.getChildAt(i));
        return out;
    }

    static String text(View v) { return String.valueOf(((TextView) v).getText()); }

    ListView list() { return (ListView) App.find(m, "ulv"); }

    /** The shown row of the list item. */
    ViewGroup row(int index) {
        ListView lv = list();
        // The list is measured at its own width and a 2000-pixel height so its rows exist;
        // subtracting the first visible position turns an adapter position into a child index.
        lv.measure(View.MeasureSpec.makeMeasureSpec(lv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getTop() + 2000);
        return (ViewGroup) lv.getChildAt(index - lv.getFirstVisiblePosition());
    }

    void search() {
        click("btnSearch");
        settle();
    }

    @Test
    public void separatorChipsAreAddedAndRemoved() {
        open();
        // The page starts with nine built-in separators, the first being " feat. ".
        assertEquals(9, chips().size());
        assertEquals("\" feat. \"", text(chips().get(0).getChildAt(0)));
        click("lblNew");
        ((EditText) App.find(m, "edtNew")).setText(" VS ");
        click("btnNewOk");
        assertFalse(App.find(m, "pnlNew") != null);
        assertEquals(10, chips().size());
        assertTrue(page._separators.IndexOf(" vs ") > -1);
        click("lblNew");
        // With ten chips the limit is reached, so adding another is refused.
        assertEquals("Up to 10 items allowed", message());
        // Child 1 of a chip is its remove mark.
        click(chips().get(0).getChildAt(1));
        assertEquals(9, chips().size());
        assertEquals(-1, page._separators.IndexOf(" feat. "));
    }

    @Test
    public void searchListsProposedSplits() {
        open("Alpha & Beta", "Gamma Feat. Delta", "Simon & Garfunkel");
        search();
        // "Simon & Garfunkel" is not proposed, so 2 of 3 are found; "Feat." matches " feat. "
        // regardless of case. The dialog title carries the count.
        assertEquals("2 found", answer());
        assertEquals(2, list().getAdapter().getCount());
        ViewGroup r = row(0);
        // Child 3 shows the original artist and child 4 the proposed split, one artist per line.
        assertEquals("Alpha & Beta", text(r.getChildAt(3)));
        assertEquals("Alpha\nBeta", text(r.getChildAt(4)));
        assertEquals("Gamma\nDelta", text(row(1).getChildAt(4)));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        open();
        search();
        // With no matches the dialog title is "Result" rather than a count.
        assertEquals("Result", answer());
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void editedSplitsOfTickedRowsAreApplied() {
        open("Alpha & Beta", "Gamma Feat. Delta", "Eps / Zeta");
        search();
        answer();
        // Child 1 of a row is its tick box; clicking child 4 opens the edit field, which is child
        // 5.
        click(row(0).getChildAt(1));
        click(row(1).getChildAt(1));
        click(row(0).getChildAt(4));
        ((EditText) row(0).getChildAt(5)).setText("Alpha Beta");
        assertTrue(((View) App.find(m, "btnApply")).isEnabled());
        click("btnApply");
        assertEquals("Apply changes", answer());
        SQL sql = App.mainPage()._sql;
        // The edited text has no newline, so it stays one artist: artist and solo are both "Alpha
        // Beta".
        assertEquals("Alpha Beta|Alpha Beta", sql.ExecQuerySingleResult("SELECT group_concat(artist || '|' || solo) FROM samplebook WHERE number = 20"));
        // A split artist is stored joined by "; " with one solo row per part, so song 22 now has
        // two rows.
        assertEquals("Eps; Zeta|Eps,Eps; Zeta|Zeta", sql.ExecQuerySingleResult("SELECT group_concat(artist || '|' || solo) FROM samplebook WHERE number = 22"));
        // Song 21 was not changed.
        assertEquals("Gamma Feat. Delta", sql.ExecQuerySingleResult("SELECT group_concat(solo) FROM samplebook WHERE number = 21"));
        // The book is marked modified both in the players table and on the main page's current
        // book.
        assertEquals("true", sql.ExecQuerySingleResult("SELECT modified FROM players WHERE tablename = 'samplebook'"));
        assertEquals("true", App.mainPage()._currentpage.Modified);
        // Applied rows leave the list.
        assertEquals(0, list().getAdapter().getCount());
        ListView songs = (ListView) App.mainPage()._lvsongs.getObject();
        // The main list shows each artist of the song on its own line.
        assertEquals("22  Song 2\nEps\nZeta\nPop", songs.getAdapter().getItem(App.mainPage()._listednumbers.IndexOf(22)).toString());
    }

    @Test
    public void anEditStaysWithItsSongWhenTheListIsSearchedAgain() {
        open("Alpha & Beta", "Gamma Feat. Delta", "Eps / Zeta");
        search();
        answer();
        click(((ViewGroup) list().getChildAt(0)).getChildAt(4));
        ((EditText) ((ViewGroup) list().getChildAt(0)).getChildAt(5)).setText("Ann\nZed");
        // Removing the " & " chip changes what the next search returns, so the edit must follow
        // its song, not its row position.
        for (ViewGroup c : chips()) if (text(c.getChildAt(0)).equals("\" & \"")) click(c.getChildAt(1));
        search();
        answer();
        click(((ViewGroup) list().getChildAt(1)).getChildAt(4));
        assertEquals("Eps\nZeta", text(row(0).getChildAt(4)));
    }

    @Test
    public void rowMenuSearchesTheWebAndIgnoresArtist() {
        open("Alpha & Beta", "Gamma Feat. Delta");
        search();
        answer();
        // A long press on the split text opens the row's menu.
        row(0).getChildAt(4).performLongClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Web search");
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, i.getAction());
        // The web query is "artist - title".
        assertEquals("Alpha & Beta - Song 0", i.getStringExtra("query"));
        // The row is ticked first, so ignoring it must also clear the selection.
        click(row(0).getChildAt(1));
        row(0).getChildAt(4).performLongClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Ignore artist");
        assertEquals("Ignore artist", answer());
        // The ignored artist's row leaves the list, and the next search finds only one.
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Gamma Feat. Delta", text(row(0).getChildAt(3)));
        assertEquals(0, page._selectedids.getSize());
        search();
        assertEquals("1 found", answer());
    }

    @Test
    public void bannerShownAndPageCloses() {
        open("Alpha & Beta", "Simon & Garfunkel");
        ViewGroup ad = (ViewGroup) App.find(m, "pnlAd");
        // The main page's ad banner is moved into this page's pnlAd panel.
        assertSame(ad, App.mainPage()._adview.getObject().getParent());
        click("btnCancel");
        // Cancel returns to the main page.
        assertSame(App.mainPage(), b4xpages._gettoppage());
        App.find(m, "btnmenu").performClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Split artists");
        assertSame(page, b4xpages._gettoppage());
        // The reopened page still shows nine chips and takes the banner back.
        assertEquals(9, chips().size());
        assertSame(App.find(m, "pnlAd"), App.mainPage()._adview.getObject().getParent());
        // the reopened page still keeps the built-in band names whole
        search();
        assertEquals("1 found", answer());
    }

    @Test
    public void closingWithTickedRowsAsksFirst() {
        open("Alpha & Beta");
        search();
        answer();
        click(row(0).getChildAt(1));
        // With a ticked row, Done asks first, so the page stays on top until the dialog is
        // answered.
        click("btnDone");
        assertSame(page, b4xpages._gettoppage());
        assertEquals("Exit", answer());
        assertSame(App.mainPage(), b4xpages._gettoppage());
    }

    @Test
    public void badSeparatorsAreRefused() {
        open();
        click("lblNew");
        ((EditText) App.find(m, "edtNew")).setText("a very long one");
        click("btnNewOk");
        assertEquals("Maximum of 10 characters allowed", message());
        ((EditText) App.find(m, "edtNew")).setText(" & ");
        click("btnNewOk");
        // message() trims, so " & " reads as "&" in the duplicate text.
        assertEquals("&  already exists", message());
        assertEquals(9, chips().size());
    }

    @Test
    public void searchWithoutSeparatorsAsksForOne() {
        open("Alpha & Beta");
        while (chips().size() > 0) click(chips().get(0).getChildAt(1));
        search();
        // A search with no separators is refused and the list stays empty.
        assertEquals("Please add artist separator.", message());
        assertEquals(0, list().getAdapter().getCount());
    }
}
