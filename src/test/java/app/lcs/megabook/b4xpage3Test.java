/*
 * Tests the song edit page (page3) from end to end. Each test starts the app, selects songs on the
 * main list, opens the page through the menu's "Edit songs" item and then drives the page's
 * fields, lock buttons, lists, dialogs and save or cancel. Results are read back from the views,
 * from the page's fields and from the SQL tables samplebook, tempor, players and favesongs. The
 * helpers share the fields m and page, so open must run before any of them.
 */
package app.lcs.megabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class b4xpage3Test {
    /**
     * The activity from the latest open; view lookups search its window.
     */
    main m;
    /**
     * The page instance fetched after the menu pick, used to reach its list, spinners, number flag
     * and ad panel.
     */
    b4xpage3 page;

    /** Starts the app, selects the songs of these numbers on the main page and opens the page from its menu. */
    void open(int... numbers) {
        // App.start resets the processes and builds a new activity, so a second open in one test
        // begins again from the main page.
        m = App.start();
        ListView lv = (ListView) App.find(m, "lvsongs");
        // In the sample book song n sits at list position n - 1, so open(3) clicks position 2.
        for (int n : numbers) lv.performItemClick(null, n - 1, n - 1);
        App.find(m, "btnmenu").performClick();
        // The popup shown by btnmenu is the latest one Robolectric recorded.
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Edit songs");
        // The page is looked up by its id only after the pick, because the pick is what shows it.
        page = (b4xpage3) b4xpages._getpage(null, "page3");
    }

    void pick(PopupMenu pm, String title) {
        // Items are matched by title, so the lookup does not depend on the menu's order.
        for (int i = 0; i < pm.getMenu().size(); i++) {
            MenuItem it = pm.getMenu().getItem(i);
            if (title.equals(String.valueOf(it.getTitle()))) {
                // The listener the app set on the popup is called directly with the matched item,
                // and the looper is then run so that any work it posts is done before pick
                // returns.
                shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(it);
                App.idle();
                return;
            }
        }
        // Failing with every title present shows at once which menu was open.
        throw new AssertionError("no menu item " + title + " in " + titles(pm));
    }

    static ArrayList<String> titles(PopupMenu pm) {
        ArrayList<String> t = new ArrayList<String>();
        for (int i = 0; i < pm.getMenu().size(); i++) t.add(String.valueOf(pm.getMenu().getItem(i).getTitle()));
        return t;
    }

    View view(String tag) {
        View v = App.find(m, tag);
        assertNotNull(tag, v);
        return v;
    }

    EditText edit(String tag) { return (EditText) view(tag); }

    void click(String tag) {
        view(tag).performClick();
        App.idle();
    }

    /** The text of a list cell: row, column 0..5 (number, title, artist, category, type, release). */
    String cell(ListView lv, int row, int col) {
        // A fresh row is built through the adapter with no view to reuse, so it shows what the
        // adapter gives now.
        View r = lv.getAdapter().getView(row, null, lv);
        // Each column is a container whose first child is the label that holds the text.
        return String.valueOf(((TextView) ((ViewGroup) ((ViewGroup) r).getChildAt(col)).getChildAt(0)).getText());
    }

    ListView list() { return page._ulv.getObject(); }

    String dialog() {
        // Only the latest dialog is read, so each check must come right after the action that
        // shows its dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * The query runs on the main page's database and returns its single result as text, for
     * example "3" for a count.
     */
    String db(String sql) { return App.mainPage()._sql.ExecQuerySingleResult(sql); }

    @Test
    public void oneSongFillsEveryFieldAndSeveralOnlyTheSharedOnes() throws Exception {
        // With one song, every field holds that song's value and the list shows just that song.
        open(3);
        assertEquals("Edit song", ((TextView) view("lblPage3Title")).getText().toString());
        assertEquals("3", edit("edtNumber").getText().toString());
        assertEquals("Country Roads", edit("edtTitle").getText().toString());
        assertEquals("John Denver", edit("edtArtist").getText().toString());
        assertEquals("Country", edit("edtGenre").getText().toString());
        assertEquals("MIDI", edit("edtType").getText().toString());
        assertEquals("Vol 1", edit("edtUpdate").getText().toString());
        assertEquals(1, list().getCount());

        // Three songs are copied into tempor. The title, on which they differ, shows "(unaltered)"
        // and is locked, the number is locked, and the shared genre "Pop" stays editable.
        open(9, 4, 8);
        assertEquals("Edit 3 songs", ((TextView) view("lblPage3Title")).getText().toString());
        assertEquals("3", db("SELECT COUNT(*) FROM tempor"));
        assertEquals("(unaltered)", edit("edtTitle").getText().toString());
        assertFalse(edit("edtTitle").isEnabled());
        assertFalse(edit("edtNumber").isEnabled());
        assertEquals("Pop", edit("edtGenre").getText().toString());
        assertTrue(edit("edtGenre").isEnabled());
        // The list starts sorted by title, so Dancing Queen is row 0 and Imagine is row 2.
        assertEquals("Dancing Queen", cell(list(), 0, 1));
        assertEquals("Imagine", cell(list(), 2, 1));
        // Clicking the ARTIST header sorts the list by artist, which puts song 9, by John Lennon,
        // at row 1.
        for (View v : App.visible(page.contentPanel.getObject()))
            if (v instanceof TextView && "ARTIST".equals(((TextView) v).getText().toString())) v.performClick();
        assertEquals("ABBA", cell(list(), 0, 2));
        assertEquals("John Lennon", cell(list(), 1, 2));
        assertEquals("9", cell(list(), 1, 0));
    }

    @Test
    public void aFieldLocksAndUnlocksAndTheSpinnersHoldTheBookLists() throws Exception {
        open(4, 8);
        // The first toggle of an "(unaltered)" field unlocks it empty, and a second toggle locks
        // it with the placeholder again. For genre, a shared field, the toggle also locks the
        // spinner, and toggling back restores "Pop".
        click("btnArtist");
        assertTrue(edit("edtArtist").isEnabled());
        assertEquals("", edit("edtArtist").getText().toString());
        click("btnArtist");
        assertFalse(edit("edtArtist").isEnabled());
        assertEquals("(unaltered)", edit("edtArtist").getText().toString());
        click("btnGenre");
        assertFalse(edit("edtGenre").isEnabled());
        assertFalse(page._spngenre.getObject().isEnabled());
        click("btnGenre");
        assertEquals("Pop", edit("edtGenre").getText().toString());

        Spinner spn = page._spngenre.getObject();
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 0; i < spn.getCount(); i++) items.add(String.valueOf(spn.getItemAtPosition(i)));
        // The genre spinner lists the book's categories in sorted order.
        assertEquals("[Country, Folk, Hymn, Pop, Standard]", items.toString());
        assertTrue(page._spntype.getObject().getCount() >= 11);
        // The selection listener is called twice by hand. After the second call, at position 2,
        // the genre field holds that item, "Hymn".
        spn.getOnItemSelectedListener().onItemSelected(spn, null, 0, 0);
        spn.getOnItemSelectedListener().onItemSelected(spn, null, 2, 2);
        assertEquals("Hymn", edit("edtGenre").getText().toString());
    }

    @Test
    public void typingListsSuggestionsAndAPickFillsTheField() throws Exception {
        open(1);
        EditText title = edit("edtTitle");
        title.requestFocus();
        // Typing "moon" into the focused title shows the suggestion panel with two matching
        // titles, Blue Moon first.
        title.setText("moon");
        App.idle();
        assertTrue(view("pnlTSugg").getVisibility() == View.VISIBLE);
        ListView sugg = (ListView) view("ulvT");
        assertEquals(2, sugg.getCount());
        assertEquals("Blue Moon", String.valueOf(((TextView) ((ViewGroup) sugg.getAdapter().getView(0, null, sugg)).getChildAt(0)).getText()));
        // Picking the second suggestion fills the title and hides the panel.
        sugg.performItemClick(null, 1, 1);
        App.idle();
        assertEquals("Fly Me to the Moon", title.getText().toString());
        assertEquals(View.GONE, page._pnltsugg.getObject().getVisibility());

        // The same list, ulvT, serves the artist field once that field has focus.
        EditText artist = edit("edtArtist");
        artist.requestFocus();
        artist.setText("stevie");
        App.idle();
        assertEquals(1, sugg.getCount());
        sugg.performItemClick(null, 0, 0);
        assertEquals("Stevie Wonder", artist.getText().toString());

        // btnTC title-cases the focused field word by word.
        artist.setText("the BEATLES band");
        click("btnTC");
        assertEquals("The Beatles Band", artist.getText().toString());

        // With showSuggestions stored as false, typing shows no panel, but btnTC still works.
        main._prefsstore._put("showSuggestions", false);
        title.requestFocus();
        title.setText("moon");
        click("btnTC");
        assertEquals("Moon", title.getText().toString());
        assertEquals(View.GONE, page._pnltsugg.getObject().getVisibility());
    }

    @Test
    public void anInvalidOrUsedNumberIsFlaggedAndTheFlagTellsWhy() throws Exception {
        open(1);
        TextView flag = (TextView) page._lblasinvalidnumber.getObject();
        // "-5" and a lone "-" both show INVALID, and tapping the flag shows the valid range.
        edit("edtNumber").setText("-5");
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("INVALID", flag.getText().toString());
        flag.performClick();
        App.idle();
        assertEquals("Valid number is 1 to 99,999,999", dialog());

        edit("edtNumber").setText("-");
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("INVALID", flag.getText().toString());
        // The song's own number 1 hides the flag. Number 4, which another song uses, shows EXISTS,
        // and tapping the flag lists that song's fields.
        edit("edtNumber").setText("1");
        assertEquals(View.GONE, flag.getVisibility());
        edit("edtNumber").setText("4");
        assertEquals("EXISTS", flag.getText().toString());
        flag.performClick();
        App.idle();
        assertTrue(dialog(), dialog().contains("TITLE   : Dancing Queen"));
        assertTrue(dialog(), dialog().contains("ARTIST  : ABBA"));
    }

    @Test
    public void aLongPressedCellGivesItsValueOrRemovesTheSong() throws Exception {
        open(4, 8, 9);
        // Title is unlocked first so that the long-press menu can offer its value.
        click("btnTitle");
        ListView lv = list();
        // Songs 4, 8 and 9 sort by title as Dancing Queen, Hey Jude and Imagine, so row 1 is Hey
        // Jude.
        ViewGroup row = (ViewGroup) lv.getAdapter().getView(1, null, lv);
        row.getChildAt(1).performLongClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        // The menu holds a remove item and a use item named after the pressed column.
        assertEquals("[Remove this song, Use this title]", titles(pm).toString());
        pick(pm, "Use this title");
        assertEquals("Hey Jude", edit("edtTitle").getText().toString());

        // Removing Imagine at row 2 drops it from the list, from tempor and from the main page's
        // selection, and the title count follows.
        row = (ViewGroup) lv.getAdapter().getView(2, null, lv);
        row.getChildAt(3).performLongClick();
        pm = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("[Remove this song, Use this category]", titles(pm).toString());
        pick(pm, "Remove this song");
        assertEquals(2, lv.getCount());
        assertEquals("2", db("SELECT COUNT(*) FROM tempor"));
        assertEquals("[4, 8]", App.mainPage()._selecteditems.getObject().toString());
        assertEquals("Edit 2 songs", ((TextView) view("lblPage3Title")).getText().toString());
        // After cancel, the removed song's position 8 on the main list is no longer checked.
        click("btnEditSongCancel");
        assertFalse(((ListView) App.find(m, "lvsongs")).isItemChecked(8));
    }

    @Test
    public void saveWritesOneRowPerArtistFlagsTheBookAndMovesFavouriteAndBookmark() throws Exception {
        open(3);
        // A favourite row and the bookmark are set on song 3 so the test can see the save move
        // them to the new number 50.
        App.mainPage()._sql.ExecNonQuery("INSERT INTO favesongs VALUES ('samplebook', 3, 1)");
        App.mainPage()._bookmarkindex = 3;
        edit("edtNumber").setText("50");
        // Two artists separated by ";" are saved as one row per artist, each with its own name in
        // solo, while artist holds the whole list joined with "; ".
        edit("edtArtist").setText("John Denver;Bill Danoff");
        // The lower-case "country" is stored title-cased.
        edit("edtGenre").setText("country");
        click("btnEditSongSave");
        assertEquals("Save the changes?", dialog());
        // The confirm dialog's positive button runs the save.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();

        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(App.mainPage()._sql.ExecQuery("SELECT artist, solo, category FROM samplebook WHERE number = 50 ORDER BY solo"));
        assertEquals(2, c.getRowCount());
        c.setPosition(0);
        assertEquals("John Denver; Bill Danoff", c.GetString("artist"));
        assertEquals("Bill Danoff", c.GetString("solo"));
        assertEquals("Country", c.GetString("category"));
        c.setPosition(1);
        assertEquals("John Denver", c.GetString("solo"));
        // After the save, number 3 is gone and the book is flagged modified, both in players and
        // on the current page.
        assertEquals("0", db("SELECT COUNT(*) FROM samplebook WHERE number = 3"));
        assertEquals("true", db("SELECT modified FROM players"));
        assertEquals("true", App.mainPage()._currentpage.Modified);
        assertEquals("50", db("SELECT number FROM favesongs"));
        assertEquals(50, App.mainPage()._bookmarkindex);
        // The bookmark is also stored under a preference key made of "BookmarkT" and the book
        // name.
        assertEquals("50", String.valueOf(main._prefsstore._getdefault("BookmarkTSample Book", 0)));
        // Number 50 sorts last, so the song is at position 11 on the main list, with each artist
        // on its own line.
        assertEquals("50  Country Roads\nJohn Denver\nBill Danoff\nCountry", ((ListView) App.find(m, "lvsongs")).getItemAtPosition(11).toString());
        // After the save the main page is on top again.
        assertEquals(b4xpages._mainpage(null), b4xpages._gettoppage());
    }

    @Test
    public void saveRefusesBadInputWithItsMessage() throws Exception {
        open(11);
        // Each case sets one bad value, tries to save, checks the message and then puts the old
        // text back, so the next case starts from valid input. Number 2 fails because another song
        // already has it.
        String[][] cases = {
            {"edtNumber", "", "Song number is required."},
            {"edtNumber", "123456789", "Song number is too long."},
            {"edtNumber", "2", "Song number 2 is not available."},
            {"edtTitle", " ", "Title is required."},
            {"edtArtist", "", "Artist is required."},
        };
        for (String[] k : cases) {
            String before = edit(k[0]).getText().toString();
            edit(k[0]).setText(k[1]);
            click("btnEditSongSave");
            assertEquals(k[2], dialog());
            edit(k[0]).setText(before);
        }
        // With every field restored, save reports that nothing changed.
        click("btnEditSongSave");
        assertEquals("You have not made any changes.", dialog());
        // Song 11 has the release "user content", and its release field is locked.
        assertFalse(edit("edtUpdate").isEnabled());
        assertEquals("user content", edit("edtUpdate").getText().toString());

        // For two songs, "user content" in any letter case is refused as a release, and the page
        // stays on top.
        open(1, 2);
        edit("edtUpdate").setText("User Content");
        click("btnEditSongSave");
        assertEquals("You can't use \"user content\" for release.", dialog());
        assertEquals(page, b4xpages._gettoppage());
    }

    @Test
    public void severalSongsAfterOneLockTheNumberAndFreeTheToggles() throws Exception {
        // The page opens with one song, so the number starts editable.
        open(3);
        // the list grows to two songs and the page fills its fields again, as a remove does when it shrinks
        App.mainPage()._selecteditems.Add(4);
        App.mainPage()._sql.ExecNonQuery("INSERT INTO tempor SELECT number, title, artist, category, type, release FROM samplebook WHERE number = 4");
        page._ulv.ClearContent(page.getBA());
        page._loadeditfields();
        assertEquals("Edit 2 songs", ((TextView) view("lblPage3Title")).getText().toString());
        // Once the list holds two songs, the number locks and every lock toggle becomes enabled.
        assertFalse(edit("edtNumber").isEnabled());
        for (String t : new String[]{"btnTitle", "btnArtist", "btnType", "btnGenre"}) assertTrue(t, view(t).isEnabled());
    }

    @Test
    public void aNewArtistAndReleaseForSeveralSongsLeaveUserContentItsRelease() throws Exception {
        // Song 11 is user content and song 12 is not. The new artist reaches song 11, the new
        // release reaches only song 12, and song 11 keeps "user content".
        open(11, 12);
        click("btnArtist");
        edit("edtArtist").setText("The Beatles");
        click("btnUpdate");
        edit("edtUpdate").setText("Vol 3");
        click("btnEditSongSave");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("user content", db("SELECT release FROM samplebook WHERE number = 11"));
        assertEquals("The Beatles", db("SELECT artist FROM samplebook WHERE number = 11"));
        assertEquals("Vol 3", db("SELECT release FROM samplebook WHERE number = 12"));
    }

    @Test
    public void anEditOfUserContentShowsOnTheMainList() throws Exception {
        // Editing a user-content song leaves players.modified false, yet the main list shows the
        // new title and main._isediting is cleared.
        open(11);
        edit("edtTitle").setText("Karaoke Day");
        click("btnEditSongSave");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("false", db("SELECT modified FROM players"));
        assertEquals("11  Karaoke Day\nMy Band\nPop", ((ListView) App.find(m, "lvsongs")).getItemAtPosition(10).toString());
        assertFalse(main._isediting);
    }

    @Test
    public void ctrlThenTTitleCasesTheTitle() throws Exception {
        open(1);
        EditText title = edit("edtTitle");
        title.requestFocus();
        title.setText("the long road");
        // what Android hands the Activity when the field types nothing for the key (Robolectric's key map types Ctrl+T as "t")
        m.onKeyDown(KeyEvent.KEYCODE_CTRL_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT));
        // The second key arrives with the Ctrl meta state set, which title-cases the focused
        // field.
        m.onKeyDown(KeyEvent.KEYCODE_T, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 0, KeyEvent.META_CTRL_ON));
        App.idle();
        assertEquals("The Long Road", title.getText().toString());
    }

    @Test
    public void anArtistOfOnlySemicolonsIsRefusedAsEmpty() throws Exception {
        open(1);
        // An artist made only of separators normalises to nothing, so the save is refused, the
        // stored artist stays non-empty and the page stays open.
        edit("edtArtist").setText(" ; ");
        click("btnEditSongSave");
        assertEquals("Artist is required.", dialog());
        assertEquals("1", db("SELECT COUNT(*) FROM samplebook WHERE number = 1 AND artist <> ''"));
        assertEquals(page, b4xpages._gettoppage());
    }

    @Test
    public void cancelClosesWithoutChange() throws Exception {
        open(2);
        // Cancel drops the typed title: the main page is on top, the stored title is unchanged and
        // the book is not flagged.
        edit("edtTitle").setText("Other");
        click("btnEditSongCancel");
        assertEquals(b4xpages._mainpage(null), b4xpages._gettoppage());
        assertEquals("Blue Moon", db("SELECT title FROM samplebook WHERE number = 2"));
        assertEquals("false", db("SELECT modified FROM players"));
    }

    @Test
    public void theBannerShowsUnlessAdsAreOff() throws Exception {
        open(1);
        // The ad panel holds exactly one child, the main page's shared ad view.
        ViewGroup ad = (ViewGroup) page._pnlad3.getObject();
        assertEquals(1, ad.getChildCount());
        assertEquals(App.mainPage()._adview.getObject(), ad.getChildAt(0));
        assertEquals(View.VISIBLE, ad.getVisibility());
        // After cancel and reopening, the same ad view is back in this page's panel.
        click("btnEditSongCancel");
        App.find(m, "btnmenu").performClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Edit songs");
        assertEquals(App.mainPage()._adview.getObject(), page._pnlad3.getObject().getChildAt(0));

        m = App.start();
        // When main._isbusy is set before the page opens, the ad panel is hidden and empty and the
        // top panel starts at 0.
        main._isbusy = true;
        ((ListView) App.find(m, "lvsongs")).performItemClick(null, 0, 0);
        App.find(m, "btnmenu").performClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Edit songs");
        // The page is fetched again because the restart showed a new instance.
        page = (b4xpage3) b4xpages._getpage(null, "page3");
        assertEquals(View.GONE, page._pnlad3.getObject().getVisibility());
        assertEquals(0, page._pnlad3.getObject().getChildCount());
        assertEquals(0, page._pnltop.getTop());
    }
}
