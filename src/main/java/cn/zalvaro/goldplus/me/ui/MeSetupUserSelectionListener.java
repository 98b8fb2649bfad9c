package cn.zalvaro.goldplus.me.ui;

import com.mitatix.utils.diy.dialogs.PictureChoiceDialog;

/**
 * 图片选取监听器
 */
class MeSetupUserSelectionListener implements PictureChoiceDialog.PictureChoiceListener {
    /**
     * 持有外部类对象的引用
     */
    final MeSetupUserActivity activity;

    MeSetupUserSelectionListener(MeSetupUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the chosen type value unchanged to the activity's pickPhotoFrom.
     */
    @Override
    public void onPictureChoice(int type) {
        activity.pickPhotoFrom(type);
    }
}
