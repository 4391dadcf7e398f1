// Stand-in for the Tealium Android SDK (com.tealium:library 5.x), which no registry serves:
// only the members this app calls, worked out from its callers.
package com.tealium.internal.tagbridge;

import org.json.JSONObject;

/**
 * A named command that Tealium runs when the tag management side asks for it by name.
 */
public abstract class RemoteCommand {

    private final String commandName;
    private final String description;

    public RemoteCommand(String commandName, String description) {
        this.commandName = commandName;
        this.description = description;
    }

    public final String getCommandName() {
        return commandName;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Runs the command for a request addressed to it and returns its response; an exception thrown
     * by the command is kept on the response instead of reaching the caller.
     */
    public final Response invoke(Request request) {
        Response response = new Response(request);
        try {
            onInvoke(response);
        } catch (Exception e) {
            response.error = e;
        }
        return response;
    }

    /**
     * Called with each request addressed to this command; by default hands the request to
     * handleCommand.
     */
    protected void onInvoke(Response response) throws Exception {
        handleCommand(response.getRequest());
    }

    protected void handleCommand(Request request) {
    }

    /**
     * What the tag management side sent: the command name and its payload.
     */
    public static class Request {

        private final String commandId;
        private final JSONObject payload;

        public Request(String commandId, JSONObject payload) {
            this.commandId = commandId;
            this.payload = payload != null ? payload : new JSONObject();
        }

        public String getCommandId() {
            return commandId;
        }

        public JSONObject getPayload() {
            return payload;
        }
    }

    /**
     * The command's answer to one request.
     */
    public static class Response {

        private final Request request;
        Exception error;

        public Response(Request request) {
            this.request = request;
        }

        public Request getRequest() {
            return request;
        }

        public String getCommandId() {
            return request.getCommandId();
        }

        public JSONObject getRequestPayload() {
            return request.getPayload();
        }

        /**
         * The exception the command threw, or null when it ran through.
         */
        public Exception getError() {
            return error;
        }
    }
}
