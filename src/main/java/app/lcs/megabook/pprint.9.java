package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String groupBy="";
    public SQL database=null;
    public SQL.CursorWrapper cursor=null;
    public int rowsPerPage=0;
    public int columnsPerPage=0;
    public ByteConverter byteConverter = null;

    // Pages needed for all rows plus one header per distinct category or release.
    public int getTotalPages () throws Exception{
        double ds=0;
        int max_all=0;
        int dv=0, md=0;

        Common.LogImpl("688866817", "getting total pages...  WHAT: " + groupBy, 0);
        try {
            // Any groupBy other than "category" counts distinct releases.
            String qr = (groupBy.equals("category")?"SELECT DISTINCT(category) as xx FROM forprint":"SELECT DISTINCT(release) as xx FROM forprint");
            SQL.CursorWrapper  cTot = null;
            cTot= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery(qr));
            Common.LogImpl("688866827", "cTot.size: " + BA.NumberToString(cTot.getRowCount()), 0);
            max_all=cTot.getRowCount();
            Common.LogImpl("688866829", "Sections count: " + BA.NumberToString(max_all), 0);
            Common.LogImpl("688866831", "Cur.RowCount: " + BA.NumberToString(cursor.getRowCount()), 0);
            Common.LogImpl("688866832", "columnsPerPage * rowsPerpage: " + BA.NumberToString(columnsPerPage * rowsPerPage), 0);
            // cursor must already hold the rows to print. Each section adds one cell for its
            // header.
            ds= (cursor.getRowCount()+max_all);
            // Rows plus headers are divided by page capacity. For example, 45 rows and 3 sections
            // make 48 cells; with 4 columns by 5 rows that is 48/20 = 2.4, truncated to 2.
            // columnsPerPage and rowsPerPage must both be positive, because the modulo below
            // divides by their product.
            ds= ds/(columnsPerPage *rowsPerPage);
            dv= (int) ds;
            Common.LogImpl("688866834", "dv: " + BA.NumberToString(dv), 0);
            md=((cursor.getRowCount()+max_all) % (columnsPerPage *rowsPerPage));
            Common.LogImpl("688866836", "md: " + BA.NumberToString(md), 0);
            // A remainder adds one partly filled page, so 48 cells give 3 pages. An exact multiple
            // adds none, and no rows with no sections gives 0.
            if (md > 0){
                dv=dv+1;
            }
            Common.LogImpl("688866838", "pages: " + BA.NumberToString(dv), 0);
            return dv;

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("688866840", Common.LastException(ba).getMessage(), 0);
        }
        // On an exception, dv is returned as it stood, which is 0 if the failure came before the
        // division.
        return dv;
    }

    // Pages needed for all rows plus one header per distinct list name.
    public int getTotalPagesByListname () throws Exception{
        double ds=0;
        int max_all=0;
        int dv=0, md=0;

        Common.LogImpl("688932353", "getting total pages...", 0);
        try {
            SQL.CursorWrapper  cTot = null;
            cTot= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery("SELECT DISTINCT(listname) as xx FROM forprintul"));
            Common.LogImpl("688932357", "cTot.size: " + BA.NumberToString(cTot.getRowCount()), 0);
            max_all=cTot.getRowCount();
            Common.LogImpl("688932359", "Sections count: " + BA.NumberToString(max_all), 0);
            Common.LogImpl("688932361", "Cur.RowCount: " + BA.NumberToString(cursor.getRowCount()), 0);
            Common.LogImpl("688932362", "columnsPerPage * rowsPerpage: " + BA.NumberToString(columnsPerPage * rowsPerPage), 0);
            ds= (cursor.getRowCount()+max_all);
            ds= ds/(columnsPerPage *rowsPerPage);
            dv= (int) ds;
            Common.LogImpl("688932364", "dv: " + BA.NumberToString(dv), 0);
            md=((cursor.getRowCount()+max_all) % (columnsPerPage *rowsPerPage));
            Common.LogImpl("688932366", "md: " + BA.NumberToString(md), 0);
            if (md > 0){
                dv=dv+1;
            }
            Common.LogImpl("688932368", "pages: " + BA.NumberToString(dv), 0);
            return dv;

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("688932370", Common.LastException(ba).getMessage(), 0);
        }
        return dv;
    }

    // Strips a leading "#" or "0x" and reads the remaining hex digits as an int.
    public int parseHexInt (String hexString) throws Exception{
        String hexNum="";
        // Only a lowercase "0x" prefix is stripped.
        if (hexString.startsWith("#"))
        hexNum = hexString.substring(1);
        else if (hexString.startsWith("0x"))
        hexNum = hexString.substring(2);
        else
        hexNum = hexString;
        ByteConverter converter = byteConverter;
        // byteConverter must be set first. Only the first int of the result is returned, so eight
        // hex digits fill it and any digits beyond that are ignored.
        return converter.IntsFromBytes(converter.HexToBytes(hexNum))[0];
    }

}
