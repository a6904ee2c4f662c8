/*
 * Performs a blocking HTTP GET and returns the status code with the body text. The URL and query
 * parameters are fixed at construction, and addHeader collects request headers before the call.
 * execute appends the encoded query, opens the connection with those headers, reads the body as
 * UTF-8 text and wraps it in an HttpResponse.
 */
package app.http;

import utils.Logger;

import util.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HttpGetRequest {
    private final Map headers;
    private final Map params;
    private final String url;

    public HttpGetRequest(String url, Map params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys go in as given, values are URL-encoded as UTF-8, and null values become empty, in the
     * map's iteration order; q="a b" and n=null give "q=a+b&n=", an empty map gives "". The first
     * pair is written before the loop so "&" only goes between pairs.
     */
    private String buildQuery(Map params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry firstParam = (Map.Entry) iterator.next();
        query.append((String) firstParam.getKey());
        query.append("=");
        query.append(firstParam.getValue() != null ? URLEncoder.encode((String) firstParam.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry param = (Map.Entry) iterator.next();
            query.append("&");
            query.append((String) param.getKey());
            query.append("=");
            query.append(param.getValue() != null ? URLEncoder.encode((String) param.getValue(), "UTF-8") : "");
        }
        return query.toString();
    }

    /**
     * An empty query leaves the URL as is; a URL already holding "?" gets "&" plus the query, or
     * just the query when it ends in "&", so base?x=1 becomes base?x=1&q=a; otherwise "?" starts
     * the query.
     */
    private String appendQuery(String baseUrl, Map params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            baseUrl = baseUrl + (!baseUrl.endsWith("&") ? "&" + query : query);
        } else {
            baseUrl = baseUrl + "?" + query;
        }
        return baseUrl;
    }

    /**
     * Appends 8192-char chunks until read returns -1 at end of stream.
     */
    private String readStream(InputStream is) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] rawBuffer = new char[8192];
        StringBuilder buffer = new StringBuilder();
        while (true) {
            int readSize = reader.read(rawBuffer);
            if (readSize == -1) {
                return buffer.toString();
            }
            buffer.append(rawBuffer, 0, readSize);
        }
    }

    /**
     * Returns this for chaining; a repeated name replaces the earlier value.
     */
    public HttpGetRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    /**
     * Must run off the main thread.
     */
    public HttpResponse execute() throws IOException {
        InputStream in = null;
        String t = null;
        int responseCode;
        HttpURLConnection connection = null;
        ThreadUtils.checkBackgroundThread();
        try {
            String fullUrl = appendQuery(this.url, this.params);
            Logger.getLogger().i("GET Request URL: " + fullUrl);
            connection = (HttpURLConnection) new URL(fullUrl).openConnection();
            // Connecting and reading each time out after 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // Headers come from a HashMap, so their order is unspecified.
            for (Map.Entry header : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            connection.connect();
            // The status is read first; getInputStream throws an IOException for statuses of 400
            // and above, so those responses take the catch path and propagate instead of producing
            // an HttpResponse.
            responseCode = connection.getResponseCode();
            in = connection.getInputStream();
            if (in != null) {
                t = readStream(in);
            }
        } catch (Throwable th) {
            // On any failure the stream and connection are released before rethrowing.
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        // The success path closes the stream and disconnects before building the result.
        if (in != null) {
            in.close();
        }
        connection.disconnect();
        return new HttpResponse(responseCode, t);
    }
}
