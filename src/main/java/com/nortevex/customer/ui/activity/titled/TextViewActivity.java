/*
 * Displays a title and body text taken from an ITextViewData passed in the arguments under
 * "EXT_URL_DATA_OBJ". The activity registers with the EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.ITextViewData;

import event.EventBus;

/**
 * 显示文字内容
 *
 */
public class TextViewActivity extends BaseTitledActivity {

    // 显示的文字内容
    @Bind(R.id.tv_show)
    TextView mTvShow;

    // 文字数据
    private ITextViewData mTextData;

    private String mTitle;

    @Override
    public WarehouseTitleSetting getTitleSetting() {

        // mTitle stays null until onCreate reads the text data, and stays null if no data was
        // passed.
        return new WarehouseTitleSetting(mTitle, false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.text_view_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getInstance().register(this);

        mTextData = (ITextViewData) getArguments().getSerializable("EXT_URL_DATA_OBJ");

        // When no data was passed, both the title and the text view are left as they were.
        if (mTextData != null) {

            // 显示标题和文字数据
            mTitle = mTextData.getTextTitle();
            mTvShow.setText(mTextData.getText());
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
