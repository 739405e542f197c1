// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): a
// plain stand-in with only the members this app calls. No consent is needed here: status NOT_REQUIRED,
// ads may be requested, and every callback comes later on the main thread.
package com.google.android.ump;

public interface ConsentInformation {
    void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    int getConsentStatus();

    boolean canRequestAds();

    interface ConsentStatus {
        int NOT_REQUIRED = 1;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
