package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import flm.b4a.horizslaveview.HorizSlaveViewWrapper;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public B4XViewWrapper contentPanel = null;
	public boolean closePending = false;
	public String tableName = "";
	public List records = null;
	public EditTextWrapper _edttype = null;
	public EditTextWrapper _edtgenre = null;
	public EditTextWrapper _edtupdate = null;
	public UltimateListViewWrapper _ulv = null;
	public String lastExtra = "";
	public SQL database = null;
	public HorizSlaveViewWrapper adShown = null;
	public int scrollPosition = 0;
	public int lastType = 0;
	public PanelWrapper containerPanel = null;
	public ImageViewWrapper _btnupdate = null;
	public int _columns = 0;
	public PanelWrapper appUpdater = null;
	public PanelWrapper _pnlad3 = null;
	public PanelWrapper _pnltop = null;
	public EditTextWrapper _edtartist = null;
	public EditTextWrapper _edttitle = null;
	public UltimateListViewWrapper _ulvt = null;
	public PanelWrapper _pnlfucker = null;

	public String buildPage() throws Exception{
		_columns = (int) (6);
		closePending = false;
		// lastExtra is the source table that both INSERT statements read from.
		lastExtra = b4xpages.getMainPage(ba).
		tableInfo.TableName;
		contentPanel.LoadLayout("laypage3",ba);
		initViews();
		_ulvt.AddLayout("XXT","ulvT_LayoutCreator","ulvT_ContentFiller",
		Common.DipToCurrent((int) (50)),true);
		initLists();
		//Column widths in dip, converted to the current resolution
		final int[] ColDefs = new int[]{Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (220)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100))}; 
		// Sums the column widths to get the scrolled content width: 80+220+150+80+100+100 = 730
		// dip.
		int totalWidth = 0;
		for (int i = 0;i<=5;i++){
			totalWidth += ColDefs[i];
		};
		adShown.Initialize(ba,totalWidth);
		// The top panel ends 2 dip below the update button.
		_pnltop.setHeight((int) (_btnupdate.getTop()+_btnupdate.getHeight())+Common.DipToCurrent(2));
		int top = _pnltop.getTop()+_pnltop.getHeight()+Common.DipToCurrent(10);
		// When main.isBusy is set, the top panel moves to y=0 and pnlAd3 is hidden. Its height is
		// added to adShown, so the list fills that space.
		if (main.isBusy) {
			_pnltop.setTop((int) (0));
			top = _pnltop.getHeight()+Common.DipToCurrent(10);
			adShown.setHeight((int) (adShown.getHeight()+_pnlad3.getHeight()));
			_pnlad3.setVisible(false);
		}
		// adShown fills the full width and runs from top to 70 dip above the bottom of the screen.
		contentPanel.AddView((android.view.View)(adShown.getObject()),(int) (0),top,
		Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba)-top-Common.DipToCurrent(70));
		adShown.setColor(Common.Colors.RGB((int) (17),(int) (17),(int) (17)));
		appUpdater.Initialize(ba,"pnlEmpty");
		// appUpdater covers exactly the same area as adShown and starts hidden.
		contentPanel.AddView((android.view.View)(appUpdater.getObject()),(int) (0),adShown.getTop(),
		Common.PerXToCurrent((float) (100),ba),(int) (adShown.getHeight()));
		appUpdater.setColor(Common.Colors.RGB((int) (24),(int) (24),(int) (24)));
		appUpdater.setVisible(false);
		// If setOverScrollMode cannot be called, the failure is only logged and the build
		// continues.
		try {
			JavaObject jo = new JavaObject();
			jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(adShown.getObject())));
			//2 = OVER_SCROLL_NEVER
			jo.RunMethod("setOverScrollMode",new Object[]{(Object)(2)});
		} catch (Exception e1) {
			ba.setLastException(e1);Common.LogImpl("678905388","Cannot disable the over-scroll",0);
		}
		
		LabelWrapper titleLabel = new LabelWrapper();
		LabelWrapper artistLabel = new LabelWrapper();
		LabelWrapper genreLabel = new LabelWrapper();
		LabelWrapper typeLabel = new LabelWrapper();
		LabelWrapper yearLabel = new LabelWrapper();
		LabelWrapper idLabel = new LabelWrapper();
		
		containerPanel.Initialize(ba,"");
		
		PanelWrapper[] ColumnPanels = new PanelWrapper[_columns];
		for( int i = 0; i<ColumnPanels.length; i++ ) 
			ColumnPanels[i] = new PanelWrapper(); 
		
		//The header columns are created and placed side by side in containerPanel,
		//spaced by the widths in ColDefs
		int 	Skip = 0;
		for (int col = 0;col<=_columns-1;col++){ColumnPanels[col].Initialize(ba,"");
		switch(BA.switchObjectToInt(col,0,1,2,3,4,5)) {
		case 0: idLabel.Initialize(ba,"Header");
			idLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(idLabel.getObject()),(int) (0),0,ColDefs[0],Common.DipToCurrent((int) (20)));
			idLabel.setText(BA.ObjectToCharSequence("NUMBER"));
			 
			break;
		case 1: titleLabel.Initialize(ba,"Header");
			titleLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(titleLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			titleLabel.setText(BA.ObjectToCharSequence("TITLE"));
			 
			break;
		case 2: artistLabel.Initialize(ba,"Header");
			artistLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(artistLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			artistLabel.setText(BA.ObjectToCharSequence("ARTIST"));
			 
			break;
		case 3: genreLabel.Initialize(ba,"Header");
			genreLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(genreLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			genreLabel.setText(BA.ObjectToCharSequence("CATEGORY"));
			 
			break;
		case 4: typeLabel.Initialize(ba,"Header");
			typeLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(typeLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			typeLabel.setText(BA.ObjectToCharSequence("TYPE"));
			 
			break;
		case 5: yearLabel.Initialize(ba,"Header");
			yearLabel.setTextColor(Colors.White);
			ColumnPanels[col].AddView((android.view.View)(yearLabel.getObject()),(int) (0),0,ColDefs[1],Common.DipToCurrent((int) (20)));
			yearLabel.setText(BA.ObjectToCharSequence("RELEASE"));
			 
			break;
		}
		// Skip is the left edge of this header column. For example, column 2 starts at 80+220 =
		// 300 dip. A height of -1 makes the panel match its parent's height.
		;containerPanel.AddView((android.view.View)(ColumnPanels[col].getObject()),Skip,(int) (0),ColDefs[col],(int) (-1));
		
		// The column panel's width was set by AddView to ColDefs[col], so Skip advances by exactly
		// that width.
		Skip += ColumnPanels[col].getWidth();
		}
		adShown.getPanel().AddView((android.view.View)(containerPanel.getObject()),(int) (0),0,
		totalWidth,Common.DipToCurrent((int) (20)));
		
		_ulv.Initialize(ba,(byte) (0),(int) (0),"","ULV");
		_ulv.SetStyle(ba,(byte) (2));
		_ulv.setColor(0xff000000);
		//Highlight of a pressed item
		ColorDrawable SetDrawable = new ColorDrawable();
		SetDrawable.Initialize(0xffff5000,(int) (0));
		_ulv.setPressedDrawable(SetDrawable.getObject());
		_ulv.FastScroller(true);
		
		//Row layout with one cell per column
		_ulv.AddRowLayout("Item","Item_RowLayoutCreator","Item_RowContentFiller"
		,Common.DipToCurrent((int) (50)),(byte) (_columns),new int[]{ColDefs[0],ColDefs[1],ColDefs[2],ColDefs[3],ColDefs[4],ColDefs[5]},(int)(0),(int)(0), true);
    	_ulv.setSwipeMode((byte) (4));
    	// The list sits just below the header row, and its height is adShown's height minus the
    	// header label height.
    	adShown.getPanel().AddView((android.view.View)(_ulv.getObject()),(int) (0),
    	(int) (containerPanel.getHeight()),totalWidth,
    	(int) (adShown.getHeight()-idLabel.getHeight()));
		records = b4xpages.getMainPage(ba).songNumbers;
		// Over 1000 numbers is only logged. Round 2 still copies every number from index 500 to
		// the end.
		if (records.getSize()>1000) 
		Common.LogImpl("678905452","xxxxxxxxxxxxxxxxxxxxxxxxxxxx    MAX is 1000",0);
		//The numbers are copied into the temporary table in batches of at most 500
		int _count2;
		// The first batch takes min(size, 500) numbers. For example, 730 numbers give indexes
		// 0..499 here and 500..729 in round 2.
		if (records.getSize()<501) 
			{_count2 = records.getSize();
		} else {
			_count2 = 500;
		};
		String sqlSkip = "";
		for (int i = 0;i<=_count2-1;i++){sqlSkip = sqlSkip+"OR number = "+BA.ObjectToString(records.Get(i))+" ";
		};
		// Strips the leading "OR " so the clause list starts with a term. For example, numbers 12
		// and 40 give "OR number = 12 OR number = 40 ", which becomes "number = 12 OR number = 40
		// ". An empty records list leaves sqlSkip empty, and substring(3) then throws.
		sqlSkip = sqlSkip.substring((int) (3));
		// tempor is rebuilt on every page build, so rows from an earlier build never carry over.
		database.ExecNonQuery("DROP TABLE IF EXISTS tempor");
		database.ExecNonQuery("CREATE TABLE tempor (number INTEGER, title TEXT, artist TEXT, category TEXT, type TEXT, release TEXT)");
		// DISTINCT removes duplicate rows only within one batch. The same row matched by both
		// batches is inserted twice.
		database.ExecNonQuery("INSERT INTO tempor SELECT DISTINCT number, title, artist, category, type, release FROM "+lastExtra+" WHERE ("+sqlSkip+")");
		if (records.getSize()>500) {
			Common.LogImpl("678905471","xxxxxxxxxxxxxxxxxxxxxxxxxxxx    ROUND 2",0);
			sqlSkip = "";
			for (int i = 500;i<=records.getSize()-1;i++){sqlSkip = sqlSkip+"OR number = "+BA.ObjectToString(records.Get(i))+" ";
			};
			sqlSkip = sqlSkip.substring((int) (3));
			database.ExecNonQuery("INSERT INTO tempor SELECT DISTINCT number, title, artist, category, type, release FROM "+lastExtra+" WHERE ("+sqlSkip+")");
		};
		// tableName holds a whole query here, ordered by title, not a bare table name.
		tableName = "SELECT * FROM tempor ORDER BY title";
		runQuery();
		_ulvt.setWidth((int) (_edttitle.getWidth()));
		_ulvt.setLeft((int) (_pnlfucker.getLeft()));
		_ulvt.setWidth((int) (_ulvt.getWidth()));
		_ulvt.setLeft((int) (_pnlfucker.getLeft()));
		return "";
	}
	public String _spngenre_itemclick(int _position,Object _value) throws Exception{
		_edtgenre.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	public String _spntype_itemclick(int _position,Object _value) throws Exception{
		_edttype.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	public String _spnupdate_itemclick(int _position,Object _value) throws Exception{
		_edtupdate.setText(BA.ObjectToCharSequence(_value));
		return "";
	}
	/**
	 * Builds a context menu for the long-pressed cell. All entries share _itemindex as their id,
	 * so only the title tells them apart.
	 */
	public String _ulv_celllongclick(long _itemindex,byte _eventtype,int _cellindex,PanelWrapper _panel) throws Exception{
		PopupMenuWrapper popUlv = new PopupMenuWrapper();
		popUlv.Initialize(ba,"popUlv",(android.view.View)(_panel.getObject()));
		
		LabelWrapper label = new LabelWrapper();
		label = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject())));
		
		// "Remove" is offered only while more than one item remains, so this menu can never empty
		// the list.
		if (_ulv.NumberOfItems()>1) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Remove this song"),(android.graphics.drawable.Drawable)(Common.Null));
		
		// Event types 1 to 5 map to cases 0 to 4, one per data column.
		switch (BA.switchObjectToInt(_eventtype,(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5))) {
		case 0: if (_edttitle.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this title"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		case 1: if (_edtartist.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this artist"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		// A category is offered only when the cell text is not empty.
		case 2: if (_edtgenre.getEnabled() && !(label.getText().equals(""))) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this category"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		case 3: if (_edttype.getEnabled()) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this song type"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		// A release is offered only when the cell text is neither empty nor "user content".
		case 4: if (_edtupdate.getEnabled() && !(label.getText().equals("")) && !(label.getText().equals("user content"))) popUlv.AddMenuItem((int) (_itemindex),BA.ObjectToCharSequence("Use this release"),(android.graphics.drawable.Drawable)(Common.Null));
			break;
		}
		popUlv.Show();
		return "";
	}
	/**
	 * Saves the horizontal scroll position and the swipe direction when a swipe starts. Returning
	 * true lets the swipe proceed.
	 */
	public boolean _ulv_swipebegin(int _index,PanelWrapper _itemlayout,int _slavelayoutindex,int _swipedirection) throws Exception{
		scrollPosition = adShown.getScrollPosition();
		lastType = _swipedirection;
		return true;
	}
}
