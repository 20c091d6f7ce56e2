// Stand-in for AppLovin MAX's error (com.applovin.mediation.MaxError): the code and message each
// failed load reports.
package com.applovin.mediation;

public final class MaxError {

    /** The code MAX gives a load that found no ad to fill the request. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error a load reports here: no ad network is reached, so no ad is ever filled. */
    public static MaxError noFill() {
        return new MaxError(NO_FILL, "No Fill");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
