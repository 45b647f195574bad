/*
 * Base for paged list requests: a subclass supplies its own parameters through
 * getBaseRequestParams, and getRequestParams adds the page id, page size and direction to them.
 * getNextRequest lets a caller build the request for another page from a page id, and getRequest
 * builds one reflectively from a class and a page id.
 */
package com.i.api.request;

import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class PageRequest<T> extends BaseRequest<T> {
    public static final String PAGE_ID = "page_id";
    public static final String LIMIT = "limit";
    public static final String DIRECTION = "direction";

    private static final int PAGE_NUMBER_DEFAULT = 20;

    /**
     * Public so callers can change it before sending; a request from getNextRequest keeps it only
     * where the subclass passes it on, as WishBaseListRequest does.
     */
    public int limit = PAGE_NUMBER_DEFAULT;
    protected String pageId;


    public PageRequest(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Picks the last public constructor with at least one parameter and calls it with pageId
     * alone, so clazz needs one taking a single String or constructor stays null; reflection
     * errors are printed and null is returned.
     */
    public static PageRequest getRequest(String pageId, Class<?> clazz) {
        //获取构造函数
        Constructor[] constructors = clazz.getConstructors();
        Constructor constructor = null;
        //循环遍历信息获取需要的
        for (int i = 0; i < constructors.length; i++) {
            if (constructors[i].getParameterAnnotations().length > 0) {
                //找到需要构造的构造函数
                constructor = constructors[i];
            }
        }
        //传递参数，一般只有一个
        Class[] classes = constructor.getParameterTypes();
        Object[] objects = new Object[]{pageId};
        try {
            return (PageRequest) clazz.getConstructor(classes).newInstance(objects);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract RequestParams getBaseRequestParams();

    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public RequestParams getRequestParams() {
        // Null base params are replaced with an empty set; page_id is left out for a null page, so
        // new JobsRcdRequest(null) sends only limit=20 and direction.
        RequestParams params = getBaseRequestParams();
        if (params == null) {
            params = new RequestParams();
        }
        if (pageId != null) {
            params.add(PAGE_ID, pageId);
        }
        params.add(LIMIT, limit);
        params.add(DIRECTION, "forword");
        return params;
    }

    public abstract PageRequest<T> getNextRequest(String pageId);


}
