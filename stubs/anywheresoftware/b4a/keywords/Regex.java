// Stand-in for the B4A runtime's Regex keyword, on java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
        public boolean Find() { return getObject().find(); }
        public String getMatch() { return getObject().group(); }
        public String Group(int i) { return getObject().group(i); }
        public int GetStart(int i) { return getObject().start(i); }
        public int GetEnd(int i) { return getObject().end(i); }
    }

    public static String[] Split(String pattern, String text) { return text.split(pattern); }
    public static boolean IsMatch(String pattern, String text) { return Pattern.matches(pattern, text); }
    public static MatcherWrapper Matcher(String pattern, String text) { return Matcher2(pattern, 0, text); }
    public static MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern, options).matcher(text));
        return m;
    }
}
