// Stand-in for Glide's request options: the placeholder shown while loading.
package com.bumptech.glide.request;

public final class RequestOptions {
    public int placeholderId;

    public RequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }
}
