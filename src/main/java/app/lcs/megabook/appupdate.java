/*
 * Holds two static update texts, updateTextPrimary and updateTextDetail, which _process_globals
 * fills by joining the results of main.decodeString calls. The class is used only through its
 * static members, since getObject throws. Its instance fields referencing other modules start null
 * and are never assigned here. Callers must run _process_globals before reading the texts, because
 * until then both hold empty strings.
 */
package app.lcs.megabook;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class appupdate {
/**
 * Created when the class loads, so this instance exists before _process_globals has run.
 */
private static appupdate mostCurrent = new appupdate();
/**
 * Starts empty and is replaced only when _process_globals runs, so any read before that gets an
 * empty string.
 */
public static String updateTextPrimary = "";
/**
 * Follows the same lifecycle as updateTextPrimary but is built from a much longer chain of
 * decodeString results.
 */
public static String updateTextDetail = "";
/**
 * This field and each module reference below start null, and nothing in this class assigns them.
 */
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public notes _notes = null;
public ut _ut = null;
public starter _starter = null;
public dbutils _dbutils = null;
public mmp _mmp = null;
public tv _tv = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public supabase_functions _supabase_functions = null;
/**
 * Always throws a RuntimeException, so callers must use the static fields and methods directly
 * instead of obtaining an object.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Assigns both static texts outright rather than appending to them, so calling it again rebuilds
 * them instead of doubling their content.
 */
public static String  _process_globals() throws Exception{
// Update texts are assembled from encoded fragments
appupdate.updateTextPrimary = main.decodeString(new byte[]{}, 701942)+main.decodeString(new byte[]{}, 927659)+main.decodeString(new byte[]{}, 708168)+main.decodeString(new byte[]{}, 436080)+main.decodeString(new byte[]{}, 460315)+main.decodeString(new byte[]{}, 968753);
// The pieces are joined left to right in exactly the listed order, so moving or removing a call
// changes the resulting text. Each piece comes from main.decodeString given an empty byte array
// and an integer, so the result depends entirely on what that method returns for those arguments.
appupdate.updateTextDetail = main.decodeString(new byte[]{}, 551981)+main.decodeString(new byte[]{}, 814570)+main.decodeString(new byte[]{}, 412405)+main.decodeString(new byte[]{}, 408353)
+main.decodeString(new byte[]{}, 817888)+main.decodeString(new byte[]{}, 799397)+main.decodeString(new byte[]{}, 786693)+main.decodeString(new byte[]{}, 688842)
+main.decodeString(new byte[]{}, 409689)+main.decodeString(new byte[]{}, 355027)+main.decodeString(new byte[]{}, 846116)+main.decodeString(new byte[]{}, 546267)
+main.decodeString(new byte[]{}, 160702)+main.decodeString(new byte[]{}, 468166)+main.decodeString(new byte[]{}, 853246)+main.decodeString(new byte[]{}, 201506)
+main.decodeString(new byte[]{}, 419375)+main.decodeString(new byte[]{}, 944499)+main.decodeString(new byte[]{}, 632498)+main.decodeString(new byte[]{}, 911479)
+main.decodeString(new byte[]{}, 437327)+main.decodeString(new byte[]{}, 360557)+main.decodeString(new byte[]{}, 181364)+main.decodeString(new byte[]{}, 869245)
+main.decodeString(new byte[]{}, 380580)+main.decodeString(new byte[]{}, 210872)+main.decodeString(new byte[]{}, 106315)+main.decodeString(new byte[]{}, 767220)
+main.decodeString(new byte[]{}, 53546)+main.decodeString(new byte[]{}, 239688)+main.decodeString(new byte[]{}, 687518)+main.decodeString(new byte[]{}, 637905)
+main.decodeString(new byte[]{}, 300370)+main.decodeString(new byte[]{}, 217224)+main.decodeString(new byte[]{}, 177681)+main.decodeString(new byte[]{}, 497517)
+main.decodeString(new byte[]{}, 87038)+main.decodeString(new byte[]{}, 439145)+main.decodeString(new byte[]{}, 776562)+main.decodeString(new byte[]{}, 179963)
+main.decodeString(new byte[]{}, 672361)+main.decodeString(new byte[]{}, 880450)+main.decodeString(new byte[]{}, 249235)+main.decodeString(new byte[]{}, 246104)
+main.decodeString(new byte[]{}, 857979)+main.decodeString(new byte[]{}, 315105)+main.decodeString(new byte[]{}, 213035)+main.decodeString(new byte[]{}, 208049)
+main.decodeString(new byte[]{}, 848694)+main.decodeString(new byte[]{}, 726153)+main.decodeString(new byte[]{}, 288793)+main.decodeString(new byte[]{}, 491579)
+main.decodeString(new byte[]{}, 827815)+main.decodeString(new byte[]{}, 57273)+main.decodeString(new byte[]{}, 573889)+main.decodeString(new byte[]{}, 191423)
+main.decodeString(new byte[]{}, 633206)+main.decodeString(new byte[]{}, 543158)+main.decodeString(new byte[]{}, 27773)+main.decodeString(new byte[]{}, 607015)
+main.decodeString(new byte[]{}, 693082)+main.decodeString(new byte[]{}, 19473)+main.decodeString(new byte[]{}, 635295)+main.decodeString(new byte[]{}, 170001)
+main.decodeString(new byte[]{}, 667507)+main.decodeString(new byte[]{}, 208210)+main.decodeString(new byte[]{}, 245896)+main.decodeString(new byte[]{}, 943477)
+main.decodeString(new byte[]{}, 290484)+main.decodeString(new byte[]{}, 355728)+main.decodeString(new byte[]{}, 114467)+main.decodeString(new byte[]{}, 980228)
+main.decodeString(new byte[]{}, 167936)+main.decodeString(new byte[]{}, 452535)+main.decodeString(new byte[]{}, 239118)+main.decodeString(new byte[]{}, 556876)
+main.decodeString(new byte[]{}, 111321)+main.decodeString(new byte[]{}, 935258)+main.decodeString(new byte[]{}, 11265)+main.decodeString(new byte[]{}, 65475);
// The return value carries no data; the method's effect is the two field assignments above.
return "";
}
}
