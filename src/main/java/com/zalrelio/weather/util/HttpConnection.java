package com.zalrelio.weather.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET: set the URL and the timeouts, connect, then read the code and the body.
 */
public class HttpConnection {

    private URL mURL;
    private int mConnectTimeout;
    private int mReadTimeout;
    private HttpURLConnection mConnection;

    public void setURL(URL url) {
        mURL = url;
    }

    public void setConnectTimeout(int timeoutMillis) {
        mConnectTimeout = timeoutMillis;
    }

    public void setReadTimeout(int timeoutMillis) {
        mReadTimeout = timeoutMillis;
    }

    /**
     * Throws javax.net.ssl.SSLException (an IOException) when the TLS handshake fails.
     */
    public void connect() throws IOException {
        mConnection = (HttpURLConnection) mURL.openConnection();
        mConnection.setConnectTimeout(mConnectTimeout);
        mConnection.setReadTimeout(mReadTimeout);
        mConnection.connect();
    }

    public int getResponseCode() throws IOException {
        return mConnection.getResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        return mConnection.getInputStream();
    }

    public void disconnect() {
        if (mConnection != null) mConnection.disconnect();
    }
}
