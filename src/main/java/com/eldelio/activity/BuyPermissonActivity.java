/*
 * Shows a locked file, audio or video item and sends the user to the screen that unlocks it.
 * onCreate inflates the layout and initViews finds the views and wires the action button. loadData
 * then reads the int "type" extra (2 file under "pdf", 1 audio, 3 video), stores the matching
 * serializable extra in one of the three model fields and passes it to bindDetail, bindAudio or
 * bindVideo. When the action button is tapped, onClick reads the same type extra again and uses
 * the stored model's permission value to choose the VIP, verification or payment screen.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.DataDetail;
import com.eldelio.model.HomeAudio;
import com.eldelio.model.HomeVideo;
import com.eldelio.utils.DpPxUtil;

/**
 * 查看收费资料，视频或者音频界面
 */
public class BuyPermissonActivity extends BaseActivity implements View.OnClickListener {
    private ImageView coverImage; //封面
    private TextView actionButton;//立即付款等操作按钮
    private TextView permissionText;
    private TextView titleText;//资料标题
    private TextView priceText;//资料价格
    private TextView descText; //资料描述
    private TextView playCountText; //播放次数
    private TextView introLabel;
    /**
     * Set in loadData before any bind method runs, because all three read widthPixels from it to
     * size the cover.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Only the field that matches the intent's type is set by loadData; the other two stay null.
     * onClick reads only the field for that same type.
     */
    private DataDetail detail;
    private HomeAudio audio;
    private HomeVideo video;

    /**
     * 加载资料
     */
    private void bindDetail(DataDetail detail) {
        // The cover fills the screen width at a 348:180 ratio. For example, 1080 px wide gives
        // 1080 * 180 / 348 = 558 px high, since integer division truncates. displayMetrics must
        // already be set, which loadData does before binding.
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels - DpPxUtil.dp2px(0, this);
        layoutParams.height = layoutParams.width * 180 / 348;
        coverImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(detail.getType_url(), coverImage, MyApplication.getInstance().getDisplayImageOptions());
        titleText.setText(detail.getTitle()); //标题
        descText.setText(detail.getDesc()); //描述
        introLabel.setText("资料介绍");
        // Permission 2 asks for membership and 1 asks for verification. Any other value leaves
        // permissionText and actionButton with their layout text. onClick maps the same two values
        // to OpenVipActivity and ProveActivity.
        if (detail.getPermission() == 2) {
            permissionText.setText("会员可获得阅读权限");
            actionButton.setText("申请开通会员");
        } else if (detail.getPermission() == 1) {
            permissionText.setText("认证可获得阅读权限");
            actionButton.setText("申请认证");
        }

        // Price is shown divided by 100.0, so 1990 shows as ￥19.9 and 2000 as ￥20.0. A price of 0
        // blanks the field instead of showing ￥0.0.
        if (detail.getPrice() == 0) {
            priceText.setText("");
        } else {
            priceText.setText("￥" + detail.getPrice() / 100.0);
        }
        playCountText.setVisibility(View.VISIBLE);
        // Only the file view colors the count pink; the audio and video binders keep the layout's
        // color.
        playCountText.setTextColor(getResources().getColor(R.color.pink));
        playCountText.setText(detail.getPlay_num() + "人看过");
    }

    /**
     * 加载音频
     */
    private void bindAudio(HomeAudio audio) {
        // Same 348:180 cover sizing as bindDetail, here applied to the audio image URL.
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels - DpPxUtil.dp2px(0, this);
        layoutParams.height = layoutParams.width * 180 / 348;
        coverImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(audio.getImg_url(), coverImage, MyApplication.getInstance().getDisplayImageOptions());
        titleText.setText(audio.getTitle());
        descText.setText(audio.getDesc());
        introLabel.setText("音频介绍");
        // Same display rule as bindDetail: the price is divided by 100.0, and 0 leaves the field
        // blank.
        if (audio.getPrice() == 0) {
            priceText.setText("");
        } else {
            priceText.setText("￥" + audio.getPrice() / 100.0);
        }
        playCountText.setVisibility(View.VISIBLE);
        playCountText.setText(audio.getName());
        playCountText.setText(audio.getPlay_num() + "人听过");
        // Only permissions 2 and 1 change the texts here, so the audio case has no payment or
        // password branch.
        if (audio.getPermission() == 2) {
            permissionText.setText("VIP才有收听权限");
            actionButton.setText("申请开通会员");
        } else if (audio.getPermission() == 1) {
            permissionText.setText("认证可获得收听权限");
            actionButton.setText("申请认证");
        }
    }

