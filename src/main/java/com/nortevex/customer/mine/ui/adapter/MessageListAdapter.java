/*
 * Binds each MessageBean to a row of title, detail text and time, using the fields' display forms
 * as they are, plus an unread marker.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.message.MessageBean;

/**
 * @Description: 消息列表界面adapter
 */
public class MessageListAdapter extends CommonAdapter<MessageBean> {

	public MessageListAdapter(Context context) {
		super(context, R.layout.item_message_list);
	}

	@Override
	public void convert(MyViewHolder holder, MessageBean t) {
		ImageView ivStatus = (ImageView) holder.getView(R.id.iv_status);
		TextView tvMessageTitle = (TextView) holder.getView(R.id.tv_message_title);
		TextView tvMessageContent = (TextView) holder.getView(R.id.tv_message_content);
		TextView tvMessageTime = (TextView) holder.getView(R.id.tv_message_time);

		// INVISIBLE keeps the marker's space for read messages, so titles line up whether or not
		// the marker shows.
		ivStatus.setVisibility(t.is_unread ? View.VISIBLE : View.INVISIBLE);
		tvMessageTitle.setText(t.title);
		tvMessageContent.setText(t.detail_display);
		tvMessageTime.setText(t.cts_display);
	}

}
