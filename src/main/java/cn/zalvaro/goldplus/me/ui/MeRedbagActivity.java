/*
 * Hands TabPagesActivity three tabs, pairing each tab id with the page class at the same index, so
 * both arrays must change together.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.R;

/**
 * Red bags: the usable, used and expired ones, each a page.
 */
public class MeRedbagActivity extends TabPagesActivity {

	public MeRedbagActivity() {
		super(R.layout.me_redbag, new int[] { R.id.canUseTv, R.id.useOutTv, R.id.useExpiredTv },
				new Class<?>[] { MeCanuseRedbag.class, MeUseoutRedbagActivity.class, MeOutoftimeRedbagAvtivity.class });
	}
}
