/*
 * Lists warehouses for a screen with those in a "play" set first and all others after, each row
 * marked play or remove. setDatas stores the full list and the play ids, then builds the shown
 * order and mPlayList. convert uses mPlayList's size as the boundary between the two groups to
 * place section titles and choose each row's action. NameFilter narrows by name and rebuilds the
 * same order and mPlayList from the stored data, so setDatas must run before any filtering. Taps
 * are passed to the listener set through setLoginChangeListener, which must be set before a row is
 * tapped.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WarehouseScreenAdapter extends CommonAdapter<Warehouse> implements Filterable {
    /**
     * Full unfiltered list from the last setDatas call, used as the source for every filter pass.
     */
    private List<Warehouse> mOriginDatas; // 源数据（搜索）
    private NameFilter mFilter = new NameFilter(); // 过滤器
    /**
     * Played warehouses in the order they appear in the source list; its size is the index of the
     * first unplayed row.
     */
    private List<Warehouse> mPlayList;
    private Integer[] mPlayArray;
    private IOnLoginChangeListener mLoginListener;

    public interface IOnLoginChangeListener {
        void onLoginChange(boolean isLogin, int wid);
    }

    public void setLoginChangeListener(IOnLoginChangeListener loginListener) {
        this.mLoginListener = loginListener;
    }

    public WarehouseScreenAdapter(Context context) {
        super(context, R.layout.item_warehouse_screen_list);
    }

    @Override
    public void convert(ViewHolder holder, final Warehouse item) {
        final boolean isLogin;
        // Row 0 always carries a title. When nothing is played, the first row is already unplayed,
        // so it gets the not-played title instead of the played one.
        if (mPosition == 0) {
            if (mPlayList == null || mPlayList.size() == 0) {
                holder.setText(R.id.tv_screen_warehouse_title, getString(R.string.screen_not_play_list));
                holder.getView(R.id.tv_screen_warehouse_title).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.tv_screen_warehouse_title, getString(R.string.screen_play_list));
                holder.getView(R.id.tv_screen_warehouse_title).setVisibility(View.VISIBLE);
            }
        } else {
            // The first unplayed row sits at index mPlayList.size(). For example, with two played
            // rows, row 2 opens the not-played section. When every row is played, no row reaches
            // that index and no second title shows.
            if (mPlayList != null && mPosition == mPlayList.size()) {
                holder.setText(R.id.tv_screen_warehouse_title, getString(R.string.screen_not_play_list));
                holder.getView(R.id.tv_screen_warehouse_title).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_screen_warehouse_title).setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_screen_warehouse_name, item.name);
        // Rows before the boundary are played and offer remove, sending false. Later rows offer
        // play and send true. The final local is captured by the click listener below.
        if (mPlayList != null && mPosition < mPlayList.size()) {
            isLogin = false;
            holder.setText(R.id.tv_screen_warehouse_status, getString(R.string.remove));
        } else {
            isLogin = true;
            holder.setText(R.id.tv_screen_warehouse_status, getString(R.string.play));
        }
        holder.getView(R.id.tv_screen_warehouse_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginListener.onLoginChange(isLogin, item.wid);
            }
        });

    }

    /**
     * Each matching warehouse is inserted at the front, so played rows come out in reverse source
     * order while unplayed rows keep their order. For example, play ids [3,7] with source wids
     * [3,5,7] give [7,3,5] and mPlayList [3,7]. A wid that matches no entry is appended.
     */
    public void setDatas(Integer[] playArray, List<Warehouse> list) {
        mPlayArray = playArray;
        mOriginDatas = list;
        // play中的数据放前面；未play的放后面
        mPlayList = new ArrayList<>();
        List<Warehouse> tempList = new ArrayList<Warehouse>();
        for (Warehouse warehouse : list) {
            boolean tag = false;
            for (int i = 0; i < playArray.length; i++) {
                if (warehouse.wid.intValue() == playArray[i].intValue()) {
                    tempList.add(0, warehouse);
                    mPlayList.add(warehouse);
                    tag = true;
                    break;
                }
            }
            if (!tag) {
                tempList.add(warehouse);
            }
        }
        refreshData(tempList);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * 过滤器
     */
    public class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Warehouse> filterList = new ArrayList<Warehouse>();// 过滤后的数据
            // 每次过滤刷新play
            mPlayList = new ArrayList<>();
            // The match is a case-sensitive substring test on the name. An empty constraint falls
            // through and rebuilds the full list in the same played-first order that setDatas
            // uses.
            if (!StringUtil.isEmpty(constraint) && mOriginDatas != null) {
                for (Warehouse warehouse : mOriginDatas) {
                    if (warehouse.name.contains(constraint)) {
                        boolean tag = false;
                        for (int i = 0; i < mPlayArray.length; i++) {
                            if (warehouse.wid.intValue() == mPlayArray[i].intValue()) {
                                filterList.add(0, warehouse);
                                mPlayList.add(warehouse);
                                tag = true;
                                break;
                            }
                        }
                        if (!tag) {
                            filterList.add(warehouse);
                        }
                    }
                }
            } else {
                // 返回原来的
                for (Warehouse warehouse : mOriginDatas) {
                    boolean tag = false;
                    for (int i = 0; i < mPlayArray.length; i++) {
                        if (warehouse.wid.intValue() == mPlayArray[i].intValue()) {
                            filterList.add(0, warehouse);
                            mPlayList.add(warehouse);
                            tag = true;
                            break;
                        }
                    }
                    if (!tag) {
                        filterList.add(warehouse);
                    }
                }
            }
            results.values = filterList;
            results.count = filterList == null ? 0 : filterList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered rows. mPlayList was already rebuilt to match them in
            // performFiltering, so convert's boundary stays consistent with the new list.
            WarehouseScreenAdapter.super.refreshData((List<Warehouse>) results.values);
        }

    }
}