    /**
     * 加载视频
     */
    private void bindVideo(HomeVideo video) {
        // Same 348:180 cover sizing as bindDetail, applied to the video image URL.
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels - DpPxUtil.dp2px(0, this);
        layoutParams.height = layoutParams.width * 180 / 348;
        coverImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(video.getImg_url(), coverImage, MyApplication.getInstance().getDisplayImageOptions());
        titleText.setText(video.getTitle());
        descText.setText(video.getDesc());
        introLabel.setText("视频介绍");
        if (video.getPrice() == 0) {
            priceText.setText("");
        } else {
            priceText.setText("￥" + video.getPrice() / 100.0);
        }
        playCountText.setVisibility(View.VISIBLE);
        playCountText.setText(video.getTeachers());
        playCountText.setText(video.getPlay_num() + "人看过");
        // Video is the only type with four permission cases. Permission 3 labels the button for
        // paying and 4 says a password is needed. onClick sends 3 to AlipayNowActivity, and for 4
        // it only sets these texts again.
        if (video.getPermission() == 2) {
            permissionText.setText("VIP有观看权限");
            actionButton.setText("申请开通会员");
        } else if (video.getPermission() == 1) {
            permissionText.setText("认证可获得观看权限");
            actionButton.setText("申请认证");
        } else if (video.getPermission() == 3) {
            permissionText.setText("视频付费有观看权限");
            actionButton.setText("立即付款");
        } else if (video.getPermission() == 4) {
            permissionText.setText("观看视频需要密码");
            actionButton.setText("联系本公司视频吧");
        }
    }

    /**
     * 视图初始化
     */
    private void initViews() {
        coverImage = (ImageView) findViewById(R.id.voice_cover);
        titleText = (TextView) findViewById(R.id.titile);
        descText = (TextView) findViewById(R.id.intro_text);
        priceText = (TextView) findViewById(R.id.show_intergral_text);
        actionButton = (TextView) findViewById(R.id.pay_now);
        playCountText = (TextView) findViewById(R.id.label_1);
        introLabel = (TextView) findViewById(R.id.view_count_text);
        permissionText = (TextView) findViewById(R.id.textView2);
        // Only the action button gets this activity as its click listener, so onClick only ever
        // sees R.id.pay_now.
        actionButton.setOnClickListener(this);
    }

    /**
     * 数据加载
     */
    private void loadData() {
        //获取屏幕对象
        displayMetrics = getResources().getDisplayMetrics();

        // A missing type falls back to 1000, which matches no branch, so nothing is bound and all
        // three model fields stay null.
        int type = getIntent().getIntExtra("type", 1000);
        //如果是文件
        if (type == 2) {
            detail = (DataDetail) getIntent().getSerializableExtra("pdf");
            bindDetail(detail);
        } else if (type == 1) {
            audio = (HomeAudio) getIntent().getSerializableExtra("audio");
            bindAudio(audio);
        } else if (type == 3) {
            video = (HomeVideo) getIntent().getSerializableExtra("video");
            bindVideo(video);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_now:
                //入参如果是文件的话
                int type = getIntent().getIntExtra("type", 1000);
                // The type is read from the intent again rather than kept in a field, so it always
                // matches the branch loadData took.
                if (type == 2) {
                    if (detail.getPermission() == 2) {
                        startActivity(new Intent(this, OpenVipActivity.class));
                    } else if (detail.getPermission() == 1) {
                        startActivity(new Intent(this, ProveActivity.class));
                    }
                } else if (type == 1) {
                    if (audio.getPermission() == 2) {
                        startActivity(new Intent(this, OpenVipActivity.class));
                    } else if (audio.getPermission() == 1) {
                        startActivity(new Intent(this, ProveActivity.class));
                    }
                } else if (type == 3) {
                    if (video.getPermission() == 2) {
                        startActivity(new Intent(this, OpenVipActivity.class));
                    } else if (video.getPermission() == 1) {
                        startActivity(new Intent(this, ProveActivity.class));
                    } else if (video.getPermission() == 3) {
                        // The whole video object is passed under "mcpaynow" in a Bundle to the
                        // payment screen.
                        Intent intent = new Intent(this, AlipayNowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mcpaynow", video);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (video.getPermission() == 4) {
                        // Permission 4 opens no screen; it only rewrites the texts that bindVideo
                        // already set.
                        permissionText.setText("观看视频需要密码");
                        actionButton.setText("联系本公司视频吧");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_audio_video_notvip);
        // initViews must run before loadData, because the bind methods write to the views it looks
        // up.
        initViews();
        loadData();
    }
}
