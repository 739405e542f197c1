// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): a
// plain stand-in with only the members this app calls. No consent is needed here: status NOT_REQUIRED,
// ads may be requested, and every callback comes later on the main thread.
package com.google.android.ump;

/** Nothing fails here, so nothing makes one; the getters are those the app reads. */
public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
