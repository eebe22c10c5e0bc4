/*
 * Routes getNetData by tag to one of three requests on the TeacherPs_typeModel. A graduation
 * request and an assessment request each take the view's class id and yield a Boolean, while a
 * getCode request yields a TeacherPs_typeBean. Each result goes to its own view callback, and each
 * failure path cancels loading and then calls handleError when doIfCan(this) allows it.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import android.util.Log;

import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.TeacherPs_typeContract;
import com.example.innovate.wisdomschool.mvp.model.TeacherPs_typeModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.utils.T;

public class TeacherPs_typePresenter extends BasePresenterImp<TeacherPs_typeContract.Imodel<TeacherPs_typeBean>, TeacherPs_typeContract.IView> {
    public TeacherPs_typePresenter(TeacherPs_typeContract.IView view) {
        super(view);
    }

    @Override
    protected TeacherPs_typeContract.Imodel<TeacherPs_typeBean> createModel() {
        return new TeacherPs_typeModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // The string literal is the receiver of equals, so a null tag matches neither name and
            // falls through to the getCode branch. For example, tag "graduation" calls
            // getGraduation, while "Graduation" or null calls getCode.
            if("graduation".equals(tag)) {
                collectSubscription(mModel.getGraduation(mView.getclazzId(),new AppSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        mView.graduationData2View(data);
                    }

                    // Calls T.ss with a failure message and then passes the throwable on to the
                    // base AppSubscriber.onError, so the base error handling still runs.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("","");
                        T.ss("结业失败");
                        super.onError(e);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }else if ("assessmentDialog".equals(tag)){
                collectSubscription(mModel.getIsAssessment(mView.getclazzId(),new AppSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        mView.IsAssessmentData2View(data);
                    }

                    // Follows the same pattern as the graduation branch: the message is shown
                    // first, then super.onError(e) keeps the base handling for this request.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("","");
                        T.ss("设置评估失败");
                        super.onError(e);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }else {
                // getCode takes no argument from the view, unlike the two Boolean requests above,
                // which both read getclazzId().
                collectSubscription(mModel.getCode(new AppSubscriber<TeacherPs_typeBean>() {
                    @Override
                    protected void onSuccess(TeacherPs_typeBean data) {
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException e) {
                        mView.cancelLoading();
                        if (doIfCan(this))
                            handleError(e);

                    }
                }));
            }
        }
    }
}
