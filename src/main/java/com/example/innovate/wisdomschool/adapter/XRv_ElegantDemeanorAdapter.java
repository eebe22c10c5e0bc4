/*
 * Lists introduction entries, each showing a subject, indented content and a thumbnail taken from
 * its first attachment, or a default drawable when it has none. An attachment path has its
 * backslashes turned into forward slashes and is appended to a fixed resource base URL. On a
 * click, the URLs of every attachment with a path are rebuilt into utlList, a single list field
 * shared by all rows. That list is replaced at every bind and refilled at every click. The
 * listener receives the list together with the row's subject, content and first URL.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.IntroductionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采展示
 */
public class XRv_ElegantDemeanorAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<IntroductionBean> mlist;
    private ItemOnclickListener listener;
    /**
     * One list serves all rows. The click handler reads the field at click time and refills it, so
     * its contents always belong to the row that was last clicked.
     */
    private ArrayList<String> utlList;

    /**
     * A null list is allowed and gives zero rows.
     */
    public XRv_ElegantDemeanorAdapter(Activity activity, List<IntroductionBean> mlist) {
        this.activity = activity;
        this.mlist = mlist;
    }

    public void setData(List<IntroductionBean> list) {
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_elegant_demeanor, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        IntroductionBean introductionBean = mlist.get(position);
        final String name = introductionBean.getName();
        final String content = introductionBean.getContent();
        if(utlList==null){

        }
        utlList = new ArrayList<>();

        //照片进行的读取
        String attachmentsStr ="";
        List<IntroductionBean.AttachmentsBean> attachments = introductionBean.getAttachments();
        if (attachments != null && attachments.size()> 0) {
            IntroductionBean.AttachmentsBean attachmentsBean = attachments.get(0);

            //如果是 File 的数据
            String filePath = attachmentsBean.getFilePath();
            if (filePath != null) {
                // The doubled separator is replaced first, so "a\\b" becomes "a/b" rather than
                // "a//b". The second pass then converts any remaining single backslashes.
                String faceStr = filePath.replace("\\\\", "/");
                String faceStrHou = faceStr.replace("\\", "/");
                //做一个拼接
                attachmentsStr = "https://campus.example:9443/school/resources/" + faceStrHou;
            } else {
                // A null path leaves an empty URL, which is still handed to Glide.
                attachmentsStr = "";
            }
            Glide.with(activity).load(attachmentsStr).into(myViewHolder.im_portrait);
        }else {
            // With no attachments, finalAttachmentsStr stays "" and the click listener receives an
            // empty utlList.
            Glide.with(activity).load(R.drawable.icon_wd_mrtx).into(myViewHolder.im_portrait);
        }

        final String finalAttachmentsStr = attachmentsStr;
        // On click, the URLs are rebuilt from all attachments in order, skipping those with a null
        // path. The first URL is also passed on its own.
        myViewHolder.rv_elegant_demeanor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utlList.clear();
                // attachments is captured as an effectively final local. Because null paths are
                // skipped here, utlList.get(0) can differ from finalAttachmentsStr. For example,
                // if the first path is null, finalAttachmentsStr is "" while the list starts with
                // the second attachment's URL.
                if ( attachments != null) {
                    for (IntroductionBean.AttachmentsBean attachment : attachments) {
                        if (attachment.getFilePath() == null) {
                            continue;
                        }
                        String faceStr = attachment.getFilePath().replace("\\\\", "/");
                        String faceStrHou = faceStr.replace("\\", "/");
                        //做一个拼接
                        String attachmentsStr = "https://campus.example:9443/school/resources/" + faceStrHou;
                        utlList.add(attachmentsStr);
                    }
                }
                // setListener must have been called first, or this call fails.
                listener.OnclickListener(position, name, content, finalAttachmentsStr,utlList);
            }
        });

        myViewHolder.tv_subject.setText("" + name );
        // The five leading spaces act as a paragraph indent.
        myViewHolder.tv_content.setText("     " + content);

    }


    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_subject;
        private final RelativeLayout rv_elegant_demeanor;
        private final ImageView im_portrait;
        private final TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_elegant_demeanor = itemView.findViewById(R.id.rv_elegant_demeanor);
            im_portrait = itemView.findViewById(R.id.im_portrait);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

    }

    public interface ItemOnclickListener {
        public void OnclickListener(int position, String subject, String content,String attachmentsStr,ArrayList<String> utlList);
    }

    public XRv_ElegantDemeanorAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }
}
