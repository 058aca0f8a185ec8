/*
 * Declares the roles for the hourly operation-data header. The model fetches an OperationData
 * through a DataCallback. The presenter attaches to an IHeadView and starts or stops refreshing.
 * The view receives the data through setContent and exposes its Activity.
 */
package com.nortevex.customer.mine.contract;

import android.app.Activity;

import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.mine.data.bean.opdata.OperationData;

public interface IOpDataHeadContract {


  interface IHeadModel {
    /**
     * 获取小时运营数据总览
     */
    void getOpDataFromNet(DataCallback<OperationData> callback);
  }

  interface IHeadView {

    void attach();

    /**
     * 绑定数据
     */
    void setContent(OperationData operationData);

    void detach();

    Activity getActivity();
  }

  interface IPresenter {

    void attach(IHeadView owner);

    void detach();

    void startRefresh();

    void stopRefresh();
  }


}
