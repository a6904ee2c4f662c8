/*
 * An immutable pair of an HTTP status code and the response body text, read through record-style
 * accessors.
 */
package app.http;

/** Status code and body text of an HTTP response. */
public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
