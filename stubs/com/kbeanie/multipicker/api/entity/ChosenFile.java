// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
// A picked file: query uri (the picked Uri) and original path (a local file).
package com.kbeanie.multipicker.api.entity;

public class ChosenFile {
    private String queryUri;
    private String originalPath;

    public String getQueryUri() {
        return queryUri;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
