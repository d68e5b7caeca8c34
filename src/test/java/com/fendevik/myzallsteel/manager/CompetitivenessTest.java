/*
 * Checks the competitiveness screen for each identity. A buyer sees purchase rankings and the
 * opponent comparison bar. A seller without a merchant identity gets a bind prompt instead of
 * data. setUp stubs the competitiveness and ranking services for both tests, and tab picks a
 * role's fragment by its "type" argument. tearDown drains the main looper before closing the
 * backend, so no queued UI work runs against a closed backend.
 */
package com.fendevik.myzallsteel.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.MyCompetitivenessActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.fragment.manager.MySaleComFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** My competitiveness: ranking, "beat opponents" and the ranking list, per identity. */
@RunWith(RobolectricTestRunner.class)
public class CompetitivenessTest {
    Backend backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // reply returns the Backend, so stubs can be chained.
        backend = new Backend()
                .reply("competitivenessService", "{\"totalWeight\":\"30\",\"totalAmt\":\"90000\",\"ranking\":\"3\","
                        + "\"beatOpponent\":\"45\",\"rivalWeight\":\"70\"}")
                .reply("queryRankingService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"memberName\":\"甲钢贸\",\"totalWeight\":\"300\"},"
                        + "{\"memberName\":\"乙钢贸\",\"totalWeight\":\"200\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /**
     * Returns the first MySaleComFragment whose "type" argument equals type, or null if none does.
     * Every fragment in the manager is read through getArguments() and cast on a match, so each
     * one must carry arguments.
     */
    static MySaleComFragment tab(MyCompetitivenessActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) return (MySaleComFragment) f;
        }
        return null;
    }

    @Test
    public void buyerSeesPurchaseRankingAndBeatsOpponents() {
        // Mine opens the purchase tab for a buyer (role 1), a mall member.
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismember", true);
        // tabPos 1 opens the purchase tab.
        Intent intent = new Intent(context, MyCompetitivenessActivity.class).putExtra("tabPos", 1);
        MyCompetitivenessActivity activity = Robolectric.buildActivity(MyCompetitivenessActivity.class, intent).setup().get();
        Backend.idle();
        MySaleComFragment purchase = tab(activity, 1);
        assertEquals(1, backend.last("competitivenessService").getAsJsonObject("data").get("type").getAsInt());
        // The ranking list is requested five rows at a time.
        assertEquals(5, backend.last("queryRankingService").getAsJsonObject("data").get("pageSize").getAsInt());
        assertEquals("实时采购排名", purchase.tvRank.getText().toString());
        // ranking 3 and beatOpponent 45 from the reply are combined into one two-line text.
        assertEquals("当前排名第3位\n击败了45%的平台用户", purchase.tvBeatPercent.getText().toString());
        // Lets the RecyclerView lay out its rows before the second row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View second = purchase.rvRank.getLayoutManager().findViewByPosition(1);
        // Position 1 is labelled TOP 2 and shows the second entry's weight, 200, with the ton
        // unit.
        assertEquals("TOP 2", ((TextView) second.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("200吨", ((TextView) second.findViewById(R.id.tv_weight)).getText().toString());

        // My weight against the rival's: 30 of 100, filled as it draws.
        assertEquals(0.3f, purchase.pcvMySalesWeight.percent, 0.001f);
        // The left label shows totalWeight 30 with two decimals and the ton unit.
        assertEquals("30.00吨", purchase.pcvMySalesWeight.leftText);
        View bar = purchase.pcvMySalesWeight;
        // The bar gets a size and is drawn once. Idling the looper for three seconds then lets the
        // fill catch up, after which animatedPercent must equal percent.
        bar.layout(0, 0, 1000, 100);
        bar.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(purchase.pcvMySalesWeight.percent, purchase.pcvMySalesWeight.animatedPercent, 0.001f);
    }

    @Test
    public void sellerWithoutMerchantIdentityIsAskedToBind() {
        // No ismember flag and no tabPos are set for this seller.
        MyCompetitivenessActivity activity = Robolectric.buildActivity(MyCompetitivenessActivity.class,
                new Intent(context, MyCompetitivenessActivity.class)).setup().get();
        Backend.idle();
        MySaleComFragment sales = tab(activity, 2);
        assertEquals(View.VISIBLE, sales.llNoBind.getVisibility());
        assertEquals(View.GONE, sales.llContent.getVisibility());
        // last returns null for a service never called, so the screen must not request
        // competitiveness data without a merchant identity.
        assertEquals(null, backend.last("competitivenessService"));
        sales.tvGoBind.performClick();
        // The bind link starts the identity selection screen.
        assertEquals(SelectIdentityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
