// Stand-in for the IronSource mediation SDK's error: the code and message that the stand-in
// IronSource class hands to the failure callbacks.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
