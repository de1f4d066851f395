/*
 * Holds a version-check reply: an integer code, a message and a DataBean with version strings,
 * build numbers, download links and release notes. DataBean adds two aliases on top of its fields:
 * the version-code accessors read and write build, and the version name falls back to version.
 */
package com.ellelix.collaboration.bean;

public class VersionBean extends MyTag {

    /**
     * A primitive, so it reads 0 until set.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean extends MyTag {

        private String version;
        private String build;
        private String lastBuild;
        private String downloadURL;
        private String appUrl;
        private String releaseNote;

        private String versionName;

        public String getAppUrl() {
            return appUrl;
        }

        public String getBuild() {
            return build;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getLastBuild() {
            return lastBuild;
        }

        public String getReleaseNote() {
            return releaseNote;
        }

        public String getVersion() {
            return version;
        }

        /**
         * An alias for build. For example, setVersionCode("57") followed by getBuild() gives "57",
         * and setBuild changes what this method returns.
         */
        public String getVersionCode() {
            return build;
        }

        public String getVersionName() {
            // Falls back only when versionName is null: with version "2.1" and no name set, this
            // gives "2.1"; once setVersionName has stored a non-null value, version is ignored
            // here.
            return versionName == null?getVersion():versionName;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public void setBuild(String build) {
            this.build = build;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public void setLastBuild(String lastBuild) {
            this.lastBuild = lastBuild;
        }

        public void setReleaseNote(String releaseNote) {
            this.releaseNote = releaseNote;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(String versionCode) {
            this.build = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
