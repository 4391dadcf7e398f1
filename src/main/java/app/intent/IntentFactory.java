/*
 * Turns a NavigationAction into an Intent. Both handled subtypes go through buildIntent, and
 * PairAction then adds its string extras. Any other subtype throws. The package name is fixed at
 * construction and names the component for every explicit intent this factory builds.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

import app.vibration.NavigationAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class IntentFactory implements Factory<NavigationAction, Intent> {

    public final String packageName;

    public IntentFactory(@NotNull String packageName) {
        this.packageName = packageName;
    }

    /**
     * Each optional part is applied only when present. A null uri leaves no data, and a null
     * className leaves the intent implicit. Flags of 0 are skipped, and non-zero flags replace
     * rather than add. For example, packageName "app" with className "app.Main" targets the
     * component app/app.Main.
     */
    public final Intent buildIntent(String action, String uri, String className, int flags) {

        Intent intent = new Intent(action);

        if (uri != null)
            intent.setData(Uri.parse(uri));

        if (className != null)
            intent.setClassName(packageName, className);

        if (flags != 0)
            intent.setFlags(flags);

        return intent;
    }

    @NotNull
    @Override
    public Intent create(@NotNull NavigationAction action) {

        Intent landingIntent;

        if (action instanceof NavigationAction.Simple) {

            NavigationAction.Simple simpleAction = (NavigationAction.Simple) action;

            // Simple actions carry no extras, so the built intent is returned as is.
            landingIntent = buildIntent(

                    simpleAction.getAction(),
                    simpleAction.getDataUri(),
                    simpleAction.getClassName(),
                    simpleAction.getFlags()
            );

        } else if (action instanceof NavigationAction.PairAction) {

            NavigationAction.PairAction pairAction = (NavigationAction.PairAction) action;

            landingIntent = buildIntent(
                    pairAction.getAction(),
                    pairAction.getDataUri(),
                    pairAction.getClassName(),
                    pairAction.getFlags()
            );

            // Extras are written in list order, and a repeated key is overwritten by the later
            // pair, so the last value wins.
            for (Pair<String, String> extra : pairAction.getStringValues()) {

                landingIntent.putExtra(extra.getFirst(), extra.getSecond());
            }

        } else {

            // Reached for any NavigationAction that is neither Simple nor PairAction.
            throw new NoWhenBranchMatchedException();
        }

        return landingIntent;
    }
}
