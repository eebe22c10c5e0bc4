/*
 * Shows a fixed accommodation information page with no presenter and no network access. initViews
 * binds the shared title bar and loads two bundled images with Glide. initData fills one TextView
 * with plain text and a second with HTML-formatted text. The close icon in the title bar finishes
 * the activity.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

public class RoomSituationActivity extends BaseMvpActivity {


    /*********页面控件*************************************************/
    //查看控件
    private TextView tv_title, tv_nr_content, tv_nr_content2;
    private ImageView im_close2;
    /***************************************************************************/

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_room_situation;
    }

    @Override
    protected void initViews() {
        // The title bar is an included layout, so its title and close icon are looked up inside
        // titleView rather than through findView.
        View titleView = findView(R.id.inclu);
        TextView tv_titlename = (TextView) titleView.findViewById(R.id.tv_titlename);
        tv_titlename.setText("住宿情况");
        im_close2 = (ImageView) titleView.findViewById(R.id.im_close2);
        im_close2.setVisibility(View.VISIBLE);
        //页面嵌套控件
        tv_title = (TextView) findView(R.id.tv_title);
        tv_nr_content = (TextView) findView(R.id.tv_nr_content);
        tv_nr_content2 = (TextView) findView(R.id.tv_nr_content2);
        // These two images are kept as locals because only the Glide calls below use them.
        ImageView im_2 = (ImageView) findView(R.id.im_2);
        ImageView im_3 = (ImageView) findView(R.id.im_3);
        //加载图片
        Glide.with(this).load(R.drawable.zhusu2).into(im_2);
        // Glide loads both drawable resources into their ImageViews, tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.zhusu3).into(im_3);
    }

    @Override
    protected void init() {

    }

    /**
     * initData sets two text bodies. The first is a plain string whose tab and newline characters
     * make the paragraph indents and blank lines. The second uses <b> and <br> tags and is passed
     * through Html.fromHtml, so the tags become bold text and line breaks instead of showing
     * literally.
     */
    @Override
    protected void initData() {
        /****************第一个TextView**********************/
        String title = "\t\t\t\t\t 欢迎您光临位于鄂尔多斯市康巴什新区的晨光研修院宾馆。康巴什蒙语的含义是“康老师”。她是鄂尔多斯政治文化中心、金融中心、科研中心和制造业基地。\n" +
                "\n" +
                "\t\t\t\t康巴什新区交通便利,包茂、荣乌高速公路从此地经过,周围遍布旅游景点,如成吉思汗陵,响沙湾等。\n" +
                "\n" +
                "\t\t\t\t晨光研修院位于康巴什新区示例大街东,和平路东,光明路西,距鄂尔多斯机场仅有15公里的路程。\n" +
                "\n" +
                "\t\t\t\t我们非常荣幸您能光临晨光研修院宾馆,我们会全力以赴让您得到最舒适的、最愉快的居住体验,为此,我们设计了“一站式”服务指南信息,陈列出接传中心内外所提供的各项服务和设施。" + "\t\t\t\t" +
                "晨光研修院宾馆共有 两个公寓 可供客人住宿休息 \n" +
                "\n一号公寓共有标间：71间，套房：3间 \n" +
                " 二号公寓共有标间：87间，套房：3间 \n\n" +
                " 再次欢迎您的入住,衷心希望您在晨光研修院宾馆过的愉快,热忱期待您的再次光临！\n\n" +
                " 晨光研修院宾馆全体职员！";
        tv_nr_content.setText(title);
        /***********************第二个TextView**************************/
        String content2 = "<b>接待中心电话</b><br>1号公寓：0000-5550101<br>2号公寓：0000-5550102<br><br><b>登记入住及离开店时间</b><br>入住:24小时随时可以入住<br>离店:每日14:00!<br><br><b>客房电话使用方法</b><br>内线:直接拨打房间号如<br>1#公寓拨“1+房间号”<br>2#公寓拨“2+房间号”<br>外线:电话号码前面请拨“0”<br><br><b>大堂值班</b>:我们的大堂值班人员一天24小时为您服务，他们会在前台办公区恭候您!<br><br><b>大堂有免费WiFi:</b><br>用户名:guest_wifi<br>密码:YOUR_WIFI_PASSWORD<br><br><b>行李服务</b>:如需存放或提取行李，请您联系前台接待人员!<br><br><b>请勿打扰</b>:<br>若您不想被打扰，请按下“请勿打扰”的开关，酒店人员将不会打扰您的休息，包括客房清洁。<br>若您需要休息，在此期间不想接电话，请告知宾客接待中心拒听来电。<br><br>";
        //往textview控件插入Html文本
        tv_nr_content2.setText(Html.fromHtml(content2));

    }

    @Override
    protected void registerEvents() {
        // The close icon found in initViews is the only way out of this screen defined here.
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
