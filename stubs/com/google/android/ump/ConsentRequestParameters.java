// Stand-in for the consent SDK (no consent service here): the request's settings.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Only stored here; the consent SDK exposes it through isTagForUnderAgeOfConsent, but this
     * stub has no getter.
     */
    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static final class Builder {
        private boolean underAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent);
        }
    }
}
