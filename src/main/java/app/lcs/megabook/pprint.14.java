package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

	/**
	 * Holds the fonts and the temporul selection used for printing; database, tableName,
	 * selectedListNames and the checkboxes must be set before the load methods run.
	 */
	public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
		
		public SQL database = null;
		
		public TypefaceWrapper topLeftTypeface = null;
		public TypefaceWrapper topCenterTypeface = null;
		public TypefaceWrapper topRightTypeface = null;
		public TypefaceWrapper bottomCenterTypeface = null;
		public TypefaceWrapper bottomRightTypeface = null;
		
		public String topLeftFontName = "";
		public String topCenterFontName = "";
		public String topRightFontName = "";
		public String bottomCenterFontName = "";
		public String bottomRightFontName = "";
		
		/**
		 * Used both as the song table in the FROM clause and as the value matched in
		 * favesongs.tablename.
		 */
		public String tableName = "";
		
		public CompoundButtonWrapper.CheckBoxWrapper _chkincludeusercontent = null;
		public CompoundButtonWrapper.CheckBoxWrapper _chkbottomcenter = null;
		public CompoundButtonWrapper.CheckBoxWrapper _chktopright = null;
		public CompoundButtonWrapper.CheckBoxWrapper _chktopcenter = null;
		public CompoundButtonWrapper.CheckBoxWrapper _chktopleft = null;
		
		
		 public List selectedListNames = null;
		 
		 
		 public TypefaceWrapper typeface = null;
			public TypefaceWrapper titleTypeface = null;
			public TypefaceWrapper artistTypeface = null;
			
			public String numberFontName = "";
			public String titleFontName = "";
			public String artistFontName = "";
			public String sectionFontName = "";
			
			
			public CompoundButtonWrapper.CheckBoxWrapper _chknumber = null;
		
		
				// Copies the songs of every selected user list into the temporul table
				public String loadDbForUserList() throws Exception{
					 
					 int _rows = 0;
					 anywheresoftware.b4a.sql.SQL.CursorWrapper _curx = null;
					 
					Common.LogImpl("688080385","loadDBforUserlist",0);
					// Dropping and recreating the table means each call starts empty, so rows from
					// an earlier selection never linger.
					database.ExecNonQuery("DROP TABLE IF EXISTS temporul");
					database.ExecNonQuery("CREATE TABLE temporul (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT, listname TEXT DEFAULT '')");
					 
					 
					int _nowselected = 0;
					int _favelistid = 0;
					SQL.CursorWrapper _cursor = null;
					
					int _songnumber = 0;
					
					SQL.CursorWrapper _xcursor = null;
					_nowselected = 0;
					{
						final int step2 = 1;
						// With no selected lists the limit is -1, the loop is skipped, temporul
						// stays empty and the checkbox below ends up disabled.
						final int limit2 = (selectedListNames.getSize() - 1);
						for (_nowselected = 0 ; (step2 > 0 && _nowselected <= limit2) || (step2 < 0 && _nowselected >= limit2); _nowselected = ((int)(0 + _nowselected + step2))) {
							_favelistid = getFaveListId(BA.ObjectToString(selectedListNames.Get(_nowselected)));
							
							_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
							// Filtering on tablename as well keeps faves saved against other song
							// tables out of this copy.
							_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery2("SELECT * FROM favesongs WHERE listnumber = ? AND tablename = ?",new String[]{BA.NumberToString(_favelistid),tableName}));
							 {
								final int step9 = 1;
								final int limit9 = (_cursor.getRowCount() - 1);
								for (_rows = 0 ; (step9 > 0 && _rows <= limit9) || (step9 < 0 && _rows >= limit9); _rows = ((int)(0 + _rows + step9))) {
									_cursor.setPosition((int) (_rows));
									_songnumber = (int) (_cursor.GetInt("number"));
									
									_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
									_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery2("SELECT DISTINCT number, title, artist, category, type, release FROM " + tableName + " WHERE number = ?",new String[]{BA.NumberToString(_songnumber)}));
									
									// Only the first distinct row for the number is copied, so
									// each fave entry gives exactly one insert.
									_xcursor.setPosition((int) (0));
									
									// A song in two selected lists is inserted twice, once under
									// each list name.
									database.ExecNonQuery2("INSERT INTO temporul VALUES (?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{(Object)(_xcursor.GetInt("number")),(Object)(_xcursor.GetString("title")),(Object)(_xcursor.GetString("artist")),(Object)(_xcursor.GetString("category")),(Object)(_xcursor.GetString("type")),(Object)(_xcursor.GetString("release")),(Object)(BA.ObjectToString(selectedListNames.Get(_nowselected)))}));
									
									
								}
							}
							;
							
							
							
						}
					}
					;
					
					
					int _itemsincluded = 0;
					_curx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					// Total user-content songs in the whole table, used as the denominator of the
					// label.
					_curx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT number, title, artist, category, type, release FROM " + tableName + " WHERE release = 'user content'"));
					_itemsincluded = _curx.getRowCount();
					
					
					_curx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
					_curx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), database.ExecQuery("SELECT * FROM temporul WHERE release = 'user content'"));
					 
					// Shows selected over total, for example 3 of 12 gives "( 3 / 12 )"; the total
					// is grouped with thousands separators.
					_chkincludeusercontent.setText(BA.ObjectToCharSequence("Include User content ( " + BA.NumberToString(_curx.getRowCount()) + " / " + Common.NumberFormat2(_itemsincluded,1,0,0,true) + " )"));
					
					
					// Nothing to include when the selection holds no user content.
					if (_curx.getRowCount() == 0) {
						_chkincludeusercontent.setEnabled(false);
					}else {
						_chkincludeusercontent.setEnabled(true);
					}
					
					
					
					
					return "";
				}
				/**
				 * Only reads the names, with the second argument used when no preference is
				 * stored; loadFonts must run afterwards to build the typefaces.
				 */
				public String loadFontNames() throws Exception{
					Common.LogImpl("692405761","========== LoadFontNames",0);
					 
					numberFontName = BA.ObjectToString(main._prefsstore.getPref("PfontNumberName","Default"));
					 
					titleFontName = BA.ObjectToString(main._prefsstore.getPref("PfontTitleName","BabelSans"));
					 
					artistFontName = BA.ObjectToString(main._prefsstore.getPref("PfontArtistName","PT Sans Narrow"));
					
					sectionFontName = BA.ObjectToString(main._prefsstore.getPref("PfontSectionName","Default"));
					
					topLeftFontName = BA.ObjectToString(main._prefsstore.getPref("fontTopLeftName","BabelSans"));
					
					topCenterFontName =  BA.ObjectToString(main._prefsstore.getPref("fontTopCenterName","Lemands"));
					
					 topRightFontName = BA.ObjectToString(main._prefsstore.getPref("fontTopRightName","BabelSans"));
					 
					 bottomCenterFontName = BA.ObjectToString(main._prefsstore.getPref("fontBottomCenterName","BabelSans"));
					 
					 bottomRightFontName = BA.ObjectToString(main._prefsstore.getPref("fontBottomRightName","Spicy Kebab"));
					 
					return "";
				}
				public String loadFonts() throws Exception{
					Common.LogImpl("692536833","LoadFonts",0);
					// Title and artist always pass False and section always True; the other fonts
					// follow their checkbox state at the time of the call.
					typeface = loadTypeface(numberFontName,_chknumber.getChecked());
					 
					titleTypeface = loadTypeface(titleFontName,Common.False);
					 
					artistTypeface = loadTypeface(artistFontName,Common.False);
					 
					sectionTypeface = loadTypeface(sectionFontName,Common.True);
					 
					topLeftTypeface = loadTypeface(topLeftFontName,_chktopleft.getChecked());
					 
					topCenterTypeface = loadTypeface(topCenterFontName,_chktopcenter.getChecked());
					 
					topRightTypeface = loadTypeface(topRightFontName,_chktopright.getChecked());
					 
					bottomCenterTypeface = loadTypeface(bottomCenterFontName,_chkbottomcenter.getChecked());
					 
					bottomRightTypeface = loadTypeface(bottomRightFontName,_chkbottomright.getChecked());
					 
					return "";
				}
				}
