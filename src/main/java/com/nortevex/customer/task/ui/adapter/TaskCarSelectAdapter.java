/*
 * Lists car types under header rows and lets the user pick up to a configured number of them.
 * mSelectCars holds the chosen ctid values. setSelectedCars seeds it, row clicks add or remove
 * entries and redraw, and getChooseData hands back the same list. When a new pick would go past
 * mLimit, a dialog shows the limit instead.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.task.data.bean.create.CarBean;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskCarSelectAdapter extends CommonAdapter<CarBean> {
    private List<Integer> mSelectCars;

    /**
     * Defaults to 4 and is replaced in the constructor by create_task_limit_car_type when a stored
     * config object exists.
     */
    private int mLimit = 4;

    public TaskCarSelectAdapter(Context context) {
        super(context, R.layout.item_choose_createtask);
        ConfigInfo config = (ConfigInfo) PreferenceUtil.getObject("config");
        if (null != config) {
            mLimit = config.other_config.create_task_limit_car_type;
        }
        mSelectCars = new ArrayList<Integer>();
    }

    /**
     * Appends to the current selection without clearing it or skipping duplicates; a null array is
     * ignored.
     */
    public void setSelectedCars(int[] carTypes) {
        if (carTypes != null) {
            for (int carType : carTypes) {
                mSelectCars.add(carType);
            }
        }
    }

    @Override
    public void convert(MyViewHolder holder, final CarBean item) {
        if (mSelectCars.indexOf(item.ctid) != -1) {
            holder.getView(R.id.show_select_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.show_select_tv).setVisibility(View.INVISIBLE);
        }
        // Visibility is first reset to content-row defaults, then type 1 rows switch to the title
        // view, so a recycled view never keeps the other row kind's layout.
        holder.getView(R.id.show_title).setVisibility(View.GONE);
        holder.getView(R.id.show_content_rl).setVisibility(View.VISIBLE);
        if (item.type == 1) {
            holder.getView(R.id.show_content_rl).setVisibility(View.GONE);
            holder.getView(R.id.show_title).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.show_title)).setText(item.name);
        } else {
            ((TextView) holder.getView(R.id.show_content_tv)).setText(item.name);
        }

        holder.getView(R.id.show_content_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSelectCars.indexOf(item.ctid) == -1) {
                    // A new pick is refused once size reaches mLimit; for example, with the
                    // default 4 and four ctids held, a fifth tap shows the dialog and leaves the
                    // list as it is.
                    if (mSelectCars.size() >= mLimit) {
                        showDialog();
                    } else {
                        mSelectCars.add(item.ctid);
                        notifyDataSetChanged();
                    }
                } else {
                    mSelectCars.remove(item.ctid);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the internal list itself, so the caller sees later taps and any change the caller
     * makes alters the adapter's selection.
     */
    public List<Integer> getChooseData() {
        return mSelectCars;
    }

    /**
     * The single-button dialog fills mLimit into the message text.
     */
    private void showDialog() {

        DialogStyleBuilder builder = new DialogStyleBuilder(mContext);
        builder.title(R.string.inform).content(mContext.getString(R.string.msg_select_car_limit, mLimit)).singleButton(R.string.confirm)
                .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        // do nothing
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        // do nothing
                    }
                }).buildAndShow();
    }

}
