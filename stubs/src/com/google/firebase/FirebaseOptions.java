// Stand-in for com.google.firebase.FirebaseOptions (the served Firebase is AndroidX-era).
package com.google.firebase;

public final class FirebaseOptions {

    private final String apiKey;
    private final String applicationId;
    private final String databaseUrl;
    private final String storageBucket;
    private final String projectId;
    private final String gcmSenderId;

    private FirebaseOptions(Builder builder) {
        apiKey = builder.apiKey;
        applicationId = builder.applicationId;
        databaseUrl = builder.databaseUrl;
        storageBucket = builder.storageBucket;
        projectId = builder.projectId;
        gcmSenderId = builder.gcmSenderId;
    }

    public static final class Builder {

        private String apiKey;
        private String applicationId;
        private String databaseUrl;
        private String storageBucket;
        private String projectId;
        private String gcmSenderId;

        /**
         * Accepts null or empty; Firebase's setApiKey and setApplicationId reject these with
         * IllegalArgumentException.
         */
        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        /**
         * Builds with no application id set; Firebase's build throws IllegalStateException then.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
