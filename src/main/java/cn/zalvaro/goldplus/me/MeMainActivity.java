/*
 * Shows the signed-in user's profile header, asset balance and yesterday's income, and routes taps
 * on its entries to the related screens. onCreate binds the views and requests assets; onResume,
 * for a logged-in user, requests the profile and the assets again through the inherited net
 * helper. The four listener fields take the replies: BalanceResponseListener fills balance and the
 * amount views, ProfileResponseListener builds me and calls bindProfile, and the error listeners
 * show a toast. Every listener closes the loading dialog, which loadProfile opens.
 */
package cn.zalvaro.goldplus.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;
import cn.zalvaro.goldplus.me.newassetsui.NewMeAssetsActivity;
import cn.zalvaro.goldplus.me.ui.MeAccountManagerActivity;
import cn.zalvaro.goldplus.me.ui.MeAccountSafeActivity;
import cn.zalvaro.goldplus.me.ui.MeMoreActivity;
import cn.zalvaro.goldplus.me.ui.MeRegularInvestRecordsActivity;
import cn.zalvaro.goldplus.me.ui.MeSetupUserActivity;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.androidquery.AQuery;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.imagehandle.meg7.widget.CircleImageView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;

import org.json.JSONObject;

public class MeMainActivity extends BaseActivity {

    final static String TAG = MeMainActivity.class.getSimpleName();

    private LinearLayout headLay;
    CircleImageView avatarImg;
    TextView nickNameTv,yesterdayIncomeTv, assetsValTv, myAssetTv, recordsTv, accountManagerTv, safeTv, moreTv;
    /**
     * Last parsed account balance, written by BalanceResponseListener; 0.0 until the first
     * successful reply.
     */
    double balance;
    private TextView headerTv;
    private LinearLayout dataLay;
    TextView regularInvestRecordsTv;  //定期投资记录

    /**
     * Created anew in loadProfile; ProfileResponseListener saves the returned head image through
     * it, so it has to be set before a profile reply arrives.
     */
    AccountInfo avatarUploader;

    /**
     * Profile bean built by ProfileResponseListener on a successful reply; null until then, and
     * left as it was when a later reply fails.
     */
    Me me = null;

    private AQuery query = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_main);
        super.onCreate(savedInstanceState);

        query = new AQuery(this);

        headLay = (LinearLayout) this.findViewById(R.id.meHead);
        avatarImg = (CircleImageView) this.findViewById(R.id.meAvatarImg);
        // The activity itself handles each of these taps in onClick below, which branches on the
        // view id.
        avatarImg.setOnClickListener(this);
        nickNameTv = (TextView) this.findViewById(R.id.nickNameTv);
        yesterdayIncomeTv = (TextView) this.findViewById(R.id.yesterdayIncomeTv);
        assetsValTv = (TextView) this.findViewById(R.id.meAssetsVal);
        myAssetTv = (TextView) this.findViewById(R.id.myAssetTv);
        recordsTv = (TextView) this.findViewById(R.id.recordsTv);
        accountManagerTv = (TextView) this.findViewById(R.id.accountManagerTv);
        safeTv = (TextView) this.findViewById(R.id.safeTv);
        moreTv = (TextView) this.findViewById(R.id.moreTv);

        this.dataLay = (LinearLayout) this.findViewById(R.id.dataLay);
        regularInvestRecordsTv = (TextView)this.findViewById(R.id.regularInvestRecordsTv);

        dataLay.setOnClickListener(this);
        myAssetTv.setOnClickListener(this);
        recordsTv.setOnClickListener(this);
        accountManagerTv.setOnClickListener(this);
        safeTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        regularInvestRecordsTv.setOnClickListener(this); //定期记录

        // Runs on every creation, logged in or not; for a logged-in user onResume follows and
        // sends the assets query again.
        loadAssets();
    }

    private void loadAssets() {
        // Replies go to balanceListener and failures to profileErrorListener; no loading dialog is
        // opened here.
        net.queryMyAssets(balanceListener, profileErrorListener);
    }

    @Override
    public void onClick(View v) {
        Bundle bun;
        if (v.getId() == R.id.meHead) {

        } else if (v.getId() == R.id.meAvatarImg) {
            bun = new Bundle();
            // The setup screen opens only once a profile has loaded, since the "bean" extra would
            // otherwise be null.
            if (null != me) {
                bun.putSerializable("bean", me);
                Intent in = new Intent(this, MeSetupUserActivity.class);
                in.putExtras(bun);
                this.startActivity(in);
            }
        } else if (v.getId() == R.id.myAssetTv) {
        	 bun = new Bundle();
             bun.putSerializable("bean", me);
        	 Intent intent = new Intent(this,NewMeAssetsActivity.class);
        	 intent.putExtras(bun);
        	 startActivity(intent);
            
        } else if (v.getId() == R.id.recordsTv) {
            startActivity(new Intent(this, MeTransactionRecordsActivity.class));
        } else if (v.getId() == R.id.accountManagerTv) {
            startActivity(new Intent(this, MeAccountManagerActivity.class));
        } else if (v.getId() == R.id.safeTv) {
            startActivity(new Intent(this, MeAccountSafeActivity.class));
        } else if (v.getId() == R.id.moreTv) {
            startActivity(new Intent(this, MeMoreActivity.class));
        } else if (v.getId() == R.id.regularInvestRecordsTv) { //定期记录
            startActivity(new Intent(this, MeRegularInvestRecordsActivity.class));
        } 

    }

    /**
     * Fills the header from a profile bean: the nickname, or empty text when it is blank, and the
     * avatar from the head image URL through AQuery, or the me_avatar drawable when there is none.
     * A null bean leaves the header untouched.
     */
    void bindProfile(Me bean) {
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getNickName())) {
            	nickNameTv.setText(bean.getNickName());
            } else if (!TextUtils.isEmpty(bean.getNickName())) {
            	nickNameTv.setText(bean.getNickName());
            } else {
            	nickNameTv.setText("");
            }
            Logger.e(TAG, "bean.getHeadimage()=" + bean.getHeadimage());
            if (!TextUtils.isEmpty(bean.getHeadimage())) {
                query.id(avatarImg).image(bean.getHeadimage(), true,
                        true, 0, -1, null, -2, 1);
            } else {
                query.id(avatarImg).image(R.drawable.me_avatar);
            }
        }
    }

    private void loadProfile() {
        avatarUploader = new AccountInfo(this);
        // Closed again by whichever listener handles the reply to the query sent next.
        showLoadingDialog();
        net.queryMe(profileListener, balanceErrorListener);
    }

    /**
     * These fields are set with this when the activity is constructed, before onCreate; each
     * listener only stores the reference, so none touches a view until a reply arrives.
     */
    Response.Listener<JSONObject> balanceListener = new BalanceResponseListener(this);

    Response.ErrorListener balanceErrorListener = new BalanceErrorListener(this);

    Response.Listener<JSONObject> profileListener = new ProfileResponseListener(this);

    Response.ErrorListener profileErrorListener = new ProfileErrorListener(this);

    void showToastMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();

        // Skipped when logged out, so the header and amounts keep whatever onCreate's request or
        // earlier replies left in them.
        if (prefs.isLoggedIn()) {
            loadProfile();
            loadAssets();
        }


    }


}
