/*
 * Request settings built from a Builder; all three fields are final once build copies them.
 */
package account.model;

public class RequestConfig {

    public final String userId;
    public final String sessionId;
    public final int attempts;

    private RequestConfig(Builder builder) {
        this.sessionId = builder.sessionId;
        this.userId = builder.userId;
        this.attempts = builder.attempts;
    }


    public static class Builder{
        public String sessionId;
        public String userId;
        public int attempts;

        public Builder() {
            // attempts starts at 1, so a config built without setting it asks for a single
            // attempt.
            attempts = 1;
        }

        public RequestConfig build(){
            return new RequestConfig(this);
        }

    }

}
