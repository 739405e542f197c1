// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): a
// plain stand-in with only the members this app calls. No consent is needed here: status NOT_REQUIRED,
// ads may be requested, and every callback comes later on the main thread.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * Flag dropped; the library sends it with each request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
