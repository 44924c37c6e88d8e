/*
 * Exercises the PDF maker page end to end under Robolectric with native graphics. Tests open it
 * through one of the main page's print modes, change its controls, build the PDF in the background
 * and read the file back with PDFBox to check its text, page size and images. Views are found by
 * tag under the page's root view, dialogs are answered through the latest alert, and settle()
 * advances the main looper while giving the background thread real time. The static main._isbusy
 * and main._currentposition carry over between tests, and tearDown() resets the first.
 */
package app.lcs.megabook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class pprintTest {
    main m;
    pprint page;

    /**
     * Clears the static busy flag that some tests set, so the next test does not inherit it.
     */
    @After
    public void tearDown() {
        main._isbusy = false;
    }

    /** Starts the app and opens the PDF maker from the main page's menu (choosing the names for a grouping). */
    void open(String item, int... choose) throws Exception {
        // Reuses an app already started in the same test, so a test can seed the database or prefs
        // first and open the page afterwards.
        if (m == null) m = App.start();
        App.mainPage()._openpage(item);
        App.idle();
        // Grouped modes show a list dialog, and each index in choose is clicked before OK; for
        // example open("Print by category", 0, 3) ticks items 0 and 3.
        if (choose.length > 0) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            for (int i : choose) d.getListView().performItemClick(null, i, i);
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        // Read from the main page after opening, so page is the instance now shown.
        page = App.mainPage()._pdfmaker;
    }

    /** The page's view of the tag (the designer name, or the designer Tag where the layout gives one). */
    View view(String tag) { return find(page._rootview.getObject(), tag); }

    /**
     * Depth-first search that returns the first view whose tag matches ignoring case; a null tag
     * becomes the string "null" through String.valueOf.
     */
    static View find(View v, String tag) {
        if (tag.equalsIgnoreCase(String.valueOf(v.getTag()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), tag);
                if (f != null) return f;
            }
        return null;
    }

    void click(String tag) {
        view(tag).performClick();
        App.idle();
    }

    /**
     * Presses a button of the latest dialog without reading it; call dialogText() first when the
     * message is checked.
     */
    void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        App.idle();
    }

    String dialogText() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Runs the clock and the background thread until the sub is done. */
    void settle(int seconds) throws Exception {
        // Each step advances the main looper 250 ms and sleeps 20 ms of real time, so settle(4)
        // runs 16 steps: 4 seconds of looper time and about 320 ms for the background thread.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /**
     * Files are resolved in the file provider's shared folder, where the built pdf.pdf is checked.
     */
    File pdf(String name) { return new File(starter._fileprovider._sharedfolder, name); }

    /** Creates the PDF and reads its text back. */
    String build() throws Exception {
        click("btnPrintGo");
        settle(4);
        // An enabled Save button is taken as the sign that the build finished before the file is
        // read.
        assertTrue(page._btnsave.getEnabled());
        return text(pdf("pdf.pdf"));
    }

    /**
     * Extracts the text of all pages; try-with-resources closes the document even when extraction
     * throws.
     */
    static String text(File f) throws Exception {
        try (PDDocument d = Loader.loadPDF(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    /** The type rows: name and count. */
    ArrayList<String> types() {
        ArrayList<String> out = new ArrayList<String>();
        ViewGroup g = page._pnltypes.getObject();
        // Only TextViews with gravity 21 are taken as count labels, each tagged with its type
        // name, giving entries such as MIDI:6.
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getGravity() == 21)
                out.add(g.getChildAt(i).getTag() + ":" + ((TextView) g.getChildAt(i)).getText());
        return out;
    }

    /**
     * Matches the tag exactly: the type's name tags its include box, and chkShowIcon plus the name
     * tags its icon box.
     */
    CheckBox typeBox(String tag) {
        ViewGroup g = page._pnltypes.getObject();
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof CheckBox && tag.equals(g.getChildAt(i).getTag())) return (CheckBox) g.getChildAt(i);
        return null;
    }

    /** A drag: the bar's listener hears the new value once, from the user. */
    void userMoves(SeekBar s, int value) {
        // setProgress would notify the listener with fromUser false, so the listener is detached
        // around it and then called once by hand with fromUser true.
        SeekBar.OnSeekBarChangeListener l = shadowOf(s).getOnSeekBarChangeListener();
        s.setOnSeekBarChangeListener(null);
        s.setProgress(value);
        s.setOnSeekBarChangeListener(l);
        l.onProgressChanged(s, value, true);
        App.idle();
    }

    @Test
    public void opensWithTheBooksTypesAndTheirBoxes() throws Exception {
        open("Print by title");
        assertEquals("[MIDI:6, Movie:1, MP3:2, MTV:2]", types().toString());
        assertTrue(typeBox("MP3").isChecked());
        assertTrue(typeBox("chkShowIconMP3").isChecked());
        assertFalse(typeBox("chkShowIconMIDI").isChecked());
        assertEquals("[MIDI, Movie, MP3, MTV]", page.selectedTypes.getObject().toString());
        assertEquals("Include User content (1)", String.valueOf(page._chkincludeusercontent.getText()));
        // Including user content raises MIDI from 6 to 7; unticking MTV then drops it from
        // selectedTypes and disables its icon box.
        page._chkincludeusercontent.setChecked(true);
        App.idle();
        assertEquals("[MIDI:7, Movie:1, MP3:2, MTV:2]", types().toString());
        typeBox("MTV").performClick();
        assertEquals("[MIDI, Movie, MP3]", page.selectedTypes.getObject().toString());
        assertFalse(typeBox("chkShowIconMTV").isEnabled());
    }

    @Test
    public void reloadingTheTypesClosesItsCursors() throws Exception {
        open("Print by title");
        ArrayList<android.database.Cursor> opened = new ArrayList<android.database.Cursor>();
        // Wraps the SQL object so every cursor from ExecQuery2 is recorded; setObject points the
        // wrapper at the page's own connection, and it replaces page.database so the reload goes
        // through it.
        anywheresoftware.b4a.sql.SQL db = new anywheresoftware.b4a.sql.SQL() {
            @Override public android.database.Cursor ExecQuery2(String q, String[] args) {
                opened.add(super.ExecQuery2(q, args));
                return opened.get(opened.size() - 1);
            }
        };
        db.setObject(page.database.getObject());
        page.database = db;
        page._chkincludeusercontent.setChecked(true);
        App.idle();
        page._loadbottomviewsforartist();
        assertEquals("[MIDI:8, Movie:1, MP3:2, MTV:2]", types().toString());
        // Every recorded cursor must be closed once the types have been reloaded.
        for (android.database.Cursor c : opened) assertTrue(c.isClosed());
    }

    @Test
    public void paperMarginsAndColumnsSetThePages() throws Exception {
        open("Print by title");
        ((Spinner) page._spnpaper.getObject()).setSelection(0);
        ((Spinner) page._spnmargins.getObject()).setSelection(4);
        ((Spinner) page._spncolumns.getObject()).setSelection(0);
        App.idle();
        // Paper 0, margins 4 and columns 0 give a 597 by 842 page with a 36 margin, two columns of
        // 37 rows, and the paper choice stored in prefs.
        assertEquals(597, page._pagewidth);
        assertEquals(842, page._pageheight);
        assertEquals(36, page._margin);
        build();
        try (PDDocument d = Loader.loadPDF(pdf("pdf.pdf"))) {
            assertEquals(597, d.getPage(0).getMediaBox().getWidth(), 0.5);
            assertEquals(842, d.getPage(0).getMediaBox().getHeight(), 0.5);
        }
        assertEquals(2, page._columncount);
        assertEquals(37, page._rowspercolumn);
        assertEquals(0, main._prefsstore._getdefault("spnPaper", 3));
    }

    @Test
    public void coloursComeFromTheBarsOrAValidHex() throws Exception {
        m = App.start();
        // A stored colour is seeded before opening, so the page-number picker starts at FF red and
        // 00 green.
        main._prefsstore._put("cBottomRightColorInt", 0xFFFF0000);
        open("Print by title");
        click("cBottomRightColor");
        assertEquals("Page number color", page._lblcolordialog.getText());
        assertEquals("FF", page._lblred.getText());
        assertEquals("00", page._lblgreen.getText());
        click("page color");
        assertTrue(page._pnlpicker.getVisible());
        // Setting green to 0x80 on the page colour gives 0xFFFF80FF, and the hex box then shows it
        // without alpha.
        userMoves(page._seekgreen._sb, 0x80);
        assertEquals(0xFFFF80FF, page._pagecolor);
        click("lblEdtColors");
        assertEquals("FF80FF", page._edthex.getText());
        // A 4-character code is refused with a dialog and leaves the colour as it was; a
        // lower-case 6-character code is accepted, opaque alpha is added and the hex panel closes.
        page._edthex.setText("12AB");
        click("btnHexOk");
        assertEquals("Please enter a 6-character hex code. For example, 00FF00.", dialogText());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFF80FF, page._pagecolor);
        page._edthex.setText("00ff00");
        click("btnHexOk");
        assertEquals(0xFF00FF00, page._pagecolor);
        assertFalse(page._pnlhex.getVisible());
        // _parsecolor returns the six digits without adding alpha.
        assertEquals(0x336699, page._parsecolor("#336699"));
        ((View) page._cnumbercolor.getObject().getParent()).performClick();
        App.idle();
        // Clicking the parent of the number-colour view opens a popup; item 1 picks the number
        // background, and blue set to 0 gives 0xFFCCCC00.
        android.widget.PopupMenu pm = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(1));
        App.idle();
        assertEquals("Number background color", page._lblcolordialog.getText());
        userMoves(page._seekblue._sb, 0);
        assertEquals(0xFFCCCC00, page._numberbackground);
    }

    @Test
    public void fontsBoldAndSizesApplyToTheirElements() throws Exception {
        open("Print by title");
        // Clicking the title label opens the font list for the title.
        page._lbltitle.getObject().performClick();
        App.idle();
        assertTrue(page._pnlfonts.getVisible());
        assertEquals("Title", page._lblwindowtitle2.getText());
        ListView lv = (ListView) page._ulvp.getObject();
        // The list is laid out at 300 by 3000 so its rows exist; the row index follows the key
        // order of main._fontmap, here the index of Lemands.
        lv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 300, 3000);
        int pos = new ArrayList<Object>(main._fontmap.getObject().keySet()).indexOf("Lemands");
        lv.performItemClick(lv.getChildAt(pos), pos, pos);
        App.idle();
        assertFalse(page._pnlfonts.getVisible());
        assertEquals("Lemands", page.titleFontName);
        assertSame(page.titleTypeface.getObject(), page._lbltitle.getObject().getTypeface());
        // Number bold starts checked, and clicking it makes page.typeface non-bold.
        assertTrue(page._chknumber.getChecked());
        assertTrue(page.typeface.getObject().isBold());
        page._chknumber.getObject().performClick();
        App.idle();
        assertFalse(page.typeface.getObject().isBold());
        page._lblsizetitle.getObject().performClick();
        App.idle();
        assertTrue(page._pnlsize.getVisible());
        // Bar position 4 reads 15 here, and position 2 reads 13 in the default test; the size is
        // also saved under textSizePrintTitle.
        userMoves(page._seeksize.getObject(), 4);
        assertEquals("15", page._lblsizetitle.getText());
        assertEquals(15, page._sizetitle.currentSize);
        assertEquals(15, main._prefsstore._getdefault("textSizePrintTitle", 0));
    }

    @Test
    public void theSizeDefaultButtonPutsTheSizeBack() throws Exception {
        open("Print by title");
        page._lblsizetitle.getObject().performClick();
        App.idle();
        // Moving off the default enables the default button; pressing it returns the bar to 2, the
        // labels and the pref to 13, and disables the button again.
        userMoves(page._seeksize.getObject(), 0);
        assertTrue(page._btnsizedefault.getEnabled());
        click("btnSizeDefault");
        assertEquals(2, page._seeksize.getValue());
        assertEquals("13", page._lblseekvalue.getText());
        assertEquals("13", page._lblsizetitle.getText());
        assertEquals(13, page._sizetitle.currentSize);
        assertEquals(13, main._prefsstore._getdefault("textSizePrintTitle", 0));
        assertFalse(page._btnsizedefault.getEnabled());
    }

    @Test
    public void headerFooterTextsAndAPickedImageReachThePdf() throws Exception {
        open("Print by title");
        // The top-left text is set, but once an image is chosen for that slot the text is not
        // printed.
        page._edttopleft.setText("Under the image");
        page._edttopright.setText("My header");
        page._edtbottomcenter.setText("My footer");
        click("top-left");
        assertTrue(page._pnlimgtopleft.getVisible());
        click("btnImgTopLeft");
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF00FF00);
        // A 40 by 20 green bitmap is written to a cache file and returned as the picker's result;
        // the page copies it to imgTopLeft in its files folder.
        File f = new File(m.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent request = shadowOf(m).getNextStartedActivityForResult().intent;
        shadowOf(m).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        App.idle();
        assertTrue(new File(m.getFilesDir(), "imgTopLeft").exists());
        assertNotNull(page._imgtopleft.getBitmap());
        String t = build();
        assertTrue(t, t.contains("My header"));
        assertTrue(t, t.contains("My footer"));
        // The one-page book prints its page number as 1 / 1.
        assertTrue(t, t.contains("1 / 1"));
        assertFalse(t, t.contains("Under the image"));
        try (PDDocument d = Loader.loadPDF(pdf("pdf.pdf"))) {
            // Collects the size of every image on page 1; the picked image must be among them at
            // its own 40 by 20 size.
            ArrayList<String> sizes = new ArrayList<String>();
            org.apache.pdfbox.pdmodel.PDResources r = d.getPage(0).getResources();
            for (org.apache.pdfbox.cos.COSName n : r.getXObjectNames())
                sizes.add(((org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject) r.getXObject(n)).getWidth() + "x"
                        + ((org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject) r.getXObject(n)).getHeight());
            assertTrue(sizes.toString(), sizes.contains("40x20"));
            // drawn opaque over the header band, at the top-left corner inside the margin
            assertEquals(0xFF00FF00, new org.apache.pdfbox.rendering.PDFRenderer(d).renderImage(0).getRGB(page._margin + 10, page._margin + 17));
        }
    }

    @Test
    public void settingsComeBackWhenThePageOpensAgain() throws Exception {
        open("Print by title");
        ((Spinner) page._spnmargins.getObject()).setSelection(3);
        // A colour is set on the current setting, then the title colour is set; only the title
        // colour is checked after reopening.
        page._setselectedcolor(0);
        page._colorsetting = "cTitleColor";
        page._setselectedcolor(0xFF112233);
        page._chkmirror.setChecked(true);
        page._chktopleft.getObject().performClick();
        userMoves(page._seekopacitytop.getObject(), 99);
        // Label3 returns to the main page. Reopening in another mode must restore margins, title
        // colour, mirror, the top-left box and opacity 99, while the top-left text follows the new
        // mode.
        click("Label3");
        assertSame(App.mainPage(), b4xpages._gettoppage());
        open("Print by artist");
        assertEquals(3, page._spnmargins.getSelectedIndex());
        assertEquals(0xFF112233, page._titlecolor);
        assertTrue(page._chkmirror.getChecked());
        assertTrue(page._chktopleft.getChecked());
        assertEquals(99, page._topopacity);
        assertEquals("Artists", page._edttopleft.getText());
    }

    @Test
    public void printByTitleListsEachSongUnderItsLetter() throws Exception {
        open("Print by title");
        String t = build();
        assertTrue(t, t.contains("Sample Book"));
        for (String s : new String[]{"Amazing Grace", "Blue Moon", "Hey Jude", "Let It Be", "Jolene"}) assertTrue(s, t.contains(s));
        // Karaoke Night must be missing and Ebony and Ivory printed once, Blue Moon comes before
        // Hey Jude, and the final dialog is titled PDF Created.
        assertFalse(t, t.contains("Karaoke Night"));
        assertEquals(t.indexOf("Ebony and Ivory"), t.lastIndexOf("Ebony and Ivory"));
        assertTrue(t.indexOf("Blue Moon") < t.indexOf("Hey Jude"));
        assertEquals("PDF Created", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void printByArtistListsASongUnderEachOfItsArtists() throws Exception {
        m = App.start();
        // Adds a song with a NULL artist before opening; it must still be printed.
        App.mainPage()._sql.ExecNonQuery("INSERT INTO samplebook VALUES (13, 'Untitled Tune', NULL, 'Pop', 'MIDI', 'Vol 2', NULL)");
        open("Print by artist");
        // Unticking MP3 keeps Blue Moon out.
        typeBox("MP3").performClick();
        String t = build();
        assertTrue(t, t.contains("PAUL MCCARTNEY"));
        assertTrue(t, t.contains("STEVIE WONDER"));
        // split with limit -1 keeps trailing empty parts, so two matches always give three parts;
        // the song appears under both of its artists.
        assertEquals(2, t.split("Ebony and Ivory", -1).length - 1);
        assertFalse(t, t.contains("Blue Moon"));
        assertTrue(t.indexOf("ABBA") < t.indexOf("THE BEATLES"));
        assertTrue(t, t.contains("Untitled Tune"));
    }

    @Test
    public void printByCategoryKeepsTheChosenCategories() throws Exception {
        // COUNTRY and POP headings appear in that order, and Amazing Grace, outside them, is left
        // out.
        open("Print by category", 0, 3);
        assertEquals("Categories", page._edttopleft.getText());
        String t = build();
        assertTrue(t, t.contains("COUNTRY"));
        assertTrue(t, t.contains("POP"));
        assertTrue(t, t.contains("Jolene") && t.contains("Dancing Queen"));
        assertFalse(t, t.contains("Amazing Grace"));
        assertTrue(t.indexOf("COUNTRY") < t.indexOf("POP"));
    }

    @Test
    public void printByReleaseKeepsTheChosenRelease() throws Exception {
        // Item 1 of the dialog chooses Vol 1.
        open("Print by release", 1);
        String t = build();
        assertTrue(t, t.contains("VOL 1"));
        for (String s : new String[]{"Country Roads", "Dancing Queen", "Hey Jude", "Let It Be"}) assertTrue(s, t.contains(s));
        assertFalse(t, t.contains("Blue Moon"));
    }

    @Test
    public void printByUserListGroupsTheListsSongs() throws Exception {
        m = App.start();
        anywheresoftware.b4a.sql.SQL sql = App.mainPage()._sql;
        // Seeds Party with songs 4 and 8 and Quiet with songs 2 and 8; each heading must come
        // before its songs, and Hey Jude is printed twice.
        sql.ExecNonQuery("INSERT INTO favelists VALUES (1, 'Party', 'samplebook'), (2, 'Quiet', 'samplebook')");
        sql.ExecNonQuery("INSERT INTO favesongs VALUES ('samplebook', 4, 1), ('samplebook', 8, 1), ('samplebook', 2, 2), ('samplebook', 8, 2)");
        open("Print user lists", 0, 1);
        assertEquals("User lists", page._edttopleft.getText());
        String t = build();
        assertTrue(t, t.indexOf("PARTY") < t.indexOf("Dancing Queen"));
        assertTrue(t, t.indexOf("QUIET") < t.indexOf("Blue Moon"));
        assertEquals(2, t.split("Hey Jude", -1).length - 1);
        assertFalse(t, t.contains("Jolene"));
    }

    @Test
    public void previewShowsTheFirstPage() throws Exception {
        open("Print by title");
        // Opening alone starts no viewer; a margin change builds preview.pdf and opens it with
        // ACTION_VIEW as application/pdf, read back through the content resolver.
        settle(1);
        assertNull("opening builds no preview", shadowOf(m).getNextStartedActivity());
        ((Spinner) page._spnmargins.getObject()).setSelection(2);
        settle(3);
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("preview.pdf"));
        try (java.io.InputStream in = m.getContentResolver().openInputStream(view.getData());
             PDDocument d = Loader.loadPDF(in.readAllBytes())) {
            assertTrue(new PDFTextStripper().getText(d).contains("Amazing Grace"));
        }
    }

    @Test
    public void theFirstDragOnAColourBarTakesEffect() throws Exception {
        open("Print by title");
        click("cTopLeftColor");
        // Touches the picker panel once at (1,1) between opening two colours; the first drag on
        // the second must still set red to C0, giving 0xFFC00000.
        view("pnlPicker").dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        click("cTopCenterColor");
        userMoves(page._seekred._sb, 0xC0);
        assertEquals("C0", page._lblred.getText());
        assertEquals(0xFFC00000, page._topcentercolor);
    }

    @Test
    public void saveWritesThePdfWhereTheUserPicks() throws Exception {
        open("Print by title");
        build();
        // The save picker suggests the book title plus .pdf. Cancelling keeps the built file; a
        // chosen target receives the PDF, the shared copy is deleted, Save is disabled and a File
        // saved. toast is shown.
        click("btnSave");
        Intent request = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals("Sample Book.pdf", request.getStringExtra(Intent.EXTRA_TITLE));
        shadowOf(m).receiveResult(request, Activity.RESULT_CANCELED, null);
        App.idle();
        assertTrue(pdf("pdf.pdf").exists());
        click("btnSave");
        File target = new File(m.getCacheDir(), "book.pdf");
        request = shadowOf(m).getNextStartedActivityForResult().intent;
        shadowOf(m).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        App.idle();
        assertTrue(text(target).contains("Amazing Grace"));
        assertFalse(pdf("pdf.pdf").exists());
        assertFalse(page._btnsave.getEnabled());
        assertEquals("File saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdWaitRunsUnlessAdsAreOffAndCancelStopsTheBuild() throws Exception {
        open("Print by title");
        // At 0 the title label stays hidden. At 2 Print shows the ad-wait panel, and its Cancel
        // stops the build, so no PDF is written and the value returns to 0.
        assertEquals(0, main._currentposition);
        assertFalse(page._lblprinttitle.getVisible());
        main._currentposition = 2;
        click("btnPrintGo");
        assertTrue(page._pnlloadad.getVisible());
        click("btnCancel");
        settle(3);
        assertFalse(pdf("pdf.pdf").exists());
        assertEquals(0, main._currentposition);
        build();
        // With main._isbusy set, closing and reopening leaves main._currentposition at 99, and a
        // build keeps it there.
        main._isbusy = true;
        click("Label3");
        answer(DialogInterface.BUTTON_POSITIVE);
        open("Print by title");
        assertEquals(99, main._currentposition);
        build();
        assertEquals(99, main._currentposition);
    }

    @Test
    public void closeAsksBeforeDiscardingABuiltPdf() throws Exception {
        open("Print by title");
        build();
        // Closing with an unsaved PDF asks first: the negative button keeps the page and file, and
        // the positive one deletes the file and returns to the main page.
        click("Label3");
        assertEquals("Previously created PDF was not saved.\n\nIt will be discarded.", dialogText());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertSame(page, b4xpages._gettoppage());
        assertTrue(pdf("pdf.pdf").exists());
        click("Label3");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(pdf("pdf.pdf").exists());
        assertSame(App.mainPage(), b4xpages._gettoppage());
    }

    @Test
    public void printingWithNoTypeAsksForOne() throws Exception {
        open("Print by title");
        // Unticking all four types makes Print refuse with a message and write nothing.
        for (String t : new String[]{"MIDI", "Movie", "MP3", "MTV"}) typeBox(t).performClick();
        click("btnPrintGo");
        assertEquals("Please select at least 1 song type.", dialogText());
        assertFalse(pdf("pdf.pdf").exists());
        answer(DialogInterface.BUTTON_POSITIVE);
        click("Label3");
        // Opening the category mode with an empty list of names gives a page with no type rows.
        anywheresoftware.b4a.objects.collections.List none = new anywheresoftware.b4a.objects.collections.List();
        none.Initialize();
        App.mainPage()._openprint("category", none);
        App.idle();
        page = App.mainPage()._pdfmaker;
        assertEquals("[]", types().toString());
    }
}
