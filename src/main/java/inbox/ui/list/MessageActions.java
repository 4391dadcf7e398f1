package inbox.ui.list;

import g.f.a1.e_2;

import org.jetbrains.annotations.NotNull;

public interface MessageActions {

    void onMessageClicked(@NotNull e_2 message);

    void onMessageDeleted(@NotNull e_2 message);
}
