/*
 * Models one search filter: a title, a list of display strings and a parallel list of values, plus
 * the chosen index. Items are built either from a SearchCondition enum constant, whose string
 * arrays come from Android resources, or from an arbitrary list whose display text is fetched
 * reflectively through a getter-name prefix. Both lists must stay index-aligned, because
 * setSelectIndex reads showArrayList while getValueByPosition reads resultArrayList with the same
 * position. getDefaultItems assembles the standard filter row, and getTitle swaps the unlimited
 * label for the item's own name.
 */
package com.i.jianzhao.model;

import com.i.api.model.City;
import com.i.core.model.BaseType;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.system.ConfigFileStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchConditionItem<T> extends BaseType
{

    private String title;

    /**
     * Set only by the enum-based constructor or setType; items built from a list keep it null.
     */
    private SearchCondition type;
    
    private String key;
    
    private List<String> showArrayList;

    private List<T> resultArrayList;

    private String value;

    private int selectIndex;

    private String action;

    private String chooseAllTitle;

    private String defaultTitle;

    /**
     * Getter-name prefix passed to getItemTitle for each list element.
     */
    private String classMethod;

    /**
     * defaultTitle is taken from the chooseAllTitle argument, while the field chooseAllTitle gets
     * the localized title argument.
     */
    public SearchConditionItem(String title, SearchCondition type, String chooseAllTitle)
    {
        this.title = ResUtil.localizedString(title, WApplication.getContext());

        this.type = type;
        // Copies into a new ArrayList so the list can grow or change without touching the enum's
        // shared array, which Arrays.asList alone would back directly.
        this.showArrayList = new ArrayList<String>(Arrays.asList(this.type.getChooseArray()));

        // The cast is unchecked: the enum's values are Strings, so this constructor only yields
        // correct elements when T is String, as in getDefaultItems.
        this.resultArrayList = new ArrayList<T>(Arrays.asList((T[]) this.type.chooseValueArray));
        this.chooseAllTitle = ResUtil.localizedString(title, WApplication.getContext());

        this.defaultTitle = ResUtil.localizedString(chooseAllTitle, WApplication.getContext());

        selectIndex = 0;

    }

    public SearchConditionItem(String title, ArrayList<T> list, String classMethod)
    {
        this.title = ResUtil.localizedString(title, WApplication.getContext());
        // The caller's list is kept by reference, so later changes to it show through unless
        // showArrayList is rebuilt.
        this.resultArrayList = list;
        this.classMethod = classMethod;
        showArrayList = new ArrayList<String>();
        for (T t : resultArrayList)
        {
            showArrayList.add(getItemTitle(t, classMethod));
        }

        this.chooseAllTitle = ResUtil.localizedString(title, WApplication.getContext());
        this.defaultTitle = ResUtil.localizedString(title, WApplication.getContext());

        selectIndex = 0;
    }

    /**
     * Returns four items in the order job nature, city, salary, scale; each enum-based list begins
     * with the unlimited entry.
     */
    public static List<SearchConditionItem> getDefaultItems()
    {
        SearchConditionItem<String> jobNatureItem = new SearchConditionItem<String>("full_part", SearchCondition.JobType, "choose_job_type");
        SearchConditionItem<String> sortItem = new SearchConditionItem<String>("hot", SearchCondition.Order, "choose_hot");
        SearchConditionItem<String> salrayItem = new SearchConditionItem<String>("salary", SearchCondition.Salary, "choose_salary");

        SearchConditionItem<String> companyStateItem = new SearchConditionItem<String>("company_category", SearchCondition.CompanyState, "choose_company_category");

        // The cast requires getCities to return an ArrayList; add(0, ...) then inserts into that
        // returned list so city position 0 matches the leading entry of the enum arrays.
        ArrayList<City> citys = (ArrayList<City>) ConfigFileStore.getInstance().getCities();
        City city = new City();
        city.setCity("\u4e0d\u9650");
        citys.add(0, city);
        SearchConditionItem<City> city1 = new SearchConditionItem<City>("city", citys, "getCity");
        SearchConditionItem<String> scaleItem = new SearchConditionItem<String>("scale", SearchCondition.Scale, "choose_scale");
        
        // Each key is stored on its item and returned unchanged by getKey.
        jobNatureItem.setKey("nature");
        sortItem.setKey("type");
        salrayItem.setKey("salary");
        companyStateItem.setKey("category");
        scaleItem.setKey("size");
        city1.setKey("work_city");
                
        List<SearchConditionItem> items = new ArrayList<SearchConditionItem>();

        items.add(jobNatureItem);
        items.add(city1);
        items.add(salrayItem);
        items.add(scaleItem);

        return items;
    }

    public String getAction()
    {
        return action;
    }

    public String getChooseAllTitle()
    {
        return chooseAllTitle;
    }

    public String getDefaultTitle()
    {
        return defaultTitle;
    }

    /**
     * Scans all public methods, inherited ones included, whose name starts with methodName and
     * take no arguments, invoking each. The last match returning a String or null wins, and
     * getMethods gives no fixed order, so a prefix matching several getters can pick any of them.
     * Non-String results are ignored; with no match the result is "".
     */
    public String getItemTitle(T item, String methodName)
    {
        Method[] methods = item.getClass().getMethods();
        String result = "";
        try
        {
            for (int i = 0; i < methods.length; i++)
            {
                Method method = methods[i];
                if (method.getName().startsWith(methodName) && method.getParameterTypes().length == 0)
                {
                    Object value = method.invoke(item);
                    // A null return is accepted, so this method can yield null rather than "".
                    if (value == null || value instanceof String)
                        result = (String) value;
                }
            }
        }
        catch (IllegalAccessException e)
        {
            // Any reflective failure discards earlier matches and returns "".
            e.printStackTrace();
            result = "";
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public String getKey()
    {
        return key;
    }

    public List getResultArrayList()
    {
        return resultArrayList;
    }

    public int getSelectIndex()
    {
        return this.selectIndex;
    }

    public List<String> getShowArrayList()
    {
        return showArrayList;
    }

    public String getTitle()
    {
        // When the title equals the localized unlimited string, e.g. after setSelectIndex(0) on
        // the salary item, the item's own name in chooseAllTitle is shown instead.
        return title.equals(WApplication.getContext().getString(R.string._unlimited)) ? chooseAllTitle : title;
    }

    public SearchCondition getType()
    {
        return type;
    }

    public String getValue()
    {
        return value;
    }

    public T getValueByPosition(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside resultArrayList.
        return resultArrayList.get(position);
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setKey(String key)
    {
        this.key = key;
    }
    /**
     * Replaces the values without rebuilding showArrayList; callers must keep both lists the same
     * length and order.
     */
    public void setResultArrayList(List resultArrayList)
    {
        this.resultArrayList = resultArrayList;
    }

    /**
     * Also overwrites title with the display string at that index, so an index outside
     * showArrayList throws before nothing else changes.
     */
    public void setSelectIndex(int selectIndex)
    {
        this.selectIndex = selectIndex;
        this.title = this.showArrayList.get(selectIndex);

    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(SearchCondition type)
    {
        this.type = type;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Each constant loads its arrays from resources once, when the enum class initializes, so
     * WApplication's context must be available before SearchCondition is first used.
     */
    public enum SearchCondition
    {
        JobType(R.array.job_type, "", true),
        Order(R.array.order, "", false),
        Salary(R.array.salary, "salary_", true),
        CompanyState(R.array.company_state, "category_", true),
        City(R.array.city, "", true),
        Scale(R.array.scale,"scale_",true);

        /**
         * Loads a string array resource; with needAll an "unlimited" entry is put in front,
         * with needTranslate each entry is localized using the prefix.
         */
        public static String[] getArray(int array_id, String prefix, boolean needAll, boolean needTranslate)
        {
            String[] resources = WApplication.getContext().getResources().getStringArray(array_id);
            String[] results;
            if (needAll)
            {
                // One extra slot: resources ["a","b"] with needAll become [unlimited, "a", "b"],
                // shifting every entry up by one.
                results = new String[resources.length + 1];
                for (int i = 0; i < resources.length; i++)
                {
                    results[i + 1] = needTranslate ? ResUtil.localizedStringWithPrefix(prefix, resources[i], WApplication.getContext()) : resources[i];
                }
                results[0] = WApplication.getContext().getString(R.string._unlimited);
            }
            else
            {
                for (int i = 0; i < resources.length; i++)
                {
                    // Without needAll the array from getStringArray is rewritten in place and
                    // returned.
                    resources[i] = needTranslate ? ResUtil.localizedStringWithPrefix(prefix, resources[i], WApplication.getContext()) : resources[i];
                }
                results = resources;
            }
            return results;

        }

        String preText;

        public String[] chooseArray;

        public String[] chooseValueArray;

        /**
         * getArray runs twice with the same needAll, giving display and value arrays of equal
         * length whose indexes line up.
         */
        SearchCondition(int arrayId, String text, Boolean needAll)
        {
            this.chooseArray = getArray(arrayId, text, needAll, true);
            this.chooseValueArray = getArray(arrayId, text, needAll, false);
        }

        public final String[] getChooseArray()
        {
            return this.chooseArray;
        }

        public final String getValueByIndex(int index)
        {
            // An index at or past the end returns ""; a negative index still throws.
            if (chooseValueArray != null && chooseValueArray.length <= index)
                return "";
            else
                return this.chooseValueArray[index];
        }

        public final void setChooseArray(String[] chooseArray)
        {
            this.chooseArray = chooseArray;
        }

    }
}
