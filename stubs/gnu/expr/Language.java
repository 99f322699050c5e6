// Stand-in for part of GNU Kawa: a programming language, one of which is the default.
package gnu.expr;

public class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        // This stub only stores the language, while Kawa also makes it the current language.
        defaultLanguage = language;
    }
}
