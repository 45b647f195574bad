package com.i.jianzhao.util.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView. The typed keyword keeps the items whose text contains
 * it, ignoring case; each match is scored in a SearchItem (the earlier the keyword appears, then
 * the shorter the text, the better) and at most maxMatch of the best are shown. When nothing
 * matches and addTextNoResult is set, the typed text itself is offered, so that it can be picked
 * as a new entry (the items are strings then). Each row is the given layout, whose root is a
 * TextView.
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {

    public boolean addTextNoResult = true;

    private Context context;
    private int resource;
    private List<T> objects;
    private int maxMatch;
    private List<T> results = new ArrayList<T>();
    private Filter filter;

    public SearchAdapter(Context context, int resource, T[] objects, int maxMatch) {
        this(context, resource, Arrays.asList(objects), maxMatch);
    }

    public SearchAdapter(Context context, int resource, List<T> objects, int maxMatch) {
        this.context = context;
        this.resource = resource;
        this.objects = objects;
        this.maxMatch = maxMatch;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public T getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        ((TextView) view).setText(String.valueOf(getItem(position)));
        return view;
    }

    @SuppressWarnings("unchecked")
    List<T> search(CharSequence constraint) {
        List<T> matched = new ArrayList<T>();
        if (constraint == null || constraint.toString().trim().length() == 0) {
            return matched;
        }
        String keyword = constraint.toString().trim().toLowerCase();
        List<SearchItem<T>> items = new ArrayList<SearchItem<T>>();
        for (T object : objects) {
            String text = String.valueOf(object).toLowerCase();
            int at = text.indexOf(keyword);
            if (at >= 0) {
                SearchItem<T> item = new SearchItem<T>();
                item.setObject(object);
                item.setDicValue(at * 100000.0 + text.length());
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<SearchItem<T>>() {
            @Override
            public int compare(SearchItem<T> lhs, SearchItem<T> rhs) {
                return lhs.getDicValue().compareTo(rhs.getDicValue());
            }
        });
        for (int i = 0; i < items.size() && i < maxMatch; i++) {
            matched.add(items.get(i).getObject());
        }
        if (matched.isEmpty() && addTextNoResult) {
            matched.add((T) constraint.toString().trim());
        }
        return matched;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> matched = search(constraint);
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = matched;
                    filterResults.count = matched.size();
                    return filterResults;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    results = (List<T>) filterResults.values;
                    if (filterResults.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }
}
