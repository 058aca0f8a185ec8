/*
 * Wraps Picasso for loading URL images into ImageViews. Every load overload goes through request,
 * which uses the instance built in init or, if init never ran, the shared one from the view's
 * context. An Option, when given, is applied to the RequestCreator before into.
 */
package com.nortevex.customer.base.utils;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 网络图片加载 (Picasso)
 */
public class ImageLoadUtil {

    /**
     * Set by init; otherwise filled lazily on the first load and then reused for every later
     * request.
     */
    private static Picasso sPicasso;

    public static void init(Application application) {
        sPicasso = new Picasso.Builder(application).build();
    }

    public static void load(String url, ImageView imageView) {
        load(url, imageView, (Option) null);
    }

    public static void load(String url, ImageView imageView, Option option) {
        RequestCreator creator = request(url, imageView);
        if (option != null) {
            option.apply(creator);
        }
        creator.into(imageView);
    }

    /**
     * This overload takes no Option, so no placeholder or resize is applied.
     */
    public static void load(String url, ImageView imageView, Callback callback) {
        request(url, imageView).into(imageView, callback);
    }

    private static RequestCreator request(String url, ImageView imageView) {
        if (sPicasso == null) {
            sPicasso = Picasso.with(imageView.getContext());
        }
        // an empty url loads nothing and shows the placeholder, like null
        return sPicasso.load(TextUtils.isEmpty(url) ? null : url);
    }

    /**
     * 加载选项: 占位图, 缩放尺寸及裁剪方式
     */
    public static class Option {

        private int placeholder;
        private int width;
        private int height;
        private boolean centerCrop;
        private boolean centerInside;

        public static Option create() {
            return new Option();
        }

        public Option placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Option resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Option centerCrop() {
            centerCrop = true;
            return this;
        }

        public Option centerInside() {
            centerInside = true;
            return this;
        }

        void apply(RequestCreator creator) {
            // A nonzero resource is shown both while loading and on failure; 0 means none.
            if (placeholder != 0) {
                creator.placeholder(placeholder).error(placeholder);
            }
            // Resizing needs both sides positive; centerCrop and centerInside only take effect
            // along with a resize, and centerCrop wins when both were set.
            if (width > 0 && height > 0) {
                creator.resize(width, height);
                if (centerCrop) {
                    creator.centerCrop();
                } else if (centerInside) {
                    creator.centerInside();
                }
            }
        }
    }
}
