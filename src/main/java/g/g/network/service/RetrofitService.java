package g.g.network.service;

import java.util.Map;

import k.a0.f_2;
import k.a0.j_2;
import k.a0.k_2;
import k.a0.w;
import k.d_2;

import org.jetbrains.annotations.NotNull;

public interface RetrofitService {
    /**
     * Requests the URL given as the parameter, with the per-call headers added to the fixed accept
     * header.
     */
    @f_2
    @k_2("accept: text/html,application/xhtml+xml")
    @NotNull
    d_2<Void> get(@w @NotNull String url, @j_2 @NotNull Map<String, String> headers);
}
