/*
 * Moves locale lists between platform Configuration objects and LocaleListWrapper by
 * round-tripping through language-tag strings, and copies base locales into an output
 * configuration.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import locales.LocaleListWrapper;
import locales.PlatformLocaleList;

public abstract class LocaleHelper {



    public static void copyLocales(Configuration config, Configuration base, Configuration out) {
        LocaleList result = config.getLocales();
        LocaleList baseLocales = base.getLocales();
        // Writes out only when config and base differ; when they are equal, out keeps whatever
        // locales it had.
        if (!result.equals(baseLocales)) {
            out.setLocales(baseLocales);
            out.locale = base.locale;
        }

    }

    public static LocaleListWrapper getLocaleList(Configuration config) {
        LocaleList localeList = config.getLocales();
        String languages = localeList.toLanguageTags();
        return LocaleListWrapper.forLanguageTags(languages);
    }

    public static void setLocales(Configuration config, LocaleListWrapper localeList) {
        // The wrapper's impl must be a PlatformLocaleList, or this cast throws ClassCastException.
        LocaleList locales = LocaleList.forLanguageTags(((PlatformLocaleList) localeList.impl).localeList.toLanguageTags());
        config.setLocales(locales);
    }

    public static void setDefaultLocales(LocaleListWrapper localeList) {
        LocaleList locales = LocaleList.forLanguageTags(((PlatformLocaleList) localeList.impl).localeList.toLanguageTags());
        LocaleList.setDefault(locales);
    }
}
