/*
 * Shows a settings screen as one flat list: the constructor turns groups of Setting objects into
 * rows, with a header row before each group's settings, and getView binds each row by its setting
 * type, reading current values from the shared preference store. Clicking a row either flips a
 * boolean preference and logs an analytics event, or hands the setting's func string to the
 * listener, and then calls notifyDataSetChanged so every row is bound again. A setting may name
 * methods of this class in its view and depend fields; getView finds and calls them by reflection
 * to add an extra view or to grey out a row.
 */
package com.i.jianzhao.ui.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.ResUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.model.Setting;
import com.i.jianzhao.model.SettingGroup;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.system.preferences.PreferencesGlobal;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AdapterSetting extends BaseAdapter{
    /**
     * Must equal the value getItemViewType returns for group rows, because getView compares
     * against it to choose the header layout.
     */
    private static final int TYPE_HEAD = 0;
    private static final int DEPEND_DISABLE = 0;
    private static final int DEPEND_ENABLE = 1;
    static final String TAG = AdapterSetting.class.getSimpleName();
    final ActivitySetting parentActivity;
    final SettingItemClickListener settingItemClickListener;
    /**
     * Rows are built once in the constructor and never replaced, so adding or removing settings in
     * the source groups afterwards does not change the list.
     */
    private final List<SettingWrapper> items;
    /**
     * Rows read their current values from this store, and checkbox clicks write to it.
     */
    final PreferencesGlobal sharedPreferences;

    public static final String SETTING_SHARED_PREFERENCES = "com.weico.brand.setting";
    public static final String KEY_NOTIFY_SETTINGS = "notify_settings";
    public static final int NOTIFY_SETTINGS_CLOSE = 2;

    public AdapterSetting(ActivitySetting activity, List<SettingGroup> list, SettingItemClickListener listener){
        parentActivity  = activity;
        sharedPreferences = AppPreferences.getInstance().mGlobal;
        items = SettingWrapper.transfer(list);
        settingItemClickListener = listener;
    }

    /**
     * Builds the label that a view method (the (RelativeLayout) -> View method a "func" setting
     * names in its view field, which getView calls by reflection) can return. It returns a gray
     * label, right-aligned and vertically centred, 12dp from the right edge. It does not attach
     * the label; getView adds it and removes it on the next bind.
     */
    private TextView mCommonView(RelativeLayout settingNotifyInterval ,String text) {
        TextView tv = new TextView(settingNotifyInterval.getContext());
        tv.setText(text);
        tv.setTextColor(Color.rgb(128, 128, 128));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dip2px(WApplication.getContext(), 12), 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tv.setLayoutParams(params);
        return tv;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SettingWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Group rows map to 0 (TYPE_HEAD) and setting rows to 1. ListView needs every type to be
        // below getViewTypeCount, which is why that returns 2, and a recycled view only comes back
        // for rows of its own layout.
        return getItem(position).type == SettingWrapper.GROUP ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Treats key as the name of a string resource in the app package. For an unknown name
     * getIdentifier gives 0 and getString(0) throws NotFoundException, so the key itself is
     * returned; a name with no resource, e.g. "Custom", is shown as is.
     */
    public String getLocalizedStringByStr(String key) {
        Context context = WApplication.getContext();
        String string = key;
        try {
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            string  = context.getResources().getString(id);
        }
        catch (Resources.NotFoundException exception) {
        }
        return string;
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        // Inflates the layout for the view type and caches its child views in a ViewHolder tag. A
        // recycled view keeps its holder, so the binding below must reset whatever state the
        // previous row left.
        if(convertView == null){
            holder = new ViewHolder();
            int type = getItemViewType(position);

            if(type == TYPE_HEAD){
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item_group, parent, false);
                holder.setting_name = (TextView)v.findViewById(R.id.setting_name);
                v.setTag(holder);
            }
            else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item_normal, parent, false);
                holder.setting_name = (TextView)v.findViewById(R.id.setting_name);
                holder.setting_desc = (TextView)v.findViewById(R.id.setting_desc);
                holder.setting_checkbox = (ImageView)v.findViewById(R.id.setting_checkbox);
                holder.setting_sp = v.findViewById(R.id.setting_sp);
                holder.setting_icon = (ImageView)v.findViewById(R.id.setting_icon);
                v.setTag(holder);
            }
        }else{
            holder = (ViewHolder)v.getTag();
        }
        final SettingWrapper item = getItem(position);
        if(getItemViewType(position) == TYPE_HEAD){
            if(!StringUtil.isEmpty(item.groupName)){
                holder.setting_name.setText(getLocalizedStringByStr(item.groupName));
            }
        }
        else{
            // transfer flags the first setting of each group, and that row hides its separator.
            holder.setting_sp.setVisibility(item.groupFirst ? View.INVISIBLE : View.VISIBLE);
            holder.setting_name.setText(getLocalizedStringByStr(item.setting.name));
            holder.setting_name.setGravity(Gravity.LEFT);
            holder.setting_name.setTextColor(parent.getResources().getColor(R.color.font_color_1));
            // Hide the optional parts first so a recycled row does not keep another setting's
            // checkbox, description or icon.
            holder.setting_checkbox.setVisibility(View.GONE);
            holder.setting_desc.setVisibility(View.GONE);
            holder.setting_icon.setVisibility(View.GONE);
            // Removes the extra view that an earlier func row added by reflection; it is added
            // again below only if this row names a view method.
            if(holder.setting_special != null)
                ((RelativeLayout)v).removeView(holder.setting_special);
            final Setting setting = item.setting;
            if(setting.type.equals("checkbox")){
                holder.setting_checkbox.setVisibility(View.VISIBLE);
                // Boolean.parseBoolean is true only for "true" in any letter case, so a null or
                // any other default means unchecked.
                boolean b = sharedPreferences.getBoolValue(setting.key, Boolean.parseBoolean(setting.defaultValue));
                holder.setting_checkbox.setSelected(b);
            }
            else if(setting.type.equals("mutiSelect")){
                holder.setting_desc.setVisibility(View.VISIBLE);
                holder.setting_desc.setText("mutiSelect");
            }
            else if(setting.type.equals("singleSelect")){
                holder.setting_desc.setVisibility(View.VISIBLE);
                // The stored integer indexes the localized array named by the same key; e.g. a
                // stored 1 with names {A, B, C} shows B. defaultValue must parse as an int or
                // parseInt throws, and the index must fall inside the array.
                int index = sharedPreferences.getIntValue(setting.key,Integer.parseInt(setting.defaultValue));

                String[] names = StringUtil.localizedStringArray(setting.key, WApplication.getContext());

                if(names != null && names.length > 0){
                    holder.setting_desc.setText(names[index]);
                }
            }
            else if(setting.type.equals("func")){
                // setting.view must name a method declared in this class that takes exactly one
                // RelativeLayout and returns a View. It is passed the row, and its result is added
                // to the row and kept in setting_special. If the lookup or the call fails, the
                // stack trace is printed and the row is shown without the extra view.
                if(!TextUtils.isEmpty(setting.view)){
                    try {
                        java.lang.reflect.Method m = getClass().getDeclaredMethod(setting.view,RelativeLayout.class);
                        holder.setting_special = (View) m.invoke(this,v);
                        ((RelativeLayout)v).addView(holder.setting_special);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }else{
                    holder.setting_desc.setVisibility(View.VISIBLE);
                }
                // Func rows show the checkbox image too; a non-empty align value below hides it
                // and the icon again and centres the name.
                holder.setting_checkbox.setVisibility(View.VISIBLE);

                if(!StringUtil.isEmpty(setting.icon)){
                    int resId = ResUtil.getDrawableIdFromName(setting.icon, WApplication.getContext());
                    holder.setting_icon.setImageResource(resId);
                    holder.setting_icon.setVisibility(View.VISIBLE);
                }
                if(!StringUtil.isEmpty(setting.align)){
                    holder.setting_checkbox.setVisibility(View.GONE);
                    holder.setting_icon.setVisibility(View.GONE);
                    holder.setting_name.setGravity(Gravity.CENTER);
                }
            }
            // 是否依赖其他开关
            boolean depend = true;
            if (!TextUtils.isEmpty(setting.depend)){
                try {
                    // Calls the named no-argument method of this class, such as notifyDepend. Its
                    // Boolean recolours the name over the colour set above, and the checkbox shows
                    // as selected only when both the stored value and the dependency are true.
                    Method method = getClass().getDeclaredMethod(setting.depend);
                    depend = (Boolean)method.invoke(this);
                    if (depend){
                        holder.setting_name.setTextColor(Color.WHITE);
                    }else{
                        holder.setting_name.setTextColor(Color.GRAY);
                    }
                    boolean currentStatus = sharedPreferences.getBoolValue(setting.key, Boolean.parseBoolean(setting.defaultValue));
                    holder.setting_checkbox.setSelected(currentStatus & depend);
                    Log.i("depend", String.valueOf(depend));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
            // The row is enabled only while its dependency holds.
            v.setEnabled(depend);

            // A new listener is set on every bind and captures this row's setting and holder, so a
            // recycled view acts for its current item.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(setting.type.equals("checkbox")){
                        // Flips the state that is shown, which for a dependent row is the stored
                        // value AND the dependency, and writes the inverse under setting.key.
                        boolean curr = holder.setting_checkbox.isSelected();
                        holder.setting_checkbox.setSelected(!curr);
                        sharedPreferences.setBoolValue(setting.key, !curr);
                        // 设置点击，友盟记录
                        MobclickAgent.onEvent(parentActivity, setting.umkey);
                    }
                    else if(setting.type.equals("mutiSelect")){
                        Log.d(TAG, "click mutiSelect");
                    }
                    else if(setting.type.equals("singleSelect")){
                        Log.d(TAG, "click singleSelect");
                    }
                    else if(setting.type.equals("func")){
                        if(settingItemClickListener != null){
                            // Hands the row's func string to the listener, which decides what the
                            // tap does.
                            settingItemClickListener.onClick(setting.func);
                        }
                    }
                    // Binds every row again so that rows whose dependency reads a preference just
                    // written, such as KEY_NOTIFY_SETTINGS through notifyDepend, refresh their
                    // colour, checkbox and enabled state.
                    notifyDataSetChanged();
                }
            });
        }
        return v;
    }
    // 通知设置开关，判断开关依赖
    public boolean notifyDepend(){
        // getView can call this by reflection when a setting's depend field holds its name; it
        // reads KEY_NOTIFY_SETTINGS and gives true when that was never set.
        return sharedPreferences.getBoolValue(KEY_NOTIFY_SETTINGS, true);
    }


    /**
     * One list row: either a group header (type GROUP, with groupName) or a setting (type SETTING,
     * with setting).
     */
    static class SettingWrapper{
        public static final String GROUP = "group";
        public static final String SETTING = "setting";
        boolean groupFirst;
        String groupName;
        Setting setting;
        String type;
        private SettingWrapper(){}
        /**
         * Flattens the groups in order; e.g. A:[s1, s2] and B:[] become A header, s1 (groupFirst),
         * s2, B header.
         */
        public static List<SettingWrapper> transfer(List<SettingGroup> list){
            List<SettingWrapper> result = new ArrayList<SettingWrapper>();
            for (SettingGroup g: list) {
                SettingWrapper w = new SettingWrapper();
                w.groupName = g.getGroupName();
                w.type = GROUP;
                result.add(w);

                // A group whose setting list is null or empty still gets its header row.
                if(g.getSettingGroup() != null && g.getSettingGroup().size() > 0){
                    boolean firstHit = true;
                    for (Setting setting : g.getSettingGroup()) {
                        SettingWrapper ww = new SettingWrapper();
                        if(firstHit){
                            ww.groupFirst = true;
                            firstHit = false;
                        }
                        ww.type = SETTING;
                        ww.setting = setting;
                        result.add(ww);
                    }
                }
            }
            return result;
        }
    }

    static class ViewHolder{
        public TextView setting_name;
        public TextView setting_desc;
        public ImageView setting_checkbox;
        public View setting_sp;
        /**
         * Holds the view a func row's view method added, so the next bind of this row can remove
         * it.
         */
        public View setting_special;
        public ImageView setting_icon;
    }
    /**
     * Receives the func string of a func row that was tapped.
     */
    public interface SettingItemClickListener{
        void onClick(String func);
    }
}
