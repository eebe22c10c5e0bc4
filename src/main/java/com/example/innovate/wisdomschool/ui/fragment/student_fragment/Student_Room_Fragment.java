/*
 * Shows a student's lodging, three meals and a remark from one StudentRoomBean. initData asks the
 * presenter once for the data. data2View then parses the canteen and hotel fields, which arrive as
 * escaped JSON text, with Gson and fills the text views. A line whose value is missing or empty is
 * hidden rather than shown blank. Failed requests only show the server message.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.CanteenBean;
import com.example.innovate.wisdomschool.bean.HotelBean;
import com.example.innovate.wisdomschool.bean.StudentRoomBean;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.mvp.contract.StudentRoomContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentRoomPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 学员住宿Fragment
 */
public class Student_Room_Fragment extends BaseMvpFragment<StudentRoomPresenter> implements View.OnClickListener, StudentRoomContract.IView {

    private TextView tvRoom;
    private TextView tvRoomTime;
    private TextView tvBreakfastTime;
    private TextView tvBreakfastRoom;
    private TextView tvLunchTime;
    private TextView tvLunchRoom;
    private TextView tvDinerTime;
    private TextView tvDinerRoom;
    private TextView tvOther;

    /**
     * Each row wraps one meal's name and time views, so hiding the row hides both.
     */
    private LinearLayout lvBreakfast;
    private LinearLayout lvLunch;
    private LinearLayout lvDiner;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected StudentRoomPresenter createPresenter() {
        return new StudentRoomPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_room;
    }

    @Override
    protected void initViews() {
        tvRoom = (TextView) findView(R.id.tv_room);
        tvRoomTime = (TextView) findView(R.id.tv_room_time);
        tvBreakfastTime = (TextView) findView(R.id.tv_breakfast_time);
        tvBreakfastRoom = (TextView) findView(R.id.tv_breakfast_room);
        tvLunchTime = (TextView) findView(R.id.tv_lunch_time);
        tvLunchRoom = (TextView) findView(R.id.tv_lunch_room);
        tvDinerTime = (TextView) findView(R.id.tv_dinner_time);
        tvDinerRoom = (TextView) findView(R.id.tv_dinner_room);
        tvOther = (TextView) findView(R.id.tv_other);
        lvBreakfast = (LinearLayout) findView(R.id.lv_breakfast);
        lvLunch = (LinearLayout) findView(R.id.lv_lunch);
        lvDiner = (LinearLayout) findView(R.id.lv_dinner);
    }

    @Override
    protected void initData() {
        // Data is requested once, when the view is set up; there is no refresh path.
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {

    }

    @Override
    protected void init() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(StudentRoomBean bean) {
        Gson gson = new Gson();
        String canteen = bean.getCanteen();
        // The regex "\\\\" matches a single backslash, so every backslash is removed and escaped
        // text such as {\"name\":\"x\"} becomes parseable JSON. A null canteen becomes an empty
        // array and a null hotel an empty object.
        String canteenJson = canteen == null ? "[]" : canteen.replaceAll("\\\\","");

        String hotel = bean.getHotel();
        String hotelJson = hotel == null ? "{}" : hotel.replaceAll("\\\\","");
        // A null hotel (no lodging) reads as one without name or time, and a null canteen as no
        // meals. Any failure is caught and only logged: a parse error or fewer than three meals.
        // Views set before the failure keep their changes, and the remark below is still shown.
        try {
            // The meals are read by position: index 0 is breakfast, 1 is lunch and 2 is dinner.
            List<CanteenBean> beans = gson.fromJson(canteenJson, new TypeToken<List<CanteenBean>>() {}.getType());
            HotelBean hoterBean = gson.fromJson(hotelJson, HotelBean.class);

                //酒店
                String place = hoterBean.getName();
                if (place == null || place.isEmpty()) {
                    // Views hidden in this method are never set back to VISIBLE, so a hidden line
                    // stays hidden for the life of the view.
                    tvRoom.setVisibility(View.GONE);
                } else {
                    tvRoom.setText("[宿舍安排] " + place);
                }
                String checkIn = hoterBean.getTime();
                if (checkIn == null || checkIn.isEmpty()) {
                    tvRoomTime.setVisibility(View.GONE);
                } else {
                    tvRoomTime.setText("入住时间:" + checkIn);
                }
                //早餐
                String breakfastName = beans.get(0).getCanteen();
                String breakfastTime = beans.get(0).getStartTime();
                // The whole meal row is hidden only when both the name and the start time are
                // null or empty.
                if ((breakfastName == null || breakfastName.isEmpty()) && (breakfastTime == null || breakfastTime.isEmpty())) {
                    lvBreakfast.setVisibility(View.GONE);
                } else {
                    // Inside a shown row, each part is hidden on its own. Example: name "" with
                    // start "07:00" and end "08:00" hides the name and shows "07:00-08:00".
                    if (breakfastName == null || breakfastName.isEmpty()) {
                        tvBreakfastRoom.setVisibility(View.GONE);
                    } else {
                        tvBreakfastRoom.setText(beans.get(0).getCanteen());
                    }
                    if (breakfastTime == null || breakfastTime.isEmpty()) {
                        tvBreakfastTime.setVisibility(View.GONE);
                    } else {
                        tvBreakfastTime.setText(beans.get(0).getStartTime() + "-" + beans.get(0).getEndTime());
                    }
                }
                //中餐
                String lunchName = beans.get(1).getCanteen();
                String lunchTime = beans.get(1).getStartTime();
                // Same rule as breakfast, applied to index 1.
                if ((lunchName == null || lunchName.isEmpty()) && (lunchTime == null || lunchTime.isEmpty())) {
                    lvLunch.setVisibility(View.GONE);
                } else {
                    if (lunchName == null || lunchName.isEmpty()) {
                        tvLunchRoom.setVisibility(View.GONE);
                    } else {
                        tvLunchRoom.setText(beans.get(1).getCanteen());
                    }
                    if (lunchTime == null || lunchTime.isEmpty()) {
                        tvLunchTime.setVisibility(View.GONE);
                    } else {
                        tvLunchTime.setText(beans.get(1).getStartTime() + "-" + beans.get(1).getEndTime());
                    }
                }
                //晚餐
                String dinnerName = beans.get(2).getCanteen();
                String dinnerTime = beans.get(2).getStartTime();
                // Same rule, applied to index 2; getting this far needs at least three entries.
                if ((dinnerName == null || dinnerName.isEmpty()) && (dinnerTime == null || dinnerTime.isEmpty())) {
                    lvDiner.setVisibility(View.GONE);
                } else {
                    if (dinnerName == null || dinnerName.isEmpty()) {
                        tvDinerRoom.setVisibility(View.GONE);
                    } else {
                        tvDinerRoom.setText(beans.get(2).getCanteen());
                    }
                    if (dinnerTime == null || dinnerTime.isEmpty()) {
                        tvDinerTime.setVisibility(View.GONE);
                    } else {
                        tvDinerTime.setText(beans.get(2).getStartTime() + "-" + beans.get(2).getEndTime());
                    }
                }
        } catch (Throwable throwable) {
            LHelper.e("学员食宿信息解析失败");
        }

        String summary = bean.getSsSummary();
        // A remark made of a single newline counts as empty and hides the line.
        if (summary == null || summary.isEmpty() || summary.equals("\n")) {
            tvOther.setVisibility(View.GONE);
        } else {
            tvOther.setText("备注:" + summary);
        }
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String rspMsg) {
        // Failures only show the server message through T.ss; the views keep their current state.
        T.ss(rspMsg);
    }

    @Override
    public void checkTokenFailed() {

    }


}
