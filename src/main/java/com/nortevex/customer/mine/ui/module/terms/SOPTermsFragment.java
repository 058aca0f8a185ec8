/*
 * Lists SOP terms of one type, fetched page by page through ProtocolControl into a pull-to-refresh
 * list. First display and pull-down restart at page 1, and pull-up asks for the page after mPage
 * while hasMore holds. Each successful response updates mPage, replaces or extends mDataList and
 * hands the whole list to refreshList. convert then fills one row per term.
 */
package com.nortevex.customer.mine.ui.module.terms;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.ProtocolControl;
import com.nortevex.customer.mine.data.bean.terms.SOPTerms;
import com.nortevex.customer.mine.data.bean.terms.SOPTermsList;
import com.nortevex.customer.mine.ui.base.BaseRefreshListFragment;

import java.util.ArrayList;
import java.util.List;

public class SOPTermsFragment extends BaseRefreshListFragment<SOPTerms> {

    private static final String KEY_TYPE = "type";

    private ProtocolControl mControl = new ProtocolControl();

    private int mType;

    private List<SOPTerms> mDataList = new ArrayList<>();

    private int mPage;

    private boolean hasMore;

    /**
     * The type travels in the fragment arguments, which Android keeps when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    static SOPTermsFragment newInstance(int type) {
        SOPTermsFragment fragment = new SOPTermsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mType keeps its default of 0.
            mType = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPtrListView != null) {
            mPtrListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_content, R.drawable.icon_wjl));
        }
        reload();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    private void reload() {
        // Resetting hasMore before the request lets paging resume after an earlier short page had
        // ended it.
        hasMore = true;
        loadData(1);
    }

    private void loadMore() {
        if(hasMore) {
            // The following page is requested; mPage only moves on once that page arrives.
            loadData(mPage + 1);
        } else {
            // With nothing left to load, the spinner is still stopped and the load_data_success
            // toast is shown, posted to run later rather than inline in the pull callback.
            UIUtil.post(new Runnable() {
                @Override
                public void run() {
                    mPtrListView.onRefreshComplete();
                    UIUtil.showToast(R.string.load_data_success);
                }
            });
        }
    }

    private void loadData(final int page) {
        mControl.getSOPTerms(mType, page, 20, new NetListener<SOPTermsList>(getActivity()) {
            @Override
            protected void onControlResponseOk(ResponseData<SOPTermsList> response) {
                // mPage changes only on success, so after a failed load the next pull-up asks for
                // the same page again.
                mPage = page;
                List<SOPTerms> list = response.getData().getList();
                if (page == 1) {
                    mDataList.clear();
                }
                // 20 matches the page size sent above: pages of 20 and then 7 give 27 rows and set
                // hasMore false after the second page, and a missing list also ends paging.
                if (list == null || list.size() < 20) {
                    hasMore = false;
                }
                if (list != null) {
                    mDataList.addAll(list);
                }
                refreshList(mDataList);
            }

            @Override
            protected void onFinally(ResponseData<SOPTermsList> response) {
                // The spinner is stopped here in onFinally rather than only in the success path.
                mPtrListView.onRefreshComplete();
            }
        });
    }

    @Override
    protected int getItemId() {
        return R.layout.item_sop_terms;
    }

    @Override
    protected void convert(ViewHolder holder, SOPTerms bean, int position) {
        // seq is converted to text, and the other three fields are set as returned.
        holder.setText(R.id.tv_num_value, String.valueOf(bean.getSeq()));
        holder.setText(R.id.tv_process_value, bean.getGroup());
        holder.setText(R.id.tv_content_value, bean.getContent());
        holder.setText(R.id.tv_compensate_value, bean.getIndemnity());
    }
}
