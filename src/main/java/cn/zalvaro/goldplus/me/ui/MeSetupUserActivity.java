/*
 * Lets the user view and edit a profile: the masked account number, the nickname and the avatar
 * from the Me bean passed in the "bean" extra. The avatar flow runs through activity results.
 * pickPhotoFrom opens the gallery (10002) or the camera (10001), and both results go to cropImage.
 * The crop result (10003) is saved to a file and uploaded with FileUploader. Both the left button
 * and the back key send the edited nickname through setupUser, with the result going to the save
 * listeners built on this activity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;

import com.android.volley.Response;
import com.androidquery.AQuery;
import com.mitatix.camera.activity.RectCameraActivity;
import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.api.FileUploader;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.dialogs.PictureChoiceDialog;
import com.mitatix.utils.diy.imagehandle.meg7.widget.CircleImageView;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.ImageUtils;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeSetupUserActivity extends BaseActivity{

    static final String TAG = MeSetupUserActivity.class.getSimpleName();

    Button leftButton;	// 用于返回按钮
    TextView titleView; // 用于显示屏幕标题
    Button rightButton;	// 用于右边按钮

    LinearLayout avatarLayout;	// 用于监听头像栏目
    CircleImageView avatarImage;// 用于显示头像

    LinearLayout nickNameLayout;	// 用于监听昵称栏目
    EditText nickNameEdit;		// 用于昵称显示及编辑

    /**
     * Read from the "bean" extra in onCreate; getExtras() must be non-null and the bean must hold
     * a mobile number, since showUser uses both right away.
     */
    Me user = null;		// 用于存放原始的用户信息
    AQuery aQuery = null;	// 使用AQuery来显示头像

    private TextView accountNumView;

    private FileUploader uploader;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_setup_user);
        // 透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        // 创建状态栏的管理实例
        StatusBarHelper tintManager = new StatusBarHelper(this);
        // 激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        // 激活导航栏
        tintManager.setNavigationBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);

        uploader=new FileUploader(this);

        aQuery = new AQuery(this);
        user = (Me) getIntent().getExtras().getSerializable("bean");

        leftButton = (Button)findViewById(R.id.leftBtn);
        titleView = (TextView)findViewById(R.id.titleTv);
        rightButton = (Button)findViewById(R.id.rightBtn);

        avatarLayout = (LinearLayout)findViewById(R.id.avatarLay);
        avatarImage = (CircleImageView)findViewById(R.id.avatarImg);

        nickNameLayout = (LinearLayout)findViewById(R.id.nickNameLay);
        nickNameEdit = (EditText)findViewById(R.id.nickNameTv);

        leftButton.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);

        showUser(user);
    }

    /**
     * Save errors go to a silent listener, while avatar upload errors use a toast listener.
     */
    Response.Listener<JSONObject> saveSuccessListener=new MeSetupUserResponseListener(this);
    Response.ErrorListener saveErrorListener=new MeSetupUserSilentErrorListener(this);

    @Override
    public void onClick(View v) {
        if(super.filterClick(v)){
            // The nickname is sent as typed, with no local check, and finish is not called here.
            if (v.getId() == R.id.leftBtn) {
                String name = nickNameEdit.getText().toString();
                net.setupUser(name, saveSuccessListener, saveErrorListener);
            } else if(v.getId()==R.id.avatarLay){
                showPhotoDialog();
            }
        }

    }

    /**
     * 改写物理按键——返回的逻辑
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts the first ACTION_DOWN of the back key and saves the nickname instead of
        // letting default back handling close the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                String name = nickNameEdit.getText().toString();
                net.setupUser(name, saveSuccessListener, saveErrorListener);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Kept so onDestroy can dismiss it; each showPhotoDialog call replaces it with a new instance.
     */
    PictureChoiceDialog photoDialog=null;

    private void showPhotoDialog(){
        photoDialog=new PictureChoiceDialog(this,R.style.myCommonDimDialog,R.style.dialog_bottom_anim, Gravity.BOTTOM,true,1.0,new MeSetupUserSelectionListener(this));
        photoDialog.show();
    }

    private void dismissPhotoDialog(){
        if (photoDialog!=null) photoDialog.dismiss();
    }

    /**
     * photoPath holds the path the camera returns; imageName holds the name of the last avatar
     * file written by uploadAvatar.
     */
    String photoPath="";
    String imageName="";

    /**
     * type 0 opens the gallery for an image, type 1 opens the in-app camera, and any other value
     * does nothing.
     */
    void pickPhotoFrom(int type){
        if (type==0){
            Intent intent=new Intent(Intent.ACTION_PICK,null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
            startActivityForResult(intent,10002);
        }else if (type==1){
            // The camera path needs external storage; without it only a toast is shown.
            if (ClickTracker.isSdCardAvailable()) {
                Intent intent=new Intent(this,RectCameraActivity.class);
                startActivityForResult(intent, 10001);
            }else showToast("拍照功能需要插入存储卡.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e(TAG,"requestCode="+requestCode+",resultCode="+resultCode);
        // Cancelled results are ignored. Camera and gallery results both go to cropImage, and the
        // crop result goes to uploadAvatar.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode==10001){
                photoPath=data.getStringExtra("photoPath");
                if (!TextUtils.isEmpty(photoPath)){
                    cropImage(Uri.fromFile(new File(photoPath)));
                }else showToast("获取头像失败.");
            }else if (requestCode==10002){
                if (data!=null){
                    cropImage(data.getData());
                }
            }else if (requestCode==10003){
                // The crop returns the bitmap inline because cropImage sets return-data; if only a
                // Uri comes back, a sampled bitmap is loaded from it instead.
                Bitmap bmp = data.getParcelableExtra("data");
                Uri uri=data.getData();
                if (bmp != null) {
                    uploadAvatar(bmp);
                    return;
                }
                if (uri != null) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = ImageUtils.loadSampledBitmap(this, uri);
                        // A failed decode ends quietly, without a toast.
                        if (bitmap==null) return;
                        uploadAvatar(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        if (bmp!=null) uploadAvatar(bmp);
                    }
                }else showToast("获取头像失败.");
            }
        }
    }

    Response.Listener<String> uploadSuccessListener=new MeSetupUserAvatarResponseListener(this);
    Response.ErrorListener uploadErrorListener=new MeSetupUserErrorToastListener(this);

    /**
     * 上传到服务器头像
     */
    private void uploadAvatar(Bitmap bmp){
        // The millisecond timestamp gives each upload a new file name, e.g. 1234567890123 gives
        // IMG_1234567890123.png; if saving fails nothing is uploaded and no dialog appears.
        imageName="IMG_"+System.currentTimeMillis()+".png";
        if (ImageUtils.saveBitmap(bmp,imageName)) {

            // The upload reads the file back from ClickTracker.IMAGE_DIR, where ImageUtils saved it,
            // under the same name.
            File photo=new File(ClickTracker.IMAGE_DIR,imageName);
            Map<String, File> files = new HashMap<>();
            // The file is sent under the part name ID_A, together with the common request
            // parameters from net.
            files.put("ID_A", photo);
            Map<String, String> params = net.buildCommonParams();
            showLoadingDialog();
            uploader.uploadFile(ApiClient.UPLOAD_HEAD_IMAGE_URL,files,params,uploadSuccessListener,uploadErrorListener,null);
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        // Asks a crop activity for a 1:1 square scaled to 96 by 96 pixels, returned in the result
        // for request code 10003.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 96);
        intent.putExtra("outputY", 96);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 10003);
    }



    /**
     * 用于将个人信息显示到界面上
     */
    private void showUser(Me bean){
        accountNumView= (TextView) findViewById(R.id.acountNumTv);
        // Masks the middle of the mobile number: characters 0 to 2 stay, 3 to 6 become four
        // asterisks and the rest stay, so 12345678901 shows as 123****8901; the number needs at
        // least seven characters.
        accountNumView.setText(bean.getMobile().substring(0,3)+"****"+bean.getMobile().substring(7,bean.getMobile().length()));
        nickNameEdit.setText(bean.getNickName());
        Logger.e(TAG,"bean.getHeadimage()="+bean.getHeadimage());
        // With a head image URL, AQuery loads it with memory and file caching enabled; otherwise
        // the bundled me_avatar drawable is shown.
        if(!TextUtils.isEmpty(bean.getHeadimage())){
            aQuery.id(avatarImage).image(bean.getHeadimage(), true, true,
                    0, -1, null, -2, 1.0f);
        }else{
            aQuery.id(avatarImage).image(R.drawable.me_avatar);
        }
    }

    @Override
    public void onStart() {
        Logger.e(TAG,"onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG,"onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(TAG,"onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.e(TAG,"onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(TAG,"onDestroy");
        // Dismisses the photo dialog so its window does not outlive the activity.
        dismissPhotoDialog();
        super.onDestroy();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent status bit changes; other window flags are kept.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
