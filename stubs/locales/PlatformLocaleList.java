// Stand-in for the support library's platform locale list holder: wraps an android.os.LocaleList.
package locales;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }
}
