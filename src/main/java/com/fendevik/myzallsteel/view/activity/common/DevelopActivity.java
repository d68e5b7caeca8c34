/*
 * Shows a fixed list of named server environments, each a label paired with a base URL, and lets
 * the user pick one. initListener builds the list and hands it to DevelopAdapter together with the
 * domain RequestUrl currently reports. The adapter marks the row whose base URL that domain
 * contains. A tap goes to saveDomain, which writes two endpoint strings through KvUtils and closes
 * the screen.
 */
package com.fendevik.myzallsteel.view.activity.common;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug screen for switching the server environment the app talks to.
 */
public class DevelopActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return "切换环境";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_develop;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Pair.first is the label shown in the header and Pair.second the base URL. Every base URL
        // ends with a slash, so the paths appended in saveDomain join without adding a separator.
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("正式环境", "http://mobile.market.example/"));
        list.add(new Pair<>("测试环境", "http://192.168.1.164:8044/"));
        list.add(new Pair<>("张三本地环境", "http://192.168.3.127:8045/"));
        list.add(new Pair<>("李四环境", "http://192.168.0.10:8044/"));
        list.add(new Pair<>("王五环境", "http://192.168.2.29:8045/"));
        list.add(new Pair<>("赵六环境", "http://192.168.3.105:8044/"));
        list.add(new Pair<>("预发环境", "http://mobile.release.market.example/"));
        list.add(new Pair<>("中台本地环境", "http://192.168.2.48:8044/"));
        // The adapter keeps this domain string for the screen's whole life and never refreshes it.
        // A pick does not need a refresh because saveDomain finishes the activity at once.
        DevelopAdapter adapter = new DevelopAdapter(R.layout.item_develop, list, RequestUrl.getInstance().getDomain(context));
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setAdapter(adapter);
        // The click position indexes the same list the adapter was built from, so
        // list.get(position) in saveDomain returns the tapped pair.
        adapter.setOnItemClickListener((adapter1, view, position) -> saveDomain(list, adapter1, view, position));
    }

    // Stores the API and upload endpoints of the chosen environment
    private void saveDomain(List<Pair<String, String>> list, BaseQuickAdapter adapter1, View view, int position) {
        // Example: a base URL b/ becomes b/app/restapi/external under this key and
        // b/app/restapi/uploadFile under the next one. Both keys are written before finish().
        KvUtils.putString(context, "com.fendevik.myzallsteel.domain", list.get(position).second + "app/restapi/external");
        KvUtils.putString(context, "com.fendevik.myzallsteel.domainFile", list.get(position).second + "app/restapi/uploadFile");
        finish();
    }

    /**
     * Binds each environment pair to one row: the label, the URL, a rotating header tint and a
     * check mark that depends on the current environment.
     */
    public static class DevelopAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

        public String currentUrl;
        /**
         * Color resource ids that convert cycles through by row position.
         */
        public Integer[] colors = {R.color.icon_blue, R.color.icon_green, R.color.icon_orange, R.color.icon_red};

        public DevelopAdapter(int layoutResId, @Nullable List<Pair<String, String>> data, String currentUrl) {
            super(layoutResId, data);
            this.currentUrl = currentUrl;
        }

        @Override
        public void convert(BaseViewHolder helper, Pair<String, String> item) {
            helper.setText(R.id.tv_header, item.first);
            helper.setText(R.id.tv_footer, item.second);
            // The tint repeats every four rows. Position 5 gives 5 % 4 = 1, which is the green
            // entry.
            ViewCompat.setBackgroundTintList(helper.getView(R.id.tv_header), ColorStateList.valueOf(ContextCompat.getColor(mContext, colors[helper.getPosition() % colors.length])));
            // This is a substring test, not equality. A domain such as b/app/restapi/external
            // still matches the row whose base URL is b/.
            if (currentUrl.contains(item.second)) {
                helper.setGone(R.id.iv_check, true);
            } else {
                helper.setGone(R.id.iv_check, false);
            }
        }
    }
}
