/*
 * Tests helper modules that sit outside the pages. It covers ttsutilities against Robolectric's
 * text-to-speech shadow, the colour styling of mmp, the list filler and view setters of
 * xuiviewsutils, the string and list subs of ut, and the stats row that start records in
 * supabase's local store. Each test starts the app first so that the main page's BA can be passed
 * to the subs.
 */
package app.lcs.megabook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example3.customlistview;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class modulesTest {
    /** An event target with the subs a caller of ttsutilities gives for the prefix "Reader". */
    public static class Reader {
        public final ArrayList<String> events = new ArrayList<String>();
        public void _reader_started() { events.add("Started"); }
        public void _reader_finished() { events.add("Finished"); }
        public void _reader_error() { events.add("Error"); }
    }

    @Test
    public void ttsSpeaksAndRaisesItsEvents() throws Exception {
        App.start();
        Reader r = new Reader();
        ttsutilities tts = new ttsutilities();
        tts._initialize(App.mainPage().getBA(), r, "Reader");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init listener is fired by hand, and with SUCCESS the speak call reaches the
        // engine.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts._speak(1.2f, true, "Hello");
        App.idle();
        assertEquals("Hello", shadowOf(engine).getLastSpokenText());
        tts._stop();
        assertTrue(shadowOf(engine).isStopped());
        // An error from the progress listener raises Error after the Started and Finished already
        // recorded.
        shadowOf(engine).getUtteranceProgressListener().onError("message");
        App.idle();
        assertEquals("[Started, Finished, Error]", r.events.toString());
        // Clearing the helper shuts the engine down.
        tts._cleartexttospeech();
        assertTrue(shadowOf(engine).isShutdown());
    }

    @Test
    public void ttsWithAFailedEngineRaisesNothing() throws Exception {
        App.start();
        Reader r = new Reader();
        ttsutilities tts = new ttsutilities();
        tts._initialize(App.mainPage().getBA(), r, "Reader");
        // With an ERROR init, a later speak raises no event at all.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        tts._speak(1f, false, "Hello");
        App.idle();
        assertEquals(0, r.events.size());
    }

    @Test
    public void mmpDimsOrRestoresTextColours() throws Exception {
        App.start();
        BA ba = App.mainPage().getBA();
        ButtonWrapper b = new ButtonWrapper();
        b.Initialize(ba, "");
        // 0x80FF4020 has alpha 128. The button styled with these flags is disabled and gets alpha
        // 60 over the same red, green and blue, and the label styled with false gets alpha 200.
        mmp.styleButton(ba, b, true, false, 0x80FF4020);
        assertEquals(Color.argb(60, 255, 64, 32), b.getTextColor());
        assertFalse(b.getEnabled());
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        mmp.styleLabel(ba, l, false, 0x80FF4020);
        assertEquals(Color.argb(200, 255, 64, 32), l.getTextColor());
        // splitArgb returns alpha, red, green and blue in that order.
        assertArrayEquals(new int[]{128, 255, 64, 32}, mmp.splitArgb(ba, 0x80FF4020));
    }

    @Test
    public void xuiViewsUtilsFillTheListAndSetViews() throws Exception {
        App.start();
        BA ba = App.mainPage().getBA();
        B4XViewWrapper base = xuiviewsutils.xui.CreatePanel(ba, "");
        // The base is 800 high so that the filler's height can be checked against it.
        App.mainPage()._root.AddView(base.getObject(), 0, 0, 300, 800);
        customlistview clv = new customlistview();
        clv._initialize(ba, null, "clv");
        clv._designercreateview(base.getObject(), null, null);
        // An empty list gets no filler.
        xuiviewsutils.fillRemainingListSpace(ba, clv, Color.RED);
        assertEquals(0, clv._getsize());
        B4XViewWrapper item = xuiviewsutils.xui.CreatePanel(ba, "");
        item.SetLayoutAnimated(0, 0, 0, 300, 200);
        clv._add(item, 1);
        // With one item 200 high, a second item fills the rest, 800 - 200 - 3 dip, in the given
        // colour.
        xuiviewsutils.fillRemainingListSpace(ba, clv, Color.RED);
        assertEquals(2, clv._getsize());
        assertEquals(800 - 200 - Common.DipToCurrent(3), clv._getrawlistitem(1).Panel.getHeight());
        assertEquals(Color.RED, ((ColorDrawable) clv._getrawlistitem(1).Panel.getObject().getBackground()).getColor());
        assertEquals(799, clv._sv.getScrollViewContentHeight());

        // createImageView makes a base 100 dip wide.
        assertEquals(Common.DipToCurrent(100), xuiviewsutils.createImageView(ba)._mbase.getWidth());
        B4XViewWrapper lbl = xuiviewsutils.createLabelView(ba);
        xuiviewsutils.setViewText(ba, lbl, "Title");
        xuiviewsutils.setViewAlpha(ba, lbl, 0.5f);
        xuiviewsutils.performHapticFeedback(ba, lbl);
        assertEquals("Title", lbl.getText());
        assertEquals(0.5f, lbl.getObject().getAlpha(), 0);
        B4XViewWrapper iv = new B4XViewWrapper();
        iv.setObject(new ImageView(ba.context));
        // setBitmapCentered shows the bitmap unscaled in the centre.
        xuiviewsutils.setBitmapCentered(ba, iv, ut._createiconbitmap(ba, "A", false, 20, Color.BLACK));
        assertEquals(ImageView.ScaleType.CENTER, ((ImageView) iv.getObject()).getScaleType());
        assertTrue(((ImageView) iv.getObject()).getDrawable() != null);
    }

    @Test
    public void utSubsWork() throws Exception {
        App.start();
        BA ba = App.mainPage().getBA();
        assertEquals("Say Hi", ut._removelistitemsfromtext(ba, "Say \"Hi\""));
        // decoratetext builds an ORDER BY fragment that strips double quotes from the column. Song
        // 12, given a leading quote, therefore does not jump ahead, and song 1 still sorts first.
        String order = ut._decoratetext(ba, "title");
        assertTrue(order, order.contains("REPLACE(title, '\"', '')"));
        App.mainPage()._sql.ExecNonQuery("UPDATE samplebook SET title = '\"' || title WHERE number = 12");
        assertEquals("1", App.mainPage()._sql.ExecQuerySingleResult("SELECT number FROM samplebook ORDER BY" + order + main._storagekey + " LIMIT 1"));
        // Empty and repeated entries are dropped, the first order is kept and the entries are
        // joined with "; ".
        assertEquals("b; a; c", ut._normalizesemicolonlist(ba, "b; a;b ;;c"));
        assertEquals("x; y", ut._joinlist(ba, ut._split(ba, "x,y", ",")));
        assertEquals("Hello (World) Now", ut._totitlecase(ba, "hELLO (world) now"));
        // Characters that are not part of the number are skipped, so "#-12.5a" gives -12.5.
        assertEquals(-12.5, ut._parsenumber(ba, "#-12.5a"), 0);
        assertEquals("mid", ut._substringbetween(ba, "Start MID end", "start ", " END", false).toLowerCase());
        assertEquals("a.b", ut._substringbeforelastchar(ba, "a.b.c", '.'));
        assertEquals("a_c", ut._gettextwithoutlistitems(ba, "abc", Common.ArrayToList(new String[]{"b"})));
        assertEquals("a b", ut._removelistitems(ba, "a x  b", Common.ArrayToList(new String[]{"x"})));
        // The match ignores case and returns the text's own casing.
        assertEquals("(B)", ut._finditem(ba, "a (B) c", "(b)"));
        assertEquals("a\nb", ut._normalizewhitespace(ba, "\n\ta\n\nb\n", false));
        assertEquals("songs", ut._choosebylevel(ba, 2, "song", "songs"));
        assertTrue(ut._isbetween(ba, 5, 1, 9));
        assertTrue(ut._canwritetofolder(ba, File.getDirInternal()));
        assertEquals(25, ut._getpanellayouth(ba));
        assertArrayEquals(new String[]{"p", "q"}, ut._listtoarray(ba, Common.ArrayToList(new String[]{"p", "q"})));
        // An empty list joins to an empty string.
        assertEquals("", ut._joinlist(ba, Common.ArrayToList(new String[]{})));
    }

    private static ArrayList<JSONObject> statsRows() throws Exception {
        ArrayList<JSONObject> rows = new ArrayList<JSONObject>();
        // The local store's inserts table holds each sent row as JSON text, and both the cursor
        // and the database are closed after reading.
        android.database.sqlite.SQLiteDatabase db = supabase.store();
        Cursor c = db.rawQuery("SELECT row FROM inserts", null);
        while (c.moveToNext()) rows.add(new JSONObject(c.getString(0)));
        c.close();
        db.close();
        return rows;
    }

    @Test
    public void startSendsTheStatsRowAndASecondStartAnother() throws Exception {
        App.start();
        ArrayList<JSONObject> rows = statsRows();
        assertEquals(1, rows.size());
        JSONObject row = rows.get(0);
        // The user id is 36 characters long.
        assertEquals(36, row.getString("user").length());
        // Each book is listed with a tab and a count, which goes from 1 to 2 on the second start.
        assertEquals("Sample Book\t1\n", row.getString("songbooks"));
        assertEquals("Sample Book", row.getString("sbcurrent"));
        // The row's datetime is the starter's last send time, which is also saved under
        // lastSupaSent.
        assertEquals(starter._lastsupasenttime, row.getLong("datetime"));
        assertEquals(1, row.getInt("appversion"));
        assertFalse(starter._insertpending);
        assertTrue(starter._lastsupasenttime > 0);
        assertEquals(starter._lastsupasenttime, main._prefsstore._getdefault("lastSupaSent", 0L));
        // the anonymous user stays signed in: the next start sends with the same id
        App.start();
        // The second start adds a row with the same user, and the auth table still holds a single
        // row.
        rows = statsRows();
        assertEquals(2, rows.size());
        assertEquals(row.getString("user"), rows.get(1).getString("user"));
        android.database.sqlite.SQLiteDatabase db = supabase.store();
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "auth"));
        db.close();
        assertEquals("Sample Book\t2\n", rows.get(1).getString("songbooks"));
    }
}
