package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public IME ime = null;
    public UltimateListViewWrapper _ulvcm = null;
    public List names = null;
    public List items = null;
    public boolean refreshPending = false;
    public EditTextWrapper _edtrename = null;
    public SQL database = null;
    public String tableName = "";
    public main mainModule = null;
    public b4xpages pages = null;


    /**
     * Coroutine that renames every category in names to the text in _edtrename, running one UPDATE
     * per old name. state is the resume point: each return hands control back, and the next resume
     * call continues at the stored state.
     */
    public static class ResumableSub_renameCategory extends BA.ResumableSub {
       public ResumableSub_renameCategory(pmanager parent) {
           this.parent = parent;
       }
       pmanager parent;
       BA.IterableList group;
       int index;
       int groupLen;

       String _newgenre = "";

       @Override
       public void resume(BA ba, Object[] result) throws Exception{
           while (true) {
               switch (state) {
                   case -1:
                   return;

                   case 0:
                   state = 1;
                   break;
               case 1:
                   state = 4;
                   // An empty new name shows an async message and ends this run. The message does
                   // not resume the coroutine.
                   if (parent._edtrename.getText().equals("")) { 
                       state = 3;
                   }
                   break;
               case 3:
                   state = 4;
                   Common common = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("New name is required."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 4:
                   state = 7;
                   // Only a single selected name equal to the new one is rejected. With two or
                   // more names, a matching one just rewrites its rows to the same value.
                   if (parent.names.getSize()==1 && parent.names.Get((int) (0)).equals(parent._edtrename.getText())) { 
                       state = 6;
                   }
                   break;
               case 6:
                   state = 7;
                   Common common1 = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter a differen name."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 7:
                   state = 8;
                   parent.ime.HideKeyboard(ba);
                   Common common2 = parent.__c;
                   // False makes the dialog non-cancellable, so it stays up until
                   // ProgressDialogHide at the end.
                   Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Renaming..."), parent.__c.False);
                   Common common3 = parent.__c;
                   // Sleep(0) yields so the keyboard hide and the dialog can be drawn before the
                   // updates run. The state = 8 set above is overwritten: the resume lands in 18,
                   // which yields once more via 19 before the loop starts at 8.
                   Common.Sleep(ba, this, (int) (0));
                   state = 18;
                   return;
               case 8:
                   // rename every old name to the new one
                   state = 17;
                   group = parent.names;
                   index = 0;
                   // The length is read once; names is not changed inside the loop.
                   groupLen = group.getSize();
                   state = 20;
                   if (true) break;

               case 10:
                   state = 11;
                   if (true) break;

               case 11:
                   state = 16;
                   // An old name equal to main.lastError is replaced by "", so that UPDATE matches
                   // rows whose category is the empty string.
                   if (_newgenre.equals(main.lastError)) { 
                       state = 13;
                   }
                   if (true) break;

               case 13:
                   state = 16;
                   _newgenre = "";
                   if (true) break;

               case 16:
                   state = 21;
                   // Only the two values are bound; the table name is spliced into the SQL text.
                   // Example: names ["A","B"] and new name "C" run two updates, A→C then B→C.
                   parent.database.ExecNonQuery2("UPDATE '" + parent.tableName + "' SET category = ? WHERE category = ?",
                           Common.ArrayToList(new Object[]{parent._edtrename.getText(), _newgenre}));
                   if (true) break;

               case 19:
                   state = 8;
                   if (true) break;

               case 20:
                   state = 17;
                   if (index < groupLen) {
                       state = 10;
                       _newgenre = BA.ObjectToString(group.Get(index));
                   }
                   if (true) break;

               case 21:
                   state = 20;
                   index = index + 1;
                   if (true) break;

               case 17:
                   state = -1;
                   parent.ime.HideKeyboard(ba);
                   // names is emptied before the reload, so running the loop again without a new
                   // selection gives groupLen 0 and no updates.
                   parent.names.Initialize();
                   parent.reloadData();
                   parent.refreshPending = parent.__c.True;
                   b4xpages.getInstance(ba).refreshPages();
                   parent.fillList();
                   // The list view is rebuilt. Content is cleared, then the "DEFAULT" layout is
                   // removed and re-added with a 50 dip row height scaled to the screen, followed
                   // by one row per entry in items.
                   parent._ulvcm.ClearContent(ba);
                   parent._ulvcm.RemoveLayout("DEFAULT");
                   UltimateListViewWrapper wrapper = parent._ulvcm;
                   Common common6 = parent.__c;
                   int datempl = Common.DipToCurrent((int) (50));
                   Common common7 = parent.__c;
                   wrapper.AddLayout("DEFAULT", "ulvCM_LayoutCreator", "ulvCM_ContentFiller", datempl, parent.__c.True);
                   parent._ulvcm.BulkAddItems(parent.items.getSize(), "DEFAULT", (Object)(0));
                   Common common8 = parent.__c;
                   // The dialog is hidden only after the list has been refilled, and then the page
                   // close is requested.
                   Common.ProgressDialogHide();
                   parent._b4xpage_closerequest();
                   if (true) break;

               case 18:
                   state = 8;
                   Common common9 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 19;
                   return;
               }
           }
       }
   }
    /**
     * Same flow as renameCategory, but it updates the type column and rebuilds the "ICONS" layout
     * with the icon creator and filler.
     */
    public static class ResumableSub_renameType extends BA.ResumableSub {
       public ResumableSub_renameType(pmanager parent) {
           this.parent = parent;
       }
       pmanager parent;
       BA.IterableList group;
       int index;
       int groupLen;

       String _newtype = "";

       @Override
       public void resume(BA ba, Object[] result) throws Exception{
           while (true) {
               switch (state) {
                   case -1:
                   return;

                   case 0:
                   state = 1;
                   break;
               case 1:
                   state = 4;
                   if (parent._edtrename.getText().equals("")) { 
                       state = 3;
                   }
                   break;
               case 3:
                   state = 4;
                   Common common = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("New name is required."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 4:
                   state = 7;
                   // A single name equal to the new name is rejected here as well.
                   if (parent.names.getSize()==1 && parent.names.Get((int) (0)).equals(parent._edtrename.getText())) { 
                       state = 6;
                   }
                   break;
               case 6:
                   state = 7;
                   Common common1 = parent.__c;
                   Common.MsgboxAsync(BA.ObjectToCharSequence("Please enter a differen name."), BA.ObjectToCharSequence("Error"), ba);
                   return;
               case 7:
                   state = 8;
                   parent.ime.HideKeyboard(ba);
                   Common common2 = parent.__c;
                   Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Renaming..."), parent.__c.False);
                   Common common3 = parent.__c;
                   // Same double Sleep(0) through 18 and 19 as in renameCategory before the loop
                   // at 8.
                   Common.Sleep(ba, this, (int) (0));
                   state = 18;
                   return;
               case 8:
                   // rename every old name to the new one
                   state = 17;
                   group = parent.names;
                   index = 0;
                   groupLen = group.getSize();
                   state = 20;
                   if (true) break;

               case 10:
                   state = 11;
                   if (true) break;

               case 11:
                   state = 16;
                   // An old type equal to main.lastError is matched as "" in the UPDATE.
                   if (_newtype.equals(main.lastError)) { 
                       state = 13;
                   }
                   if (true) break;

               case 13:
                   state = 16;
                   _newtype = "";
                   if (true) break;

               case 16:
                   state = 21;
                   parent.database.ExecNonQuery2("UPDATE '" + parent.tableName + "' SET type = ? WHERE type = ?",
                           Common.ArrayToList(new Object[]{parent._edtrename.getText(), _newtype}));
                   if (true) break;

               case 19:
                   state = 8;
                   if (true) break;

               case 20:
                   state = 17;
                   if (index < groupLen) {
                       state = 10;
                       _newtype = BA.ObjectToString(group.Get(index));
                   }
                   if (true) break;

               case 21:
                   state = 20;
                   index = index + 1;
                   if (true) break;

               case 17:
                   state = -1;
                   parent.ime.HideKeyboard(ba);
                   // names is cleared, so a repeat run without a new selection updates nothing.
                   parent.names.Initialize();
                   parent.reloadData();
                   parent.refreshPending = parent.__c.True;
                   b4xpages.getInstance(ba).refreshPages();
                   parent.fillList();
                   parent._ulvcm.ClearContent(ba);
                   // "ICONS" is removed and re-added with a 50 dip row height, followed by one row
                   // per entry in items.
                   parent._ulvcm.RemoveLayout("ICONS");
                   UltimateListViewWrapper wrapper = parent._ulvcm;
                   Common common6 = parent.__c;
                   int datempl = Common.DipToCurrent((int) (50));
                   Common common7 = parent.__c;
                   wrapper.AddLayout("ICONS", "ulvCMicons_LayoutCreator", "ulvCMicons_ContentFiller", datempl, parent.__c.True);
                   parent._ulvcm.BulkAddItems(parent.items.getSize(), "ICONS", (Object)(0));
                   Common common8 = parent.__c;
                   Common.ProgressDialogHide();
                   parent._b4xpage_closerequest();
                   if (true) break;

               case 18:
                   state = 8;
                   Common common9 = parent.__c;
                   Common.Sleep(ba, this, (int) (0));
                   state = 19;
                   return;
               }
           }
       }
   }
}
