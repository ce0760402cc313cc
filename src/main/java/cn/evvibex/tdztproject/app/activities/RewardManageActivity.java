/*
 * Shows a reward menu with three rows, and a tap on a row opens the matching screen for invite
 * rewards, tickets or gold. The activity listens for clicks on all three rows itself and chooses
 * the target screen by the id of the clicked view.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;

public class RewardManageActivity extends LkBaseBarActivity implements View.OnClickListener {

    @InjectView(R.id.inviteRewardRL)
    RelativeLayout inviteRewardRL;

    @InjectView(R.id.ddTicketRL)
    RelativeLayout ddTicketRL;

    @InjectView(R.id.ddGoldRL)
    RelativeLayout ddGoldRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_manage);
        setCustomStatusTitle(R.string.reward_manage);
        inviteRewardRL.setOnClickListener(this);
        ddTicketRL.setOnClickListener(this);
        ddGoldRL.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this menu and returns to whatever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each row starts a new screen while this menu stays open, so pressing Back from that
        // screen returns here. A click on any other view does nothing.
        switch (v.getId()) {
            case R.id.inviteRewardRL:
                startActivity(new Intent(RewardManageActivity.this, InviteRewardActivity.class));
                break;
            case R.id.ddTicketRL:
                startActivity(new Intent(RewardManageActivity.this, DDTicketActivity.class));
                break;
            case R.id.ddGoldRL:
                startActivity(new Intent(RewardManageActivity.this, DDGoldActivity.class));
                break;
            default:
                break;
        }
    }
}
