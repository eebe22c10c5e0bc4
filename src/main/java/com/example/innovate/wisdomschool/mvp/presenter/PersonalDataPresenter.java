/*
 * Reads and edits personal records, picking the request by tag: "get" loads a PersonalDataBean,
 * "getStudent" loads a StudentPersonalDataBean, and "student" or "user" submit the same seven
 * edited fields to different model methods. Both edit paths report through data2ViewEdit, while
 * the two reads have their own callbacks. The edit values are read from the view when the request
 * is built, so the view must already hold them. Literal-first comparisons mean a null or unknown
 * tag issues no request.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.PersonalDataBean;
import com.example.innovate.wisdomschool.bean.StudentPersonalDataBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.PersonalDataContract;
import com.example.innovate.wisdomschool.mvp.model.PersonalDataModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class PersonalDataPresenter extends BasePresenterImp<PersonalDataContract.Imodel, PersonalDataContract.IView> {

    public PersonalDataPresenter(PersonalDataContract.IView view) {
        super(view);
    }

    @Override
    protected PersonalDataContract.Imodel createModel() {
        return new PersonalDataModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {//判断vies层存在
            // This if stands apart from the chain below. Because "get" matches none of the later
            // literals, at most one request is made per call.
            if ("get".equals(tag)) {
                collectSubscription(mModel.getPersonalData(new AppSubscriber<PersonalDataBean>() {//调用Model的获取数据的方法
                    @Override
                    protected void onSuccess(PersonalDataBean data) {
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }
            // A tag that matches no branch, such as "save", falls through every test and nothing
            // is sent.
            if ("getStudent".equals(tag)) {
                collectSubscription(mModel.getStudentData(new AppSubscriber<StudentPersonalDataBean>() {//调用Model的获取数据的方法
                    @Override
                    protected void onSuccess(StudentPersonalDataBean data) {
                        mView.data2ViewStudent(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            } else if ("student".equals(tag)) {

                // Sex, nation, birthday, PCode, job, mobile and papers number are passed in this
                // order, which must match the parameter order of editStudentInfo.
                collectSubscription(mModel.editStudentInfo(mView.getSex(), mView.getNation(),//调用Model的编辑数据的方法
                        mView.getBirthday(), mView.getPCode(), mView.getJob(),
                        mView.getMobile(), mView.getPapersNum(), new AppSubscriber<PublicInfo>() {
                            @Override
                            protected void onSuccess(PublicInfo data) {
                                // The response object goes to the view as is; the presenter does
                                // no success check.
                                mView.data2ViewEdit(data);
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                mView.cancelLoading();
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            } else if ("user".equals(tag)) {
                // Takes the same arguments as the student branch but sends them through
                // editUserInfo, so the tag alone decides which record type is updated.
                collectSubscription(mModel.editUserInfo(mView.getSex(), mView.getNation(),//调用Model的编辑数据的方法
                        mView.getBirthday(), mView.getPCode(), mView.getJob(),
                        mView.getMobile(), mView.getPapersNum(), new AppSubscriber<PublicInfo>() {
                            @Override
                            protected void onSuccess(PublicInfo data) {
                                mView.data2ViewEdit(data);
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                mView.cancelLoading();
                                // Every failure path here clears loading before doIfCan, even
                                // though none of the four branches shows a loading indicator
                                // first.
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            }
        }
    }
}
