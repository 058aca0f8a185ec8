/*
 * Row holder for CommonAdapter that adds URL image loading with a shared placeholder and a
 * chainable text setter to the library ViewHolder. Relative image paths are completed with the
 * server address before they are loaded.
 */
package com.nortevex.customer.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.NetUtil;

public class MyViewHolder extends ViewHolder {

    /**
     * Shared by every holder and used whenever a caller passes no option of its own.
     */
    private static ImageLoadUtil.Option sAvatarOption = ImageLoadUtil.Option.create().placeholder(R.drawable.img_list_default);

    public MyViewHolder(Context context, ViewGroup parent, int layoutId, int position) {

        super(context, parent, layoutId, position);
    }

    public MyViewHolder(Context context, View itemView, int position) {

        super(context, itemView, position);
    }

    @Override
    protected void initHolder(Context context) {
        super.initHolder(context);
    }

    public MyViewHolder setImageByUrlForAvater(ImageView imageView, String imageUrl) {

        return setImageByUrlForAvater(imageView, imageUrl, null);
    }

    public MyViewHolder setImageByUrlForAvater(ImageView imageView, String imageUrl, ImageLoadUtil.Option option) {
        // When NetUtil.isPathUrl accepts the value, the server URL from Globals is put in front of
        // it; otherwise the value goes to the loader unchanged.
        if (NetUtil.isPathUrl(imageUrl)) {
            imageUrl = Globals.getServerURL() + imageUrl;
        }
        ImageLoadUtil.load(imageUrl, imageView, option == null ? sAvatarOption : option);
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The cast is unchecked, so viewId must name a TextView in this row's layout.
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        return this;
    }

}
