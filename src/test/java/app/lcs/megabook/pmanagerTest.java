/*
 * Drives the manager page through its real UI under Robolectric. Each test starts the app, opens
 * the page from the main menu, clicks views found by tag, then checks both the shown list and the
 * database behind it. The helpers share the fields m and pm and need a set order: every click is
 * followed by idle(), so the list has laid out its rows before row(), count() or select() look for
 * them. Dialogs are answered through answer(), which returns their message for checking, and sql()
 * reads single values straight from the main page's database.
 */
package app.lcs.megabook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The manager page of song types, categories and releases, opened from the main page's menu. */
@RunWith(RobolectricTestRunner.class)
public class pmanagerTest {
    main m;
    /**
     * Set by fromMenu() to the page on top after the menu choice, so it is assigned again whenever
     * the page is reopened.
     */
    pmanager pm;

    /**
     * Runs before each test, so every test starts on the first list, Song types, of a freshly
     * opened page.
     */
    @Before
    public void open() throws Exception {
        m = App.start();
        fromMenu();
    }

    /**
     * Walks the popup's items and fires the listener only for the item whose title matches
     * exactly; if no title matches, nothing is clicked.
     */
    void fromMenu() {
        App.find(m, "btnmenu").performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals("Types, categories, releases"))
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        // The top page is read only after idling, so the page opened by the click is already on
        // top.
        idle();
        pm = (pmanager) b4xpages._gettoppage();
    }

    /**
     * Lays out the whole window at the display size between two idle passes; a ListView creates
     * its child rows only in layout, so without this row() would find no rows and return null.
     */
    void idle() {
        App.idle();
        View decor = m.getWindow().getDecorView();
        int w = m.getResources().getDisplayMetrics().widthPixels, h = m.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        App.idle();
    }

    /**
     * Idles after the click so the list shows its result before the next lookup.
     */
    void click(String tag) {
        App.find(m, tag).performClick();
        idle();
    }

    /** The shown row whose name is given (view 1 of the row). */
    ViewGroup row(String name) {
        // Only the rows the ListView has currently created are searched, so a row scrolled out of
        // view gives null just like a missing name.
        ListView lv = (ListView) App.find(m, "ulvCM");
        for (int i = 0; i < lv.getChildCount(); i++) {
            ViewGroup r = (ViewGroup) lv.getChildAt(i);
            if (((TextView) r.getChildAt(1)).getText().toString().equals(name)) return r;
        }
        return null;
    }

    /**
     * Reads view 2 of the named row; when no such row is shown, row() gives null and this throws
     * NullPointerException, so tests check absence with row() instead.
     */
    String count(String name) {
        return ((TextView) row(name).getChildAt(2)).getText().toString();
    }

    /**
     * Clicks the row the way the list itself would, with its adapter position and id; clicking a
     * selected row again deselects it, as the action-button test checks.
     */
    void select(String name) {
        ListView lv = (ListView) App.find(m, "ulvCM");
        View r = row(name);
        int p = lv.getPositionForView(r);
        lv.performItemClick(r, p, lv.getItemIdAtPosition(p));
        idle();
    }

    /**
     * The message is read before the click because the click may lead to a further dialog becoming
     * the latest one; idle runs twice so work queued while handling the click has also run before
     * the caller checks.
     */
    String answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(d).getMessage().toString();
        d.getButton(button).performClick();
        idle();
        idle();
        return text;
    }

    /**
     * Returns the single value as a string, for example "13" for COUNT(*), so asserts compare
     * against strings.
     */
    String sql(String q, String... args) throws Exception {
        return App.mainPage()._sql.ExecQuerySingleResult2(q, args);
    }

    String title() {
        return App.text(m, "lblCMtitle");
    }

    /**
     * Steps forward through the three lists with btnNext and back with btnPrev, checking the title
     * and one row count on each.
     */
    @Test
    public void browsesTypesCategoriesAndReleasesWithCounts() {
        assertEquals("Song types", title());
        assertEquals("7", count("MIDI"));
        assertEquals("1", count("Movie"));
        click("btnNext");
        assertEquals("Categories", title());
        assertEquals("6", count("Pop"));
        click("btnNext");
        assertEquals("Releases", title());
        assertEquals("1", count("user content"));
        click("btnPrev");
        assertEquals("Categories", title());
    }

    @Test
    public void eachRowCountClosesItsCursor() {
        // The same cursor field is checked after each of the three lists has loaded.
        assertTrue(pm._typecursor.getObject().isClosed());
        click("btnNext");
        assertTrue(pm._typecursor.getObject().isClosed());
        click("btnNext");
        assertTrue(pm._typecursor.getObject().isClosed());
    }

    @Test
    public void selectingEnablesTheActionsButDeleteNotForTheBlankEntry() throws Exception {
        click("btnNext");
        select("Pop");
        assertTrue(App.find(m, "btnRename").isEnabled() && App.find(m, "btnDelete").isEnabled() && App.find(m, "btnDeleteSongs").isEnabled());
        select("Pop");
        assertFalse(App.find(m, "btnRename").isEnabled() || App.find(m, "btnDelete").isEnabled() || App.find(m, "btnDeleteSongs").isEnabled());
        // Clearing the category of song 7 and refreshing gives a blank category row; it shows only
        // after the list reloads through Prev and Next, and it can be renamed but not deleted.
        App.mainPage()._sql.ExecNonQuery("UPDATE samplebook SET category = '' WHERE number = 7");
        App.mainPage()._refreshdata();
        click("btnPrev");
        click("btnNext");
        select(main._lasterror);
        assertTrue(App.find(m, "btnRename").isEnabled());
        assertFalse(App.find(m, "btnDelete").isEnabled());
    }

    @Test
    public void removesACategoryFromItsSongsAfterYes() throws Exception {
        click("btnNext");
        select("Folk");
        click("btnDelete");
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("Folk"));
        // The category is only cleared from its songs: song 7 keeps its row, the total stays 13,
        // and the blank row now counts 1.
        assertEquals("", sql("SELECT category FROM samplebook WHERE number = 7"));
        assertEquals("13", sql("SELECT COUNT(*) FROM samplebook"));
        assertNull(row("Folk"));
        assertEquals("1", count(main._lasterror));
        assertFalse(App.find(m, "btnDelete").isEnabled());
    }

    @Test
    public void removesATypeFromItsSongsAndListsTheBlankTypeAsNone() throws Exception {
        select("MTV");
        click("btnDelete");
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("MTV"));
        assertEquals("2", sql("SELECT COUNT(*) FROM samplebook WHERE type = ''"));
        assertEquals("0", count("MTV"));
        ListView lv = (ListView) App.find(m, "ulvCM");
        // Scrolls to the last position so the row named by main._lasterror is laid out and row()
        // can find it.
        lv.setSelection(lv.getCount() - 1);
        idle();
        assertEquals("2", count(main._lasterror));
        select(main._lasterror);
        assertFalse(App.find(m, "btnDelete").isEnabled());
        // View 4 of a row starts the icon change; for this row the page refuses with a message
        // naming it.
        row(main._lasterror).getChildAt(4).performClick();
        idle();
        assertEquals("Sorry, icon for " + main._lasterror + " can not be changed.", answer(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void deletesTheSongsOfAReleaseWithTheirFavourites() throws Exception {
        // Favourites for songs 9 and 1; after Vol 2 is deleted only one remains, so the favourites
        // of deleted songs go with them.
        App.mainPage()._sql.ExecNonQuery("INSERT INTO favesongs VALUES ('samplebook', 9, 1), ('samplebook', 1, 1)");
        click("btnNext");
        click("btnNext");
        select("Vol 2");
        click("btnDeleteSongs");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", sql("SELECT COUNT(*) FROM samplebook WHERE release = 'Vol 2'"));
        assertEquals("1", sql("SELECT COUNT(*) FROM favesongs"));
        // The deletion marks the book modified both in the players table and on the main page's
        // current page, and drops song 9 from the listed numbers.
        assertEquals("true", sql("SELECT modified FROM players WHERE tablename = 'samplebook'"));
        assertEquals("true", App.mainPage()._currentpage.Modified);
        assertEquals(-1, App.mainPage()._listednumbers.IndexOf(9));
        assertNull(row("Vol 2"));
    }

    @Test
    public void renamesAndMergesCategoriesIntoATappedName() {
        click("btnNext");
        // Selecting two rows makes the rename a merge; the message offers names as tappable spans,
        // and span 1 copies Folk into the edit box.
        select("Country");
        select("Folk");
        click("btnRename");
        assertEquals("Rename category", App.text(m, "lblRenameTitle"));
        TextView msg = (TextView) App.find(m, "lblRenameMessage");
        ClickableSpan[] spans = ((Spanned) msg.getText()).getSpans(0, msg.getText().length(), ClickableSpan.class);
        spans[1].onClick(msg);
        assertEquals("Folk", App.text(m, "edtRename"));
        click("btnRenameOK");
        idle();
        // Merged counts add up: Folk now holds 3 songs, and the Country row and the rename panel
        // are gone.
        assertEquals("3", count("Folk"));
        assertNull(row("Country"));
        assertNull(App.find(m, "pnlRename"));
    }

    @Test
    public void renameWithAnEmptyOrTheSameNameShowsItsMessage() {
        click("btnNext");
        select("Folk");
        click("btnRename");
        // OK with the box empty is refused first and the same name is refused next; in both cases
        // the count stays and the panel stays open.
        click("btnRenameOK");
        assertEquals("New name is required.", answer(DialogInterface.BUTTON_POSITIVE));
        ((TextView) App.find(m, "edtRename")).setText("Folk");
        click("btnRenameOK");
        assertEquals("Please enter a different name.", answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", count("Folk"));
        assertNotNull(App.find(m, "pnlRename"));
    }

    @Test
    public void changesATypeIconFromAWideImageAndRestoresTheDefault() throws Exception {
        // The picked image is served from a registered content stream. A 2000 by 1098 image is
        // saved 100 wide, and 1098 × 100 / 2000 = 54.9 gives the asserted height 55.
        Uri picked = Uri.parse("content://picker/wide.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2000, 1098, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(m.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        row("MIDI").getChildAt(4).performClick();
        idle();
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("MIDI"));
        // The confirmation starts the picker, and its result comes back as if the user chose the
        // registered Uri.
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        String dir = App.mainPage()._icondir;
        Bitmap saved = BitmapFactory.decodeFile(dir + "/MIDI.png");
        assertEquals(100, saved.getWidth());
        assertEquals(55, saved.getHeight());
        // The changed icon is recorded in prefs under iconChanged plus the type name, and the
        // restore view, child 5 of the row, becomes visible.
        assertEquals(true, main._prefsstore._getdefault("iconChangedMIDI", false));
        assertEquals(100, App.mainPage()._getsongtype("MIDI").Icon.getWidth());
        assertEquals(View.VISIBLE, row("MIDI").getChildAt(5).getVisibility());

        // Restoring copies the bundled asset back byte for byte, clears the pref and hides the
        // restore view again.
        row("MIDI").getChildAt(5).performClick();
        idle();
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("MIDI"));
        assertArrayEquals(anywheresoftware.b4a.objects.streams.File.ReadBytes("AssetsDir", "imgtypemidi.png"),
                anywheresoftware.b4a.objects.streams.File.ReadBytes(dir, "MIDI.png"));
        assertEquals(false, main._prefsstore._getdefault("iconChangedMIDI", true));
        assertEquals(View.GONE, row("MIDI").getChildAt(5).getVisibility());
    }

    @Test
    public void placesTheAdAndClosesTheRenamePanelThenThePage() {
        // The ad view starts in pnlAd and moves into the pnlAd of whichever list is shown next.
        View ad = App.mainPage()._adview.getObject();
        assertEquals("pnlAd", ((View) ad.getParent()).getTag());
        click("btnNext");
        assertSame(App.find(m, "pnlAd"), ad.getParent());
        select("Pop");
        click("btnRename");
        // The first btnClose only closes the rename panel; the second closes the page. Reopening
        // then lands on Categories, the list shown before closing.
        click("btnClose");
        assertNull(App.find(m, "pnlRename"));
        assertSame(pm, b4xpages._gettoppage());
        click("btnClose");
        assertSame(App.mainPage(), b4xpages._gettoppage());
        assertNull(App.find(m, "ulvCM"));
        fromMenu();
        assertEquals("Categories", title());
        assertEquals("6", count("Pop"));
    }

    @Test
    public void withoutAdsTheListTakesTheAdSpaceOnce() {
        // With main._isbusy set, the ad panel is dropped and the list grows by 50 once; raising
        // b4xpage_appear again must not add another 50. The static flag is reset at the end.
        main._isbusy = true;
        int h = App.find(m, "ulvCM").getLayoutParams().height;
        click("btnNext");
        int h1 = App.find(m, "ulvCM").getLayoutParams().height;
        b4xpages._gettoppage().getBA().raiseEvent(null, "b4xpage_appear");
        idle();
        assertNull(App.find(m, "pnlAd"));
        assertEquals(h1, App.find(m, "ulvCM").getLayoutParams().height);
        assertEquals(h + 50, h1);
        main._isbusy = false;
    }
}
