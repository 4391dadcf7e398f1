package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Deprecated
public interface PreferencesStore {

    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    boolean getBoolean(String key, boolean defValue);

    /** Runs the block on an editor and applies the changes. */
    void edit(Function1<? super SharedPreferences.Editor, Unit> block);
}
