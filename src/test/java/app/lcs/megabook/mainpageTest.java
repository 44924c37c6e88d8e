/*
 * Tests the main page on the sample book. It covers the designer views shown at start, the song
 * list and its multi-select, data kept between starts, back presses while songs are selected, and
 * the DataCheck reload. Each test begins with App.start and reads results from views, from the
 * page's selected items and from its SQL tables.
 */
package app.lcs.megabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class mainpageTest {
    @Test
    public void startShowsTheMainPage() {
        main m = App.start();
        // Each of these designer tags must belong to a shown view.
        for (String tag : new String[]{"btnmenu", "btnfilter", "btnjumpt", "btnnavprev", "btnnavnext", "lbltop", "edtsearcht"})
            assertNotNull(tag, App.find(m, tag));
    }

    @Test
    public void listsTheSampleBookAndKeepsASelection() throws Exception {
        main m = App.start();
        assertEquals("Sample Book", App.text(m, "lbltop"));
        ListView lv = (ListView) App.find(m, "lvsongs");
        assertEquals(12, lv.getCount());
        // Each item is the number, two spaces and the title, then the artist and the category on
        // their own lines. Song 5 keeps its two artists joined by ";".
        assertEquals("5  Ebony and Ivory\nPaul McCartney;Stevie Wonder\nPop", lv.getItemAtPosition(4).toString());
        // Clicking position 7 twice selects it and then deselects it, which leaves songs 1 and 5
        // selected.
        lv.performItemClick(null, 0, 0);
        lv.performItemClick(null, 4, 0);
        lv.performItemClick(null, 7, 0);
        lv.performItemClick(null, 7, 0);
        assertEquals("2", App.text(m, "lblselectedcount"));
        assertEquals("[1, 5]", App.mainPage()._selecteditems.getObject().toString());
        // Song 5 has two rows in samplebook, one per artist.
        assertEquals(2, App.mainPage()._sql.ExecQuery("SELECT * FROM samplebook WHERE number = 5").getCount());
    }

    @Test
    public void aSecondRunFindsTheDataItLeft() throws Exception {
        App.start();
        // The second start reuses the database the first start changed, so the deleted song stays
        // gone and opencount reaches 2.
        App.mainPage()._sql.ExecNonQuery2("DELETE FROM samplebook WHERE number = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{1}));
        main m = App.start();
        assertEquals(11, ((ListView) App.find(m, "lvsongs")).getCount());
        assertEquals("2", App.mainPage()._sql.ExecQuerySingleResult("SELECT opencount FROM players"));
    }

    @Test
    public void backClosesTheSelectionFirstAskingWhileConfirmIsOn() throws Exception {
        main m = App.start();
        ListView lv = (ListView) App.find(m, "lvsongs");
        lv.performItemClick(null, 0, 0);
        lv.performItemClick(null, 4, 0);
        // With two songs selected, the first back press asks before clearing. No keeps the
        // selection, Yes clears it, and the activity stays open either way.
        m.onBackPressed();
        App.idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Close the selection?", String.valueOf(shadowOf(d).getMessage()));
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertEquals("2", App.text(m, "lblselectedcount"));
        m.onBackPressed();
        App.idle();
        d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("0", App.text(m, "lblselectedcount"));
        assertFalse(lv.isItemChecked(4));
        assertFalse(m.isFinishing());

        // With confirmation off, back clears the selection without a new dialog, and a later back
        // press with nothing selected finishes the activity.
        App.mainPage().confirmCloseSelection = false;
        lv.performItemClick(null, 2, 0);
        m.onBackPressed();
        App.idle();
        assertEquals(d, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, App.mainPage()._selecteditems.getSize());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        App.idle();
        assertTrue(m.isFinishing());
    }

    @Test
    public void dataCheckReloadsTheBookAfterAPageChangedIt() throws Exception {
        main m = App.start();
        b4xmainpage page = App.mainPage();
        // The title and the modified flag are changed directly in the tables before DataCheck
        // runs.
        page._sql.ExecNonQuery("UPDATE samplebook SET title = 'Changed' WHERE number = 2");
        page._sql.ExecNonQuery("UPDATE players SET modified = 'true'");
        // DataCheck is called by name through the B4A dispatcher, and the looper is run twice so
        // the reload it posts is done before the list is read.
        anywheresoftware.b4a.keywords.Common.CallSubNew(page.getBA(), page, "DataCheck");
        App.idle();
        App.idle();
        assertEquals("2  Changed\nRichard Rodgers\nStandard", ((ListView) App.find(m, "lvsongs")).getItemAtPosition(1).toString());
        assertTrue(page._isdirty);
    }
}
