package app.prefs;

@Deprecated
public interface PreferencesStore {}
