/*
 * Fetches three kinds of class schedule data from separate APIs and turns each parsed response
 * into the beans the schedule screens use. getClazzScheDule merges two arrays from one response
 * into a single ClazzScheDuleBean, getScheDuleList sends a class id, and getScheDuleListDetails
 * sends a unit id. Each public method starts from the token map, adds its own key, picks the
 * service with createService, pairs the call with a ConvertImp that hands off to a private
 * converter, and returns the Subscription from subscribe.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.ClazzScheDuleBean;
import com.example.innovate.wisdomschool.bean.ClazzScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ClazzScheDuleInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ScheDuleListDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.ScheDuleListInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.ClazzScheDuleContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ClazzScheDuleModel extends BaseModelImp implements ClazzScheDuleContract.Imodel {
    @Override
    public Subscription getClazzScheDule(final AppSubscriber subscriber) {
        Map<String,Object> map=createMapWithToken("access_token");
        return doConvertData(createService(Api.ClazzScheDuleAPI.class).getClazzScheDuleAPI(map),
                new ConvertImp<ClazzScheDuleInfo,ClazzScheDuleBean>() {
                    @Override
                    public ClazzScheDuleBean dataConvert(ClazzScheDuleInfo info) {
                        return scheCaonvert(info);
                    }
                }).subscribe(subscriber);
    }
    /**
     * Merges both arrays of the response into one list, data entries first and then list entries,
     * copying twelve fields of each into a ClazzScheDuleListBean. For example, 2 data entries and
     * 3 list entries give 5 beans, and only the first 2 get myschedule set to "1". The info object
     * itself must not be null, since its getters are called without a check.
     */
    private ClazzScheDuleBean scheCaonvert(ClazzScheDuleInfo clazzScheDuleInfo){
        List<ClazzScheDuleInfo.DataBean>data=clazzScheDuleInfo.getData();
        List<ClazzScheDuleInfo.ListBean>list=clazzScheDuleInfo.getList();
        List<ClazzScheDuleListBean>mlistBean=new ArrayList<>();
        mlistBean.clear();
        // Each array is checked on its own, so a response holding only one of them still yields
        // its entries, and one holding neither gives an empty list inside the bean.
        if (data!=null){
            for (ClazzScheDuleInfo.DataBean dataBean:data){
                String id=dataBean.getId();
                String name=dataBean.getName();
                String startDate=dataBean.getStartDate();
                String endDate=dataBean.getEndDate();
                String type=dataBean.getType();
                String status=dataBean.getStatus();
                String canteen=dataBean.getCanteen();
                String hotel=dataBean.getHotel();
                String ssSummary=dataBean.getSsSummary();
                String creatorId=dataBean.getCreatorId();
                String creatorName=dataBean.getCreatorName();
                String checkStatus=dataBean.getCheckStatus();
                ClazzScheDuleListBean clazzScheDuleListBean=new ClazzScheDuleListBean();
                clazzScheDuleListBean.setId(id);
                clazzScheDuleListBean.setName(name);
                clazzScheDuleListBean.setStartDate(startDate);
                clazzScheDuleListBean.setEndDate(endDate);
                clazzScheDuleListBean.setType(type);
                clazzScheDuleListBean.setStatus(status);
                clazzScheDuleListBean.setCanteen(canteen);
                clazzScheDuleListBean.setHotel(hotel);
                clazzScheDuleListBean.setSsSummary(ssSummary);
                clazzScheDuleListBean.setCreatorId(creatorId);
                clazzScheDuleListBean.setCreatorName(creatorName);
                clazzScheDuleListBean.setCheckStatus(checkStatus);
                // This flag is the only difference between the two loops, and it is what sets
                // beans built from data apart from those built from list in the merged result.
                clazzScheDuleListBean.setMyschedule("1");
                mlistBean.add(clazzScheDuleListBean);
            }
        }
        // Appended after all data entries, so the merged list runs data first, then list, with
        // server order kept inside each.
        if (list!=null){
            for (ClazzScheDuleInfo.ListBean listBean:list){
                String id=listBean.getId();
                String name=listBean.getName();
                String startDate=listBean.getStartDate();
                String endDate=listBean.getEndDate();
                String type=listBean.getType();
                String status=listBean.getStatus();
                String canteen=listBean.getCanteen();
                String hotel=listBean.getHotel();
                String ssSummary=listBean.getSsSummary();
                String creatorId=listBean.getCreatorId();
                String creatorName=listBean.getCreatorName();
                String checkStatus=listBean.getCheckStatus();
                ClazzScheDuleListBean clazzScheDuleListBean=new ClazzScheDuleListBean();
                clazzScheDuleListBean.setId(id);
                clazzScheDuleListBean.setName(name);
                clazzScheDuleListBean.setStartDate(startDate);
                clazzScheDuleListBean.setEndDate(endDate);
                clazzScheDuleListBean.setType(type);
                clazzScheDuleListBean.setStatus(status);
                clazzScheDuleListBean.setCanteen(canteen);
                clazzScheDuleListBean.setHotel(hotel);
                clazzScheDuleListBean.setSsSummary(ssSummary);
                clazzScheDuleListBean.setCreatorId(creatorId);
                clazzScheDuleListBean.setCreatorName(creatorName);
                clazzScheDuleListBean.setCheckStatus(checkStatus);
                // No setMyschedule call here, so these beans carry no "1" marker.
                mlistBean.add(clazzScheDuleListBean);
            }
        }
        // The merged list is wrapped in a new ClazzScheDuleBean; the list is the only field set
        // here, and nothing else from the response is carried over.
        ClazzScheDuleBean clazzScheDuleBean=new ClazzScheDuleBean();
        clazzScheDuleBean.setList(mlistBean);
        return clazzScheDuleBean;
    }

    @Override
    public Subscription getScheDuleList(String  clazzId, final AppSubscriber subscriber) {
        Map<String,Object>map=createMapWithToken("access_token");
        map.put("clazzId",clazzId);
        return doConvertData(createService(Api.ScheDuleListAPI.class).getScheDuleListAPI(map),
                new ConvertImp<ScheDuleListInfo,List<ScheDuleListBean>>() {
                    @Override
                    public List<ScheDuleListBean> dataConvert(ScheDuleListInfo scheDuleListInfo) {
                        return scheDuleListConvert(scheDuleListInfo);
                    }
                }).subscribe(subscriber);
    }
   /**
    * Copies eight fields of each response entry into a new ScheDuleListBean and keeps their order,
    * including the clazzId the server returns for each entry. A null list gives an empty result;
    * for example, 4 entries give a list of 4.
    */
   private List<ScheDuleListBean> scheDuleListConvert(ScheDuleListInfo scheDuleListInfo){
       List<ScheDuleListBean>schedulelist=new ArrayList<>();
       List<ScheDuleListInfo.ListBean>list=scheDuleListInfo.getList();
       // Only the list is checked for null; scheDuleListInfo itself is dereferenced directly, so
       // it must not be null.
       if (list!=null){
           for (ScheDuleListInfo.ListBean listBean:list){
               String id=listBean.getId();
               String clazzId=listBean.getClazzId();
               String name=listBean.getName();
               String content=listBean.getContent();
               String startDate=listBean.getStartDate();
               String endDate=listBean.getEndDate();
               String department=listBean.getDepartment();
               String mode=listBean.getMode();
               ScheDuleListBean sllistBean=new ScheDuleListBean();
               sllistBean.setId(id);
               sllistBean.setClazzId(clazzId);
               sllistBean.setName(name);
               sllistBean.setContent(content);
               sllistBean.setStartDate(startDate);
               sllistBean.setEndDate(endDate);
               sllistBean.setDepartment(department);
               sllistBean.setMode(mode);
               schedulelist.add(sllistBean);
           }
       }
       return schedulelist;
   }

    @Override
    public Subscription getScheDuleListDetails(String unitId, AppSubscriber subscriber) {
        Map<String,Object>map=createMapWithToken("access_token");
        // The unitId argument is sent under the key unitId.
        map.put("unitId",unitId);
        return doConvertData(createService(Api.ScheDuleListDetailsAPI.class).getScheDuleListDetailsAPI(map),
                new ConvertImp<ScheDuleListDetailsInfo,List<ScheDuleListDetailsBean>>() {
                    @Override
                    public List<ScheDuleListDetailsBean> dataConvert(ScheDuleListDetailsInfo scheDuleListDetailsInfo) {
                        return scheDuleListDetailsConvet(scheDuleListDetailsInfo);
                    }
                }).subscribe(subscriber);
    }
    /**
     * Keeps five fields per entry: name, start date, time, teacher name and room name; setId is
     * never called, so the details beans carry no id. Entries keep their order, and a null list
     * gives an empty, non-null list.
     */
    private List<ScheDuleListDetailsBean> scheDuleListDetailsConvet(ScheDuleListDetailsInfo scheDuleListDetailsInfo){
        List<ScheDuleListDetailsBean>listdetails=new ArrayList<>();
        List<ScheDuleListDetailsInfo.ListBean>list=scheDuleListDetailsInfo.getList();
        if (list!=null){
            for (ScheDuleListDetailsInfo.ListBean listBean:list){
                String name=listBean.getName();
                String startDate=listBean.getStartDate();
                String time=listBean.getTime();
                String teacherName=listBean.getTeacherName();
                String roomName=listBean.getRoomName();
                ScheDuleListDetailsBean bean=new ScheDuleListDetailsBean();
                bean.setName(name);
                bean.setStartDate(startDate);
                bean.setTime(time);
                bean.setTeacherName(teacherName);
                bean.setRoomName(roomName);
                listdetails.add(bean);
            }
        }
        return listdetails;
    }
}
