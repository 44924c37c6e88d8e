/*
 * Robolectric tests that open the settings page through the main page's menu and check that each
 * choice reaches the preference store, the main page's fields and its song list. Helpers wrap
 * every UI step with App.idle so queued work finishes before the assertions run. open navigates to
 * the page. click and answer press views and dialog buttons. pick returns a file, or a cancel, to
 * the picker request the page left pending, and chooseFont lays out the font list so its rows
 * exist. The static catalogue field is cleared after each test so one test's product list never
 * reaches another.
 */
package app.lcs.megabook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import com.android.billingclient.api.ProductDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class psettingsTest {
    /**
     * Set by open, or by App.start in the one test that writes preferences before opening, so the
     * helpers below can only run after that.
     */
    main m;
    psettings page;

    @After
    public void tearDown() {
        // The subscription test puts a fake store catalogue in this static field; clearing it lets
        // the other tests see the failed price lookup instead.
        BillingClientWrapper.catalogue = null;
    }

    /** Starts the app and opens the page from the main page's menu. */
    void open() throws Exception {
        m = App.start();
        App.find(m, "btnmenu").performClick();
        // The menu is a popup, so its items are scanned by title and the Settings item's listener
        // is called directly rather than clicking a drawn row.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++)
            if (popup.getMenu().getItem(i).getTitle().toString().equals("Settings"))
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
        App.idle();
        // The top page is read only after idling, so it is the settings page only if the menu item
        // actually opened it.
        page = (psettings) b4xpages._gettoppage();
    }

    void click(Object view) {
        ((View) view).performClick();
        App.idle();
    }

    String dialogText() {
        // Reads the most recently shown alert dialog; String.valueOf turns a null message into
        // "null", so a mismatch surfaces in the assertion.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    void answer(int button) {
        // button is one of the AlertDialog.BUTTON_* constants.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        App.idle();
    }

    Object pref(String key) throws Exception {
        // The default passed is null, so a key that was never stored reads as null.
        return main._prefsstore._getdefault(key, null);
    }

    /** Answers the picker the page started with this file (null: the user cancelled). */
    void pick(File f) {
        // getNextStartedActivityForResult consumes the pending request, so each call answers one
        // picker; with no request pending it returns null and the field access throws.
        Intent request = shadowOf(m).getNextStartedActivityForResult().intent;
        // A null file acts like the user backing out: RESULT_CANCELED with no data. Otherwise the
        // result is OK and carries a file Uri.
        shadowOf(m).receiveResult(request, f == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                f == null ? null : new Intent().setData(Uri.fromFile(f)));
        App.idle();
    }

    File file(String name, byte[] bytes) throws Exception {
        File f = new File(m.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /**
     * Reads a bundled asset; used to supply real font bytes.
     */
    byte[] asset(String name) throws Exception {
        try (InputStream in = m.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    /** Opens the font list of a field and clicks the row of the font. */
    void chooseFont(TextView fieldLabel, String font) {
        click(fieldLabel);
        ListView lv = (ListView) page._ulv.getObject();
        // The row index is the font's position among the font map's keys, so this relies on the
        // list showing fonts in key order.
        int pos = new ArrayList<Object>(main._fontmap.getObject().keySet()).indexOf(font);
        // A ListView creates no child rows until it is measured and laid out; the 3000-pixel
        // height makes room for every font row, so getChildAt(pos) finds the row.
        lv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 300, 3000);
        // Runs the list's item listener as a tap on that row would.
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
        App.idle();
    }

    void addFont(String fileName) throws Exception {
        click(page._btnaddfont.getObject());
        // Every added font reuses the bundled lemands.ttf bytes under a new file name, so only the
        // name changes; the tests expect the proposed font name to be the file name without its
        // extension.
        pick(file(fileName, asset("lemands.ttf")));
        click(page._btnnewfontok.getObject());
    }

    @Test
    public void opensWithStoredSettings() throws Exception {
        // Preferences are written after start but before the page opens, so the page must read
        // them when it is shown.
        m = App.start();
        main._prefsstore._put("fonttitle", "Lemands");
        main._prefsstore._put("textSizeTitle", 22);
        main._prefsstore._put("displaySeparatorAsComma", true);
        main._prefsstore._put("fonttv", "Lemands");
        open();
        assertEquals("Lemands", page._lbltitle.getText());
        assertEquals("22", page._lblsizetitle.getText());
        assertEquals(22f, page._title.getTextSize(), 0.01);
        // With displaySeparatorAsComma stored as true, the sample artists are joined by ", "
        // instead of a newline.
        assertEquals("Artist One, Artist Two", page._artist.getText());
        assertTrue(page._rdodisplaycomma.getChecked());
        assertSame(App.mainPage().fontTitle.getObject(), page._title.getTypeface());
        assertSame(App.mainPage().fontTv.getObject(), page._lbltv.getTypeface());
        // No catalogue is installed, so the price lookup fails and the label shows that.
        assertEquals("No ads for 6 months\n(Failed to get price.)", page._lblsubscription.getText());
        assertEquals(View.VISIBLE, page._scvsettings.getObject().getVisibility());
    }

    @Test
    public void fontSizeAndSeparatorReachTheMainList() throws Exception {
        open();
        chooseFont(page._lbltitle.getObject(), "Spicy Kebab");
        assertEquals("Spicy Kebab", page._lbltitle.getText());
        assertEquals("Spicy Kebab", pref("fonttitle"));
        assertSame(App.mainPage().fontTitle.getObject(), page._title.getTypeface());
        // Choosing a font also closes the font panel.
        assertFalse(page._pnlfonts.getVisible());
        click(page._lblsizeartist.getObject());
        SeekBar seek = page._seeksize.getObject();
        // The listener is then called directly with fromUser true so that the page treats the
        // change as coming from the user.
        seek.setProgress(20);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 20, true);
        click(page._rdodisplaycomma.getObject());
        // Two back presses: the first leaves the open size panel, the second leaves the page for
        // the main list.
        m.onBackPressed();
        App.idle();
        m.onBackPressed();
        App.idle();
        Object row = ((ListView) App.find(m, "lvsongs")).getItemAtPosition(4);
        // Row 4 is song 5; in the list itself, the comma setting joins the artists with "," and no
        // space.
        assertEquals("5  Ebony and Ivory\nPaul McCartney,Stevie Wonder\nPop", row.toString());
        assertSame(App.mainPage().fontTitle.getObject(), App.span(row, "Ebony", android.text.style.TypefaceSpan.class).getTypeface());
        // Progress 20 gives the artist size Minimum + 20; the number size was not changed and
        // stays at its Default.
        assertEquals(main._artistsize.Minimum + 20, App.span(row, "Stevie", android.text.style.AbsoluteSizeSpan.class).getSize());
        assertEquals(main._numbersize.Default, App.span(row, "5", android.text.style.AbsoluteSizeSpan.class).getSize());
    }

    @Test
    public void addsAndRemovesAUserFont() throws Exception {
        open();
        // The bottom-right font preference names the font before it is added, so deleting the font
        // must also reset this preference (checked below).
        main._prefsstore._put("fontBottomRightName", "MyFont");
        addFont("MyFont.ttf");
        // The font is saved under a lowercase file name, "myfont", in files/userfonts and in the
        // userfonts table.
        assertEquals("myfont", main._fontmap.Get("MyFont"));
        assertTrue(new File(m.getFilesDir(), "userfonts/myfont").exists());
        assertEquals("myfont", App.mainPage()._sql.ExecQuerySingleResult("SELECT file FROM userfonts WHERE name = 'MyFont'"));
        chooseFont(page._lbltitle.getObject(), "MyFont");
        assertEquals("MyFont", pref("fonttitle"));

        click(page._lbltitle.getObject());
        ListView lv = (ListView) page._ulv.getObject();
        lv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 300, 3000);
        // The built-in fonts fill the first maxfonts rows, so the first user font sits at row
        // maxfonts; its third child is the remove mark, tagged with the font's name.
        View remove = ((android.view.ViewGroup) lv.getChildAt(main._maxfonts)).getChildAt(2);
        assertEquals("MyFont", remove.getTag());
        click(remove);
        assertEquals("\"MyFont\" will be deleted.\n\nAre you sure?", dialogText());
        // Confirming the delete resets every preference that named the font to "Default".
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(main._fontmap.ContainsKey("MyFont"));
        assertEquals("0", App.mainPage()._sql.ExecQuerySingleResult("SELECT count(*) FROM userfonts"));
        assertEquals("Default", pref("fonttitle"));
        assertEquals("Default", page._lbltitle.getText());
        assertEquals("Default", pref("fontBottomRightName"));
        m.onBackPressed();
        App.idle();
        m.onBackPressed();
        App.idle();
        Object row = ((ListView) App.find(m, "lvsongs")).getItemAtPosition(0);
        // After the delete the song list falls back to Typeface.DEFAULT.
        assertSame(android.graphics.Typeface.DEFAULT, App.span(row, "Amazing", android.text.style.TypefaceSpan.class).getTypeface());
    }

    @Test
    public void refusesBadFontsAndNamesAndHoldsTheLimit() throws Exception {
        open();
        click(page._btnaddfont.getObject());
        // Refused by its extension before the bytes are read.
        pick(file("notes.txt", new byte[]{1, 2, 3, 4, 5}));
        assertEquals("Please select a .ttf or .otf file.", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        click(page._btnaddfont.getObject());
        // The extension passes but the bytes are not a font, so the content check refuses it.
        pick(file("fake.ttf", "not a font at all".getBytes()));
        assertEquals("Unknown font format.", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        // The name matches the built-in "Lemands"; the new-font panel stays open so the name can
        // be changed.
        addFont("Lemands.ttf");
        assertEquals("Lemands already exists!", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        // An invalid name is refused without a dialog: the panel stays visible and nothing is
        // added.
        page._edtfontname.setText("?!");
        click(page._btnnewfontok.getObject());
        assertTrue(page._pnlnewfont.getVisible());
        // The three refused attempts added nothing.
        assertEquals(main._maxfonts, main._fontmap.getSize());
        // Six user fonts reach the limit; after the sixth is added the add button is disabled.
        for (int i = 1; i <= 6; i++) {
            addFont("Font" + i + ".otf");
        }
        assertEquals(main._maxfonts + 6, main._fontmap.getSize());
        assertFalse(page._btnaddfont.getEnabled());
    }

    @Test
    public void textSizeIsStoredAndResetToDefault() throws Exception {
        open();
        click(page._lblsizetitle.getObject());
        assertTrue(page._pnlsize.getVisible());
        SeekBar seek = page._seeksize.getObject();
        seek.setProgress(20);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 20, true);
        App.idle();
        // The stored size is the slider's Minimum plus its progress, here Minimum + 20.
        int size = main._titlesize.Minimum + 20;
        assertEquals(size, main._titlesize.currentSize);
        assertEquals(size, pref("textSizeTitle"));
        assertEquals(String.valueOf(size), page._lblsizetitle.getText());
        // Tells the main page that it must rebuild its list.
        assertTrue(App.mainPage().refreshNeeded);
        click(page._btnsizedefault.getObject());
        assertEquals(main._titlesize.Default, main._titlesize.currentSize);
        assertEquals(main._titlesize.Default, pref("textSizeTitle"));
        // The default button is disabled once the size equals the default.
        assertFalse(page._btnsizedefault.getEnabled());
    }

    @Test
    public void sizePanelOpensInsideThePage() throws Exception {
        open();
        click(page._lblsizeartist.getObject());
        int top = page._pnlsizeinner.getTop(), bottom = top + page._pnlsizeinner.getHeight();
        // The message shows the panel's span if it falls outside the page's root view.
        assertTrue(top + ".." + bottom, top >= 0 && bottom <= page.rootView.getHeight());
    }

    /** Whether the main page's song list has its fast scroller switched on. */
    boolean fastScroll() throws Exception {
        // AbsListView has no public getter for this state, so the private field is read by
        // reflection.
        java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mFastScrollEnabled");
        f.setAccessible(true);
        return f.getBoolean(App.mainPage()._lvsongs.getObject());
    }

    @Test
    public void separatorAndListOptionsAreStored() throws Exception {
        open();
        // The fast scroller is on by default.
        assertTrue(fastScroll());
        click(page._rdodisplaycomma.getObject());
        assertEquals(true, pref("displaySeparatorAsComma"));
        assertTrue(App.mainPage().displaySeparatorAsComma);
        assertEquals("Artist One, Artist Two", page._artist.getText());
        click(page._rdodisplaynewline.getObject());
        assertEquals(false, pref("displaySeparatorAsComma"));
        assertFalse(App.mainPage().displaySeparatorAsComma);
        assertEquals("Artist One\nArtist Two", page._artist.getText());
        click(page._chkfastscroller.getObject());
        // The checkbox stores the inverse setting: ticking it stores fastScrollerDisabled as true.
        assertEquals(true, pref("fastScrollerDisabled"));
        assertTrue(App.mainPage().fastScrollerDisabled);
        // confirmCloseSelection starts as true, so one click stores false.
        click(page._chkconfirmcloseselection.getObject());
        assertEquals(false, pref("confirmCloseSelection"));
        assertFalse(App.mainPage().confirmCloseSelection);
        m.onBackPressed();
        App.idle();
        // The main page applies the fast scroller change only after the user leaves the settings
        // page.
        assertFalse(fastScroll());
    }

    @Test
    public void backsUpTheDatabaseWithItsIcons() throws Exception {
        open();
        // An icon file in files/icons must be packed into the backup's icons table.
        new File(m.getFilesDir(), "icons").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(m.getFilesDir(), "icons/Duet.png"))) {
            out.write(new byte[]{9, 8, 7});
        }
        click(App.find(m, "btnDbBackup"));
        // peek leaves the request pending so that pick can still answer it; the suggested file
        // name carries the database version 8.
        Intent request = shadowOf(m).peekNextStartedActivityForResult().intent;
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE).contains(" DBv8 "));
        File backup = new File(m.getCacheDir(), "backup.db");
        pick(backup);
        assertEquals(" \nBackup created.", dialogText());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT name, bytes FROM icons", null);
        assertTrue(c.moveToFirst());
        assertEquals("Duet", c.getString(0));
        assertArrayEquals(new byte[]{9, 8, 7}, c.getBlob(1));
        c.close();
        // The backup holds a single player row, the sample book.
        assertEquals("1", String.valueOf(android.database.DatabaseUtils.longForQuery(db, "SELECT count(*) FROM players", null)));
        db.close();
        // The temporary staging file is deleted once the backup is written.
        assertFalse(new File(m.getFilesDir(), "dataforbackup").exists());
    }

    /** A version-5 backup: players without the later columns, a book with genre/upgrade columns, one icon. */
    File oldBackup(int version, boolean players, boolean dbVersion) throws Exception {
        File f = new File(m.getCacheDir(), "old.db");
        // Deleted first because tests build this file more than once, and openOrCreateDatabase
        // would otherwise reuse the old tables.
        f.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        // Leaving out players or DBVersion gives a backup that restore must refuse.
        if (players) {
            db.execSQL("CREATE TABLE players (name TEXT, tablename TEXT)");
            db.execSQL("INSERT INTO players VALUES ('Old book', 'megavision'), ('Other', 'other')");
        }
        db.execSQL("CREATE TABLE megavision (number INTEGER, title TEXT, artist TEXT, genre TEXT, type TEXT, upgrade TEXT)");
        db.execSQL("INSERT INTO megavision VALUES (1, 'Song', 'Singer', 'Pop', 'MIDI', 'Vol 1')");
        db.execSQL("CREATE TABLE other (number INTEGER, title TEXT, artist TEXT, genre TEXT, type TEXT, upgrade TEXT)");
        if (dbVersion) {
            db.execSQL("CREATE TABLE DBVersion (version INTEGER)");
            db.execSQL("INSERT INTO DBVersion VALUES (" + version + ")");
        }
        db.execSQL("CREATE TABLE icons (name TEXT, bytes BLOB)");
        // These three blob bytes must come back as files/icons/MIDI.png after a restore.
        db.execSQL("INSERT INTO icons VALUES ('MIDI', x'010203')");
        db.close();
        return f;
    }

    @Test
    public void restoresAnOldBackupUpgradedAndExits() throws Exception {
        open();
        click(App.find(m, "btnDbRestore"));
        // A version-4 backup that has both required tables.
        pick(oldBackup(4, true, true));
        assertTrue(dialogText().contains("Are you sure you want to restore data from old.db?"));
        // Two confirmations in a row; after them the activity is finishing.
        answer(AlertDialog.BUTTON_POSITIVE);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(m.isFinishing());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getFilesDir(), "data.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The restored data was upgraded to version 8.
        assertEquals(8, android.database.DatabaseUtils.longForQuery(db, "SELECT version FROM DBVersion", null));
        Cursor c = db.rawQuery("SELECT name, origtable, modified, opencount FROM players ORDER BY name", null);
        c.moveToFirst();
        assertEquals("Old book", c.getString(0));
        assertEquals("megavision", c.getString(1));
        // Columns that the old players table lacked are filled with defaults: modified "false",
        // opencount 0.
        assertEquals("false", c.getString(2));
        assertEquals(0, c.getInt(3));
        c.moveToNext();
        // "Old book" sorts before "Other", so this row is Other, whose origtable is left null.
        assertNull(c.getString(1));
        c.close();
        // The old genre column is now read as category.
        assertEquals("Pop", android.database.DatabaseUtils.stringForQuery(db, "SELECT category FROM megavision", null));
        // The icons table is dropped from the restored database once its rows have been written
        // out as files.
        assertEquals(0, android.database.DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name = 'icons'", null));
        db.close();
        assertArrayEquals(new byte[]{1, 2, 3}, java.nio.file.Files.readAllBytes(new File(m.getFilesDir(), "icons/MIDI.png").toPath()));
        // The current book is cleared, so the restored data is reloaded from scratch.
        assertEquals("", pref("CurrentPlayerName"));
    }

    @Test
    public void restoreRefusesInvalidOrNewerBackupsAndStopsWhenCancelled() throws Exception {
        open();
        // Each key picks one defect: no players table, no DBVersion table, or version 9, which is
        // newer than 8.
        String[][] cases = {{"players", "Invalid backup."}, {"dbversion", "Invalid backup."}, {"newer", "This backup is for a newer version of "}};
        for (String[] k : cases) {
            click(App.find(m, "btnDbRestore"));
            pick(oldBackup(k[0].equals("newer") ? 9 : 5, !k[0].equals("players"), !k[0].equals("dbversion")));
            assertTrue(dialogText().startsWith(k[1]));
            answer(AlertDialog.BUTTON_POSITIVE);
        }
        click(App.find(m, "btnDbRestore"));
        // A .db name whose content is not a database fails when it is opened.
        pick(file("notes.db", "not a database, only text".getBytes()));
        assertEquals("Failed to open file.", dialogText());
        answer(AlertDialog.BUTTON_POSITIVE);
        click(App.find(m, "btnDbRestore"));
        pick(oldBackup(5, true, true));
        // The neutral button cancels: the activity keeps running and data.db stays at version 8.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(m.isFinishing());
        assertEquals("8", App.mainPage()._sql.ExecQuerySingleResult("SELECT version FROM DBVersion"));
    }

    @Test
    public void subscriptionRunsAgainstTheStoreAndStaysUnpaid() throws Exception {
        open();
        click(page._btnsubscribe.getObject());
        // With no catalogue set, billing cannot start and a toast reports it.
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        BillingClientWrapper.catalogue = new ArrayList<ProductDetails>();
        // productId must match the app's ad-removal id; there is one offer with one six-month
        // pricing phase at $1.99 USD.
        BillingClientWrapper.catalogue.add(new ProductDetails("{\"productId\":\"" + App.mainPage()._ads_sdk_id + "\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t1\",\"pricingPhases\":[{\"formattedPrice\":\"$1.99\",\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P6M\"}]}]}"));
        // Called directly so the page reads the new catalogue.
        page._refreshsubscription();
        App.idle();
        assertEquals("No ads for 6 months\nPrice:  $1.99 (USD)", page._lblsubscription.getText());
        assertEquals("$1.99", pref("skuPrice"));
        ShadowToast.reset();
        click(page._btnsubscribe.getObject());
        // With a catalogue present, no error toast appears and the busy flag is cleared
        // afterwards.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main._isbusy);
        click(page._btnrestoresubscription.getObject());
        // The restore check finishes after a delay, so the clock is advanced two seconds before
        // the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("You are not subscribed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeAndPrivacyLinksSendViewIntents() throws Exception {
        open();
        click(page._btncheckupdate.getObject());
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(main._marketurl, i.getDataString());
        // The market link is pinned to the Play Store package.
        assertEquals("com.android.vending", i.getPackage());
        click(page._btngetpro.getObject());
        assertEquals(main._promarketurl, shadowOf(m).getNextStartedActivity().getDataString());
        click(App.find(m, "lblPolicy"));
        assertEquals("https://policy-site.example/privacy-policy.html", shadowOf(m).getNextStartedActivity().getDataString());
    }
}
