/*
 * Stand-in for the Glide 4 copy shaded into the live-class SDK (com.baijiayun.glide, vendor SDK,
 * not served here): shows the image URL in an ImageView through Universal-Image-Loader, with the
 * options' placeholder and error images.
 */
package com.baijiayun.glide;

import android.widget.ImageView;

import com.baijiayun.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RequestBuilder {
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (options.isCenterCrop()) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        DisplayImageOptions display = new DisplayImageOptions.Builder()
                .showImageOnLoading(options.getPlaceholderId())
                .showImageForEmptyUri(options.getErrorId())
                .showImageOnFail(options.getErrorId())
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(url, view, display);
    }
}
