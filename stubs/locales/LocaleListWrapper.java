// Stand-in for the support library's LocaleListCompat: holds a PlatformLocaleList in impl.
package locales;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final Object impl;

    private LocaleListWrapper(Object impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper forLanguageTags(String tags) {
        return new LocaleListWrapper(new PlatformLocaleList(LocaleList.forLanguageTags(tags)));
    }
}
