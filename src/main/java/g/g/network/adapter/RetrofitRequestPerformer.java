/*
 * Creates an asynchronous request for each Request. Every call builds a new NetworkClientImpl, and
 * all of them share the same header map and Retrofit service instances passed to this performer.
 */
package g.g.network.adapter;

import g.g.network.core.RequestPerformer;
import g.g.network.request.AsyncRequest;
import g.g.network.request.Request;
import g.g.network.service.RetrofitService;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RetrofitRequestPerformer implements RequestPerformer {
    public final Map<String, String> headers;
    public final RetrofitService service;

    public RetrofitRequestPerformer(@NotNull Map<String, String> headers, @NotNull RetrofitService service) {
        this.headers = headers;
        this.service = service;
    }

    @Override
    @NotNull
    public AsyncRequest performRequest(@NotNull Request request) {
        return new NetworkClientImpl(request, this.headers, this.service);
    }
}
