// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): a
// plain stand-in with only the members this app calls. No consent is needed here: status NOT_REQUIRED,
// ads may be requested, and every callback comes later on the main thread.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
