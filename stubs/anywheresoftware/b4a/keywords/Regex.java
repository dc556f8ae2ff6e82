// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Java's split: trailing empty pieces are dropped. */
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }
}
