package g.g.v.m.l.d.inapp;

import app.analytics.holder.EventTrackerHolder;

import g.f.o0.k_2;
import g.f.o0.m_2;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory implements m_2.a {
    public static final AdapterFactory instance = new AdapterFactory();

    @Override
    public @NotNull m_2 createAdapter(@NotNull k_2 message) {
        // Each adapter gets the shared event tracker; the trailing null, 4, null arguments are
        // passed through unchanged to the presenter constructor.
        return new InAppMessagePresenter(message, EventTrackerHolder.instance, null, 4, null);
    }
}
