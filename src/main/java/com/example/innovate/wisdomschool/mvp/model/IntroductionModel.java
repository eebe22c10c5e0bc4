/*
 * Loads the introduction entries of a given type and maps each one into an IntroductionBean with
 * its attachments. getIntroduction sends the type with the access token and passes the reply
 * through Partyconvert before the subscriber sees it.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.bean.gsonbean.IntroductionInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.IntroductionContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class IntroductionModel extends BaseModelImp implements IntroductionContract.Imodel {

    @Override
    public Subscription getIntroduction(String type, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("type",type);
        return doConvertData(createService(Api.IntroductionAPI.class).getIntroductionAPI(map), new ConvertImp<IntroductionInfo, List<IntroductionBean>>() {
            @Override
            public List<IntroductionBean> dataConvert(IntroductionInfo introductionInfo) {
                return Partyconvert(introductionInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * Copies id, name, type, content, order and fileName, then adds one AttachmentsBean per
     * attachment. Neither the entry list nor any attachments list is checked for null, so both
     * must be present in the reply or the loops throw a NullPointerException. An empty list yields
     * no beans.
     */
    private List<IntroductionBean> Partyconvert(IntroductionInfo introductionInfo) {
        List<IntroductionBean> beanlist = new ArrayList<>();

        List<IntroductionInfo.ListBean> list = introductionInfo.getList();
        for (IntroductionInfo.ListBean listBean : list) {
            String id = listBean.getId();
            String name = listBean.getName();
            String type = listBean.getType();
            String content = listBean.getContent();
            int order = listBean.getOrder();
            String fileName = listBean.getFileName();
            listBean.getFilePath();
            List<IntroductionInfo.ListBean.AttachmentsBean> attachments = listBean.getAttachments();

            IntroductionBean bean = new IntroductionBean();
            bean.setId(id);
            bean.setName(name);
            bean.setType(type);
            bean.setContent(content);
            bean.setOrder(order);
            bean.setFileName(fileName);
            // Each bean gets a new list. For example, an entry with three attachments gives three
            // AttachmentsBean objects in the reply's order, and each has only filePath set.
            List<IntroductionBean.AttachmentsBean>  attachmentsBeanList = new ArrayList<>();
            for (IntroductionInfo.ListBean.AttachmentsBean attachment : attachments) {
                String filePath1 = attachment.getFilePath();
                IntroductionBean.AttachmentsBean attachmentsBean = new IntroductionBean.AttachmentsBean();
                attachmentsBean.setFilePath(filePath1);
                attachmentsBeanList.add(attachmentsBean);
            }
             bean.setAttachments(attachmentsBeanList);

            beanlist.add(bean);
        }
        return beanlist;
    }
}
