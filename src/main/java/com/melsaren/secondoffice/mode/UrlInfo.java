/*
 * Groups seven string fields behind getters and setters: six with a Url suffix, plus
 * certificatePost. With only the implicit no-argument constructor, every field starts null, so
 * each getter returns null until its setter has run.
 */
package com.melsaren.secondoffice.mode;

public class UrlInfo {

    /**
     * No field is checked for format. Any string, including an empty one or null, is kept exactly
     * as given.
     */
    private String certificatePost;
    private String scoreUrl;
    private String softDownUrl;
    private String filesDownUrl;
    private String fxbgUrl;
    private String certificateUrl;
    private String computerDownUrl;

    public String getCertificatePost() {
        return certificatePost;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getComputerDownUrl() {
        return computerDownUrl;
    }

    public String getFilesDownUrl() {
        return filesDownUrl;
    }

    public String getFxbgUrl() {
        return fxbgUrl;
    }

    public String getScoreUrl() {
        return scoreUrl;
    }

    public String getSoftDownUrl() {
        return softDownUrl;
    }

    public void setCertificatePost(String certificatePost) {
        this.certificatePost = certificatePost;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setComputerDownUrl(String computerDownUrl) {
        this.computerDownUrl = computerDownUrl;
    }

    public void setFilesDownUrl(String filesDownUrl) {
        this.filesDownUrl = filesDownUrl;
    }

    public void setFxbgUrl(String fxbgUrl) {
        this.fxbgUrl = fxbgUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    public void setSoftDownUrl(String softDownUrl) {
        this.softDownUrl = softDownUrl;
    }
}
