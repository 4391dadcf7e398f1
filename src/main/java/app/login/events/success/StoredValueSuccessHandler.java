/*
 * On success, makes the stored integer preference equal to the value given at construction,
 * without reading the response.
 */
package app.login.events.success;

import account.api.model.PreferenceResponse;
import app.store.DefaultingStore;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoredValueSuccessHandler implements LoginSuccessHandler<PreferenceResponse> {

    public final DefaultingStore<Integer> preferenceStore;
    public final int value;

    public StoredValueSuccessHandler(@NotNull DefaultingStore<Integer> preferenceStore, int value) {
        this.preferenceStore = preferenceStore;
        this.value = value;
    }

    @Override
    public void onSuccess(@Nullable PreferenceResponse response) {
        int preference = preferenceStore.retrieveOrDefault();

        // Writes only when the value differs: if 1 is stored and the value is 2, it stores 2; if 2
        // is already stored, the store is left untouched.
        if (preference != value) {
            preferenceStore.store(value);
        }
    }
}
