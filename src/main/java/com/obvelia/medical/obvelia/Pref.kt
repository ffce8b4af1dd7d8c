package com.obvelia.medical.obvelia

import android.content.SharedPreferences

/**
 * Holds the app's preferences file ("physiology") for code that has no Context at hand. The
 * first screen that needs it assigns it; until then it is null.
 */
class Pref {
    companion object {
        var prefs: SharedPreferences? = null
    }
}
