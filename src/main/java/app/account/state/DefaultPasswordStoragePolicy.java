package app.account.state;

/**
 * Allows password storage only for login types 0 and 3.
 */
public final class DefaultPasswordStoragePolicy implements PasswordStoragePolicy {

    @Override
    public boolean shouldPasswordBeStoredFor(int type) {
        // Every other type, including negatives, gets false.
        return type == 0 || type == 3;
    }
}
