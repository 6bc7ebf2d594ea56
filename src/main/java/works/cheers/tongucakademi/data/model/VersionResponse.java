/*
 * Gson model of the versions call: a version array whose entries each carry a numeric content
 * version and a quiz_enabled flag.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's content versions. Only the first entry is read.
 */
public class VersionResponse {

    /**
     * Null if the body lacks the key, empty if the array is empty.
     */
    @Expose
    @SerializedName("version")
    private List<Version> version;

    public List<Version> getVersion() {
        return version;
    }

    /**
     * One array entry; the body {"version": [{"version": 3, "quiz_enabled": false}]} yields a
     * single entry with getVersion 3 and isQuizEnabled false.
     */
    public static class Version {

        @Expose
        @SerializedName("version")
        private long version;

        @Expose
        @SerializedName("quiz_enabled")
        private boolean quizEnabled;

        public long getVersion() {
            return version;
        }

        public boolean isQuizEnabled() {
            return quizEnabled;
        }
    }
}
