/*
 * Loads the resource attachments for one object and attachment type, as reported by the view, and
 * delivers them as a list through data2View. The tag argument is unused, and createModel provides
 * the Teacher_ResourcesModel.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_ResourcesBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_ResourcesContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_ResourcesModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_ResourcesPresenter  extends BasePresenterImp<Teacher_ResourcesContract.Imodel, Teacher_ResourcesContract.IView> {

    public Teacher_ResourcesPresenter(Teacher_ResourcesContract.IView view) {
        super(view);
    }

    @Override
    protected Teacher_ResourcesContract.Imodel createModel() {
        return new Teacher_ResourcesModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // formObjId and attachmentType are read from the view each time, and the request is
            // skipped entirely when canExecute() returns false.
            collectSubscription(mModel.Resources(mView.formObjId(),mView.attachmentType(), new AppSubscriber<List<Teacher_ResourcesBean>>() {
                @Override
                protected void onSuccess(List<Teacher_ResourcesBean> data) {

                    // An empty list is passed on too, so the view drops what it showed before.
                    mView.data2View(data);

                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // Loading is cleared on failure before the doIfCan gate decides whether
                    // handleError runs.
                    mView.cancelLoading();
                    if(doIfCan(this))
                        handleError(apiException);
                }
            }));
        }
    }
}
