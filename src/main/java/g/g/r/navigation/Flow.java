package g.g.r.navigation;

import android.os.Bundle;

import e.b.k.i_2;

import g.g.r.navigation.flow.FlowStartBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A flow declaration defines the logic behind a specific step a user need to proceed in a journey.
 */
public interface Flow {

    /**
     * getter start
     *
     * @return the start
     */
    @NotNull
    Function1<FlowStartBundle, Unit> getStart();

    /**
     * getter stop
     *
     * @return the stop
     */
    @NotNull
    Function0<Bundle> getStop();

    /**
     * getter view
     *
     * @return the view
     */
    @Nullable
    Class<? extends i_2> getView();

    /**
     * Sets the return extras of this flow.
     *
     * @param result the return extras
     */
    void setResult(@NotNull final Bundle result);

    /**
     * Set the start
     *
     * @param start the function to be called when this flow starts
     */
    void setStart(@NotNull final Function1<? super FlowStartBundle, Unit> start);

    /**
     * Set the stop
     *
     * @param stop the function to be called when this flow stops
     */
    void setStop(@NotNull final Function0<Bundle> stop);

    /**
     * Set skip function
     *
     * @param skip the function to be called when this flow should be skipped
     */
    void setSkip(@NotNull final Function1<? super Flow, Unit> skip);
}
