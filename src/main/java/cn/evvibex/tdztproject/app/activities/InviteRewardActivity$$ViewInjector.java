/*
 * Binds the nine view fields of InviteRewardActivity to the views with matching ids, and clears
 * them again. inject must run before the activity reads any of these fields. reset is the
 * counterpart that releases the references.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class InviteRewardActivity$$ViewInjector<T extends InviteRewardActivity> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.inviteNum1, "field 'inviteNum1'");
		target.inviteNum1 = finder.castView(view, R.id.inviteNum1, "field 'inviteNum1'");
		view = finder.findRequiredView(source, R.id.inviteNum2, "field 'inviteNum2'");
		target.inviteNum2 = finder.castView(view, R.id.inviteNum2, "field 'inviteNum2'");
		view = finder.findRequiredView(source, R.id.shareQQ, "field 'shareQQ'");
		target.shareQQ = finder.castView(view, R.id.shareQQ, "field 'shareQQ'");
		view = finder.findRequiredView(source, R.id.shareQQZone, "field 'shareQQZone'");
		target.shareQQZone = finder.castView(view, R.id.shareQQZone, "field 'shareQQZone'");
		view = finder.findRequiredView(source, R.id.shareWeiXin, "field 'shareWeiXin'");
		target.shareWeiXin = finder.castView(view, R.id.shareWeiXin, "field 'shareWeiXin'");
		view = finder.findRequiredView(source, R.id.shareWeiXinSNS, "field 'shareWeiXinSNS'");
		target.shareWeiXinSNS = finder.castView(view, R.id.shareWeiXinSNS, "field 'shareWeiXinSNS'");
		view = finder.findRequiredView(source, R.id.shareWeiBo, "field 'shareWeiBo'");
		target.shareWeiBo = finder.castView(view, R.id.shareWeiBo, "field 'shareWeiBo'");
		view = finder.findRequiredView(source, R.id.shareMore, "field 'shareMore'");
		target.shareMore = finder.castView(view, R.id.shareMore, "field 'shareMore'");
		view = finder.findRequiredView(source, R.id.prizeBtn, "field 'prizeBtn'");
		target.prizeBtn = finder.castView(view, R.id.prizeBtn, "field 'prizeBtn'");
	}

	@Override
	public void reset(T target) {
		target.inviteNum1 = null;
		target.inviteNum2 = null;
		target.shareQQ = null;
		target.shareQQZone = null;
		target.shareWeiXin = null;
		target.shareWeiXinSNS = null;
		target.shareWeiBo = null;
		target.shareMore = null;
		target.prizeBtn = null;
	}
}
