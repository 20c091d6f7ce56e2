// Stand-in for Google Mobile Ads' load error (com.google.android.gms.ads.LoadAdError): the code and
// message a failed load reports.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** The code Google Mobile Ads gives a load that found no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
