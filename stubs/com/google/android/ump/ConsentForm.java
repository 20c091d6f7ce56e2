// Stand-in for Google's User Messaging Platform consent form (com.google.android.ump.ConsentForm):
// only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** error is null when the form closed without one. */
        void onConsentFormDismissed(FormError error);
    }
}
