// Stand-in for chihane.jdaddressselector.BottomDialog, written from this app's calls: a bottom dialog that picks province, city, county and street level by level from a small built-in address list.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {
    /** Province/city/county/street paths; a path may stop above street level. */
    private static final String[] ADDRESSES = {
            "北京市/北京市/东城区/东华门街道", "北京市/北京市/东城区/景山街道", "北京市/北京市/朝阳区/建外街道",
            "北京市/北京市/海淀区/中关村街道",
            "上海市/上海市/浦东新区/陆家嘴街道", "上海市/上海市/徐汇区/天平路街道",
            "广东省/广州市/天河区/石牌街道", "广东省/广州市/越秀区", "广东省/深圳市/南山区/粤海街道", "广东省/深圳市/福田区",
            "浙江省/杭州市/西湖区/北山街道", "浙江省/宁波市/海曙区",
            "四川省/成都市/武侯区", "四川省/成都市/锦江区",
            "澳门特别行政区/澳门半岛",
    };

    private final List<String> picked = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private final TextView path;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        path = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        path.setPadding(pad, pad, pad, pad);
        path.setTextColor(0xFFE4393C);
        root.addView(path);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
        root.addView(list, -1, (int) (300 * context.getResources().getDisplayMetrics().density));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        list(next());
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** The names one level below what is picked so far. */
    private List<String> next() {
        List<String> names = new ArrayList<>();
        String prefix = picked.isEmpty() ? "" : TextUtils.join("/", picked) + "/";
        for (String a : ADDRESSES) {
            if (!a.startsWith(prefix)) continue;
            String name = a.substring(prefix.length()).split("/")[0];
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }

    private void list(List<String> names) {
        path.setText(picked.isEmpty() ? "请选择" : TextUtils.join(" ", picked) + " 请选择");
        adapter.clear();
        adapter.addAll(names);
    }

    /** Goes one level down, or reports the address when there is none below. */
    private void pick(String name) {
        // Each id is the picked name's 1-based position in the list shown at that level, not an id
        // from an address database as the library gives.
        ids.add(adapter.getPosition(name) + 1);
        picked.add(name);
        List<String> names = next();
        if (!names.isEmpty()) {
            list(names);
            return;
        }
        dismiss();
        if (listener != null) {
            int n = picked.size();
            listener.onAddressSelected(new Province(ids.get(0), picked.get(0)),
                    n > 1 ? new City(ids.get(1), picked.get(1)) : null,
                    n > 2 ? new County(ids.get(2), picked.get(2)) : null,
                    n > 3 ? new Street(ids.get(3), picked.get(3)) : null);
        }
    }
}
